/*
 * Checks each kit's ability by running a script of console commands, with one player per kit, and
 * asserting on the text the run prints. Each test makes players with kit(name, number) and drives
 * them with lines such as right, hit, move and tick. It then takes the lines printed for one
 * command with printed, or everything after it with after, and counts matches with count.
 * Cooldowns are checked by using an ability twice at once and matching the second reply.
 */
package ez.leo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The kits' abilities, each from a player who chose that kit. */
public class AbilitiesTest extends ConsoleTest {

	/**
	 * The cooldown reply's fixed start; the time in words and a closing §7. follow it.
	 */
	private static final String COOLDOWN = "§7[§4§l!!§7] §7You have to wait for §c";

	/** A second use of the line at once only tells the cooldown: full, or a second less once a millisecond has passed. */
	private static void assertCooldown(String out, String line, String full, String less) {
		// substring(1) drops the first character after the first use, so the search for line lands
		// on its second use.
		String second = printed(after(out, line).substring(1), line);
		// The reply must be the whole output: a bracketed name, the fixed start, either time, then
		// §7. and a newline; Blink passes with "3 seconds" or "2 seconds".
		assertTrue(out, second.matches("\\[\\w+\\] " + java.util.regex.Pattern.quote(COOLDOWN) + "(" + full + "|" + less + ")§7\\.\n"));
	}

	@Test
	public void hedgehogShootsArrowsEveryWay() throws Exception {
		// The second right-click falls in the 20-second cooldown; 80 plus 320 ticks is 400, which
		// is 20 seconds, so the third click fires all 175 arrows again.
		String out = run(kit("H", 11), "H right", "H right", "tick 80", "tick 320", "H right");
		assertEquals(out, 175, count(printed(out, "H right"), "[world] spawned ARROW at "));
		assertTrue(out, out.contains("> H right\n[H] " + COOLDOWN + "20 seconds§7.\n"));
		assertEquals(out, 175, count(printed(out, "tick 80"), "[world] removed ARROW"));
		assertEquals(out, 175, count(after(out, "tick 320"), "[world] spawned ARROW at "));
	}

	@Test
	public void nukerLaunchesDivesAndExplodesOnLanding() throws Exception {
		String out = run(kit("N", 35), kit("V", 9), "N left", "N right", "N right", "N move 0 100 0 air", "N left", "N move 0 90 0 air",
				"N damage FALL 5", "V move 3 64 0", "N move 0 64 0", "N move 1 64 0");
		// A left-click before the launch gives no velocity.
		assertFalse(out, printed(out, "N left").contains("velocity"));
		assertEquals(out, "[N] velocity 0.0 5.7 0.0\n", printed(out, "N right"));
		assertCooldown(out, "N right", "30 seconds", "29 seconds");
		assertTrue(out, printed(out, "N move 0 100 0 air").equals("[world] particle LARGE_SMOKE at 0.0 100.0 0.0 offset 0.3 0.3 0.3 speed 0.3 count 20 radius 20\n"));
		// A left-click in the air after the launch sends N 6.7 along its facing, here +z.
		assertTrue(out, after(out, "N move 0 100 0 air").contains("> N left\n[N] velocity 0.0 0.0 6.7\n"));
		assertTrue(out, printed(out, "N move 0 90 0 air").startsWith("[world] particle LAVA_POP at 0.0 90.0 0.0 offset 0.3 0.3 0.3 speed 0.3 count 20 radius 20\n"
				+ "[world] particle LARGE_SMOKE"));
		// The fall damage on the way down is cancelled, so nothing is printed.
		assertEquals(out, "", printed(out, "N damage FALL 5"));
		String landing = printed(out, "N move 0 64 0");
		assertTrue(landing, landing.startsWith("[world] explosion at 0.0 64.0 0.0 power 4.0\n"));
		// The power-4 explosion where N lands takes 6 health from V, 3 blocks away, and none from
		// N.
		assertTrue(landing, landing.contains("[V] health 14.0/20.0"));
		assertFalse(landing, landing.contains("[N] health"));
		// A second move on the ground sets off no second explosion.
		assertEquals(out, "", printed(out, "N move 1 64 0"));
	}

	@Test
	public void wormholeWarpsWithinTheRadiusOnceAllFifteenSecondsArePast() throws Exception {
		String out = run(kit("W", 16), "W move 100 64 100", "W right", "W right", "tick 240", "W right", "tick 60", "W right");
		String[] at = printed(out, "W move 100 64 100").isEmpty() ? after(out, "W move 100 64 100").split("\n")[2].split(" ") : null;
		assertTrue(out, Math.abs(Double.parseDouble(at[4]) - 100) <= 30 && Math.abs(Double.parseDouble(at[6]) - 100) <= 30);
		assertTrue(out, out.contains("[W] effect DAMAGE_RESISTANCE 40 100\n[W] §e§lYour wormhole teleported you to a random spot on the map.\n> W right\n[W] "
				+ COOLDOWN + "15 seconds"));
		// 240 ticks is 12 of the 15 seconds, so 3 are left; after 60 more ticks the fourth click
		// warps again.
		assertTrue(out, printed(out, "tick 60").isEmpty() && after(out, "tick 240").contains("> W right\n[W] " + COOLDOWN + "3 seconds§7.\n"));
		assertTrue(out, after(out, "tick 60").contains("§e§lYour wormhole teleported you"));
	}

	@Test
	public void vacuumPullsThePlayersWithin14() throws Exception {
		// A at 10 blocks is within 14 and pulled toward V, hence the negative x velocity; B at 20
		// is left alone and prints nothing.
		String out = run(kit("V", 38), kit("A", 9), kit("B", 9), "V move 0 64 0", "A move 10 64 0", "B move 0 64 20", "V right", "V right");
		assertTrue(out, printed(out, "V right").matches("\\[A\\] velocity -3\\.\\d 0\\.\\d 0\\.0\n"));
		assertCooldown(out, "V right", "7 seconds", "6 seconds");
	}

	@Test
	public void secondsBringDayAndNightEffectsAndScoutSpeed() throws Exception {
		// Each tick 20 applies one second's effects. By day W is weakened, F regenerates and S
		// gets speed level 2. After time 13000, W gets strength and speed and F slowness. Once F
		// moves to 205, 5 blocks from S, S loses its speed.
		String out = run(kit("W", 27), kit("F", 20), kit("S", 21), "W move 0 64 0", "F move 100 64 0", "S move 200 64 0", "tick 20", "time 13000",
				"tick 20", "F move 205 64 0", "tick 20");
		assertEquals(out, "[W] effect WEAKNESS 120 0\n[F] effect REGENERATION 120 0\n[S] effect SPEED 200 2\n", printed(out, "tick 20"));
		assertEquals(out, "[W] effect INCREASE_DAMAGE 120 0\n[W] effect SPEED 120 1\n[F] effect SLOW 120 0\n[S] effect SPEED 200 2\n",
				printed(after(out, "time 13000"), "tick 20"));
		assertTrue(out, printed(after(out, "F move 205 64 0"), "tick 20").endsWith("[S] effect SPEED removed\n"));
	}

	@Test
	public void madmanAddsAGrowingPercentUntilThePlayerMovesAway() throws Exception {
		String out = run(kit("M", 19), kit("V", 9), kit("A", 9), "M move 0 64 0", "V move 10 64 0", "A move 100 64 0", "tick 80", "A hit V 10",
				"V move 30 64 0", "tick 20", "A hit V 5");
		// M at 0 and V at 10 are near, while A at 100 is not, so only V gets the subtitle, which
		// rises from 1% to 2% after tick 80.
		assertTrue(out, out.contains("[console] /title V subtitle {\"text\":\"§4Madman is near! §cExtra Damage: §4§l1§4§l%\"}"));
		assertTrue(out, printed(out, "tick 80").endsWith("[console] /title V subtitle {\"text\":\"§4Madman is near! §cExtra Damage: §4§l2§4§l%\"}\n"
				+ "[console] /title V title {\"text\":\"\"}\n"));
		assertFalse(out, printed(out, "tick 80").contains("/title A"));
		// A 10 hit at 2% extra is 10.2, taking V from 20 to 9.8.
		assertEquals(out, "[V] health 9.8/20.0\n", printed(out, "A hit V 10"));
		assertFalse(out, printed(out, "tick 20").contains("/title V"));
		// After V moves to 30 the extra is gone: a 5 hit takes 9.8 to exactly 4.8.
		assertEquals(out, "[V] health 4.8/20.0\n", printed(out, "A hit V 5"));
	}

	@Test
	public void icemanFreezesTheHotbarUntilFireThawsIt() throws Exception {
		// After I's hits, X trying slot 3 still shows held 1; after fire damage thaws X, slot 4
		// can be held.
		String out = run(kit("I", 22), kit("X", 9), repeat("I hit X 0", 120), "X hold 3", "show X", repeat("X damage FIRE 0", 120), "X hold 4", "show X");
		assertTrue(out, out.contains("[X] §c*crack*\n[I] §c*crack*\n"));
		String[] shows = out.split("> show X\n");
		assertTrue(shows[1], shows[1].contains(" held 1\n"));
		assertTrue(out, out.contains("[X] §cYou thawed out"));
		assertTrue(shows[2], shows[2].contains(" held 4\n"));
	}

	@Test
	public void batmanBlindsThePlayersNearAndSendsBats() throws Exception {
		// A at 10 is blinded and C at 40 is not; the 15 bats spawned at B survive tick 199 and are
		// removed on the next tick.
		String out = run(kit("B", 28), kit("A", 9), kit("C", 9), "B move 0 64 0", "A move 10 64 0", "C move 40 64 0", "B right", "B right", "tick 199", "tick");
		String bats = printed(out, "B right");
		assertTrue(bats, bats.startsWith("[A] effect BLINDNESS 300 10\n[world] spawned BAT at 0.0 64.0 0.0\n"));
		assertEquals(bats, 15, count(bats, "spawned BAT"));
		assertFalse(bats, bats.contains("[C]") || bats.contains("[B] effect"));
		assertTrue(out, out.contains("> B right\n[B] " + COOLDOWN + "30 seconds§7.\n"));
		assertFalse(out, printed(out, "tick 199").contains("BAT"));
		assertEquals(out, 15, count(printed(out, "tick"), "[world] removed BAT"));
	}

	@Test
	public void superwomanTurnsInvisibleForTenSeconds() throws Exception {
		// Invisibility lasts 200 ticks, 10 seconds: still on after tick 199 and removed by the
		// next tick.
		String out = run(kit("S", 33), "S right", "S right", "tick 199", "tick");
		assertEquals(out, "[S] effect INVISIBILITY 200 1\n", printed(out, "S right"));
		assertCooldown(out, "S right", "1 minute 10 seconds", "1 minute 9 seconds");
		assertEquals(out, "[S] effect INVISIBILITY removed\n", printed(out, "tick"));
	}

	@Test
	public void lawMakesARoomWhosePlayersItsClicksHurt() throws Exception {
		// Law spares the players in the spawn's world (Gamer.isThere compares worlds): the arena lies in world_nether.
		String out = run("join O", "op O", "O move 0 64 0 world_nether", "O /setarena", "reload", kit("L", 32), kit("V", 9), "L move 0 64 0 world_nether",
				"V move 20 64 0 world_nether", "L right", "L right", "V move 5 64 0 world_nether", "join W", "W move 1 64 1", "L left", "tick 200");
		String room = printed(out, "L right");
		// The border is first reset to 60,000,000, then set 24 wide around L at (0, 0), so the
		// room reaches 12 blocks out.
		assertTrue(room, room.startsWith("[world_nether] border centre 0.0 0.0 size 60000000.0\n[world_nether] border centre 0.0 0.0 size 24.0\n"));
		assertTrue(out, out.contains("> L right\n[L] " + COOLDOWN + "1 minute 30 seconds§7.\n"));
		// V at 20 is outside the room; at 5 it is inside and gets the warning.
		assertEquals(out, "[V] §cYou are in laws room now.\n[V] §cHe can hit you from where ever\n[V] §che wants.\n", printed(out, "V move 5 64 0 world_nether"));
		// a move in another world is out of the room
		assertEquals(out, "", printed(out, "W move 1 64 1"));
		// From inside the room, L's left-click costs V 2 health.
		assertTrue(out, printed(out, "L left").startsWith("[V] health 18.0/20.0\n"));
		// tick 200, 10 seconds later, puts the border back to its full size.
		assertEquals(out, "[world_nether] border centre 0.0 0.0 size 60000000.0\n", printed(out, "tick 200"));
	}

	@Test
	public void gohanShootsAKamehamehaThatHitsHarder() throws Exception {
		// G faces +x with yaw -90 toward V; the snowball starts at eye height, 65.6.
		String out = run(kit("G", 23), kit("V", 9), "G move 0 64 0 -90 0", "V move 10 64 0", "G right", "G right", "G shoots V", "tick");
		String shot = printed(out, "G right");
		assertTrue(shot, shot.contains("[G] sound FUSE\n[V] sound FUSE\n[world] spawned SNOWBALL at 0.0 65.6 0.0\n[G] §bHADOUKEN!\n"));
		assertCooldown(out, "G right", "10 seconds", "9 seconds");
		// The hit halves V's health, from 20 to 10, and removes the snowball.
		assertEquals(out, "[V] health 10.0/20.0\n[world] removed SNOWBALL\n", printed(out, "G shoots V"));
		assertEquals(out, 4, count(printed(out, "tick"), "[world] particle STEP_SOUND at 0.0 65.0 0.0 data "));
	}

	@Test
	public void hitsGiveTheKitsEffects() throws Exception {
		// Each of P, S, A, W and N hits X 120 times, so each effect must show at least once.
		String out = run(kit("X", 9), kit("P", 14), kit("S", 37), kit("A", 24), kit("W", 34), kit("N", 17), kit("D", 15), repeat("P hit X 0", 120),
				repeat("S hit X 0", 120), repeat("A hit X 0", 120), repeat("W hit X 0", 120), repeat("N hit X 0", 120), "X hit D 5", "X hit D 0.5");
		for (String effect : new String[] { "POISON 120 0", "SLOW_DIGGING 120 1", "CONFUSION 120 20", "WITHER 120 0", "SLOW 120 1" }) {
			assertTrue(effect, out.contains("[X] effect " + effect));
		}
		// D loses 4 from a 5 hit and nothing from a 0.5 hit.
		assertEquals(out, "[D] health 16.0/20.0\n", printed(out, "X hit D 5"));
		assertEquals(out, "[D] health 16.0/20.0\n", printed(out, "X hit D 0.5"));
	}

	@Test
	public void exhaustionStopsSprintingForFourSeconds() throws Exception {
		// Once exhausted, X's sprinting move is stopped with zero velocity and a fizz; 80 ticks
		// later, 4 seconds, the move prints nothing.
		String out = run(kit("E", 31), kit("X", 9), repeat("E hit X 0", 120), "X sprint on", "X move 1 64 1", "tick 80", "X move 2 64 2");
		assertEquals(out, "[X] velocity 0.0 0.0 0.0\n[X] sound FIZZ\n", printed(out, "X move 1 64 1"));
		assertEquals(out, "", printed(out, "X move 2 64 2"));
	}

	@Test
	public void domboSpeedsUpEachThirdHitAndLosesItWhenHit() throws Exception {
		// X's kit number matches W's in the day test, hence the weakness after tick 20. Seven hits
		// by D give speed level 1 once and level 2 once, and X's 0-damage hit then removes the
		// speed.
		String out = run(kit("D", 26), kit("X", 27), "tick 20", repeat("D hit X 0", 7), "X hit D 0");
		assertTrue(out, out.contains("[X] effect WEAKNESS 120 0"));
		assertEquals(out, 1, count(out, "[D] effect SPEED 60 1\n"));
		assertEquals(out, 1, count(out, "[D] effect SPEED 60 2\n"));
		assertEquals(out, "[D] effect SPEED removed\n[D] health 20.0/20.0\n", printed(out, "X hit D 0"));
	}

	@Test
	public void twisterTurnsThePlayerAround() throws Exception {
		// V is placed with yaw 10 and pitch 5, is teleported in place and ends at yaw 191 with the
		// same pitch. T and W interleave, so each one's cooldown blocks only its own second use.
		String out = run(kit("T", 36), kit("W", 36), kit("V", 9), kit("X", 9), "V move 5 64 0 10 5", "T use V", "W use X", "T use V", "W use X", "show V");
		assertEquals(out, "[V] teleported to world 5.0 64.0 0.0\n[V] §c§l§oOh no! A twister!\n", printed(out, "T use V"));
		assertTrue(out, printed(out, "W use X").endsWith("[X] §c§l§oOh no! A twister!\n"));
		assertCooldown(out, "T use V", "5 seconds", "4 seconds");
		assertCooldown(out, "W use X", "5 seconds", "4 seconds");
		assertTrue(out, out.contains("[V] in world at 5.0 64.0 0.0 yaw 191.0 pitch 5.0"));
	}

	@Test
	public void prisonerCagesThePlayerItsSnowballHits() throws Exception {
		// V stands at 0 64 0: after the hit the blocks beside the feet and head and the one above
		// the head are fences, while V's own block stays air. They last through tick 99 and are
		// restored on the next tick; the nether block was never touched.
		String out = run(kit("P", 12), kit("V", 9), "V move 0 64 0", "P right", "P right", "P shoots V", "block 1 64 0", "block -1 65 1", "block 0 66 0",
				"block 0 64 0", "tick 99", "block 0 66 0 world", "tick", "block 1 64 0 world", "block 0 66 0 world_nether", "block -1 65 1 world");
		assertTrue(out, printed(out, "P right").startsWith("[world] spawned SNOWBALL at "));
		assertCooldown(out, "P right", "30 seconds", "29 seconds");
		assertTrue(out, out.contains("block 1 64 0 IRON_FENCE 0\n> block -1 65 1\n[world] block -1 65 1 IRON_FENCE 0\n> block 0 66 0\n"
				+ "[world] block 0 66 0 IRON_FENCE 0\n> block 0 64 0\n[world] block 0 64 0 AIR 0\n"));
		assertTrue(out, out.contains("[world] block 0 66 0 IRON_FENCE 0\n> tick\n"));
		assertTrue(out, out.endsWith("[world] block 1 64 0 AIR 0\n> block 0 66 0 world_nether\n[world_nether] block 0 66 0 AIR 0\n> block -1 65 1 world\n"
				+ "[world] block -1 65 1 AIR 0\n"));
		// A second cage on the same blocks: they go 5 seconds after it, back to what was there before the first.
		out = run(kit("P", 12), kit("Q", 12), kit("V", 9), "V move 0 64 0", "P right", "Q right", "P shoots V", "tick 20", "Q shoots V", "tick 99",
				"block 0 66 0", "tick", "block 0 66 0 world");
		// P's task runs at tick 100, but Q's cage, made at tick 20, is the latest, so the fences
		// stay until tick 120.
		assertTrue(out, out.endsWith("[world] block 0 66 0 IRON_FENCE 0\n> tick\n> block 0 66 0 world\n[world] block 0 66 0 AIR 0\n"));
	}

	@Test
	public void kangarooJumpsOnceUntilItLands() throws Exception {
		// The first right-click jumps 1.2 up, a second one in the air at 70 gives nothing, and
		// after landing, sneaking with yaw -90 gives the far jump (1.5, 0.5, 0).
		String out = run(kit("K", 13), "K move 0 64 0", "K right", "K move 0 70 0 air", "K right", "K move 0 64 0 -90 0", "K sneak on", "K right");
		assertTrue(out, out.contains("> K right\n[K] velocity 0.0 1.2 0.0\n> K move 0 70 0 air\n> K right\n> K move"));
		assertTrue(out, out.endsWith("> K right\n[K] velocity 1.5 0.5 0.0\n"));
	}

	@Test
	public void tarzanClimbsInsteadOfPlacingTheVine() throws Exception {
		// A right-click in the air prints nothing, while one on the block at 0 63 0 climbs; the
		// block above it stays air, so no vine was placed.
		String out = run(kit("T", 18), "T right", "T right 0 63 0", "block 0 64 0");
		assertEquals(out, "", printed(out, "T right"));
		assertTrue(out, out.endsWith("> T right 0 63 0\n[T] velocity 0.0 0.5 0.0\n> block 0 64 0\n[world] block 0 64 0 AIR 0\n"));
	}

	@Test
	public void turtleTakesNearlyNoDamageWhileSneaking() throws Exception {
		// Unsneaked, 5 damage takes 20 to 15; sneaking caps it at 1 (14), a 0.5 hit stays 0.5
		// (13.5), and blocking as well caps 5 at 0.5 (13).
		String out = run(kit("U", 25), kit("A", 9), "A hit U 5", "U sneak on", "A hit U 5", "A hit U 0.5", "U block on", "A hit U 5");
		assertTrue(out, out.endsWith("[U] health 15.0/20.0\n> U sneak on\n> A hit U 5\n[U] health 14.0/20.0\n> A hit U 0.5\n[U] health 13.5/20.0\n> U block on\n"
				+ "> A hit U 5\n[U] health 13.0/20.0\n"));
	}

	@Test
	public void blinkAndMonkMoveThePlayerTheWayTheyLook() throws Exception {
		// B faces +x with pitch 45 yet lands at 5 64 0, since the height is dropped; M with yaw 0
		// gets velocity 2 along +z.
		String out = run(kit("B", 29), kit("M", 30), "B move 0 64 0 -90 45", "B right", "B right", "M move 0 64 0 0 0", "M right", "M right");
		assertEquals(out, "[B] teleported to world 5.0 64.0 0.0\n", printed(out, "B right"));
		assertCooldown(out, "B right", "3 seconds", "2 seconds");
		assertEquals(out, "[M] velocity 0.0 0.0 2.0\n", printed(out, "M right"));
		assertCooldown(out, "M right", "15 seconds", "14 seconds");
	}
}
