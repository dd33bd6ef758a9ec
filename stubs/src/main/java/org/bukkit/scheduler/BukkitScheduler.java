/* Stand-in for the Bukkit 1.8.8 API (stubs/): not the real API, only what Supreme calls. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/**
 * Runs tasks on the host's ticks, synchronous and asynchronous ones alike, in the order they were
 * scheduled. A delay below one tick means the next tick.
 */
public class BukkitScheduler {
	private final List<Task> tasks = new ArrayList<Task>();
	private int nextId = 1;
	private long tick;

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return schedule(plugin, task, delay, period).getTaskId();
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return schedule(plugin, task, delay, -1).getTaskId();
	}

	public void cancelTask(int taskId) {
		for (Task t : tasks) {
			if (t.id == taskId) {
				t.cancel();
			}
		}
	}

	public void cancelTasks(Plugin plugin) {
		for (Task t : tasks) {
			if (t.plugin == plugin) {
				t.cancel();
			}
		}
	}

	BukkitTask schedule(Plugin plugin, Runnable run, long delay, long period) {
		Task task = new Task(nextId++, plugin, run, tick + Math.max(delay, 1), period);
		tasks.add(task);
		return task;
	}

	/** Host side: one tick; runs every task that is due, printing what a task throws. */
	public void tick() {
		tick++;
		for (Task t : new ArrayList<Task>(tasks)) {
			if (!t.cancelled && t.due <= tick) {
				if (t.period > 0) {
					t.due += t.period;
				} else {
					t.cancel();
				}
				try {
					t.run.run();
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}
		for (int i = tasks.size() - 1; i >= 0; i--) {
			if (tasks.get(i).cancelled) {
				tasks.remove(i);
			}
		}
	}

	private static class Task implements BukkitTask {
		private final int id;
		private final Plugin plugin;
		private final Runnable run;
		private long due;
		private final long period;
		private boolean cancelled;

		Task(int id, Plugin plugin, Runnable run, long due, long period) {
			this.id = id;
			this.plugin = plugin;
			this.run = run;
			this.due = due;
			this.period = period;
		}

		@Override
		public int getTaskId() {
			return id;
		}

		@Override
		public void cancel() {
			cancelled = true;
		}
	}
}
