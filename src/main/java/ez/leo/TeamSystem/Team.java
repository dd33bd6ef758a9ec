/*
 * Holds one team as a serializable record of its name, the creator's name, a private flag and a
 * list of member names that starts empty. Members are stored by name only, so addPlayer and
 * removePlayer take a Player but work on its name string.
 */
package ez.leo.TeamSystem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class Team implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String creator;
	private boolean isPrivate;
	private List<String> players;

	public Team(String name, String creator, boolean isPrivate) {
		this.name = name;
		this.creator = creator;
		this.isPrivate = isPrivate;
		setPlayers(new ArrayList<String>());
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCreator() {
		return this.creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public boolean isPrivate() {
		return this.isPrivate;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public void setPrivate(boolean isPrivate) {
		this.isPrivate = isPrivate;
	}

	public List<String> getPlayers() {
		return players;
	}

	/**
	 * Duplicates are not checked, so adding the same name twice stores it twice.
	 */
	public void addPlayer(Player p) {
		List<String> s = getPlayers();
		s.add(p.getName());
		setPlayers(s);
	}

	/**
	 * Removes only the first matching name and does nothing if the name is absent.
	 */
	public void removePlayer(Player p) {
		List<String> s = getPlayers();
		s.remove(p.getName());
		setPlayers(s);
	}

	public void setPlayers(List<String> players) {
		this.players = players;
	}

}
