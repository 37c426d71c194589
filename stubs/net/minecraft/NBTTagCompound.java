// Stand-in for the game's saved data of an entity: named values.
package net.minecraft;

import java.util.TreeMap;

public class NBTTagCompound extends TreeMap<String, Object> {
	public int getInteger(String key) {
		return (Integer) getOrDefault(key, 0);
	}

	public void setInteger(String key, int value) {
		put(key, value);
	}
}
