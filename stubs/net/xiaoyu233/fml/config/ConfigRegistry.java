// Stand-in for the loader's settings file of a mod.
package net.xiaoyu233.fml.config;

import java.io.File;

public class ConfigRegistry {
	private final ConfigRoot root;
	private final File file;

	public ConfigRegistry(ConfigRoot root, File file) {
		this.root = root;
		this.file = file;
	}
}
