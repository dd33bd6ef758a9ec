/*
 * Drives the Supreme plug-in with ConsoleTest's console lines and checks what is printed: joining
 * and quitting, the kit selector and confirmation menus, entering the arena with its items and
 * spawn spread, death, the arena's damage and block rules, explosion debris and how it is
 * restored, and soup healing. Many tests first change config.yml through config(), which starts
 * the server once so that the file gets written. The output is then read with after() and
 * printed(), which both find the first echo of a line, so a repeated query needs different text to
 * be found again.
 */
package ez.leo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The hub, the kit menus and the arena rules (Gamer, Interfaces, Listener). */
public class HubTest extends ConsoleTest {

	@Test
	public void joinPutsThePlayerInTheHubAndQuitIsBroadcast() throws Exception {
		// Alice plays a kit, sprints and moves before she quits; her second join creates a new
		// Player, so the later show checks that the hub state is fresh.
		String out = run(kit("Alice", 9), "Alice sprint on", "Alice move 3 64 3", "quit Alice", "join Bob", "join Alice", "show Alice", "quit Bob");
		String join = after(out, "join Alice");
		assertTrue(out, join.contains("[Alice] teleported to world 0.5 64.0 0.5\n[Alice] health 2.0/2.0\n[Alice] sound ENDERDRAGON_GROWL\n"));
		assertTrue(out, join.contains("[console] /title Alice title {\"text\":\"§aWelcome to §cSupreme§a.\"}"));
		// broadcastMessage sends to players in join order and then to the console, so Bob, who
		// joined first after Alice's rejoin, sees the message before Alice does.
		assertTrue(out, join.contains("[Bob] §a+1 Gamer.\n[Alice] §a+1 Gamer.\n[console] §a+1 Gamer."));
		String show = after(out, "show Alice");
		assertTrue(out, show.contains("[Alice] health 2.0/2.0 food 20 fire 0"));
		assertTrue(out, show.contains("[Alice] slot 0 CHEST 1 §3Kit Selector\n>"));
		// The quit handler takes Bob out of the player list before the message is broadcast, so
		// only Alice and the console receive it.
		assertTrue(out, after(out, "quit Bob").contains("[Alice] §c-1 Gamer.\n[console] §c-1 Gamer."));
	}

	@Test
	public void joinAndQuitMessagesCanBeTurnedOff() throws Exception {
		// The first config call finds no config.yml and runs an empty server to have it written;
		// the second call edits the file that now exists.
		config("AllowJoinMessage: true", "AllowJoinMessage: false");
		config("AllowQuitMessage: true", "AllowQuitMessage: false");
		String out = run("join Alice", "quit Alice");
		assertFalse(out, out.contains("Gamer."));
	}

	@Test
	public void kitSelectorShowsTheEnabledKits() throws Exception {
		// The search text includes the nested indentation, so that only Archer's Enabled key
		// changes; if the text does not match, the assertTrue inside config fails.
		config("      Archer:\n        Enabled: true", "      Archer:\n        Enabled: false");
		String out = run("join Alice", "Alice right", "show Alice");
		assertTrue(out, out.contains("[Alice] opened All Kits\n[Alice] sound CHEST_OPEN"));
		for (String slot : new String[] { "0 SULPHUR 1 §7Back", "1 STAINED_GLASS_PANE 1        ", "4 COMPASS 1 §cSearch", "8 GLOWSTONE_DUST 1 §fForward",
				"9 WOOD_SWORD 1 §f§lFighter\n", "10 MONSTER_EGG 1 §f§lHedgehog\n", "37 ENDER_PEARL 1 §f§lVacuum\n" }) {
			assertTrue(slot, out.contains("[Alice] open slot " + slot));
		}
		// With Archer disabled, the kit icons stop before slot 38, and Archer's name appears
		// nowhere in the output.
		assertFalse(out, out.contains("Archer") || out.contains("open slot 38"));
	}

	@Test
	public void withoutTheConfirmationMenuIconsCarryLoreAndAClickJoinsAtOnce() throws Exception {
		config("UseConfirmationInterface: true", "UseConfirmationInterface: false");
		String out = run("join Alice", "Alice right", "show Alice", "Alice click 16");
		// Server.item prints the lore as a Java List, which explains the bracketed "[Rarity…,
		// Desc…, Cooldown…]".
		assertTrue(out, out.contains("open slot 16 ENDER_PEARL 1 §f§lWormhole [Rarity: §9Rare, Desc: [jump through a wormhole to randomly warp away], Cooldown: 15]"));
		assertTrue(out, after(out, "Alice click 16").contains("§aYou choose the §fWormhole §akit."));
	}

	@Test
	public void playingAKitSendsThePlayerToTheArenaWithItsItems() throws Exception {
		// an empty slot, a glass pane and a click outside the window do nothing
		String out = run("join Alice", "Alice right", "Alice click 45", "Alice click 16", "Alice click 1", "Alice click -999", "show Alice", "Alice click 49",
				"show Alice");
		assertTrue(out, out.contains("[Alice] opened Play the Wormhole kit"));
		for (String slot : new String[] { "4 ENDER_PEARL 1 §f§lWormhole", "20 WATCH 1 §3§nCooldown:§f 15 seconds", "22 BOOK 1 §c§nDescription [jump through",
				"24 DIAMOND 1 §2§nRarity:§f §9Rare", "49 WOOL 1 §a§lPlay §f§lWormhole" }) {
			assertTrue(slot, out.contains("[Alice] open slot " + slot));
		}
		// Everything from the "Alice click 1" echo up to the next show holds no line for Alice, so
		// clicks on the pane and at -999 print nothing.
		assertFalse(out, after(out, "Alice click 1").split("> show")[0].contains("[Alice] "));
		String play = after(out, "Alice click 49");
		// The first line after the echo reads "[Alice] teleported to world X Y Z", so splitting it
		// on spaces puts the world at index 3 and x, y, z at indexes 4, 5 and 6.
		String[] at = play.split("\n")[1].split(" ");
		assertEquals(play, "world", at[3]);
		// With random spawning on, x and z each land within 30 of the 0.5 spawn, while y is always
		// 66.0.
		assertTrue(play, Math.abs(Double.parseDouble(at[4]) - 0.5) <= 30 && Math.abs(Double.parseDouble(at[6]) - 0.5) <= 30 && at[5].equals("66.0"));
		assertTrue(play, play.contains("[Alice] health 20.0/20.0\n[Alice] sound ORB_PICKUP\n[Alice] \n[Alice] §7[§cSupreme§7] §aYou choose the §fWormhole §akit.\n"
				+ "[Alice] §7[§cSupreme§7] §aTeams are allowed here.\n[Alice] \n"));
		assertTrue(play, play.contains("[Alice] slot 0 WOOD_SWORD 1\n[Alice] slot 1 ENDER_PEARL 1 Kit Item\n[Alice] slot 2 MUSHROOM_SOUP 1\n"));
		assertTrue(play, play.contains("slot 14 BOWL 64\n[Alice] slot 15 RED_MUSHROOM 64\n[Alice] slot 16 BROWN_MUSHROOM 64\n[Alice] slot 17 MUSHROOM_SOUP 1"));
		assertEquals(play, 31, count(play, "MUSHROOM_SOUP"));
		// EquipArmor is false by default, so neither the arena entry nor the closing show prints
		// an armour line.
		assertFalse(play, play.contains("armour"));
	}

	@Test
	public void arenaSettingsGiveArmourNoSoupAndTheArenaItself() throws Exception {
		config("EquipArmor: false", "EquipArmor: true");
		config("UseSoup: true", "UseSoup: false");
		config("Randomspawning: true", "Randomspawning: false");
		String out = run(kit("Alice", 10), "show Alice");
		// With Randomspawning off, arena players arrive at the hub point 0.5 64.0 0.5. The hub
		// also prints that teleport, but only arena entry follows it with 20.0/20.0 health; the
		// hub gives 2.0/2.0.
		assertTrue(out, out.contains("[Alice] teleported to world 0.5 64.0 0.5\n[Alice] health 20.0/20.0"));
		assertTrue(out, out.contains("[Alice] slot 1 BOW 1 Kit Item\n[Alice] slot 2 ARROW 32 2. Kit Item\n[Alice] armour 0 IRON_BOOTS 1\n"
				+ "[Alice] armour 1 IRON_LEGGINGS 1\n[Alice] armour 2 IRON_CHESTPLATE 1\n[Alice] armour 3 IRON_HELMET 1\n"));
		// With UseSoup off, "SOUP" appears nowhere in the output, neither in the kit items nor in
		// the hub.
		assertFalse(out, out.contains("SOUP"));
	}

	@Test
	public void arenaSpawnsStayAroundTheArena() throws Exception {
		// The reload lets the plug-in read the arena that /setarena stored at O's position, 50 64
		// -50, before the ten players enter.
		String out = run("join O", "op O", "O move 50 64 -50", "O /setarena", "reload", kit("A", 9), kit("B", 9), kit("C", 9), kit("D", 9), kit("E", 9),
				kit("F", 9), kit("G", 9), kit("H", 9), kit("I", 9), kit("J", 9));
		// Each of the ten kit plays prints exactly one arena teleport with y 66.0; no other line
		// contains " 66.0 ".
		assertEquals(out, 10, count(out, " 66.0 "));
		for (String line : out.split("\n")) {
			if (line.contains(" 66.0 ")) {
				String[] at = line.split(" ");
				// Spawns must stay within 30 of the arena on each axis: x near 50, and z near -50,
				// which is why the check adds 50 to z.
				assertTrue(line, Math.abs(Double.parseDouble(at[4]) - 50) <= 30 && Math.abs(Double.parseDouble(at[6]) + 50) <= 30);
			}
		}
	}

	@Test
	public void deathSendsThePlayerBackToTheHub() throws Exception {
		// A 25-point hit is more than Alice's 20 arena health.
		String out = run(kit("Alice", 9), "join Bob", "Bob hit Alice 25", "show Alice");
		String death = after(out, "Bob hit Alice 25");
		assertTrue(death, death.contains("[Alice] health 0.0/20.0\n[Alice] teleported to world 0.5 64.0 0.5\n[Alice] health 2.0/2.0\n"));
		// show prints the inventory slots, then armour and effects, then the open inventory;
		// "open" coming right after slot 0 means the selector is her only item and she has no
		// armour or effects.
		assertTrue(death, death.contains("[Alice] slot 0 CHEST 1 §3Kit Selector\n[Alice] open"));
	}

	@Test
	public void arenaRules() throws Exception {
		String out = run(kit("Alice", 9), "Alice sprint on", "Alice move 1 64 1", "Alice move 2 64 2", "Alice left 1 63 1", "Alice hold 15",
				"Alice right 1 63 1", "block 1 63 1", "block 1 64 1", "Alice damage LIGHTNING 1", "Alice damage BLOCK_EXPLOSION 1",
				"Alice damage LAVA 1", "Alice damage FALL 2", "Alice damage SUFFOCATION 1", "show Alice");
		// The GRASS at 1 63 1 survives Alice's left click, and the red mushroom she holds from
		// slot 15 was not placed on top, so both the break and the place were cancelled.
		assertTrue(out, out.contains("[world] block 1 63 1 GRASS 0\n> block 1 64 1\n[world] block 1 64 1 AIR 0"));
		// Reading the health values shows how the plug-in reshapes damage: lightning 1 took 3
		// points (20 to 17), a block explosion 1 took 6, lava 1 took 3.5, and fall 2 took 2.
		assertTrue(out, out.contains("[Alice] health 17.0/20.0\n> Alice damage BLOCK_EXPLOSION 1\n[Alice] health 11.0/20.0\n"
				+ "> Alice damage LAVA 1\n[Alice] health 7.5/20.0\n> Alice damage FALL 2\n[Alice] health 5.5/20.0\n"));
		// Suffocation moves Alice from her last position, 2 64 2, to three blocks higher and costs
		// 1 point (5.5 to 4.5).
		assertTrue(out, out.contains("> Alice damage SUFFOCATION 1\n[Alice] teleported to world 2.0 67.0 2.0\n[Alice] health 4.5/20.0"));
		// Food stays at 20 after the sprinting moves, so the one-level loss that each sprinting
		// move requests is refused.
		assertTrue(out, out.contains("food 20"));
	}

	@Test
	public void explosionsFlingBlocksThatComeBackAndSpareGlass() throws Exception {
		String out = run("setblock 1 64 0 GLASS", "setblock 0 64 1 TNT", "setblock -1 64 0 SAND", "setblock 0 64 -1 LEAVES", "setblock 1 64 1 YELLOW_FLOWER",
				"setblock -1 64 -1 THIN_GLASS", "explode 0 64 0 2", "tick", "block 0 63 0", "block 1 64 0", "block 0 64 1", "block 0 64 -1",
				"block -1 64 -1", "block 1 64 1", "tick 28", "block -2 63 -1", "tick", "block -2 63 -1 world", "block -2 63 0", "tick 10",
				"block -2 63 0 world");
		String blast = printed(out, "explode 0 64 0 2");
		// Debris flies from blocks that were not placed by the test, such as the DIRT below the
		// blast centre.
		assertTrue(blast, blast.contains("[world] spawned FALLING_BLOCK at -1.0 64.0 0.0 of DIRT"));
		assertTrue(blast, blast.contains("[world] spawned FALLING_BLOCK at 0.0 63.0 0.0 of DIRT"));
		assertEquals(blast, 17, count(blast, "spawned FALLING_BLOCK"));
		// printed(out, "tick") matches only the bare "> tick" echo, not "tick 28", so it counts
		// the single tick right after the blast, in which all 17 falling blocks land and are
		// removed.
		assertEquals(out, 17, count(printed(out, "tick"), "removed FALLING_BLOCK"));
		// The falling DIRT spawned at 0 63 0 left that block as AIR, so its landing was cancelled.
		// GLASS and the flower remain, while TNT, LEAVES and THIN_GLASS are gone.
		assertTrue(out, out.contains("[world] block 0 63 0 AIR 0\n> block 1 64 0\n[world] block 1 64 0 GLASS 0\n> block 0 64 1\n[world] block 0 64 1 AIR 0\n"
				+ "> block 0 64 -1\n[world] block 0 64 -1 AIR 0\n> block -1 64 -1\n[world] block -1 64 -1 AIR 0\n> block 1 64 1\n[world] block 1 64 1 YELLOW_FLOWER 0"));
		// Twenty-nine ticks after the blast (1 + 28), -2 63 -1 is still AIR, and the 30th tick
		// restores it. The " world" suffix gives the second query of a block a separate echo line.
		assertTrue(out, out.contains("[world] block -2 63 -1 AIR 0\n> tick\nResetting Block...\n> block -2 63 -1 world\n[world] block -2 63 -1 GRASS 0\n"
				+ "> block -2 63 0\n[world] block -2 63 0 AIR 0\n> tick 10\nResetting Block...\n> block -2 63 0 world\n[world] block -2 63 0 GRASS 0"));
		// Only the latest explosion's restoring runs, from 30 ticks after it.
		out = run("explode 0 64 0 2", "explode 10 64 10 2", "tick 200", "explode 20 64 20 2", "tick 29", "tick 1", "tick 9", "tick 10");
		assertFalse(out, printed(out, "tick 29").contains("Resetting"));
		// 29 + 1 ticks after the third blast, the first reset runs; the next one does not come
		// within 9 more ticks but does come within the following 10.
		assertTrue(out, out.endsWith("> tick 1\nResetting Block...\n> tick 9\n> tick 10\nResetting Block...\n"));
		// Flung obsidian lands as a block and blows up two minutes later.
		out = run("setblock 1 64 0 OBSIDIAN", "explode 0 64 0 2", "tick", "block 1 64 0", "tick 2400");
		// Unlike the dirt debris, flung obsidian keeps its landing and is a block on the very next
		// tick.
		assertEquals(out, "[world] block 1 64 0 OBSIDIAN 0\n", printed(out, "block 1 64 0"));
		// 2400 ticks is two minutes at 20 ticks per second; the explosion happens at the
		// obsidian's block with power 4.0.
		assertTrue(out, printed(out, "tick 2400").contains("[world] explosion at 1.0 64.0 0.0 power 4.0\n"));
	}

	@Test
	public void hubPlayersTakeNoDamageAndSoupHeals() throws Exception {
		String out = run("join Alice", kit("Bob", 9), "Bob hit Alice", "Alice damage FALL 1", "Alice hit Bob 10", "Bob hold 2", "Bob right", "Bob right",
				"Bob hold 3", "Bob right", "show Bob");
		// Hub health is 2.0, so one point of damage to Alice would print 1.0; neither Bob's hit
		// nor her fall damage got through.
		assertFalse(out, out.contains("[Alice] health 1.0"));
		// Alice's hit of 10 drops Bob from 20 to 10. Soup from slot 2 heals 7 (to 17). A second
		// use of the same slot does nothing, and slot 3's soup stops at the 20.0 maximum instead
		// of 24.
		assertTrue(out, out.contains("[Bob] health 10.0/20.0\n> Bob hold 2\n> Bob right\n[Bob] health 17.0/20.0\n> Bob right\n> Bob hold 3\n> Bob right\n[Bob] health 20.0/20.0"));
		// Each soup that was used turns into a single BOWL in its slot, while slot 4 remains
		// unused soup.
		assertTrue(out, out.contains("[Bob] slot 2 BOWL 1\n[Bob] slot 3 BOWL 1\n[Bob] slot 4 MUSHROOM_SOUP 1"));
	}
}
