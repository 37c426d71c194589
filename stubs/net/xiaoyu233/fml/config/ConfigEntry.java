// Stand-in for the loader's setting: a name in the settings file and the value it goes to.
package net.xiaoyu233.fml.config;

import net.xiaoyu233.fml.util.FieldReference;

public record ConfigEntry(String name, FieldReference<Object> reference) {
	public static ConfigEntry of(String name, FieldReference reference) {
		return new ConfigEntry(name, reference);
	}
}
