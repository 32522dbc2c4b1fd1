// Stand-in of the game's class: the colours this mod uses.
package net.minecraft.util;

public enum EnumChatFormatting {
    GREEN('a'), GRAY('7'), GOLD('6'), RED('c'), YELLOW('e');

    private final char code;

    EnumChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
