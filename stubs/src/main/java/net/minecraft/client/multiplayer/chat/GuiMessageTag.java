// Stand-in for Minecraft's GuiMessageTag.
package net.minecraft.client.multiplayer.chat;

public class GuiMessageTag {
}
