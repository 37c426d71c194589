// Stand-in for the game's rules of a world, where no rule is set.
package net.minecraft;

public class GameRules {
	public boolean getGameRuleBooleanValue(String name) {
		return false;
	}
}
