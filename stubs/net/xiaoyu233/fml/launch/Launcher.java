// Stand-in for the mod loader: it applies the mods' mixins, loads their settings, starts them and then the game.
package net.xiaoyu233.fml.launch;

import com.google.gson.*;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import net.fabricmc.api.ModInitializer;
import net.xiaoyu233.fml.config.ConfigRegistry;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class Launcher extends ClassLoader {
	static final Launcher LOADER = new Launcher();
	private static final List<String> PARENT_PACKAGES = List.of("java.", "org.spongepowered.", "org.objectweb.", "com.llamalad7.", "com.google.", "org.junit.", "net.fabricmc.", "net.xiaoyu233.");
	private IMixinTransformer transformer;

	private Launcher() {
		super(Launcher.class.getClassLoader());
	}

	public static void main(String[] args) throws Exception {
		boot().loadClass("net.minecraft.MinecraftServer").getMethod("main", String[].class).invoke(null, (Object) args);
	}

	public static ClassLoader boot() throws Exception {
		// Only the first fabric.mod.json found on the class path is read, whereas a Fabric loader
		// gathers the file of every mod.
		JsonObject mod = JsonParser.parseReader(new InputStreamReader(LOADER.getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();
		MixinBootstrap.init();
		for (JsonElement config : mod.getAsJsonArray("mixins")) {
			Mixins.addConfiguration(config.getAsString());
		}
		MixinHostService service = (MixinHostService) MixinService.getService();
		LOADER.transformer = service.createTransformer();
		MixinExtrasBootstrap.init();
		service.phaseConsumer.accept(Phase.DEFAULT);
		// Each mixins and main entry must be a plain string here, since getAsString throws on a
		// JSON object, while Fabric's mod file format also allows objects for both.
		for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
			ModInitializer initializer = (ModInitializer) LOADER.loadClass(entrypoint.getAsString()).getConstructor().newInstance();
			Optional<ConfigRegistry> config = initializer.createConfig();
			if (config.isPresent()) {
				config.get().load();
			}
			initializer.onInitialize();
		}
		return LOADER;
	}

	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (PARENT_PACKAGES.stream().anyMatch(name::startsWith)) {
			return super.loadClass(name, resolve);
		}
		Class<?> loaded = findLoadedClass(name);
		if (loaded != null) {
			return loaded;
		}
		try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) {
				throw new ClassNotFoundException(name);
			}
			byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
			return defineClass(name, bytes, 0, bytes.length);
		} catch (IOException e) {
			throw new ClassNotFoundException(name, e);
		}
	}
}
