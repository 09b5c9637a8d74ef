// Stand-in for Minecraft's GuiMessageSource.
package net.minecraft.client.multiplayer.chat;

public class GuiMessageSource {
}
