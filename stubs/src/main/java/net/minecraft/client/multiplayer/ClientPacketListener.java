// Stand-in for Minecraft's connection: the server is not rebuilt, so it prints what would be sent.
package net.minecraft.client.multiplayer;

public class ClientPacketListener {

    public void sendChat(String message) {
        System.out.println("sendChat (" + message.length() + "): " + message);
    }

    public void sendCommand(String command) {
        System.out.println("sendCommand (" + command.length() + "): " + command);
    }
}
