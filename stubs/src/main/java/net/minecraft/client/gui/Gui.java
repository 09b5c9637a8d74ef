// Stand-in for Minecraft's in-game GUI.
package net.minecraft.client.gui;

import net.minecraft.client.gui.components.ChatComponent;

public record Gui(ChatComponent getChat) {
}
