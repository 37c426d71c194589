// Stand-in for the game's cause of a death.
package net.minecraft;

public class DamageSource {
}
