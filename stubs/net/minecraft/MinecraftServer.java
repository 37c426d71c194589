// Stand-in for the game's server: one world and one player, whose life (and leaving the End) is typed into the console line by line.
package net.minecraft;

import java.util.Scanner;

public class MinecraftServer {
	/**
	 * Unlike the game's server, this main opens no world files or network and only replays console
	 * lines as player actions.
	 */
	public static void main(String[] args) {
		World world = new World();
		ServerPlayer player = new ServerPlayer(world, "Player");
		ServerCommandManager commandManager = new ServerCommandManager();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine().trim();
			String[] words = line.split(" +");
			switch (words[0]) {
				case "give" -> player.inventory.add(words[1]);
				case "xp" -> player.experience += Integer.parseInt(words[1]);
				case "tick" -> {
					for (int i = Integer.parseInt(words[1]); i > 0; i--) {
						player.onUpdate();
					}
				}
				case "kill", "end" -> {
					if (words[0].equals("kill")) {
						player.onDeath(new DamageSource());
					}
					ServerPlayer old = player;
					player = new ServerPlayer(world, "Player");
					player.clonePlayer(old, words[0].equals("end"));
				}
				case "relog" -> {
					NBTTagCompound nbt = new NBTTagCompound();
					player.writeEntityToNBT(nbt);
					player = new ServerPlayer(world, "Player");
					player.readEntityFromNBT(nbt);
				}
				default -> commandManager.executeCommand(player, line);
			}
			NBTTagCompound nbt = new NBTTagCompound();
			player.writeEntityToNBT(nbt);
			System.out.println("player " + nbt + ", dropped " + world.droppedItems + " and " + world.droppedExperience + " experience");
		}
	}
}
