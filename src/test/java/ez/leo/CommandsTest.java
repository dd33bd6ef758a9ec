/*
 * Runs the plugin's start-up and staff commands through the same console script and checks the
 * chat lines and the files written under plugins/Supreme. Operator status comes from an op line in
 * the script, and a reload line checks what survives a restart.
 */
package ez.leo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Start (Core) and the staff commands. */
public class CommandsTest extends ConsoleTest {

	@Test
	public void startWritesEveryDefaultWithSpawnAndArenaAtTheWorldSpawn() throws Exception {
		String out = run("join Alice", "Alice /test");
		assertTrue(out, out.startsWith("Supreme is starting..."));
		String config = file("plugins/Supreme/config.yml");
		for (String key : new String[] { "AllowJoinMessage: true", "JoinTitle: §aWelcome to §cSupreme§a.", "KitSelectorName: §3Kit Selector",
				"UseConfirmationInterface: true", "QuitMessage: §c-1 Gamer.", "HubHealth: 2", "ArenaHealth: 20", "RandomspawningRadius: 30",
				"TeamsNotAllowMessage: false", "MinimumPlayersOnlineForTeamCommand: 2", "UseSoup: true", "EquipArmor: false", "BasicSword: 268",
				"SoupHeal: 7", "Legendary: §6Extreme Rare", "Serverprefix: §7[§cSupreme§7]", "Wrongusage: §7[§4§l??§7]" }) {
			assertTrue(key, config.contains(key));
		}
		// Each kit gets its own section; Vacuum's cooldown of 7 is the one the vacuum ability test
		// expects.
		assertTrue(config, config.contains("  Vacuum:\n        Enabled: true\n        Rarity: Good\n        IsFree: true\n        Price: 1000\n        Cooldown: 7"));
		// Spawn and arena both default to the block centre of the world spawn, so the same five
		// lines appear twice.
		assertEquals(config, 2, count(config, "    X: 0.5\n    Y: 64.0\n    Z: 0.5\n    Yaw: 0.0\n    Pitch: 0.0\n    World: world"));
		// the commands are set up: a player who is no operator is refused
		assertTrue(out, out.contains("[Alice] §7[§4§l!!§7] §7You are not authorized to do that."));
	}

	@Test
	public void broadcastSendsTheWordsWithColoursToEveryone() throws Exception {
		// Alice is refused before op, &c turns into §c, an empty /broadcast gets the usage line,
		// and the console's broadcast reaches Bob too.
		String out = run("join Alice", "join Bob", "Alice /broadcast hi", "op Alice", "Alice /broadcast &chello all", "Alice /broadcast",
				"console /broadcast from the console");
		assertTrue(out, out.contains("[Alice] §7[§4§l!!§7] §7You are not authorized to do that."));
		for (String who : new String[] { "Alice", "Bob", "console" }) {
			assertTrue(out, out.contains("[" + who + "] §7[§cSupreme§7]§f §chello all"));
		}
		assertTrue(out, out.contains("[Alice] §7[§4§l??§7] §7You need to type a message after '/broadcast'"));
		assertTrue(out, out.contains("[Bob] §7[§cSupreme§7]§f from the console"));
	}

	@Test
	public void setSpawnAndSetArenaHoldAfterAReload() throws Exception {
		// Random spawning is turned off so Bob lands exactly on the stored arena.
		config("Randomspawning: true", "Randomspawning: false");
		String out = run("join Alice", "op Alice", "Alice move 10 70 -5 90 10", "Alice /setspawn", "Alice move 40 64 40 air world_nether",
				"Alice /setarena", "reload", "join Bob", "Bob right", "Bob click 9", "Bob click 49");
		assertTrue(out, out.contains("The spawn location got relocated"));
		// Bob joins after the reload and still reaches both the spawn and the arena set before it.
		assertTrue(out, out.contains("[Bob] teleported to world 10.0 70.0 -5.0"));
		assertTrue(out, out.contains("[Bob] teleported to world_nether 40.0 64.0 40.0"));
	}

	@Test
	public void resetConfigWritesTheDefaultsAgain() throws Exception {
		String out = run("join Alice", "op Alice", "Alice move 10 70 -5", "Alice /setspawn", "Alice /resetconfig", "join Bob");
		assertTrue(out, out.contains("[Alice] §7[§cSupreme§7] §aYou reloaded the default config."));
		// /resetconfig starts the plugin a second time, and Bob then joins at the default 0.5 64
		// 0.5 rather than Alice's 10 70 -5.
		assertEquals(out, 2, count(out, "Supreme is starting..."));
		assertTrue(out, out.contains("[Bob] teleported to world 0.5 64.0 0.5"));
		assertEquals(2, count(file("plugins/Supreme/config.yml"), "X: 0.5"));
	}

	@Test
	public void testShowsAndStoresTheCoins() throws Exception {
		String out = run("join Alice", "op Alice", "Alice /test", "Alice /test");
		// The two replies show 10 and 20 coins while the stored file holds 30.
		assertTrue(out, out.contains("[Alice] 10Coins\n> Alice /test\n[Alice] 20Coins"));
		assertTrue(file("plugins/Supreme/data/Alice.yml").contains("Coins: 30"));
		assertFalse(out, out.contains("Bob"));
	}
}
