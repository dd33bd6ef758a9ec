/* Stand-in for the Bukkit 1.8.8 API (stubs/): not the real API, only what Supreme calls. */
package org.bukkit.event;

/**
 * Asynchronous events run on the host's ticks like the others. The events that implement
 * Cancellable keep their cancel state here.
 */
public abstract class Event {
	private boolean cancel;

	public Event() {
	}

	public Event(boolean isAsync) {
	}

	public boolean isCancelled() {
		return cancel;
	}

	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}

	public abstract HandlerList getHandlers();
}
