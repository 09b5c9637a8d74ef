/*
 * Mod entry point registered under the id remembermytext; its constructor only loads the
 * configuration into ModConfigs.
 */
package mileza.remembermytext.setup;

import mileza.remembermytext.config.ModConfigs;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(ModSetup.MODID)
public final class ModSetup {

    public static final String MODID = "remembermytext";

    public ModSetup(IEventBus modEventBus) {
        ModConfigs.registerConfigs();
    }
}
