/* Stand-in for the Bukkit 1.8.8 API (stubs/): not the real API, only what Supreme calls. */
package org.bukkit.event;

/** Carried by every event as in Bukkit; the stand-in's PluginManager finds handlers by parameter type instead. */
public class HandlerList {
}
