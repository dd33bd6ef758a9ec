/*
 * Bootstraps the plugin. onEnable stores the instance in a static field, writes default settings
 * to config.yml on first start, registers all event listeners through Register, creates the
 * TeamManager, binds six command executors and starts a repeating task that fires a
 * TimeSecondEvent each second. The static getters give other classes access to the plugin and team
 * manager. The static currentKit map is the shared record of each player's chosen kit, read and
 * written by Gamer. Order matters: the instance must be set before anything that calls get().
 */
package ez.leo;

import ez.leo.Commands.Broadcast;
import ez.leo.Commands.ResetConfig;
import ez.leo.Commands.SetArena;
import ez.leo.Commands.SetSpawn;
import ez.leo.Commands.Test;
import ez.leo.Kits.Kit;
import ez.leo.Misc.TimeSecondEvent;
import ez.leo.TeamSystem.TeamCommand;
import ez.leo.TeamSystem.TeamManager;
import ez.leo.config.Settings;

import java.io.File;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Core extends JavaPlugin {
	
	/**
	 * Stays null until onEnable runs, so get() returns null before the plugin is enabled.
	 */
	private static Core instance;
	/**
	 * Assigned only after listeners are registered, so code that calls getTeamManager() while a
	 * listener is being constructed gets null.
	 */
	private static TeamManager tm;
	/**
	 * Kit per player, keyed by player name. Gamer stores null here when a player goes to the hub,
	 * so get() gives null both for hub players and for names never seen.
	 */
	public static HashMap<String, Kit> currentKit = new HashMap<String, Kit>();
		
	public void onEnable() {
		// Must come first: createConfig, Register.regListener and the command bindings all reach
		// the plugin through get().
		instance = this;
		System.out.println("Supreme is starting...");
		createConfig();
		Register.regListener();	
		// Built after the listeners are registered.
		tm = new TeamManager(this);
		get().getCommand("broadcast").setExecutor(new Broadcast());
		get().getCommand("setspawn").setExecutor(new SetSpawn());
		get().getCommand("setarena").setExecutor(new SetArena());
		get().getCommand("resetconfig").setExecutor(new ResetConfig());
		get().getCommand("test").setExecutor(new Test());
		get().getCommand("team").setExecutor(new TeamCommand());
		
		// Fires a TimeSecondEvent every 20 ticks (one second)
		new BukkitRunnable() {
			
			@Override
			public void run() {
				// Scheduled with delay 0 and period 20 ticks, so the first event fires at once and
				// later ones follow at one-second intervals. The task runs on the scheduler's
				// asynchronous thread, so listeners for this event run there as well.
				Bukkit.getPluginManager().callEvent(new TimeSecondEvent());			
			}
		}.runTaskTimerAsynchronously(get(), 0, 20L);
		
	}
	
	public void onDisable() {
		
	}
	
	public void onLoad() {
		
	}
	
	public static Core get() {
		return instance;
	}
	
	
	public static TeamManager getTeamManager() {
		return tm;
	}
		
	/**
	 * Does nothing when config.yml already exists. Defaults added in code after the first start
	 * therefore never reach an existing file. copyDefaults(true) followed by saveConfig() is what
	 * actually writes the added defaults to disk.
	 */
	public static void createConfig() {
		File config = new File(get().getDataFolder(), File.separator+"config.yml");
		if(!config.exists()) {		
			get().getConfig().addDefault("Settings.Basic.AllowJoinMessage", true);
			get().getConfig().addDefault("Settings.Basic.AllowQuitMessage", true);
			get().getConfig().addDefault("Settings.Basic.JoinMessage", "§a+1 Gamer.");
			get().getConfig().addDefault("Settings.Basic.JoinTitle", "§aWelcome to §cSupreme§a.");
			get().getConfig().addDefault("Settings.Basic.KitSelectorName", "§3Kit Selector");
			get().getConfig().addDefault("Settings.Basic.UseConfirmationInterface", true);
			get().getConfig().addDefault("Settings.Basic.QuitMessage", "§c-1 Gamer.");
			get().getConfig().addDefault("Settings.Basic.HubHealth", 2);
			get().getConfig().addDefault("Settings.Arena.ArenaHealth", 20);
			get().getConfig().addDefault("Settings.Arena.Randomspawning", true);
			get().getConfig().addDefault("Settings.Arena.RandomspawningRadius", 30);
			get().getConfig().addDefault("Settings.Arena.TeamsNotAllowMessage", false);
			get().getConfig().addDefault("Settings.Arena.MinimumPlayersOnlineForTeamCommand", 2);
			get().getConfig().addDefault("Settings.Arena.UseSoup", true);
			get().getConfig().addDefault("Settings.Arena.EquipArmor", false);
			get().getConfig().addDefault("Settings.Arena.BasicSword", 268);
			get().getConfig().addDefault("Settings.Arena.SoupHeal", 7);
			get().getConfig().addDefault("Settings.Kit.Rarity.Normal", "§7Normal");
			get().getConfig().addDefault("Settings.Kit.Rarity.Good", "§9Rare");
			get().getConfig().addDefault("Settings.Kit.Rarity.VeryGood", "§cVery Rare");
			get().getConfig().addDefault("Settings.Kit.Rarity.SuperGood", "§4Ultra Rare");
			get().getConfig().addDefault("Settings.Kit.Rarity.Legendary", "§6Extreme Rare");
			// Each kit gets its own key block under Settings.Kit.Kits.<name>. Two kits with the
			// same name would share one block.
			for(Kit kit : Kit.getKits()) {
				get().getConfig().addDefault("Settings.Kit.Kits."+kit.getName()+".Enabled", true);
				get().getConfig().addDefault("Settings.Kit.Kits."+kit.getName()+".Rarity", kit.getDefaultRarity().getConfigname());
				get().getConfig().addDefault("Settings.Kit.Kits."+kit.getName()+".IsFree", true);
				get().getConfig().addDefault("Settings.Kit.Kits."+kit.getName()+".Price", 1000);
				get().getConfig().addDefault("Settings.Kit.Kits."+kit.getName()+".Cooldown", kit.getDefaultcooldown());
			}
			// Needs a loaded world named "world". Spawn and arena both start at that world's spawn
			// point and can be changed later through Settings.
			Settings.setSpawnlocation(Bukkit.getWorld("world").getSpawnLocation());
			Settings.setArenalocation(Bukkit.getWorld("world").getSpawnLocation());
			get().getConfig().addDefault("Settings.Serverprefix", "§7[§cSupreme§7]");
			get().getConfig().addDefault("Settings.Errorprefix", "§7[§4§l!!§7]");
			get().getConfig().addDefault("Settings.Wrongusage", "§7[§4§l??§7]");
			get().getConfig().options().copyDefaults(true);
			get().saveConfig();
		}
	}
	
	
}
