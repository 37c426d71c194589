// Stand-in for the loader's settings file of a mod: it reads the file into the settings and writes them all back.
package net.xiaoyu233.fml.config;

import com.google.gson.*;

import java.io.*;
import java.nio.file.Files;

public class ConfigRegistry {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private final ConfigRoot root;
	private final File file;

	public ConfigRegistry(ConfigRoot root, File file) {
		this.root = root;
		this.file = file;
	}

	public void load() throws IOException {
		JsonObject json = file.exists() ? GSON.fromJson(Files.readString(file.toPath()), JsonObject.class) : new JsonObject();
		for (ConfigEntry entry : root.entries()) {
			if (json.has(entry.name())) {
				entry.reference().set(GSON.fromJson(json.get(entry.name()), entry.reference().get().getClass()));
			}
			json.add(entry.name(), GSON.toJsonTree(entry.reference().get()));
		}
		Files.writeString(file.toPath(), GSON.toJson(json));
	}
}
