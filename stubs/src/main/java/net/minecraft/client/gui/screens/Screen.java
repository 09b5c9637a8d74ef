// Stand-in for Minecraft's screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class Screen {
    protected Minecraft minecraft;

    protected Screen(Component title) {
    }

    /**
     * Drops width and height and builds no widgets, unlike Minecraft's screens.
     */
    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
    }
}
