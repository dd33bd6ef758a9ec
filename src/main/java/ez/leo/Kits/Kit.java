/*
 * Defines the selectable kits, each made of a display name, description lines, a menu icon, up to
 * two kit items, a default rarity and a default cooldown. Kits can be looked up by ordinal, picked
 * at random, or found by a case-insensitive name, and the name lookup falls back to NONE. Price,
 * enabled state, current rarity and current cooldown are not stored in the constant; they are read
 * through Settings or the plugin config on each call. The icon and item getters rename the enum's
 * own stacks in place before returning them.
 */
package ez.leo.Kits;

import ez.leo.Core;
import ez.leo.config.Settings;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import static org.bukkit.Material.*;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public enum Kit {

  /**
   * Arguments are display name, description lines, menu icon, first and second kit item (null when
   * the kit has none), default rarity and default cooldown.
   */
  NONE("Fighter", Arrays.asList("Just the basic fighting kit"), new ItemStack(WOOD_SWORD), null, null, Rarity.NOT_RARE, 0),
  ARCHER("Archer", Arrays.asList("You start with arrows and a bow"), new ItemStack(BOW), new ItemStack(BOW), new ItemStack(ARROW, 32), Rarity.NOT_RARE, 0),
  HEDGEHOG("Hedgehog", Arrays.asList("Shoot your spikes in every direction"), new ItemStack(MONSTER_EGG, 1, (short) 65), new ItemStack(ARROW), null, Rarity.RARE, 20),
  PRISONER("Prisoner", Arrays.asList("throw a snowball to prison your opponent"), new ItemStack(LAVA_BUCKET), new ItemStack(IRON_FENCE), null, Rarity.EXTREME_RARE, 30),
  KANGAROO("Kangaroo", Arrays.asList("jump high or far with your rocket"), new ItemStack(FIREWORK), new ItemStack(FIREWORK), null, Rarity.VERY_RARE, 0),
  VIPER("Viper", Arrays.asList("30% chance to posion your opponent,", " by hitting him"), new ItemStack(SPIDER_EYE), null, null, Rarity.NOT_RARE, 0),
  DEADPOOL("Deadpool", Arrays.asList("you take half a heart less", " damage from everything"), new ItemStack(REDSTONE_BLOCK), null, null, Rarity.NOT_RARE, 0),
  WORMHOLE("Wormhole", Arrays.asList("jump through a wormhole to randomly warp away"), new ItemStack(ENDER_PEARL), new ItemStack(ENDER_PEARL), null, Rarity.RARE, 15),
  SNAIL("Snail", Arrays.asList("25% chance to slow your opponent,", " by hitting him"), new ItemStack(POTION, 1, (short) 74), null, null, Rarity.NOT_RARE, 0),
  TARZAN("Tarzan", Arrays.asList("climb everything with your vine"), new ItemStack(VINE), new ItemStack(VINE), null, Rarity.RARE, 0),
  MADMAN("Madman", Arrays.asList("the longer a players is near you, the more damage he'll get"), new ItemStack(POTION, 1, (short) 76), null, null, Rarity.EXTREME_RARE, 0),
  FLOWER("Flower", Arrays.asList("the day will help you, the night will harm you"), new ItemStack(YELLOW_FLOWER), null, null, Rarity.NOT_RARE, 0),
  SCOUT("Scout", Arrays.asList("if no players are near you, you'll gain speed"), new ItemStack(INK_SACK, 1, (short) 7), null, null, Rarity.RARE, 0),
  ICEMAN("Iceman", Arrays.asList("20% chance of freezing the hotbar,", "of the player your are hitting"), new ItemStack(PACKED_ICE), null, null, Rarity.RARE, 0),
  GOHAN("Gohan", Arrays.asList("summon a kamehameha"), new ItemStack(DIAMOND), new ItemStack(DIAMOND), null, Rarity.VERY_RARE, 70),
  ALCOHOLIC("Alcoholic", Arrays.asList("20% chance to make your opponent drunk,", " by hitting him"), new ItemStack(MILK_BUCKET), null, null, Rarity.RARE, 0),
  TURTLE("Turtle", Arrays.asList("sneak to get nearly no damage,", "and block while sneaking to", "increase that effect"), new ItemStack(BEDROCK), null, null, Rarity.NOT_RARE, 0),
  DOMBO("Dombo", Arrays.asList("you'll get faster,", "if you combo a player"), new ItemStack(GOLD_INGOT), null, null, Rarity.RARE, 0),
  WEREWOLF("Werewolf", Arrays.asList("the night will make you stronger"), new ItemStack(WATCH), null, null, Rarity.VERY_RARE, 0),
  BATMAN("Batman", Arrays.asList("make every player nearby blind", " and spawn mysterios bats"), new ItemStack(FLINT), new ItemStack(FLINT), null, Rarity.RARE, 35),
  BLINK("Blink", Arrays.asList("jump forward a few blocks"), new ItemStack(NETHER_STAR), new ItemStack(NETHER_STAR), null, Rarity.RARE, 3),
  MONK("Monk", Arrays.asList("jump forward a few blocks"), new ItemStack(BLAZE_ROD), new ItemStack(BLAZE_ROD), null, Rarity.NOT_RARE, 15),
  EXHAUSTION("Exhaustion", Arrays.asList("20% chance to exhaust your opponent,", " by hitting him"), new ItemStack(WEB), null, null, Rarity.VERY_RARE, 0),
  LAW("Law", Arrays.asList("create a room and every player in it,", "is trapped. Also you are connected", "to every player in there", "so you are able to hit everyone in ", "the room just by leftclicking"), new ItemStack(BEACON), new ItemStack(BEACON), null, Rarity.EXTREME_RARE, 120),
  SUPERWOMAN("Superwoman", Arrays.asList("make yourself invisible for a short amount of time"), new ItemStack(GLASS), new ItemStack(SUGAR), null, Rarity.NOT_RARE, 70),
  WITHER("Wither", Arrays.asList("20% chance to wither your opponent,", " by hitting him"), new ItemStack(COAL, 1, (short) 1), null, null, Rarity.RARE, 0),
  NUKER("Nuker", Arrays.asList("Click your tnt to launch high up,", " then click again to strike"), new ItemStack(TNT), new ItemStack(TNT), null, Rarity.ULTRA_RARE, 30),
  TWISTER("Twister", Arrays.asList("click a player with your string to turn hum around"), new ItemStack(STRING), new ItemStack(STRING), null, Rarity.NOT_RARE, 10),
  SLOWMOTION("Slowmotion", Arrays.asList("20% chance to slow your opponents arms,", " by hitting him"), new ItemStack(RABBIT_STEW), null, null, Rarity.RARE, 0),
  VACUUM("Vacuum", Arrays.asList("pull players towards you"), new ItemStack(ENDER_PEARL), new ItemStack(ENDER_PEARL), null, Rarity.RARE, 7);
  /**
   * Kept in ordinal order, so getById(0) is NONE and getById(1) is ARCHER; the list is
   * unmodifiable, so callers can't reorder or drop kits.
   */
  private static final List<Kit> VALUES = Collections.unmodifiableList(Arrays.asList(values()));
  private static final int SIZE = VALUES.size();
  private static final Random RANDOM = new Random();
  private String name;
  private List<String> description;
  private ItemStack icon;
  private ItemStack item1;
  private ItemStack item2;
  private Rarity defaultRarity;
  private int defaultCooldown;

  Kit(String name, List<String> description, ItemStack icon, ItemStack item1, ItemStack item2, Rarity defaultRarity, final int defaultCooldown) {
    this.name = name;
    this.description = description;
    this.icon = icon;
    this.item1 = item1;
    this.item2 = item2;
    this.defaultRarity = defaultRarity;
    this.defaultCooldown = defaultCooldown;
  }

  public static List<Kit> getKits() {
    return VALUES;
  }

  /**
   * Picks uniformly from every constant, including NONE and disabled kits: with 30 kits, each has
   * a 1 in 30 chance.
   */
  public static Kit getRandom() {
    return VALUES.get(RANDOM.nextInt(SIZE));
  }

  /**
   * id is the ordinal; any value outside 0 to 29 throws IndexOutOfBoundsException instead of
   * falling back to a default.
   */
  public static Kit getById(final int id) {
    return VALUES.get(id);
  }

  /**
   * Returns the fixed value given in the constant; getCooldown reads the configured value instead.
   */
  public int getDefaultcooldown() {
    return defaultCooldown;
  }

  /**
   * Check this before calling getItem1, since getItem1 dereferences item1 and kits such as VIPER
   * pass null for it.
   */
  public boolean hasItem1() {
    if (item1 != null) {
      return true;
    }
    return false;
  }

  public boolean hasItem2() {
    if (item2 != null) {
      return true;
    }
    return false;
  }

  /**
   * Matches the display name, not the constant name, ignoring case: "fighter" gives NONE and
   * "archer" gives ARCHER, and text with no match also yields NONE.
   */
  public static Kit getByName(final String n) {
    for (Kit k : getKits()) {
      if (k.getName().equalsIgnoreCase(n)) {
        return k;
      }
    }
    return Kit.NONE;
  }

  /**
   * Price, the enabled flag and the current rarity are read through Settings on each call rather
   * than stored in the constant.
   */
  public int getPrice() {
    return Settings.getKitPrice(this);
  }

  public String getName() {
    return name;
  }

  public boolean isEnabled() {
    return Settings.isKitEnabled(this);
  }

  public Rarity getDefaultRarity() {
    return defaultRarity;
  }

  public List<String> getDescription() {
    return description;
  }

  /**
   * icon is the enum's own stack, not a copy, so the name and lore set here stay on it for
   * every later call.
   */
  public ItemStack getIcon() {
    ItemMeta meta = icon.getItemMeta();
    meta.setDisplayName("§f§l" + name);
    // Lore with rarity, description and cooldown is written only when the confirmation interface
    // is off; otherwise this call leaves the lore untouched.
    if (!Settings.useConfirmationInterface()) {
      meta.setLore(Arrays.asList("Rarity: " + Settings.getKitRarity(this).getName(), "Desc: " + getDescription(), "Cooldown: " + this.getCooldown()));
    }
    icon.setItemMeta(meta);
    return icon;
  }

  public ItemStack getItem1() {
    // Like getIcon, this renames the stored stack itself. item1 must be non-null, so check
    // hasItem1 first.
    ItemMeta meta = item1.getItemMeta();
    meta.setDisplayName("Kit Item");
    item1.setItemMeta(meta);
    return item1;
  }

  public int getCooldown() {
    // The path is built from the display name, for example Settings.Kit.Kits.Archer.Cooldown for
    // ARCHER; Bukkit's getInt yields 0 when the key is absent.
    return Core.get().getConfig().getInt("Settings.Kit.Kits." + this.getName() + ".Cooldown");
  }

  /**
   * Renames the stored second stack; only valid when hasItem2 is true, as with ARCHER's 32 arrows.
   */
  public ItemStack getItem2() {
    ItemMeta meta = item2.getItemMeta();
    meta.setDisplayName("2. Kit Item");
    item2.setItemMeta(meta);
    return item2;
  }

  public Rarity getRarity() {
    return Settings.getKitRarity(this);
  }
}
