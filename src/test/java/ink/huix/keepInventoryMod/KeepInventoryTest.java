package ink.huix.keepInventoryMod;

import static ink.huix.keepInventoryMod.misc.Config.GameMechanics.*;
import static org.junit.jupiter.api.Assertions.*;

import ink.huix.keepInventoryMod.misc.*;

import java.nio.file.Files;
import java.util.*;

import net.minecraft.*;

import org.junit.jupiter.api.*;

class KeepInventoryTest {
	World world = new World();
	List<String> chat = new ArrayList<>();
	ServerPlayer player = respawn();

	/**
	 * Players made here collect their chat into the list, which the warning and command tests
	 * check.
	 */
	ServerPlayer respawn() {
		return new ServerPlayer(world, "Player") {
			public void sendChatToPlayer(ChatMessageComponent message) {
				chat.add(message.toString());
			}
		};
	}

	/**
	 * A normal death: the old player dies and a fresh copy, made with keepEverything false,
	 * replaces it.
	 */
	ServerPlayer kill() {
		player.onDeath(new DamageSource());
		ServerPlayer respawned = respawn();
		respawned.clonePlayer(player, false);
		return player = respawned;
	}

	int ticksLeft(int ticks) {
		for (int i = 0; i < ticks; i++) {
			player.onUpdate();
		}
		// The cast relies on the loaded player class implementing CustomEntityPlayer.
		return ((CustomEntityPlayer) player).getTicksBeforeNextKeeping();
	}

	@AfterEach
	void restore() {
		keepInventory.set(true);
		keepInventoryTime.set(0);
		keepExperienceRate.set(1.0);
		Config.CONFIG_FILE.delete();
	}

	@Test
	void settingsComeFromTheFileAndMissingOnesAreWrittenBack() throws Exception {
		Files.writeString(Config.CONFIG_FILE.toPath(), "{\"死亡不掉落时间(20Tick为1S)\": 400}");
		new keepInventoryMod().createConfig().get().load();
		assertEquals(400, keepInventoryTime.get());
		assertTrue(Files.readString(Config.CONFIG_FILE.toPath()).contains("\"死亡后玩家经验保留倍率\": 1.0"));
	}

	@Test
	void inventoryIsKeptOnlyWhenOn() {
		player.inventory.add("sword");
		assertEquals(List.of("sword"), kill().inventory);
		keepInventory.set(false);
		assertEquals(List.of(), kill().inventory);
		assertEquals(List.of("sword"), world.droppedItems);
	}

	@Test
	void experienceIsScaledWhenKeptAndAThirdDropsOtherwise() {
		keepExperienceRate.set(0.5);
		player.experience = 37;
		// 37 at rate 0.5 is 18.5, kept as 18.
		assertEquals(18, kill().experience);
		assertEquals(0, world.droppedExperience);
		keepInventory.set(false);
		assertEquals(0, kill().experience);
		// The 18 left are lost and a third of them, 6, drops.
		assertEquals(6, world.droppedExperience);
	}

	@Test
	void deathsDropDuringTheCooldownWhichTheRespawnedPlayerAndLeavingTheEndKeep() {
		keepInventoryTime.set(400);
		kill();
		player.inventory.add("sword");
		ticksLeft(100);
		kill();
		assertEquals(List.of("sword"), world.droppedItems);
		// This is the 400 ticks minus the 100 that passed, so the death during the cooldown did
		// not restart it.
		assertEquals(300, ticksLeft(0));
		// 301 ticks run past the end, and the count stops at 0.
		assertEquals(0, ticksLeft(301));
		ServerPlayer old = player;
		player = respawn();
		player.clonePlayer(old, true);
		assertEquals(0, ticksLeft(0));
	}

	@Test
	void warningComesOnceAtTwoHundredTicksLeft() {
		keepInventoryTime.set(201);
		kill();
		ticksLeft(1);
		// One tick after 201 leaves 200 ticks, shown as 10 seconds.
		assertEquals(List.of("[RED] 距下次死亡不掉落还有10S"), chat);
		ticksLeft(200);
		assertEquals(1, chat.size());
	}

	@Test
	void ticksLeftAreSavedAndAMissingTagLoadsAsZero() {
		keepInventoryTime.set(400);
		NBTTagCompound nbt = new NBTTagCompound();
		kill().writeEntityToNBT(nbt);
		player = respawn();
		player.readEntityFromNBT(nbt);
		assertEquals(400, ticksLeft(0));
		player.readEntityFromNBT(new NBTTagCompound());
		assertEquals(0, ticksLeft(0));
	}

	@Test
	void commandTellsWholeSecondsLeftOrThatItIsOff() {
		keepInventoryTime.set(219);
		kill();
		new ServerCommandManager().executeCommand(player, "/keepinventory");
		keepInventory.set(false);
		new ServerCommandManager().executeCommand(player, "/keepinventory");
		// 219 ticks is 10.95 seconds, shown as 10.
		assertEquals(List.of("[DARK_GRAY] 死亡不掉落已开启", "[RED] 你的下一次死亡不掉落还有 10秒", "[RED] 死亡不掉落未开启"), chat);
	}
}
