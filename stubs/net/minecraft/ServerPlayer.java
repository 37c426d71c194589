// Stand-in for the game's player on the server: it prints the chat it is sent.
package net.minecraft;

public class ServerPlayer extends EntityPlayer {
	public ServerPlayer(World world, String name) {
		super(world, name);
	}

	public void onDeath(DamageSource source) {
		if (!worldObj.getGameRules().getGameRuleBooleanValue("keepInventory")) {
			dropInventory();
		}
		super.onDeath(source);
	}

	public void onUpdate() {
		super.onUpdate();
	}

	public void sendChatToPlayer(ChatMessageComponent message) {
		System.out.println(message);
	}
}
