/*
 * Stand-in for a Minecraft 1.8 server (stubs/): not a real server. It loads one plug-in and lets
 * players act through console lines, printing what they would see; see the README.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final File folder;
	private final File pluginFile;
	private final Map<String, World> worlds = new LinkedHashMap<String, World>();
	private final List<Entity> entities = new ArrayList<Entity>();
	private final List<Player> players = new ArrayList<Player>();
	private final List<FallingBlock> falling = new ArrayList<FallingBlock>();
	private final Set<String> ops = new HashSet<String>();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private PluginManager pluginManager;
	private JavaPlugin plugin;
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		@Override
		public void sendMessage(String message) {
			System.out.println("[console] " + message);
		}
	};

	/** A server in folder (plugins/ lies there) for the plug-in jar or classes folder. */
	public Server(File folder, File pluginFile) {
		this.folder = folder;
		this.pluginFile = pluginFile;
		for (String name : new String[] { "world", "world_nether", "world_the_end" }) {
			worlds.put(name, new World(name));
		}
		Bukkit.setServer(this);
	}

	/** java -jar server.jar PLUGIN.jar: runs the console lines from standard input. */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server(new File("."), new File(args[0]));
		server.enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && server.line(line)) {
		}
		server.disable();
	}

	/** Loads the plug-in in a class loader of its own, then calls onLoad and onEnable. */
	public void enable() throws Exception {
		pluginManager = new PluginManager();
		plugin = new PluginClassLoader(pluginFile, Server.class.getClassLoader()).load(new File(folder, "plugins"));
		plugin.onLoad();
		plugin.onEnable();
	}

	public void disable() {
		plugin.onDisable();
		scheduler.cancelTasks(plugin);
	}

	public void reload() {
		disable();
		try {
			enable();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns a copy taken at call time, so later joins and quits do not show in it; Bukkit
	 * returns a reused, live view of the online players instead.
	 */
	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<Player>(players);
	}

	/**
	 * Here only the full name, with case ignored, finds a player; Bukkit's getPlayer also accepts
	 * the start of a name and picks the closest online match.
	 */
	public Player getPlayer(String name) {
		for (Player p : players) {
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		return null;
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public int broadcastMessage(String message) {
		for (Player p : players) {
			p.sendMessage(message);
		}
		console.sendMessage(message);
		return players.size();
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	/** A command that the plug-in declares runs; any other (title, tellraw) is printed as [console] /line. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = plugin.getCommand(words[0]);
		// A command the plug-in does not declare counts as run and returns true. A server would
		// run vanilla commands such as title and tellraw itself, and would answer a truly unknown
		// one with a message and false.
		if (command == null) {
			System.out.println("[console] /" + commandLine);
			return true;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/** Host side: operators by name. */
	public boolean isOp(String name) {
		return ops.contains(name);
	}

	/** Host side: every entity, players included. */
	public List<Entity> getEntities() {
		return new ArrayList<Entity>(entities);
	}

	/** Host side: puts an entity into its world (a falling block's line names its material). */
	public void addEntity(Entity entity) {
		entities.add(entity);
		String of = "";
		if (entity instanceof FallingBlock) {
			falling.add((FallingBlock) entity);
			of = " of " + ((FallingBlock) entity).getMaterial();
		}
		if (!(entity instanceof Player)) {
			entity.getWorld().print("spawned " + entity.getType() + " at " + xyz(entity.getLocation()) + of);
		}
	}

	/** Host side: takes an entity out of its world. */
	public void removeEntity(Entity entity) {
		if (entities.remove(entity) && !(entity instanceof Player)) {
			entity.getWorld().print("removed " + entity.getType());
		}
	}

	/**
	 * One tick: the world's time, the scheduler's tasks, the falling blocks spawned before this tick
	 * land (an EntityChangeBlockEvent; unless it is cancelled the block takes their material), and
	 * potion effects run down.
	 */
	public void tick() {
		List<FallingBlock> landing = new ArrayList<FallingBlock>(falling);
		falling.clear();
		for (World w : worlds.values()) {
			w.setTime((w.getTime() + 1) % 24000);
		}
		scheduler.tick();
		// Each falling block lands on the tick after it spawned, in the very block where it
		// spawned, instead of falling under gravity as it does on a server.
		for (FallingBlock fb : landing) {
			Block block = fb.getLocation().getBlock();
			EntityChangeBlockEvent event = new EntityChangeBlockEvent(fb, block, fb.getMaterial());
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				block.setType(fb.getMaterial());
				block.setData(fb.getBlockData());
			}
			fb.remove();
		}
		for (Entity e : getEntities()) {
			if (e instanceof LivingEntity) {
				((LivingEntity) e).tickEffects();
			}
		}
	}

	/** Runs one console line; false once it is stop. */
	public boolean line(String line) {
		line = line.trim();
		if (line.isEmpty() || line.startsWith("#")) {
			return true;
		}
		System.out.println("> " + line);
		String[] w = line.split(" +");
		try {
			if (w[0].equals("stop")) {
				return false;
			}
			run(w, line);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	private void run(String[] w, String line) throws Exception {
		switch (w[0]) {
		case "join":
			Player joined = new Player(w[1], getWorld("world").getSpawnLocation());
			addEntity(joined);
			players.add(joined);
			PlayerJoinEvent join = new PlayerJoinEvent(joined, "\u00A7e" + w[1] + " joined the game");
			pluginManager.callEvent(join);
			if (join.getJoinMessage() != null) {
				broadcastMessage(join.getJoinMessage());
			}
			return;
		case "quit":
			Player left = getPlayer(w[1]);
			PlayerQuitEvent quit = new PlayerQuitEvent(left, "\u00A7e" + w[1] + " left the game");
			pluginManager.callEvent(quit);
			players.remove(left);
			removeEntity(left);
			if (quit.getQuitMessage() != null) {
				broadcastMessage(quit.getQuitMessage());
			}
			return;
		case "op":
			ops.add(w[1]);
			return;
		case "tick":
			for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
				tick();
			}
			return;
		case "time":
			getWorld("world").setTime(Long.parseLong(w[1]));
			return;
		case "setblock":
			world(w, 5).getBlockAt(i(w[1]), i(w[2]), i(w[3])).setType(Material.valueOf(w[4]));
			return;
		case "block":
			Block b = world(w, 4).getBlockAt(i(w[1]), i(w[2]), i(w[3]));
			b.getWorld().print("block " + w[1] + " " + w[2] + " " + w[3] + " " + b.getType() + " " + b.getData());
			return;
		case "explode":
			World world = getWorld("world");
			world.createExplosion(new Location(world, d(w[1]), d(w[2]), d(w[3])), Float.parseFloat(w[4]));
			return;
		case "show":
			show(getPlayer(w[1]));
			return;
		case "world":
			showWorld(getWorld("world"));
			return;
		case "reload":
			reload();
			return;
		case "console":
			dispatchCommand(console, line.substring(line.indexOf('/') + 1));
			return;
		default:
			Player p = getPlayer(w[0]);
			if (p == null || w.length < 2) {
				console.sendMessage("Unknown line: " + line);
			} else if (w[1].startsWith("/")) {
				PluginCommand command = plugin.getCommand(w[1].substring(1));
				if (command == null) {
					p.sendMessage("Unknown command. Type \"/help\" for help.");
				} else {
					command.execute(p, w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
				}
			} else {
				act(p, w);
			}
		}
	}

	private void act(Player p, String[] w) {
		switch (w[1]) {
		case "right":
		case "left":
			click(p, w);
			return;
		case "use":
			pluginManager.callEvent(new PlayerInteractEntityEvent(p, getPlayer(w[2])));
			return;
		case "hold":
			PlayerItemHeldEvent held = new PlayerItemHeldEvent(p);
			pluginManager.callEvent(held);
			if (!held.isCancelled()) {
				p.getInventory().setHeldItemSlot(i(w[2]));
			}
			return;
		case "click":
			pluginManager.callEvent(new InventoryClickEvent(p, p.getOpenInventory(), i(w[2])));
			return;
		case "hit":
			Player victim = getPlayer(w[2]);
			victim.hurt(new EntityDamageByEntityEvent(p, victim, DamageCause.ENTITY_ATTACK, w.length > 3 ? d(w[3]) : 1));
			return;
		case "shoots":
			Projectile projectile = p.getLaunched();
			Player target = getPlayer(w[2]);
			target.hurt(new EntityDamageByEntityEvent(projectile, target, DamageCause.PROJECTILE, 1));
			projectile.remove();
			return;
		case "damage":
			p.hurt(new EntityDamageEvent(p, DamageCause.valueOf(w[2]), d(w[3])));
			return;
		case "move":
			move(p, w);
			return;
		case "sneak":
			p.setSneaking(w[2].equals("on"));
			return;
		case "sprint":
			p.setSprinting(w[2].equals("on"));
			return;
		case "block":
			p.setBlocking(w[2].equals("on"));
			return;
		default:
			console.sendMessage("Unknown line: " + String.join(" ", w));
		}
	}

	/**
	 * A PlayerInteractEvent; unless it is cancelled, a left click on a block breaks it and a right
	 * click with a block in hand places that block on top (BlockBreakEvent / BlockPlaceEvent, each
	 * unless cancelled).
	 */
	private void click(Player p, String[] w) {
		boolean right = w[1].equals("right");
		Block block = w.length > 4 ? p.getWorld().getBlockAt(i(w[2]), i(w[3]), i(w[4])) : null;
		Action action = block == null ? (right ? Action.RIGHT_CLICK_AIR : Action.LEFT_CLICK_AIR) : (right ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_BLOCK);
		PlayerInteractEvent event = new PlayerInteractEvent(p, action);
		pluginManager.callEvent(event);
		if (event.isCancelled() || block == null) {
			return;
		}
		if (!right) {
			BlockBreakEvent broken = new BlockBreakEvent(p);
			pluginManager.callEvent(broken);
			if (!broken.isCancelled()) {
				block.setType(Material.AIR);
			}
		} else if (p.getItemInHand().getType().isBlock() && p.getItemInHand().getType() != Material.AIR) {
			// The block always goes on top of the clicked block, whereas a server puts it against
			// whichever face was clicked.
			Block above = p.getWorld().getBlockAt(i(w[2]), i(w[3]) + 1, i(w[4]));
			BlockPlaceEvent placed = new BlockPlaceEvent(p);
			pluginManager.callEvent(placed);
			if (!placed.isCancelled()) {
				above.setType(p.getItemInHand().getType());
			}
		}
	}

	/**
	 * NAME move X Y Z [YAW PITCH] [air] [WORLD]: the player is there, on the ground unless air, when
	 * PlayerMoveEvent fires, and goes back if it is cancelled. A sprinting player's move first asks
	 * for one food level less (FoodLevelChangeEvent).
	 */
	private void move(Player p, String[] w) {
		Location from = p.getLocation();
		boolean fromGround = p.isOnGround();
		int at = 5;
		float yaw = from.getYaw();
		float pitch = from.getPitch();
		if (w.length > 6 && w[5].matches("-?[0-9.]+")) {
			yaw = Float.parseFloat(w[5]);
			pitch = Float.parseFloat(w[6]);
			at = 7;
		}
		boolean air = w.length > at && w[at].equals("air");
		World world = w.length > (air ? at + 1 : at) ? getWorld(w[air ? at + 1 : at]) : from.getWorld();
		// Each move while sprinting costs a whole food level, unlike a server, where sprinting
		// adds exhaustion that lowers food only gradually.
		if (p.isSprinting()) {
			FoodLevelChangeEvent hunger = new FoodLevelChangeEvent(p, p.getFoodLevel() - 1);
			pluginManager.callEvent(hunger);
			if (!hunger.isCancelled()) {
				p.setFoodLevel(hunger.getFoodLevel());
			}
		}
		Location to = new Location(world, d(w[2]), d(w[3]), d(w[4]), yaw, pitch);
		p.moveTo(to, !air);
		PlayerMoveEvent event = new PlayerMoveEvent(p);
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			p.moveTo(from, fromGround);
		}
	}

	private void show(Player p) {
		String n = "[" + p.getName() + "] ";
		Location l = p.getLocation();
		System.out.println(n + "in " + l.getWorld().getName() + " at " + xyz(l) + " yaw " + num(l.getYaw()) + " pitch " + num(l.getPitch()));
		System.out.println(n + "health " + num(p.getHealth()) + "/" + num(p.getMaxHealth()) + " food " + p.getFoodLevel() + " fire " + p.getFireTicks()
				+ " mode " + p.getGameMode() + " ground " + p.isOnGround() + " velocity " + num(p.getVelocity().getX()) + " "
				+ num(p.getVelocity().getY()) + " " + num(p.getVelocity().getZ()) + " held " + p.getInventory().getHeldItemSlot());
		ItemStack[] slots = p.getInventory().getContents();
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null) {
				System.out.println(n + "slot " + i + " " + item(slots[i]));
			}
		}
		ItemStack[] armour = p.getInventory().getArmorContents();
		for (int i = 0; i < armour.length; i++) {
			if (armour[i] != null) {
				System.out.println(n + "armour " + i + " " + item(armour[i]));
			}
		}
		for (PotionEffect e : p.getActivePotionEffects()) {
			System.out.println(n + "effect " + e.getType() + " " + e.getDuration() + " " + e.getAmplifier());
		}
		if (p.getOpenInventory() != p.getInventory()) {
			System.out.println(n + "open " + p.getOpenInventory().getName());
			slots = p.getOpenInventory().getContents();
			for (int i = 0; i < slots.length; i++) {
				if (slots[i] != null) {
					System.out.println(n + "open slot " + i + " " + item(slots[i]));
				}
			}
		}
	}

	private void showWorld(World world) {
		world.print("time " + world.getTime() + " border " + world.getWorldBorder());
		Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
		for (Entity e : world.getEntities()) {
			String type = e.getType().toString();
			counts.put(type, counts.containsKey(type) ? counts.get(type) + 1 : 1);
		}
		world.print("entities " + counts);
		for (Block b : world.getChangedBlocks()) {
			world.print("block " + xyz(b.getLocation()) + " " + b.getType() + " " + b.getData());
		}
	}

	private static String item(ItemStack item) {
		ItemMeta meta = item.getItemMeta();
		return item.getType() + " " + item.getAmount() + (meta.getDisplayName() != null ? " " + meta.getDisplayName() : "")
				+ (meta.getLore() != null ? " " + meta.getLore() : "");
	}

	private World world(String[] w, int index) {
		return getWorld(w.length > index ? w[index] : "world");
	}

	private static int i(String s) {
		return Integer.parseInt(s);
	}

	private static double d(String s) {
		return Double.parseDouble(s);
	}

	/** A number with one decimal, as every line prints them (no "-0.0"). */
	public static String num(double value) {
		String text = String.format(Locale.ROOT, "%.1f", value);
		return text.equals("-0.0") ? "0.0" : text;
	}

	public static String xyz(Location l) {
		return num(l.getX()) + " " + num(l.getY()) + " " + num(l.getZ());
	}
}
