// Stand-in for Minecraft's local player.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientPacketListener;

public class LocalPlayer {
    public final ClientPacketListener connection;

    /**
     * Takes only the connection, unlike Minecraft's constructor.
     */
    public LocalPlayer(ClientPacketListener connection) {
        this.connection = connection;
    }
}
