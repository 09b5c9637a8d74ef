/*
 * Drives the two chat mixins through ExampleClient with stub game objects and checks four things:
 * the chat box length and recent-chat entry, the splitting of long chat into 256-character sends,
 * the history limit, and the daily log for each server or world. Each test sets the static
 * ModConfigs fields it needs, because those fields are shared and keep their values between tests.
 */
package mileza.remembermytext.mixin;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import mileza.remembermytext.config.ModConfigs;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChatMixinsTest {
    /**
     * JUnit gives each test a new folder, used as the game directory that chat logs are written
     * under.
     */
    @TempDir File gameDirectory;
    /**
     * Collects, in order, every chat, command and recent-chat call that the fake chat and
     * connection receive.
     */
    final List<String> sent = new ArrayList<>();

    Minecraft minecraft() {
        return new Minecraft(gameDirectory, new Gui(new ChatComponent() {
            // Records only the length, so a test can check how much of the line reached the
            // history.
            @Override public void addRecentChat(String message) { sent.add("recent " + message.length()); }
        }), new LocalPlayer(new ClientPacketListener() {
            @Override public void sendChat(String message) { sent.add(message); }
            @Override public void sendCommand(String command) { sent.add("command " + command); }
        }));
    }

    /**
     * Pairs each line with a new chat component tied to the given game.
     */
    void type(Minecraft minecraft, String line) throws Exception {
        ExampleClient.type(minecraft, ExampleClient.chatFor(minecraft), line);
    }

    void assertLogged(String folder, String line) throws Exception {
        // The log is logs/chatmessages/<folder>/<today>.txt, and only its last line is checked.
        List<String> lines = Files.readAllLines(gameDirectory.toPath().resolve("logs/chatmessages/" + folder + "/" + LocalDate.now() + ".txt"));
        // Expects ten digits or dashes, a space, eight digits or colons in brackets, then the
        // line; the line is used as a regex, which works for these plain words.
        assertTrue(lines.get(lines.size() - 1).matches("\\[[-\\d]{10} [:\\d]{8}] " + line));
    }

    @Test
    void chatBoxTakesTheConfiguredLength() throws Exception {
        ModConfigs.maxCharacterLimit = 300;
        ModConfigs.enableMaxCharacterLimit = true;
        type(minecraft(), "x".repeat(1000));
        ModConfigs.enableMaxCharacterLimit = false;
        type(minecraft(), "y".repeat(1000));
        // A 1000-character line is cut to the limit of 300, kept once in recent chat and sent as
        // 256 + 44; with the limit off the box stays at 256, so 256 y's go out whole with no
        // recent entry.
        assertEquals(List.of("recent 300", "x".repeat(256), "x".repeat(44), "y".repeat(256)), sent);
    }

    @Test
    void longMessagesGoOutInPartsOf256() throws Exception {
        ModConfigs.maxCharacterLimit = 1000;
        ModConfigs.enableMaxCharacterLimit = true;
        Minecraft minecraft = minecraft();
        // The cases: 600 a's go out as 256 + 256 + 88; the 305-character command is recorded but
        // sent whole without its slash; 400 characters of c and spaces, and exactly 256 d's, go
        // out whole with no recent entry; the empty line is sent as is.
        for (String line : List.of("a".repeat(600), "/say " + "b".repeat(300), "c   ".repeat(100), "d".repeat(256), "")) {
            type(minecraft, line);
        }
        assertEquals(List.of("recent 600", "a".repeat(256), "a".repeat(256), "a".repeat(88), "recent 305", "command say " + "b".repeat(300),
                "c   ".repeat(100), "d".repeat(256), ""), sent);
    }

    @Test
    void historyLimitReplaces100() throws Exception {
        ModConfigs.maxHistoryLimit = 4096;
        for (boolean enabled : new boolean[] {true, false}) {
            ModConfigs.enableMaxHistoryLimit = enabled;
            // Passes the game's 100 to the hook, which gives 4096 when enabled and 100 unchanged
            // when not.
            assertEquals(enabled ? 4096 : 100, ExampleClient.call(new ChatComponentMixin(), "modifyMaxHistoryLimits", 100));
        }
    }

    @Test
    void chatLinesAreLoggedUnderTheWorldOrServer() throws Exception {
        Minecraft minecraft = minecraft();
        ModConfigs.autoChatSave = true;
        // With neither server set, lines are logged under Unknown_Server.
        type(minecraft, "nowhere");
        assertLogged("Unknown_Server", "nowhere");
        minecraft.currentServer = new ServerData("play.example.org:25565");
        type(minecraft, "on the server");
        // The dots and the colon in the address become underscores.
        assertLogged("play_example_org_25565", "on the server");
        // The world folder name is used even though the server address is still set.
        minecraft.singleplayerServer = new IntegratedServer(gameDirectory.toPath().resolve("saves/MyWorld"));
        type(minecraft, "in the world");
        ModConfigs.autoChatSave = false;
        type(minecraft, "not saved");
        // The last line is still the world line, so with saving off nothing was written for the
        // line "not saved".
        assertLogged("MyWorld", "in the world");
    }
}
