/*
 * Creates event-listener objects by reflection and registers them with Bukkit. registerEvents
 * chooses, for each class, between a constructor that takes the plugin and a no-argument
 * constructor. regListener is the fixed entry point that registers every listener class against
 * Core. Because it uses Core.get(), it must run after Core's instance is set.
 */
package ez.leo;

import ez.leo.Abilities.Batman;
import ez.leo.Abilities.Blink;
import ez.leo.Abilities.Dombo;
import ez.leo.Abilities.Gohan;
import ez.leo.Abilities.Hedgehog;
import ez.leo.Abilities.Iceman;
import ez.leo.Abilities.Kangaroo;
import ez.leo.Abilities.Law;
import ez.leo.Abilities.Littles;
import ez.leo.Abilities.Madman;
import ez.leo.Abilities.Monk;
import ez.leo.Abilities.Nuker;
import ez.leo.Abilities.Prisoner;
import ez.leo.Abilities.Superwoman;
import ez.leo.Abilities.Tarzan;
import ez.leo.Abilities.Turtle;
import ez.leo.Abilities.Twister;
import ez.leo.Abilities.Vacuum;
import ez.leo.Abilities.Wormhole;
import ez.leo.Interfaces.KitSelectorListener;
import ez.leo.Listener.Basics;
import ez.leo.Listener.ChestClick;
import ez.leo.Listener.Damage;
import ez.leo.Listener.Explosion;

import java.lang.reflect.Constructor;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

public class Register<P extends Plugin> {
	
	/**
	 * Holds the last dot-separated segment of the server implementation's package name. For a
	 * package a.b.c, this would be "c".
	 */
	private static String VERSION;
	static {
		String path = Bukkit.getServer().getClass().getPackage().getName();
		VERSION = path.substring(path.lastIndexOf(".") + 1, path.length());
	}
	
	private P plugin;
	
	public Register(P plugin) {
		this.plugin = plugin;
	}
	
	// Uses a constructor taking the plugin if the listener has one, otherwise the no-arg constructor
	public void registerEvents(Class<?>... listeners) {
		for (Class<?> clazz : listeners) {
			boolean isConstructor = false;
			try {
				// getConstructor matches only a public constructor whose parameter type is exactly
				// plugin.getClass(). A constructor declared with Plugin or JavaPlugin does not
				// match, and the no-argument path is used instead.
				clazz.getConstructor(plugin.getClass());
				isConstructor = true;
			} catch (NoSuchMethodException e) {
				isConstructor = false;
			}
			try {
				Listener listener = null;
				if (isConstructor) {
					Constructor<?> constructor = clazz.getConstructor(plugin.getClass());
					listener = (Listener) constructor.newInstance(plugin);
				} else {
					// Needs a public no-argument constructor. If creation or registration fails,
					// the stack trace is printed, that class is skipped and the loop goes on with
					// the next one.
					listener = (Listener) clazz.newInstance();
				}
				Bukkit.getPluginManager().registerEvents(listener, plugin);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	public static void regListener() {
		Register<Core> r = new Register<Core>(Core.get());
		// Every listener must be listed here. A class left out of this list is never instantiated
		// or registered.
		r.registerEvents(Basics.class, ChestClick.class, KitSelectorListener.class, Damage.class, Explosion.class, 
				Hedgehog.class, Nuker.class, Prisoner.class, Kangaroo.class, Wormhole.class, Tarzan.class, Madman.class, Vacuum.class, Iceman.class, Batman.class, Blink.class, Monk.class, Superwoman.class, Law.class, Gohan.class, Littles.class, Dombo.class, Twister.class, Turtle.class);
		
	}
	
}
