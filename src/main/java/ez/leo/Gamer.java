/*
 * Wraps a Bukkit Player and moves it between two states: the arena and the hub. addToMatch
 * teleports the player (to a random spot near the arena or to the arena itself), applies arena max
 * health, resets health, fire and effects, records the kit and then equips it. addToHub clears the
 * kit, resets the player at spawn and hands out the kit-selector chest. The kit is not kept in the
 * Gamer but in Core.currentKit under the player's name, so every Gamer made for the same player
 * sees the same kit. getData loads a per-player YAML file from the plugin's data/ folder.
 */
package ez.leo;

import ez.leo.Interfaces.Interface;
import ez.leo.Interfaces.KitSelector;
import ez.leo.Kits.Kit;
import ez.leo.Misc.Position;
import ez.leo.Misc.Prefix;
import ez.leo.Misc.TimeUnit;
import ez.leo.Misc.Title;
import ez.leo.config.Settings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;

public class Gamer {

	private Player p;

	
	public Gamer(Player p) {
		this.p = p;
	}
	
	public boolean isStaffmember() {
		if(p.isOp()) return true;
		return false;
	}
	
	public void teleport(Location location) {
		p.teleport(location);
	}
	
	public void teleport(Position position) {
		p.teleport(position.toLocation());
	}

	/**
	 * setKit must run before equip and before the chat message, because both read getKit(); a null
	 * kit would fail on getKit().hasItem1() or getName().
	 */
	public void addToMatch(Kit kit) {
		if(Settings.randomSpawning()) {
			// teleportRandomInRadius changes the Location it is given, which is why a clone is
			// passed.
			teleportRandomInRadius(Settings.randomSpawningRadius(), Position.ARENA.toLocation().clone());
		} else {
			this.teleport(Position.ARENA);
		}
		// Sets max health before heal() so the player is filled up to the new arena maximum.
		p.setMaxHealth(Settings.getArenaHealth());
		this.heal();
		this.extinguish();
		this.removeEffects();
		this.setKit(kit);
		this.equip();
		playSound(Sound.ORB_PICKUP, 3, 2);
		p.sendMessage("");
		p.sendMessage(Prefix.SERVER.toString()+" §aYou choose the §f"+this.getKit().getName()+" §akit.");
		if(Settings.teamsNotAllowedMessage()) {
			p.sendMessage(Prefix.SERVER.toString()+" §aTeams are §cnot §aallowed here.");
		} else
		p.sendMessage(Prefix.SERVER.toString()+" §aTeams are allowed here.");
		p.sendMessage("");
	}
	
	public void setKit(Kit kit) {
		Core.currentKit.put(p.getName(), kit);
	}
	
	public Kit getKit() {
		return Core.currentKit.get(p.getName());
	}
	
	
	public void playSound(Sound sound, double volume, double pitch) {
		p.playSound(p.getLocation(), sound, (float)volume, (float)pitch);
	}
	
	public void equip() {
		// Clears the inventory first, so equipping twice does not stack duplicate items.
		this.clearInventory();
		p.getInventory().addItem(new ItemStack(Material.getMaterial(Settings.getBasicSword())));
		if(this.getKit().hasItem1()) 
			p.getInventory().addItem(this.getKit().getItem1());
		if(this.getKit().hasItem2()) 
			p.getInventory().addItem(this.getKit().getItem2());
		if(Settings.equipArmor()) {
		p.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
		p.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
		p.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
		p.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
		}
		if(Settings.useSoup()) {
		this.fillSoup();
		}
	}
	
	public Player returnPlayer() {
		return p;
	}

	public void sendCooldown(int cooldown) {
		p.sendMessage(Prefix.ERROR.toString()+" §7You have to wait for §c"+TimeUnit.toString(cooldown)+"§7.");
		
	}

	/**
	 * Compares by reference. A null argument matches a player who has no kit.
	 */
	public boolean isKit(Kit kit) {
		if(kit == getKit()) return true;
		return false;
	}

	// Puts recraft materials in slots 14-16 and fills the remaining slots with soup
	public void fillSoup() {
		// Each of the 36 passes re-sets slots 14-16 and adds one soup to the first free slot. Soup
		// does not stack, so every soup takes a whole slot. Example: with only the sword in slot
		// 0, soups fill slots 1-13 and 17-35, which is 32 slots. The remaining 4 addItem calls
		// find no room, and their leftovers are dropped because the return value is ignored.
		for(int i=0;i<36;i++) {
			p.getInventory().setItem(14, new ItemStack(Material.BOWL, 64));
			p.getInventory().setItem(15, new ItemStack(Material.RED_MUSHROOM, 64));
			p.getInventory().setItem(16, new ItemStack(Material.BROWN_MUSHROOM, 64));
			p.getInventory().addItem(new ItemStack(Material.MUSHROOM_SOUP));
		}
		
	}

	public void addToHub() {
		// Stores null rather than removing the entry, so the name stays in the map.
		Core.currentKit.put(p.getName(), null);
		p.setFoodLevel(20);
		teleport(Position.SPAWN);
		clearInventory();
		extinguish();
		removeEffects();
		// Max health is lowered before heal(), so the player ends at full hub health.
		p.setMaxHealth(Settings.getHubHealth());
		this.heal();
		playSound(Sound.ENDERDRAGON_GROWL, 1, 2);
		ItemStack kitselector = new ItemStack(Material.CHEST);
		ItemMeta kitselectormeta = kitselector.getItemMeta();
		kitselectormeta.setDisplayName(Settings.getKitSelectorTitle());
		kitselector.setItemMeta(kitselectormeta);
		p.getInventory().addItem(kitselector);
	}

	public void heal() {
		this.setHealth(p.getMaxHealth());
	}
	public void setHealth(double health) {
		p.setHealth(health);
		
	}
	
	public void sendTitle(String title, String subtitle, int fadeInTime, int stayTime, int fadeOutTime) {
		Title t = new Title(title, subtitle, fadeInTime, stayTime, fadeOutTime);
		t.send(p);
	}

	public void clearInventory() {
		p.getInventory().clear();
		p.getInventory().setArmorContents(null);
	}

	public double getHealth() {
		return p.getHealth();
	}

	public void extinguish() {
		p.setFireTicks(0);
	}
	
	@SuppressWarnings("deprecation")
	public void removeEffects() {
		for(PotionEffect effect : p.getActivePotionEffects()) {
			p.removePotionEffect(effect.getType());
		}
	}
	
	/**
	 * X and Z each move by a random offset in [-radius, radius). For example, with radius 30 and
	 * Math.random() = 0.25, the offset is 0.25*60-30 = -15. Y is then set to two blocks above the
	 * highest block at the new column. The caller's Location is changed and also returned.
	 */
	public Location teleportRandomInRadius(int radius, Location location)
	{
	  location.setX(location.getX() + Math.random()*radius*2 - radius);
	  location.setZ(location.getZ() + Math.random()*radius*2 - radius);
	  location.setY(location.getWorld().getHighestBlockYAt(location.getBlockX(), location.getBlockZ()) + 2);
	  p.teleport(location);
	  return location;
	}

	public boolean isThere(Position position) {
		// Compares only the worlds, by reference, not the coordinates. Any spot in the same world
		// counts as being there.
		if(p.getLocation().getWorld() == position.toLocation().getWorld()) {
			return true;
		} else
		return false;
	}

	public FileConfiguration getData() {
		// Resolves to <dataFolder>/data/<playername>.yml.
		File configFile = new File(Core.get().getDataFolder()+"/data", File.separator+p.getName()+".yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);
	// loadConfiguration gives an empty configuration for a missing file. The 10-coin default is
	// added only in that case, and nothing is saved here, so the caller has to save.
	if(!configFile.exists()) {
		config.addDefault("Player.Coins", 10);
	}
		
		return config;
	}

	public void open(Interface type) {
		// Only KITSELECTOR opens anything. Any other value returns without effect.
		if(type == Interface.KITSELECTOR) {
			p.openInventory(KitSelector.get());
			return;
		}
		
	}

	/**
	 * The three values are box half-sizes per axis. Only entities of type PLAYER are kept, and
	 * getNearbyEntities leaves out the player itself.
	 */
	public List<Player> getNearbys(int radiusX, int radiusY, int radiusZ) {
		List<Player> players = new ArrayList<Player>();
		for(Entity e : p.getNearbyEntities(radiusX, radiusY, radiusZ)) {
			if(e.getType() == EntityType.PLAYER) {
				players.add((Player) e);
			}
		}
		return players;
	}
	
	public World getWorld() {
		return p.getWorld();
	}
	
	public Location getLocation() {
		return p.getLocation();
	}
}
