/* Stand-in for the Bukkit 1.8.8 API (stubs/): not the real API, only what Supreme calls. */
package org.bukkit.event;

/** Asynchronous events run on the host's ticks like the others. */
public abstract class Event {
	public Event() {
	}

	public Event(boolean isAsync) {
	}

	public abstract HandlerList getHandlers();
}
