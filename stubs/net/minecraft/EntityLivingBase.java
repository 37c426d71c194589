// Stand-in for the game's living entity: it keeps the world it lives in.
package net.minecraft;

public class EntityLivingBase {
	public World worldObj;

	public EntityLivingBase(World world) {
		worldObj = world;
	}
}
