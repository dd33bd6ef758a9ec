/*
 * Turns explosions into temporary damage. Blocks caught in an entity or block explosion are
 * recorded in three shared static parallel lists, then flung as falling blocks or removed, and a
 * repeating task later puts them back one per run. Each explosion cancels the running restore task
 * and starts a new one over the combined lists; the shared counter carries on until everything
 * recorded is restored, and then the lists and counter reset. Falling blocks are kept from
 * landing, except obsidian, which lands, emits cloud particles and explodes after a countdown.
 * Glass is removed from entity explosion lists first, so it is neither recorded nor destroyed.
 */
package ez.leo.Listener;

import ez.leo.Core;
import ez.leo.Misc.Particles;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockExplodeEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class Explosion implements Listener{
	
	public static ArrayList<String> list = new ArrayList<String>();
	/**
	 * locations, types and data are parallel lists: index i holds the location, type and data of
	 * one destroyed block, so they are always added to and cleared together.
	 */
	public static ArrayList<Location> locations = new ArrayList<Location>();
	public static ArrayList<Material> types = new ArrayList<Material>();
	public static ArrayList<Byte> data = new ArrayList<Byte>();

	@EventHandler
    public void onEntityExplode(EntityExplodeEvent e){
        Random r = new Random();
      List<Block> blocks = e.blockList();
       
       
       
               // Recording happens before the loop below changes anything, so the original type
               // and data are kept, for example GRASS rather than the DIRT it becomes.
               for( int i = 0; i < blocks.size(); i++){
                               locations.add(blocks.get(i).getLocation());
                               types.add(blocks.get(i).getType());
                               data.add(blocks.get(i).getData());
               }
       
               // restore the destroyed blocks one by one, in the latest explosion's task only
               Bukkit.getScheduler().cancelTask(task);
               // The task starts after 30 ticks, then restores one block every 10 ticks. counter
               // is not reset here, so a new explosion resumes where the cancelled task stopped:
               // with 10 blocks recorded and 4 restored, a second explosion adding 6 makes 16
               // entries, and restoring continues at index 4.
               task = Bukkit.getScheduler().scheduleSyncRepeatingTask(Core.get(), new Runnable(){
                      
                       public void run(){
                                if(types.size()>counter){
                               locations.get(counter).getBlock().setType(types.get(counter));
                               locations.get(counter).getBlock().setData(data.get(counter));
                               locations.get(counter).getBlock().getState().update();
                              counter++;
                              System.out.println("Resetting Block...");
                               }else{
                                       // Once every entry is restored, the task cancels itself and
                                       // resets counter and the lists, so the next explosion
                                       // starts at index 0.
                                       Bukkit.getScheduler().cancelTask(task);
                                       counter = 0;
                                       data.clear();
                                       locations.clear();
                                       types.clear();
                      
                }
                      
               }},30L, 10L);

        for(Block b : e.blockList()){
             
         
            int rix = r.nextBoolean() ? -1 : 1;
            int riz = r.nextBoolean() ? -1 : 1;
           
            Material m = b.getType();
             
            // Grass, mycelium and sand are flung as dirt.
            if(m.equals(Material.GRASS) || m.equals(Material.MYCEL) || m.equals(Material.SAND)){
                b.setType(Material.DIRT);
            }
             
            // This tests m, the type before any dirt conversion, so non-solid blocks, leaves and
            // glass vanish instead of being flung.
            if(!m.isSolid() || m.equals(Material.LEAVES) || m.equals(Material.GLASS) || m.equals(Material.THIN_GLASS)){
                b.setType(Material.AIR);
            }
             
            // Only solid blocks still standing reach this point, including those converted to
            // dirt.
            if(!b.getType().equals(Material.AIR)){
               
                FallingBlock block = null;
               
                if(b.getType().equals(Material.TNT)){
                    //TNT is removed instead of being flung
                    b.setType(Material.AIR);
                }else{
                      
                    block = b.getWorld().spawnFallingBlock(b.getLocation(), b.getType(), b.getData());
                    //Prevent duplication
                    block.setDropItem(false);
                }
                 
                if(block != null){
                block.setFallDistance(0F);
               
                // Each horizontal axis randomly gets either 0 or a push in the direction of rix or
                // riz; the upward speed is 0.6 or 0.6 plus 1/4.5, about 0.82.
                block.setVelocity(new Vector(r.nextBoolean() ? (rix * (0.25 + (r.nextInt(3)/5))) : 0,
                                             0.6 + (r.nextInt(2)/4.5),
                                             r.nextBoolean() ? (riz * (0.25 + (r.nextInt(3)/5))) : 0
                                             ));
                }
               
                // false skips physics, so neighbours aren't updated as the hole opens; the spawned
                // falling block already carries the block's type.
                b.setType(Material.AIR, false);
            }
        }
    }
	/**
	 * Applies the same recording, restore scheduling and flinging as onEntityExplode, but for
	 * explosions caused by blocks; onGladiEx listens only to entity explosions, so glass is not
	 * filtered here.
	 */
	@EventHandler
    public void onBlockExplode(BlockExplodeEvent e){
        Random r = new Random();
      List<Block> blocks = e.blockList();
       
               for( int i = 0; i < blocks.size(); i++){
                               locations.add(blocks.get(i).getLocation());
                               types.add(blocks.get(i).getType());
                               data.add(blocks.get(i).getData());
               }
       
               // restore the destroyed blocks one by one, in the latest explosion's task only
               Bukkit.getScheduler().cancelTask(task);
               task = Bukkit.getScheduler().scheduleSyncRepeatingTask(Core.get(), new Runnable(){
                      
                       public void run(){
                                if(types.size()>counter){
                               locations.get(counter).getBlock().setType(types.get(counter));
                               locations.get(counter).getBlock().setData(data.get(counter));
                               locations.get(counter).getBlock().getState().update();
                              counter++;
                              System.out.println("Resetting Block...");
                               }else{
                                       Bukkit.getScheduler().cancelTask(task);
                                       counter = 0;
                                       data.clear();
                                       locations.clear();
                                       types.clear();
                      
                }
                      
               }},30L, 10L);
        for(Block b : e.blockList()){
             
         
            int rix = r.nextBoolean() ? -1 : 1;
            int riz = r.nextBoolean() ? -1 : 1;
           
            Material m = b.getType();
             
            if(m.equals(Material.GRASS) || m.equals(Material.MYCEL) || m.equals(Material.SAND)){
                b.setType(Material.DIRT);
            }
             
            if(!m.isSolid() || m.equals(Material.LEAVES) || m.equals(Material.GLASS) || m.equals(Material.THIN_GLASS)){
                b.setType(Material.AIR);
            }
             
            if(!b.getType().equals(Material.AIR)){
               
                FallingBlock block = null;
               
                if(b.getType().equals(Material.TNT)){
                    //TNT is removed instead of being flung
                    b.setType(Material.AIR);
                }else{
                      
                    block = b.getWorld().spawnFallingBlock(b.getLocation(), b.getType(), b.getData());
                    //Prevent duplication
                    block.setDropItem(false);
                }
                 
                if(block != null){
                block.setFallDistance(0F);
               
                block.setVelocity(new Vector(r.nextBoolean() ? (rix * (0.25 + (r.nextInt(3)/5))) : 0,
                                             0.6 + (r.nextInt(2)/4.5),
                                             r.nextBoolean() ? (riz * (0.25 + (r.nextInt(3)/5))) : 0
                                             ));
                }
               
                b.setType(Material.AIR, false);
            }
        }
    }

	@EventHandler
	public void onForm(final EntityChangeBlockEvent event) {
		// Only a falling block of obsidian turns into a block. Every other change is cancelled,
		// so flung blocks never set themselves as blocks.
		if (event.getEntity().getType() == EntityType.FALLING_BLOCK) {
			if (event.getTo() == Material.OBSIDIAN) {
				new BukkitRunnable() {
					// The task runs every 20 ticks and explodes on the 120th run, about 2400 ticks
					// after the obsidian lands, with power 4.
					int i = 120;
					@Override
					public void run() {
						i--;
						Particles.CLOUD.display(0.3F, 0.3F, 0.3F, 0, 20, event.getEntity().getLocation(), 20);
						if (i == 0) {
							event.getBlock().getWorld().createExplosion(event.getBlock().getLocation(), 4F);
							cancel();
						}
					}

				}.runTaskTimer(Core.get(), 0, 20);
			} else
				event.setCancelled(true);
		}

	}

	// glass is not destroyed by explosions
	@EventHandler(priority = EventPriority.LOWEST)
	public void onGladiEx(EntityExplodeEvent e){
		// Removing through the iterator avoids the ConcurrentModificationException that removal in
		// a for-each loop would throw; LOWEST priority runs this before onEntityExplode records
		// the list, so glass is never recorded or flung.
		Iterator<Block> iterator = e.blockList().iterator();
	     
		  while(iterator.hasNext()){
			      if(iterator.next().getType() == Material.GLASS) 
			        iterator.remove();
			    }
	}
	
	 /**
	  * Shared by every restore task of this listener. counter indexes locations, types and data.
	  */
	 int task;
     int counter = 0;
	 
	
}
