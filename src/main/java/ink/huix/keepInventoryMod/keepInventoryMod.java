/*
 * Registers the mod with the loader and provides its config registry, which binds the settings in
 * Config to a JSON file.
 */
package ink.huix.keepInventoryMod;

import ink.huix.keepInventoryMod.misc.Config;

import java.util.Optional;

import net.fabricmc.api.ModInitializer;
import net.xiaoyu233.fml.config.ConfigRegistry;

public class keepInventoryMod implements ModInitializer {

    @Override
    public void onInitialize() {


    }


    @Override
    public Optional<ConfigRegistry> createConfig() {
        // The registry pairs the entry tree with the file that the loader reads and writes.
        return Optional.of(new ConfigRegistry(Config.ROOT, Config.CONFIG_FILE));
    }

}
