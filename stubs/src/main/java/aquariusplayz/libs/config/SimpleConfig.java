// Replacement for the aquariusplayz config library (not served): config/<name>.properties, defaults when missing.
package aquariusplayz.libs.config;

import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import com.mojang.datafixers.util.Pair;

public class SimpleConfig {
    private final Properties values = new Properties();
    private final String name;
    private ModConfigProvider provider;

    private SimpleConfig(String name) {
        this.name = name;
    }

    public static SimpleConfig of(String name) {
        return new SimpleConfig(name);
    }

    public SimpleConfig provider(ModConfigProvider provider) {
        this.provider = provider;
        return this;
    }

    public SimpleConfig request() {
        Path file = Path.of("config", name + ".properties");
        try {
            if (Files.notExists(file)) {
                Files.createDirectories(file.getParent());
                StringBuilder defaults = new StringBuilder();
                for (Pair<String, ?> pair : provider.getConfigsList()) {
                    defaults.append(pair.getFirst()).append('=').append(pair.getSecond()).append('\n');
                }
                Files.writeString(file, defaults);
            }
            values.load(new StringReader(Files.readString(file)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public int getOrDefault(String key, int def) {
        try {
            return Integer.parseInt(values.getProperty(key, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean getOrDefault(String key, boolean def) {
        String value = values.getProperty(key, "").trim();
        return value.matches("true|false") ? Boolean.parseBoolean(value) : def;
    }
}
