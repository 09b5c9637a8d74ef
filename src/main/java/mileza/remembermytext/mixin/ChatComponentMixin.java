/*
 * Patches the chat component in three ways. Every int constant 100 in its methods becomes the
 * configured history limit, and the deque built in its constructor gets that limit as its
 * capacity. Each added message is also appended to a daily text log under
 * gameDirectory/logs/chatmessages/<world or server>/<yyyy-MM-dd>.txt. The history patches read
 * ModConfigs when the patched code runs, while the log hook checks autoChatSave on every message.
 */
package mileza.remembermytext.mixin;

import mileza.remembermytext.config.ModConfigs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.client.multiplayer.chat.GuiMessage;
import net.minecraft.client.multiplayer.chat.GuiMessageSource;
import net.minecraft.client.multiplayer.chat.GuiMessageTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MessageSignature;
import net.minecraft.util.ArrayListDeque;
import net.minecraft.world.level.storage.LevelResource;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ChatComponent.class, remap = false)
public class ChatComponentMixin {
    @Shadow @Final private List<GuiMessage> allMessages;
    @Shadow @Final private Minecraft minecraft;

    /**
     * Because method is "*", any literal 100 in any ChatComponent method is swapped, not only the
     * ones that cap history.
     */
    @ModifyConstant(method = "*", constant = @Constant(intValue = 100))
    private int modifyMaxHistoryLimits(int original) {

        // With the limit switched off the original 100 is kept.
        if (!ModConfigs.enableMaxHistoryLimit) {
            return original;
        }
        return ModConfigs.maxHistoryLimit;
    }

    /**
     * Replaces the deque allocation in the constructor and receives the capacity argument the
     * original code passed.
     */
    @Redirect(method = "<init>", at = @At(value = "NEW", target = "net/minecraft/util/ArrayListDeque"))
    private ArrayListDeque<String> redirectHistoryAllocation(int originalCapacity) {

        if (!ModConfigs.enableMaxHistoryLimit) {
            return new ArrayListDeque<String>(originalCapacity);
        }
        return new ArrayListDeque<String>(ModConfigs.maxHistoryLimit);
    }

    @Inject(method = "addMessage", at = @At("HEAD"))
    private void saveMessageInRealTime(Component contents, MessageSignature signature, GuiMessageSource source, GuiMessageTag tag, CallbackInfo ci) {

        // Checked on every message, so changing autoChatSave takes effect right away.
        if (!ModConfigs.autoChatSave)
            return;

        if (minecraft == null || contents == null) return;

        try {
            // Identify the dynamic world name file path
            String worldName = "Unknown_Server";
            // In singleplayer the log folder is named after the world folder, the parent of the
            // DATA path; for saves/MyWorld/data that is MyWorld.
            if (minecraft.hasSingleplayerServer() && minecraft.getSingleplayerServer() != null) {
                String uniqueFolderID = "Unknown_World";
                if (minecraft.getSingleplayerServer().getWorldPath(LevelResource.DATA) != null) {
                    File dataDir = minecraft.getSingleplayerServer().getWorldPath(LevelResource.DATA).toFile();
                    if (dataDir.getParentFile() != null) {
                        uniqueFolderID = dataDir.getParentFile().getName();
                    }
                }
                // Dots, slashes, backslashes, colons, asterisks, question marks, quotes, angle
                // brackets and pipes become underscores, so "mc.host.org:25565" turns into
                // "mc_host_org_25565".
                worldName = uniqueFolderID.replaceAll("[.\\\\/:*?\"<>|]", "_");
            } else if (minecraft.getCurrentServer() != null && minecraft.getCurrentServer().ip != null) {
                // If neither branch applies, the name stays Unknown_Server.
                worldName = minecraft.getCurrentServer().ip.replaceAll("[.\\\\/:*?\"<>|]", "_");
            }

            // Build the directory tree: logs/chatmessages/[worldName]/
            DateTimeFormatter fileDateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            DateTimeFormatter lineTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            // One timestamp feeds both the file name and the line prefix, so a line's date always
            // matches its file.
            LocalDateTime now = LocalDateTime.now();

            File baseDir = new File(minecraft.gameDirectory, "logs/chatmessages");
            File worldDir = new File(baseDir, worldName);

            // mkdirs also creates logs/chatmessages if it is missing.
            if (!worldDir.exists()) {
                worldDir.mkdirs();
            }

            // A new file starts each calendar day.
            File logFile = new File(worldDir, fileDateFormatter.format(now) + ".txt");

            // Format the single line cleanly and append to file
            String cleanText = contents.getString();
            String timeString = lineTimeFormatter.format(now);
            // Each entry reads "[yyyy-MM-dd HH:mm:ss] text"; getString gives the plain text
            // without formatting.
            String outputLine = "[" + timeString + "] " + cleanText + System.lineSeparator();

            // CREATE makes the file on the day's first message, and APPEND adds each later line at
            // the end.
            Files.writeString(
                    logFile.toPath(),
                    outputLine,
                    StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE,
                    StandardOpenOption.APPEND
            );

        } catch (Exception e) {
            // Failures are only printed; the injection runs at HEAD and never cancels, so the
            // message is still shown.
            e.printStackTrace();
        }
    }
}
