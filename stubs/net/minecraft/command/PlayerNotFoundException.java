// Stand-in of the game's class: only the members this mod calls.
package net.minecraft.command;

public class PlayerNotFoundException extends RuntimeException {

    public PlayerNotFoundException(String playerName) {
        super(playerName);
    }
}
