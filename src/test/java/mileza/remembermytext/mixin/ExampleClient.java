// Example, not a test: plays NeoForge and the woven game. Args: [server address]; chat lines on stdin.
package mileza.remembermytext.mixin;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Scanner;

import mileza.remembermytext.setup.ModSetup;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.BusBuilder;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Plays the game's part for the mixins. It builds stub game objects, calls the hooks by reflection
 * in the order the game would, and does the game's own send when a hook does not cancel. The tests
 * reuse type, chatFor and call.
 */
public class ExampleClient {

    public static void main(String[] args) throws Exception {
        // Loading the mod setup reads or writes its config before any hook runs.
        new ModSetup(BusBuilder.builder().build());
        File gameDirectory = new File("").getAbsoluteFile();
        Minecraft minecraft = new Minecraft(gameDirectory, new Gui(new ChatComponent()), new LocalPlayer(new ClientPacketListener()));
        // A server address argument means multiplayer. Without one, a singleplayer world named New
        // World under the working folder is used, and the log folder takes its name.
        if (args.length > 0) {
            minecraft.currentServer = new ServerData(args[0]);
        } else {
            minecraft.singleplayerServer = new IntegratedServer(gameDirectory.toPath().resolve("saves/New World"));
        }
        ChatComponentMixin chat = chatFor(minecraft);
        // Feeds in the game's default of 100 to show what the history limit becomes.
        System.out.println("Chat history limit: " + call(chat, "modifyMaxHistoryLimits", 100));
        call(chat, "redirectHistoryAllocation", 100);

        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            type(minecraft, chat, in.nextLine());
        }
    }

    // As the game does: opens the chat (a box of 256), sends the line, shows it in the chat.
    static void type(Minecraft minecraft, ChatComponentMixin chat, String line) throws Exception {
        ChatScreenMixin chatScreen = new ChatScreenMixin(Component.literal("Chat"));
        // Runs init first, so the screen holds the game before the hook is called.
        chatScreen.init(minecraft, 320, 240);
        chatScreen.input = new EditBox();
        // Starts at 256, as the game does; the tests show onInitTail then setting the configured
        // limit when it is enabled.
        chatScreen.input.setMaxLength(256);
        call(chatScreen, "onInitTail", new CallbackInfo("init", false));
        // setValue cuts the line to the box's length, so typed can be shorter than the line read.
        chatScreen.input.setValue(line);
        String typed = chatScreen.input.getValue();
        // This callback can be cancelled; when the hook cancels, the hook's own sends take the
        // place of the plain send below.
        CallbackInfo ci = new CallbackInfo("handleChatInput", true);
        call(chatScreen, "splitLongMessagesForServer", typed, true, ci);
        if (!ci.isCancelled()) {
            // A leading slash makes the line a command, sent without the slash.
            if (typed.startsWith("/")) {
                minecraft.player.connection.sendCommand(typed.substring(1));
            } else {
                minecraft.player.connection.sendChat(typed);
            }
        }
        // Every line, whether sent whole or split, also reaches the chat hook, which logs it when
        // auto save is on.
        call(chat, "saveMessageInRealTime", Component.literal(typed), null, null, null, new CallbackInfo("addMessage", false));
    }

    static ChatComponentMixin chatFor(Minecraft minecraft) throws Exception {
        ChatComponentMixin chat = new ChatComponentMixin();
        // Nothing weaves this class, so the shadowed minecraft field is set by reflection.
        Field shadow = ChatComponentMixin.class.getDeclaredField("minecraft");
        shadow.setAccessible(true);
        shadow.set(chat, minecraft);
        return chat;
    }

    // Calls a private hook by name, as the woven code does.
    static Object call(Object mixin, String hook, Object... args) throws Exception {
        // Takes the first declared method with that name, so overloads are not told apart and
        // inherited methods are not found. An error thrown by the hook arrives wrapped in
        // InvocationTargetException.
        for (Method method : mixin.getClass().getDeclaredMethods()) {
            if (method.getName().equals(hook)) {
                method.setAccessible(true);
                return method.invoke(mixin, args);
            }
        }
        throw new NoSuchMethodException(hook);
    }
}
