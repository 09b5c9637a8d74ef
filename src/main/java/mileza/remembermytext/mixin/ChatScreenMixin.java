/*
 * Changes the chat screen in two ways. After init, the input box's maximum length is set to the
 * configured limit. Before handleChatInput, any message longer than 256 characters once its
 * whitespace is collapsed is taken over and sent in pieces. The class extends Screen so the
 * minecraft field is reachable, and its constructor exists only to satisfy that superclass.
 */
package mileza.remembermytext.mixin;

import mileza.remembermytext.config.ModConfigs;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ChatScreen.class, remap = false)
public class ChatScreenMixin extends Screen {

    @Shadow protected EditBox input;

    protected ChatScreenMixin(Component title) {
        super(title);
    }

    @Inject(method = "init", at = @At("TAIL"))
    private void onInitTail(CallbackInfo ci) {

        if (this.input != null && ModConfigs.enableMaxCharacterLimit) {
            this.input.setMaxLength(ModConfigs.maxCharacterLimit);
        }
    }

    @Inject(method = "handleChatInput", at = @At("HEAD"), cancellable = true)
    private void splitLongMessagesForServer(String msg, boolean addToRecent, CallbackInfo ci) {

        if (msg == null || msg.isEmpty()) return;

        // Trims the ends and collapses runs of whitespace to one space, so the 256 test and the
        // sent text both use the cleaned form.
        String cleanMessage = msg.trim().replaceAll("\\s+", " ");

        if (cleanMessage.length() <= 256) return;

        // Cancelling stops the original handler, so the long message is not also sent whole.
        ci.cancel();

        if (addToRecent) {
            this.minecraft.gui.getChat().addRecentChat(cleanMessage);
        }

        boolean isCommand = cleanMessage.startsWith("/");
        // For a command the leading slash is dropped before the text goes to sendCommand.
        String executionPayload = isCommand ? cleanMessage.substring(1) : cleanMessage;
        // A command is sent as one piece because partLength equals the whole payload. Chat is cut
        // every 256 characters, so a 600-character message goes out as 0–256, 256–512 and 512–600.
        int partLength = isCommand ? executionPayload.length() : 256;

        for (int index = 0; index < executionPayload.length(); index += partLength) {

            int end = Math.min(index + partLength, executionPayload.length());

            String chunk = executionPayload.substring(index, end);

            if (isCommand) {
                this.minecraft.player.connection.sendCommand(chunk);
            } else {
                this.minecraft.player.connection.sendChat(chunk);
            }
        }
    }
}
