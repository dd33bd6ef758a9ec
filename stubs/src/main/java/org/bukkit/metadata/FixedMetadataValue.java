/* Stand-in for the Bukkit 1.8.8 API (stubs/): not the real API, only what Supreme calls. */
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

/** Only whether an entity has a key is asked of metadata here, so the value is not kept. */
public class FixedMetadataValue implements MetadataValue {
	public FixedMetadataValue(Plugin owningPlugin, Object value) {
	}
}
