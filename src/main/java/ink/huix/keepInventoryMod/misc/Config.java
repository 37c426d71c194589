/*
 * Declares the three mod settings and the file they persist to. Each setting is a static
 * FieldReference that the command and the mixins read on every check, so a change takes effect at
 * once.
 */
package ink.huix.keepInventoryMod.misc;

import java.io.File;

import net.xiaoyu233.fml.config.ConfigEntry;
import net.xiaoyu233.fml.config.ConfigRoot;
import net.xiaoyu233.fml.util.FieldReference;

public class Config {

	/**
	 * The root is created with 1 as its argument, and the labels become the keys shown in the
	 * JSON.
	 */
	public static final ConfigRoot ROOT = ConfigRoot.create(1)
			.addEntry(ConfigEntry.of("是否开启死亡不掉落", GameMechanics.keepInventory))
			.addEntry(ConfigEntry.of("死亡不掉落时间(20Tick为1S)",GameMechanics.keepInventoryTime))
			.addEntry(ConfigEntry.of("死亡后玩家经验保留倍率", GameMechanics.keepExperienceRate));
	public static final File CONFIG_FILE = new File("keepInventory.json");

	public static class GameMechanics {
		public static final FieldReference<Boolean> keepInventory = new FieldReference<>(true);
		/**
		 * A value of 0 turns the cooldown off, so every death keeps the inventory.
		 */
		public static final FieldReference<Integer> keepInventoryTime = new FieldReference<>(0);
		public static final FieldReference<Double> keepExperienceRate = new FieldReference<>(1.0);

	}
}
