// Stand-in for the game's player: its items and experience, death, respawn, ticks and saving.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class EntityPlayer extends EntityLivingBase implements ICommandSender {
	public int experience;
	public final List<String> inventory = new ArrayList<>();

	public EntityPlayer(World world, String name) {
		super(world);
	}

	public EntityPlayer getAsPlayer() {
		return this;
	}

	public void sendChatToPlayer(ChatMessageComponent message) {
	}

	protected void dropInventory() {
		worldObj.droppedItems.addAll(inventory);
		inventory.clear();
	}

	public void onDeath(DamageSource source) {
		if (!worldObj.getGameRules().getGameRuleBooleanValue("keepInventory")) {
			dropInventory();
		}
		worldObj.droppedExperience += getExperienceValue();
	}

	public void clonePlayer(EntityPlayer old, boolean keepEverything) {
		if (keepEverything) {
			inventory.addAll(old.inventory);
			experience = old.experience;
		} else if (worldObj.getGameRules().getGameRuleBooleanValue("keepInventory")) {
			inventory.addAll(old.inventory);
			experience = old.experience;
		}
	}

	public int getExperienceValue() {
		return experience;
	}

	/**
	 * Empty in this stub, whereas the game's player runs its whole tick here.
	 */
	public void onUpdate() {
	}

	public void readEntityFromNBT(NBTTagCompound nbt) {
		inventory.addAll((List<String>) nbt.getOrDefault("Inventory", List.of()));
		experience = nbt.getInteger("Experience");
	}

	public void writeEntityToNBT(NBTTagCompound nbt) {
		nbt.put("Inventory", new ArrayList<>(inventory));
		nbt.setInteger("Experience", experience);
	}
}
