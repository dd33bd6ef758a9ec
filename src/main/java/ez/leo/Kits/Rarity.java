/*
 * Lists five rarity tiers, from NOT_RARE to EXTREME_RARE. Each tier keeps a fixed key for matching
 * config text, while the name shown to players comes from Settings on every getName call.
 */
package ez.leo.Kits;

import ez.leo.config.Settings;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum Rarity {

  NOT_RARE("Normal"),
  RARE("Good"),
  VERY_RARE("VeryGood"),
  ULTRA_RARE("SuperGood"),
  EXTREME_RARE("Legendary");
  private String configName;
  private static final List<Rarity> VALUES = Collections.unmodifiableList(Arrays.asList(values()));

  Rarity(String configName) {
    this.configName = configName;
  }

  public String getConfigname() {
    return configName;
  }

  public String getName() {
    return Settings.getRarityName(this);
  }

  public static List<Rarity> getAll() {
    return VALUES;
  }

  /**
   * Matches the fixed key rather than the shown name, ignoring case: "legendary" gives
   * EXTREME_RARE, and unknown text gives NOT_RARE.
   */
  public static Rarity getByName(final String n) {
    for (Rarity r : getAll()) {
      if (r.getConfigname().equalsIgnoreCase(n)) {
        return r;
      }
    }
    return Rarity.NOT_RARE;
  }
}
