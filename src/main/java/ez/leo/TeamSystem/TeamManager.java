package ez.leo.TeamSystem;

import ez.leo.Core;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class TeamManager {

	private Core core;

	public List<Team> teams;

	public void addTeam(Team team) {
		this.teams.add(team);
	}

	public void removeTeam(Team team) {
		this.teams.remove(team);
	}

	public TeamManager(Core core) {
		teams = new ArrayList<Team>();
		this.core = core;
	}

	/**
	 * 
	 * @return the list of all teams.
	 */

	public List<Team> getAllTeams() {
		return this.teams;
	}

	/**
	 * 
	 * @param name
	 *            = the name of the team.
	 * @return the instance of the specific team.
	 */

	public Team getTeam(String name) {
		for (final Team t : getAllTeams()) {
			if (t.getName().equalsIgnoreCase(name)) {
				return t;
			}
		}
		return null;
	}

	/**
	 * 
	 * @param player
	 *            = the name of the player.
	 * @return the name of the team the player is.
	 */

	public String getNameFromPlayer(String player) {
		for (final Team t : getAllTeams()) {
			if (t.getPlayers().contains(player)) {
				return t.getName();
			}
		}
		return "";
	}

	/**
	 * 
	 * @param player1
	 *            = the name of the player.
	 * @param player2
	 *            = the name of the second player.
	 * @return if the players are in the same team or not.
	 */

	public boolean areInSameTeam(String player1, String player2) {
		for (final Team t : getAllTeams()) {
			if (t.getPlayers().contains(player1) && t.getPlayers().contains(player2)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 
	 * @param player
	 *            = the name of the player.
	 * @return the list of all players of the team the player is.
	 */

	public List<String> getPlayersFromPlayer(String player) {
		for (final Team t : getAllTeams()) {
			if (t.getPlayers().contains(player)) {
				return t.getPlayers();
			}
		}
		return null;
	}

	/**
	 * 
	 * @param player
	 *            = the name of the player.
	 * @return the creator of the team the player is.
	 */

	public String getCreatorFromPlayer(String player) {
		for (final Team t : getAllTeams()) {
			if (t.getPlayers().contains(player)) {
				return t.getCreator();
			}
		}
		return "";
	}

	/**
	 * 
	 * @return the name of the first team, or an empty string if there is none.
	 */

	public String getAllTeamNames() {
		for (final Team team : getAllTeams()) {
			return team.getName();
		}
		return "";
	}

	/**
	 * 
	 * @return the players of the first team, or null if there is none.
	 */

	public List<String> getAllTeamPlayers() {
		for (final Team team : getAllTeams()) {
			return team.getPlayers();
		}
		return null;
	}

	/**
	 * 
	 * @return the creator of the first team, or an empty string if there is none.
	 */

	public String getAllTeamCreators() {
		for (final Team team : getAllTeams()) {
			return team.getCreator();
		}
		return "";
	}

	/**
	 * 
	 * @param player
	 *            = the player name.
	 * @return if the player is contained in a team or not.
	 */

	public boolean containsInTeam(String player) {
		for (final Team t : getAllTeams()) {
			if (t.getPlayers().contains(player)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 
	 * @param name
	 *            = the team name.
	 * @return if a team with this name exists or not.
	 */

	public boolean containsTeamName(String name) {
		for (final Team t : getAllTeams()) {
			if (t.getName().equalsIgnoreCase(name)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Sends a message to all players in the team.
	 * 
	 * @param message
	 *            = the message.
	 * @param team
	 *            = name of the team.
	 */

	public void messageTeam(String message, String team) {
		for (final Team t : getAllTeams()) {
			if (t.getName().equalsIgnoreCase(team)) {
				for (final String player : t.getPlayers()) {
					Player p = Bukkit.getPlayer(player);
					// members that are offline are skipped
					if (p != null) {
						p.sendMessage(message);
					}
				}
			}
		}
	}

	/**
	 * 
	 * @return the instance of the core.
	 */

	public Core getCore() {
		return core;
	}

}
