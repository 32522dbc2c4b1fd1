// Stand-in of the game's class: only the members this mod calls.
package net.minecraft.util;

public class ChatComponentText {

    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Gives the plain text here; the game's toString adds debug fields.
        return text;
    }
}
