/*
 * Holds the mod's tunable limits and toggles as static fields, each paired with a _DEFAULT
 * constant it starts from. registerConfigs fills a provider with five keys and their defaults,
 * requests the config named remembermytextconfig through SimpleConfig, then copies each stored
 * value back into the live fields. Other classes read the live fields directly, so they hold the
 * defaults until registerConfigs has run.
 */
package mileza.remembermytext.config;

import aquariusplayz.libs.config.ModConfigProvider;
import aquariusplayz.libs.config.SimpleConfig;

import com.mojang.datafixers.util.Pair;

public class ModConfigs {
    /**
     * Set once by registerConfigs; stays null before that call.
     */
    public static SimpleConfig CONFIG;
    private static ModConfigProvider configs;

    public static int maxCharacterLimit_DEFAULT = 1024;
    public static int maxCharacterLimit = maxCharacterLimit_DEFAULT;
    public static int maxHistoryLimit_DEFAULT = 4096;
    public static int maxHistoryLimit = maxHistoryLimit_DEFAULT;
    public static boolean autoChatSave_DEFAULT = true;
    public static boolean autoChatSave = autoChatSave_DEFAULT;
    public static boolean enableMaxCharacterLimit_DEFAULT = true;
    public static boolean enableMaxCharacterLimit = enableMaxCharacterLimit_DEFAULT;
    public static boolean enableMaxHistoryLimit_DEFAULT = true;
    public static boolean enableMaxHistoryLimit = enableMaxHistoryLimit_DEFAULT;

    public static void registerConfigs(){

        configs = new ModConfigProvider();
        createConfigs();

        // createConfigs must already have filled the provider, because the provider is handed to
        // the config request here.
        CONFIG = SimpleConfig.of("remembermytextconfig").provider(configs).request();
        assignConfigs();
    }

    private static void createConfigs(){

        configs.addKeyValuePair(new Pair<>("max_character_limit", maxCharacterLimit_DEFAULT), "int");
        configs.addKeyValuePair(new Pair<>("max_history_limit", maxHistoryLimit_DEFAULT), "int");
        // The key is spelled with a capital S, and assignConfigs must use the same spelling to
        // read it back.
        configs.addKeyValuePair(new Pair<>("auto_chat_Save", autoChatSave_DEFAULT), "boolean");
        configs.addKeyValuePair(new Pair<>("enable_max_character_limit", enableMaxCharacterLimit_DEFAULT),"boolean");
        configs.addKeyValuePair(new Pair<>("enable_max_history_limit", enableMaxHistoryLimit_DEFAULT),"boolean");
    }

    private static void assignConfigs() {

        // Each lookup passes the matching _DEFAULT as the fallback, so a key missing from the file
        // keeps its default.
        maxCharacterLimit = CONFIG.getOrDefault("max_character_limit", maxCharacterLimit_DEFAULT);
        maxHistoryLimit = CONFIG.getOrDefault("max_history_limit", maxHistoryLimit_DEFAULT);
        autoChatSave = CONFIG.getOrDefault("auto_chat_Save", autoChatSave_DEFAULT);
        enableMaxCharacterLimit = CONFIG.getOrDefault("enable_max_character_limit",enableMaxCharacterLimit_DEFAULT);
        enableMaxHistoryLimit = CONFIG.getOrDefault("enable_max_history_limit",enableMaxHistoryLimit_DEFAULT);

        // Reports how many entries were registered, which is five with the keys above.
        System.out.println("All " + configs.getConfigsList().size() + " have been set properly");
    }
}
