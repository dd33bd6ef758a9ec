/* Stand-in for the Bukkit 1.8.8 API (stubs/): not the real API, only what Supreme calls. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.projectiles.ProjectileSource;

public class LivingEntity extends Entity implements ProjectileSource {
	private double health = 20;
	private double maxHealth = 20;
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	private Projectile launched;

	public LivingEntity(EntityType type, Location location) {
		super(type, location);
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
		tell("health " + Server.num(health) + "/" + Server.num(maxHealth));
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	public void setMaxHealth(double health) {
		maxHealth = health;
		this.health = Math.min(this.health, health);
	}

	/** Fires an EntityDamageEvent (CUSTOM) and, unless it is cancelled, takes its damage off the health. */
	public void damage(double amount) {
		hurt(new EntityDamageEvent(this, DamageCause.CUSTOM, amount));
	}

	/** Host side: fires the event and, unless it is cancelled, takes its damage off the health. */
	public void hurt(EntityDamageEvent event) {
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			setHealth(Math.max(0, health - event.getDamage()));
		}
	}

	public Location getEyeLocation() {
		return getLocation().add(0, 1.62, 0);
	}

	/** Spawns an arrow or a snowball at the eyes, flying the way this entity looks. */
	public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
		Location eye = getEyeLocation();
		Projectile p = projectile == Arrow.class ? new Arrow(eye, this) : new Snowball(eye, this);
		p.setVelocity(eye.getDirection());
		launched = p;
		Bukkit.getServer().addEntity(p);
		return projectile.cast(p);
	}

	/** Host side: the projectile this entity launched last. */
	public Projectile getLaunched() {
		return launched;
	}

	/** Adds the effect, in place of one of the same type. */
	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		tell("effect " + effect.getType() + " " + effect.getDuration() + " " + effect.getAmplifier());
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		if (effects.remove(type) != null) {
			tell("effect " + type + " removed");
		}
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<PotionEffect>(effects.values());
	}

	/** Host side: one tick off every effect; the ones that run out are removed. */
	public void tickEffects() {
		for (PotionEffect effect : getActivePotionEffects()) {
			if (effect.getDuration() <= 1) {
				removePotionEffect(effect.getType());
			} else {
				effects.put(effect.getType(), new PotionEffect(effect.getType(), effect.getDuration() - 1, effect.getAmplifier()));
			}
		}
	}
}
