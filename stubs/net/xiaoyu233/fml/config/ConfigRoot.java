// Stand-in for the loader's settings of a mod: its version and entries.
package net.xiaoyu233.fml.config;

import java.util.ArrayList;
import java.util.List;

public record ConfigRoot(int version, List<ConfigEntry> entries) {
	public static ConfigRoot create(int version) {
		return new ConfigRoot(version, new ArrayList<>());
	}

	public ConfigRoot addEntry(ConfigEntry entry) {
		entries.add(entry);
		return this;
	}
}
