// Stand-in for the game's rules of a world.
package net.minecraft;

import java.util.HashMap;

public class GameRules extends HashMap<String, Boolean> {
	public boolean getGameRuleBooleanValue(String name) {
		return getOrDefault(name, false);
	}
}
