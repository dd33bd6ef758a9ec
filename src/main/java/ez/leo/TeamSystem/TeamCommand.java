/*
 * Handles the /team command for players. It first rejects non-player senders and checks whether
 * teams are switched off, then dispatches on the first argument to create, join, leave, ss, chat
 * or setprivate. Each branch reads and changes the Team objects held by the shared team manager
 * from Core, and finds a player's team by scanning every team's member name list. Team messages go
 * through the manager's messageTeam, which reaches only online members. Create also broadcasts a
 * clickable join link to everyone online, and the static inTeam map records player names against
 * team names.
 */
package ez.leo.TeamSystem;

import ez.leo.Core;
import ez.leo.Gamer;
import ez.leo.Misc.Prefix;
import ez.leo.config.Settings;
import ez.leo.lib.JSONChatClickEventType;
import ez.leo.lib.JSONChatColor;
import ez.leo.lib.JSONChatExtra;
import ez.leo.lib.JSONChatFormat;
import ez.leo.lib.JSONChatHoverEventType;
import ez.leo.lib.JSONChatMessage;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TeamCommand implements CommandExecutor {

	/**
	 * Maps a player name to the name of the team they were put in, and is written by create, join
	 * and ss.
	 */
	public static HashMap<String, String> inTeam = new HashMap<>();

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		// Console and other non-player senders are stopped here because every branch below casts
		// to Player and uses its name.
		if (!(cs instanceof Player)) {
			cs.sendMessage(Prefix.ERROR.toString() + " §7Only players can do that.");
			return true;
		}
		final Player p = (Player) cs;
		final Gamer g = new Gamer(p);
		if (cmd.getName().equalsIgnoreCase("team")) {
			// Settings returns true when teams are turned off, so the subcommands run only on
			// false.
			if (Settings.teamsNotAllowedMessage() == false) {
				// create, join and ss need a name after them
				if (args.length < 1 || args.length < 2 && args[0].matches("(?i)create|join|ss")) {
					// Reached when there are no arguments, or when create, join or ss comes
					// without a name; for example, /team join gives args.length 1.
					p.sendMessage(Prefix.SERVER.toString() + " §7/team create <Name>");
					p.sendMessage(Prefix.SERVER.toString() + " §7/team setprivate");
					p.sendMessage(Prefix.SERVER.toString() + " §7/team join <Team>");
					p.sendMessage(Prefix.SERVER.toString() + " §7/team leave <Team>");
					p.sendMessage(Prefix.SERVER.toString() + " §7/team chat <Message>");
				} else {
					if (args[0].equalsIgnoreCase("create")) {
						// Creating needs at least the configured number of online players; with a
						// minimum of 4 and 3 players online, the error below is sent.
						if (Bukkit.getOnlinePlayers().size() >= Settings.minPlayersForTeam()) {
							// One pass checks both rules: the sender must be in no team, and no
							// team may have this name, ignoring case.
							for (Team team : Core.getTeamManager().getAllTeams()) {
								if (team.getPlayers().contains(p.getName())) {
									p.sendMessage(Prefix.ERROR.toString() + " §7You are already in a team.");
									return true;
								}
								if (team.getName().equalsIgnoreCase(args[1])) {
									p.sendMessage(Prefix.ERROR.toString() + " §7This team already exists.");
									return true;
								}
							}
							// New teams start public, and the creator is set here and again below.
							Team team = new Team(args[1], p.getName(), false);
							JSONChatMessage message = new JSONChatMessage(Prefix.SERVER.toString() + p.getName() + "§7 created the §c" + team.getName() + "§7 team. ", JSONChatColor.GRAY, null);
							JSONChatExtra extra = new JSONChatExtra("§8[§aClick To Join§8]", JSONChatColor.GREEN, Arrays.asList(JSONChatFormat.ITALIC));
							extra.setHoverEvent(JSONChatHoverEventType.SHOW_TEXT, "§cClick to join this temp. Team");
							extra.setClickEvent(JSONChatClickEventType.RUN_COMMAND, "/team join " + team.getName());
							message.addExtra(extra);
							// Every online player gets the clickable message, which runs /team
							// join with the team name.
							for (Player ps : Bukkit.getOnlinePlayers()) {
								message.sendToPlayer(ps);
							}
							team.addPlayer(p);
							team.setCreator(p.getName());
							Core.getTeamManager().addTeam(team);
							inTeam.put(p.getName(), team.getName());

						} else {
							p.sendMessage(Prefix.ERROR.toString() + " §cThere must be a minimum of " + Settings.minPlayersForTeam() + " players on the server.");
						}
					} else if (args[0].equalsIgnoreCase("join")) {
						// The name is matched ignoring case, and if no team matches, the sender
						// gets no reply.
						for (Team t : Core.getTeamManager().getAllTeams()) {
							if (t.getName().equalsIgnoreCase(args[1])) {
								if (!t.isPrivate()) {
									for (String player : t.getPlayers()) {
										if (p.getName().equals(player)) {
											p.sendMessage(Prefix.WRONGUSAGE.toString() + " §7You already joined this team.");
											return true;
										}
									}
									if (Bukkit.getOnlinePlayers().size() >= Settings.minPlayersForTeam()) {
										t.addPlayer(p);
										inTeam.put(p.getName(), t.getName());
										Core.getTeamManager().messageTeam(Prefix.SERVER.toString() + " §f§o" + p.getName() + " entered the team.", t.getName());
									} else {
										p.sendMessage(Prefix.ERROR.toString() + " §cThere must be a minimum of " +Settings.minPlayersForTeam() + " players on the server.");
									}
								} else {
									// For a private team, only its creator is notified by name and
									// nobody is added.
									p.sendMessage("§cThis team is private. You send a request to it.");
									Player creator = Bukkit.getPlayer(t.getCreator());
									// the creator may be offline
									if (creator != null) creator.sendMessage("§cThis player §f" + p.getName() + " §cwants to join your team.");
								}
							}
						}
					} else if (args[0].equalsIgnoreCase("leave")) {
						for (Team t : Core.getTeamManager().getAllTeams()) {
							if (t.getPlayers().contains(p.getName())) {
								// A creator leaving deletes the whole team, and the message goes
								// out before removeTeam so the members can still be found.
								if (t.getCreator().equalsIgnoreCase(p.getName())) {
									Core.getTeamManager().messageTeam(Prefix.ERROR.toString() + "§c§oThe creator of the team left. The team got deleted.", t.getName());
									// Returning right after removeTeam ends the loop over the list
									// it just shrank, which could otherwise throw
									// ConcurrentModificationException on the next step.
									Core.getTeamManager().removeTeam(t);
									return true;
								} else {
									// The member is removed before the message is sent, so only
									// the remaining members see the notice.
									t.removePlayer(p);
									Core.getTeamManager().messageTeam(Prefix.SERVER.toString() + " §f§o" + p.getName() + " left the team.", t.getName());
								}
							}
						}
					} else if (args[0].equalsIgnoreCase("ss")) {
						for (Team t : Core.getTeamManager().getAllTeams()) {
							if (t.getPlayers().contains(p.getName())) {
								// args[1] is looked up among online players by name, and an
								// offline name ends the command.
								Player target = Bukkit.getPlayer(args[1]);
								if (target == null) {
									p.sendMessage(Prefix.ERROR.toString() + " §7This player is not online.");
									return true;
								}
								// The named player is added to the sender's team directly, with no
								// request step.
								t.addPlayer(target);
								inTeam.put(target.getName(), t.getName());
								Core.getTeamManager().messageTeam(Prefix.SERVER.toString() + " §f§o" + target.getName() + " entered the team.", t.getName());
							}
						}
					} else if (args[0].equalsIgnoreCase("chat")) {
						for (Team t : Core.getTeamManager().getAllTeams()) {
							if (t.getPlayers().contains(p.getName())) {
								// The words after chat are joined with a space after each, so
								// /team chat hi all sends "hi all" with a trailing space.
								String message = "";
								for (int i = 1; i < args.length; i++) {
									message += args[i] + " ";
								}
								Core.getTeamManager().messageTeam("§e§lTEAMCHAT§8| " + p.getName() + "§7 >> §3" + message, t.getName());
							}
						}
					} else if (args[0].equalsIgnoreCase("setprivate")) {
						// Only staff members may toggle, and each team the sender belongs to flips
						// between private and public.
						if (g.isStaffmember()) {
							for (Team t : Core.getTeamManager().getAllTeams()) {
								if (t.getPlayers().contains(p.getName())) {
									if (t.isPrivate() == true) {
										t.setPrivate(false);
										Core.getTeamManager().messageTeam(Prefix.SERVER.toString() + " §eThis team is open now.", t.getName());
										Core.getTeamManager().messageTeam(Prefix.SERVER.toString() + " §eEverybody can join again.", t.getName());
									} else {
										t.setPrivate(true);
										Core.getTeamManager().messageTeam(Prefix.SERVER.toString() + " §cThis team is private now.", t.getName());
										Core.getTeamManager().messageTeam(Prefix.SERVER.toString() + " §cNobody can join now.", t.getName());
									}
								}
							}
						} else {
							p.sendMessage(Prefix.ERROR.toString() + " §7Setting a team private is only for the premiums on the server.");
						}
					}
				}
			} else if (Settings.teamsNotAllowedMessage() == true) {
				// Shown when Settings reports that teams are turned off.
				p.sendMessage(Prefix.WRONGUSAGE.toString() + " §4§oTeams are turned of right now.");
				p.sendMessage(Prefix.WRONGUSAGE.toString() + " §4§oPlease ask a admin or owner to edit this setting,");
				p.sendMessage(Prefix.WRONGUSAGE.toString() + " §4§oif you want to play in teams and create them.");
			}
		}
		// Always returns true, so Bukkit never prints the command's usage text.
		return true;

	}

}
