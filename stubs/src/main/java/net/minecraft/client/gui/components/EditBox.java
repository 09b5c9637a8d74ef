// Stand-in for Minecraft's text box.
package net.minecraft.client.gui.components;

public class EditBox {
    private int maxLength = 32;
    private String value = "";

    public void setMaxLength(int maxLength) {
        // Minecraft also cuts a longer current value here; this stub does not.
        this.maxLength = maxLength;
    }

    public void setValue(String value) {
        this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
    }

    public String getValue() {
        return value;
    }
}
