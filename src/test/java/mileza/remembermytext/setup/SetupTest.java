/*
 * Checks the mod's setup outside the game. Loading the mod must write default settings to a
 * properties file, or read changed ones back into ModConfigs. Its metadata must name the mod and
 * both mixins, the matrix conversion must match the UI matrix, and the list parsers must clean
 * their input.
 */
package mileza.remembermytext.setup;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import mileza.remembermytext.config.ModConfigs;
import net.neoforged.bus.api.BusBuilder;
import org.joml.Matrix3x2fStack;
import org.joml.Matrix4f;
import org.joml.Vector2f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;

class SetupTest {

    /**
     * Gives the five settings in the order the file lists them.
     */
    static List<Object> settings() {
        return List.of(ModConfigs.maxCharacterLimit, ModConfigs.maxHistoryLimit, ModConfigs.autoChatSave,
                ModConfigs.enableMaxCharacterLimit, ModConfigs.enableMaxHistoryLimit);
    }

    @Test
    void loadingTheModWritesOrReadsItsConfig() throws Exception {
        // The path is relative to the working folder, and deleting the file first makes setup
        // write the defaults.
        Path file = Path.of("config/remembermytextconfig.properties");
        Files.deleteIfExists(file);
        new ModSetup(BusBuilder.builder().build());
        assertEquals(List.of("max_character_limit=1024", "max_history_limit=4096", "auto_chat_Save=true",
                "enable_max_character_limit=true", "enable_max_history_limit=true"), Files.readAllLines(file));
        assertEquals(List.of(1024, 4096, true, true, true), settings());

        // A value that is not a number, such as lots, falls back to its default of 4096, while the
        // other values are read as written.
        Files.writeString(file, "max_character_limit=300\nmax_history_limit=lots\nauto_chat_Save=false\n"
                + "enable_max_character_limit=false\nenable_max_history_limit=false\n");
        new ModSetup(BusBuilder.builder().build());
        assertEquals(List.of(300, 4096, false, false, false), settings());
    }

    @Test
    void metadataNamesTheModAndMixinsThatLoad() throws Exception {
        // The two files are joined, so a single contains check covers both.
        String metadata = new String(getClass().getResourceAsStream("/META-INF/neoforge.mods.toml").readAllBytes())
                + new String(getClass().getResourceAsStream("/remembermytext.mixins.json").readAllBytes());
        assertTrue(metadata.contains("modId=\"" + ModSetup.MODID + "\"") && metadata.contains("config=\"remembermytext.mixins.json\""));
        for (String mixin : List.of("ChatComponentMixin", "ChatScreenMixin")) {
            assertTrue(metadata.contains("\"" + mixin + "\""));
            ClassNode node = new ClassNode();
            // @Mixin is kept in the class file but not at run time, so it is read from the class
            // bytes with ASM; it must be the first such annotation.
            new ClassReader(Class.forName("mileza.remembermytext.mixin." + mixin).getName()).accept(node, 0);
            assertEquals("Lorg/spongepowered/asm/mixin/Mixin;", node.invisibleAnnotations.get(0).desc);
        }
    }

    @Test
    void poseMapsPointsAsTheUiMatrixDoes() {
        Matrix3x2fStack uiMatrix = new Matrix3x2fStack(1);
        // Moves, turns by 0.5 radians, then stretches, so the check covers every part of the 2D
        // matrix.
        uiMatrix.translate(10, 20).rotate(0.5f).scale(2, 3);
        Vector3f point = MatrixConverter.toPoseStack(uiMatrix).last().pose().transformPosition(new Vector3f(4, 5, 0));
        // The 4x4 pose must map a point as the 2D matrix does, with z staying 0, within 1e-4.
        assertTrue(point.equals(new Vector3f(uiMatrix.transformPosition(new Vector2f(4, 5)), 0), 1e-4f));
        // A null matrix gives an identity pose.
        assertEquals(new Matrix4f(), MatrixConverter.toPoseStack(null).last().pose());
    }

    @Test
    void parsersTrimAndSkipEmptyEntries() {
        // A .class ending is dropped, entries are trimmed and blank ones are skipped; null and
        // empty text give an empty set.
        assertEquals(Set.of("a.b.C", "d.E", "F"), ClassLoaderUtil.convertStringToClassNameSet("a.b.C.class, d.E , ,F"));
        assertEquals(Set.of("minecraft:stone", "minecraft:dirt"), ClassLoaderUtil.convertStringToRegistrySet(" minecraft:stone,,minecraft:dirt "));
        assertEquals(Set.of(), ClassLoaderUtil.convertStringToClassNameSet(null));
        assertEquals(Set.of(), ClassLoaderUtil.convertStringToRegistrySet(""));
    }
}
