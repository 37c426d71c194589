// Stand-in for the loader's entry point of a mod.
package net.fabricmc.api;

import java.util.Optional;

import net.xiaoyu233.fml.config.ConfigRegistry;

public interface ModInitializer {
	void onInitialize();

	default Optional<ConfigRegistry> createConfig() {
		return Optional.empty();
	}
}
