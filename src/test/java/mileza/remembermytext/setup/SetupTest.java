package mileza.remembermytext.setup;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import mileza.remembermytext.config.ModConfigs;
import net.neoforged.bus.api.BusBuilder;
import org.junit.jupiter.api.Test;

class SetupTest {

    static List<Object> settings() {
        return List.of(ModConfigs.maxCharacterLimit, ModConfigs.maxHistoryLimit, ModConfigs.autoChatSave,
                ModConfigs.enableMaxCharacterLimit, ModConfigs.enableMaxHistoryLimit);
    }

    @Test
    void loadingTheModWritesOrReadsItsConfig() throws Exception {
        Path file = Path.of("config/remembermytextconfig.properties");
        Files.deleteIfExists(file);
        new ModSetup(BusBuilder.builder().build());
        assertEquals(List.of("max_character_limit=1024", "max_history_limit=4096", "auto_chat_Save=true",
                "enable_max_character_limit=true", "enable_max_history_limit=true"), Files.readAllLines(file));
        assertEquals(List.of(1024, 4096, true, true, true), settings());

        Files.writeString(file, "max_character_limit=300\nmax_history_limit=lots\nauto_chat_Save=false\n"
                + "enable_max_character_limit=false\nenable_max_history_limit=false\n");
        new ModSetup(BusBuilder.builder().build());
        assertEquals(List.of(300, 4096, false, false, false), settings());
    }
}
