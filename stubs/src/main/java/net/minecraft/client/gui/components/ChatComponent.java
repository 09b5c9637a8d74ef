// Stand-in for Minecraft's chat component.
package net.minecraft.client.gui.components;

public class ChatComponent {

    /**
     * Does nothing here. Minecraft's keeps the line in recent chat history.
     */
    public void addRecentChat(String message) {
    }
}
