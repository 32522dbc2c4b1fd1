// Stand-in of Forge's class: one integer value of a Configuration.
package net.minecraftforge.common.config;

public class Property {

    private int value;

    public Property(int value) {
        this.value = value;
    }

    public int getInt() {
        return value;
    }

    public void set(int value) {
        this.value = value;
    }
}
