/* Stand-in for the Bukkit 1.8.8 API (stubs/): not the real API, only what Supreme calls. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Hands each event to every registered @EventHandler whose parameter takes it, in priority order
 * (then in registration order, a listener's methods by name), skipping ignoreCancelled handlers
 * once the event is cancelled. A handler's exception is printed and the others still run.
 */
public class PluginManager {
	private final List<Object[]> handlers = new ArrayList<Object[]>();

	public void registerEvents(Listener listener, Plugin plugin) {
		Method[] methods = listener.getClass().getDeclaredMethods();
		Arrays.sort(methods, new Comparator<Method>() {
			@Override
			public int compare(Method a, Method b) {
				return a.getName().compareTo(b.getName());
			}
		});
		for (Method m : methods) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1) {
				m.setAccessible(true);
				handlers.add(new Object[] { listener, m });
			}
		}
		Collections.sort(handlers, new Comparator<Object[]>() {
			@Override
			public int compare(Object[] a, Object[] b) {
				return annotation(a).priority().compareTo(annotation(b).priority());
			}
		});
	}

	public void callEvent(Event event) {
		for (Object[] h : new ArrayList<Object[]>(handlers)) {
			Method m = (Method) h[1];
			boolean cancelled = event instanceof Cancellable && ((Cancellable) event).isCancelled();
			if (m.getParameterTypes()[0].isInstance(event) && !(cancelled && annotation(h).ignoreCancelled())) {
				try {
					m.invoke(h[0], event);
				} catch (InvocationTargetException e) {
					e.getCause().printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private static EventHandler annotation(Object[] handler) {
		return ((Method) handler[1]).getAnnotation(EventHandler.class);
	}
}
