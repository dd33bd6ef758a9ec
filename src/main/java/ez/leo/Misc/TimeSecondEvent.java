/*
 * A custom Bukkit event with its own handler list; passing true to Event marks it as fired off the
 * main server thread.
 */
package ez.leo.Misc;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Called once a second by Core's asynchronous timer.
 */
public class TimeSecondEvent extends Event {

	private static final HandlerList handlers = new HandlerList();

	public TimeSecondEvent() {
		super(true);
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}

}
