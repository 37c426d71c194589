// Stand-in for the game's world: its game rules and what lies dropped in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class World {
	public final GameRules gameRules = new GameRules();
	public final List<String> droppedItems = new ArrayList<>();
	public int droppedExperience;

	public GameRules getGameRules() {
		return gameRules;
	}
}
