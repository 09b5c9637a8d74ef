// Stand-in for Minecraft's chat screen.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class ChatScreen extends Screen {

    protected ChatScreen(Component title) {
        super(title);
    }
}
