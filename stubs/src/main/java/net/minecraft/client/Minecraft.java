// Stand-in for Minecraft's client.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;

public class Minecraft {
    public final File gameDirectory;
    public final Gui gui;
    public final LocalPlayer player;
    public IntegratedServer singleplayerServer;
    public ServerData currentServer;

    /**
     * Takes its parts directly, while Minecraft's own constructor builds them from a game config.
     */
    public Minecraft(File gameDirectory, Gui gui, LocalPlayer player) {
        this.gameDirectory = gameDirectory;
        this.gui = gui;
        this.player = player;
    }

    public boolean hasSingleplayerServer() {
        return singleplayerServer != null;
    }

    public IntegratedServer getSingleplayerServer() {
        return singleplayerServer;
    }

    public ServerData getCurrentServer() {
        return currentServer;
    }
}
