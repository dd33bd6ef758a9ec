/*
 * Static helpers over the plugin's shared configuration from Core.get().getConfig(), keyed under
 * "Settings.". Setters write a value and call saveConfig at once. Getters read the in-memory
 * config on every call and cache nothing. Locations are spread over six keys (X, Y, Z, Yaw, Pitch,
 * World name) and rebuilt by looking the world up by name. Per-kit values sit under
 * Settings.Kit.Kits.<kit name>, so renaming a kit orphans its entries.
 */
package ez.leo.config;

import ez.leo.Core;
import ez.leo.Kits.Kit;
import ez.leo.Kits.Rarity;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class Settings {

    /**
     * Passing null removes the key, following Bukkit's set semantics, so the getter then returns
     * null.
     */
    public static void setServerprefix(String serverprefix) {
	Core.get().getConfig().set("Settings.Serverprefix", serverprefix);
	Core.get().saveConfig();
    }

    public static String getServerprefix() {
	return Core.get().getConfig().getString("Settings.Serverprefix");
    }

    public static void setErrorprefix(String errorprefix) {
	Core.get().getConfig().set("Settings.Errorprefix", errorprefix);
	Core.get().saveConfig();
    }

    public static String getErrorprefix() {
	return Core.get().getConfig().getString("Settings.Errorprefix");
    }

    public static void setWrongusageprefix(String wrongusage) {
	Core.get().getConfig().set("Settings.Wrongusage", wrongusage);
	Core.get().saveConfig();
    }

    public static String getWrongusageprefix() {
	return Core.get().getConfig().getString("Settings.Wrongusage");
    }

    /**
     * getBoolean yields false when the key is absent, so a missing entry disables join messages.
     */
    public static boolean joinmessagesAllowed() {
	return Core.get().getConfig().getBoolean("Settings.Basic.AllowJoinMessage");
    }

    public static boolean quitmessagesAllowed() {
	return Core.get().getConfig().getBoolean("Settings.Basic.AllowQuitMessage");
    }

    public static String getJoinmessage() {
	return Core.get().getConfig().getString("Settings.Basic.JoinMessage");
    }

    public static String getJoinTitle() {
	return Core.get().getConfig().getString("Settings.Basic.JoinTitle");
    }

    public static String getKitSelectorTitle() {
	return Core.get().getConfig().getString("Settings.Basic.KitSelectorName");
    }

    public static boolean useConfirmationInterface() {
	return Core.get().getConfig().getBoolean("Settings.Basic.UseConfirmationInterface");
    }

    public static String getQuitmessage() {
	return Core.get().getConfig().getString("Settings.Basic.QuitMessage");
    }

    /**
     * getInt yields 0 when the key is absent or not a number.
     */
    public static int getHubHealth() {
	return Core.get().getConfig().getInt("Settings.Basic.HubHealth");
    }

    public static int getArenaHealth() {
	return Core.get().getConfig().getInt("Settings.Arena.ArenaHealth");
    }

    /**
     * The world is stored by name, so location.getWorld() must be non-null or this throws before
     * anything is saved.
     */
    public static void setSpawnlocation(Location location) {
	Core.get().getConfig().set("Settings.SpawnLocation.X", location.getX());
	Core.get().getConfig().set("Settings.SpawnLocation.Y", location.getY());
	Core.get().getConfig().set("Settings.SpawnLocation.Z", location.getZ());
	Core.get().getConfig().set("Settings.SpawnLocation.Yaw", location.getYaw());
	Core.get().getConfig().set("Settings.SpawnLocation.Pitch", location.getPitch());
	Core.get().getConfig().set("Settings.SpawnLocation.World", location.getWorld().getName());
	Core.get().saveConfig();
    }

    @SuppressWarnings("deprecation")
    public static Location getSpawnlocation() {
	double x = Core.get().getConfig().getDouble("Settings.SpawnLocation.X");
	double y = Core.get().getConfig().getDouble("Settings.SpawnLocation.Y");
	double z = Core.get().getConfig().getDouble("Settings.SpawnLocation.Z");
	// The config API has no float getter, so yaw and pitch are read as doubles and narrowed back
	// to the floats they were stored as.
	float yaw = (float) Core.get().getConfig().getDouble("Settings.SpawnLocation.Yaw");
	float pitch = (float) Core.get().getConfig().getDouble("Settings.SpawnLocation.Pitch");
	String world = Core.get().getConfig().getString("Settings.SpawnLocation.World");
	// If no loaded world has the stored name, the Location is built with a null world.
	Location location = new Location(Bukkit.getWorld(world), x, y, z);
	location.setYaw(yaw);
	location.setPitch(pitch);
	return location;
    }

    public static void setArenalocation(Location location) {
	Core.get().getConfig().set("Settings.ArenaLocation.X", location.getX());
	Core.get().getConfig().set("Settings.ArenaLocation.Y", location.getY());
	Core.get().getConfig().set("Settings.ArenaLocation.Z", location.getZ());
	Core.get().getConfig().set("Settings.ArenaLocation.Yaw", location.getYaw());
	Core.get().getConfig().set("Settings.ArenaLocation.Pitch", location.getPitch());
	Core.get().getConfig().set("Settings.ArenaLocation.World", location.getWorld().getName());
	Core.get().saveConfig();
    }

    @SuppressWarnings("deprecation")
    public static Location getArenalocation() {
	double x = Core.get().getConfig().getDouble("Settings.ArenaLocation.X");
	double y = Core.get().getConfig().getDouble("Settings.ArenaLocation.Y");
	double z = Core.get().getConfig().getDouble("Settings.ArenaLocation.Z");
	float yaw = (float) Core.get().getConfig().getDouble("Settings.ArenaLocation.Yaw");
	float pitch = (float) Core.get().getConfig().getDouble("Settings.ArenaLocation.Pitch");
	String world = Core.get().getConfig().getString("Settings.ArenaLocation.World");
	Location location = new Location(Bukkit.getWorld(world), x, y, z);
	location.setYaw(yaw);
	location.setPitch(pitch);
	return location;
    }

    /**
     * @param rarity
     *            rarity - Rarity to check
     * @return Return the configured name for the Rarity
     */
    public static String getRarityName(Rarity rarity) {
	// Looks up the display name under the rarity's config name; returns null when that key is
	// absent.
	return Core.get().getConfig().getString("Settings.Kit.Rarity." + rarity.getConfigname());
    }

    /**
     * @param kit
     *            Kit - Kit to check
     * @return Return the configured Rarity for the Kit, if no Rarity was found, null will be returned
     */
    public static Rarity getKitRarity(Kit kit) {
	String configured = Core.get().getConfig().getString("Settings.Kit.Kits." + kit.getName() + ".Rarity");
	if (configured == null) {
	    return null;
	}
	// Matches by substring, not equality. A configured "Rare" matches a config name "Rare" but
	// also "SuperRare", and the first match in Rarity.getAll() order wins.
	for (Rarity r : Rarity.getAll()) {
	    if (r.getConfigname().contains(configured)) {
	        return r;
	    }
	}
	return null;
    }

    public static boolean useSoup() {
	return Core.get().getConfig().getBoolean("Settings.Arena.UseSoup");
    }

    /**
     * Amount restored by soup, or 0 when unset.
     */
    public static int soupRefill() {
	return Core.get().getConfig().getInt("Settings.Arena.SoupHeal");
    }

    public static int minPlayersForTeam() {
	return Core.get().getConfig().getInt("Settings.Arena.MinimumPlayersOnlineForTeamCommand");
    }

    public static boolean randomSpawning() {
	return Core.get().getConfig().getBoolean("Settings.Arena.Randomspawning");
    }

    /**
     * Read even when random spawning is off; 0 when unset.
     */
    public static int randomSpawningRadius() {
	return Core.get().getConfig().getInt("Settings.Arena.RandomspawningRadius");
    }

    public static int getBasicSword() {
	return Core.get().getConfig().getInt("Settings.Arena.BasicSword");
    }

    /**
     * @param kit
     *            Kit - Kit to check
     * @return Return the configured price for the Kit
     */
    public static int getKitPrice(Kit kit) {
	// Missing price entries read as 0.
	return Core.get().getConfig().getInt("Settings.Kit.Kits." + kit.getName() + ".Price");
    }

    public static boolean equipArmor() {
	return Core.get().getConfig().getBoolean("Settings.Arena.EquipArmor");
    }

    public static boolean teamsNotAllowedMessage() {
	return Core.get().getConfig().getBoolean("Settings.Arena.TeamsNotAllowMessage");
    }

    /**
     * An unlisted kit reads as not free, because the missing boolean defaults to false.
     */
    public static boolean isKitFree(Kit kit) {
	return Core.get().getConfig().getBoolean("Settings.Kit.Kits." + kit.getName() + ".IsFree");
    }

    /**
     * Likewise an unlisted kit reads as disabled, so each kit needs an explicit Enabled entry.
     */
    public static boolean isKitEnabled(Kit kit) {
	return Core.get().getConfig().getBoolean("Settings.Kit.Kits." + kit.getName() + ".Enabled");
    }
}
