/*
 * Checks /team through console lines: the clickable join broadcast that a create sends, the
 * minimum number of players online, joining, team chat, the refusal of hits between members,
 * deletion of the team when its creator leaves, private teams that route join requests to the
 * creator, and refusal when teams are turned off. Each test reads the raw JSON of /tellraw, or the
 * lines the players receive, from the printed output.
 */
package ez.leo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.json.simple.JSONValue;
import org.junit.Test;

/** /team (TeamCommand, TeamManager) and the team rule in Littles. */
public class TeamTest extends ConsoleTest {

	@Test
	public void createSendsEveryoneAClickToJoin() throws Exception {
		// dispatchCommand prints commands the plug-in does not declare, so the two tellraws (one
		// per online player) can be counted in the output.
		String out = run("join Alice", "join Bob", "Alice /team create red");
		assertEquals(out, 2, count(out, "[console] /tellraw "));
		for (String who : new String[] { "Alice", "Bob" }) {
			// Takes the JSON that follows "/tellraw Who " up to the end of that line, once for
			// each receiving player.
			String line = after(out, "Alice /team create red").split("\\[console\\] /tellraw " + who + " ")[1].split("\n")[0];
			Map<?, ?> message = (Map<?, ?>) JSONValue.parse(line);
			assertEquals("§7[§cSupreme§7]Alice§7 created the §cred§7 team. ", message.get("text"));
			Map<?, ?> extra = (Map<?, ?>) ((List<?>) message.get("extra")).get(0);
			assertEquals("§8[§aClick To Join§8]", extra.get("text"));
			assertEquals(true, extra.get("italic"));
			Map<?, ?> click = (Map<?, ?>) extra.get("clickEvent");
			assertEquals("run_command", click.get("action"));
			assertEquals("/team join red", click.get("value"));
		}
	}

	@Test
	public void createNeedsTheMinimumOnline() throws Exception {
		// With Alice alone online, the bare create prints the usage list, and the named create
		// fails the two-player minimum.
		String out = run("join Alice", "Alice /team create", "Alice /team create red");
		assertTrue(out, out.contains("[Alice] §7[§cSupreme§7] §7/team create <Name>"));
		assertTrue(out, out.contains("[Alice] §7[§cSupreme§7] §7/team chat <Message>"));
		assertTrue(out, out.contains("[Alice] §7[§4§l!!§7] §cThere must be a minimum of 2 players on the server."));
		assertFalse(out, out.contains("tellraw"));
	}

	@Test
	public void membersJoinChatCantHitEachOtherAndTheCreatorLeavingDeletesTheTeam() throws Exception {
		// Alice plays Snail and Carol Viper: their hits on team members give no effect
		String out = run(kit("Alice", 17), kit("Bob", 9), kit("Carol", 14), "Alice /team create red", "Bob /team join", "Bob /team join red",
				"Alice /team ss Nobody", "Alice /team ss Carol", "Bob hit Alice", repeat("Carol hit Bob 0", 100), repeat("Alice hit Carol 0", 100),
				"Carol /team chat hi all", "Alice /team leave", "Bob hit Alice");
		assertTrue(out, printed(out, "Bob /team join").contains("[Bob] §7[§cSupreme§7] §7/team join <Team>"));
		assertEquals(out, "[Alice] §7[§4§l!!§7] §7This player is not online.\n", printed(out, "Alice /team ss Nobody"));
		assertFalse(out, out.contains(" effect "));
		assertTrue(out, out.contains("[Alice] §7[§cSupreme§7] §f§oBob entered the team."));
		// The ss line puts Carol into the team, as the entry message sent to her shows.
		assertTrue(out, out.contains("[Carol] §7[§cSupreme§7] §f§oCarol entered the team."));
		String hit = after(out, "Bob hit Alice");
		// The next echo follows the refusal directly, with no health line for Alice, so the hit
		// did no damage.
		assertTrue(out, hit.startsWith("> Bob hit Alice\n[Bob] §7[§4§l!!§7]§7You can't hit team members.\n>"));
		// One copy of the team-chat line reaches each of the three members: Alice, Bob and Carol.
		assertEquals(out, 3, count(out, "§e§lTEAMCHAT§8| Carol§7 >> §3hi all"));
		assertTrue(out, out.contains("[Bob] §7[§4§l!!§7]§c§oThe creator of the team left. The team got deleted."));
		// Once the team is deleted, the same hit from Bob goes through and costs Alice 1 point (20
		// to 19).
		assertTrue(out, after(out, "Alice /team leave").contains("> Bob hit Alice\n[Alice] health 19.0/20.0"));
	}

	@Test
	public void privateTeamsTakeRequestsToTheCreator() throws Exception {
		String out = run("join Alice", "join Bob", "Alice /team create red", "Alice /team setprivate", "op Alice", "Alice /team setprivate",
				"Bob /team join red", "Alice /team setprivate", "Bob /team join red", "join Carol", "Alice /team setprivate", "quit Alice",
				"Carol /team join red");
		// The first setprivate, before "op Alice", is refused because Alice is not an operator.
		assertTrue(out, out.contains("[Alice] §7[§4§l!!§7] §7Setting a team private is only for the premiums on the server."));
		assertTrue(out, out.contains("[Alice] §7[§cSupreme§7] §cThis team is private now."));
		assertTrue(out, out.contains("[Bob] §cThis team is private. You send a request to it.\n[Alice] §cThis player §fBob §cwants to join your team."));
		// after() starts at the first setprivate echo, so the "open now" message from the later
		// toggle falls inside the searched text.
		assertTrue(out, after(out, "Alice /team setprivate").contains("[Alice] §7[§cSupreme§7] §eThis team is open now."));
		assertTrue(out, out.contains("[Bob] §7[§cSupreme§7] §f§oBob entered the team."));
		// with the creator offline, the request reaches nobody
		assertTrue(out, out.endsWith("> Carol /team join red\n[Carol] §cThis team is private. You send a request to it.\n"));
	}

	@Test
	public void teamsTurnedOffAreRefused() throws Exception {
		// With the not-allowed message switched on, entering the arena says teams are not allowed,
		// and a create is refused.
		config("TeamsNotAllowMessage: false", "TeamsNotAllowMessage: true");
		String out = run(kit("Alice", 9), "Alice /team create red");
		assertTrue(out, out.contains("[Alice] §7[§cSupreme§7] §aTeams are §cnot §aallowed here."));
		assertTrue(out, out.contains("[Alice] §7[§4§l??§7] §4§oTeams are turned of right now."));
	}
}
