/*
 * Bukkit listener that turns a player into whoever is named on a held player head, strips the
 * disguise on death, and refreshes nick state on join. A right-click in the air with a head in the
 * main hand forces a world save. It then reads the player's own data file with the NBT API and
 * takes the profile name from the inventory entry in the selected hotbar slot. Finally it applies
 * that name as nick, profile name, skin and unique id through NickAPI. On death the disguise is
 * reset before a head carrying the player's profile is added to the drops.
 */
package fr.dordatia.disguise;

import de.tr7zw.nbtapi.NBTFile;
import de.tr7zw.nbtapi.NBTList;
import de.tr7zw.nbtapi.iface.ReadWriteNBT;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

import xyz.haoshoku.nick.api.NickAPI;

public class Events implements Listener{
	/**
	 * Handles only right-clicks in the air while holding a player head; any other action or item
	 * ends without a message.
	 */
	@EventHandler
    public void onInteract(PlayerInteractEvent e) {
		Player player = e.getPlayer();
		Action action = e.getAction();
		ItemStack item = e.getItem();
        
        // getItem is null when the hand is empty, so this guard must come before the type check.
        if(item == null) return;
        if(item.getType() != Material.PLAYER_HEAD) return;
        
        if(action == Action.RIGHT_CLICK_AIR) {
        	// The event can fire once per hand, so the off-hand call is ignored to avoid handling
        	// one click twice.
        	if(e.getHand() == EquipmentSlot.HAND) {
        		// Flush player data to disk so the held head's profile can be read from the .dat file
        		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "save-all");
        		
        		String disguiseName = null;
        		
        		// Resolves to the player's current world folder under the server root, then
        		// playerdata and the player's UUID with a .dat extension.
        		File playerDataFile = new File(Bukkit.getWorldContainer(), player.getWorld().getWorldFolder().getName()+"/playerdata/"+player.getUniqueId()+".dat");
        		NBTFile nbtfile;
				try {
					nbtfile = new NBTFile(playerDataFile);

					// Without a saved selected slot the name stays null and the player gets the
					// error message.
					if(nbtfile.hasKey("SelectedItemSlot")) {
	        			int SelectedItemSlot = nbtfile.getInteger("SelectedItemSlot");
	        			NBTList<ReadWriteNBT> inventoryList = nbtfile.getCompoundList("Inventory");
	        			
	        			// Checks list entries 0 to 8 in order and stops at the first whose Slot
	        			// equals the selected slot. For example, if slot 3 is selected and the
	        			// entries hold slots 0, 3 and 5, index 1 matches. If none of the nine
	        			// match, the name stays null.
	        			if(inventoryList.get(0).getInteger("Slot") == SelectedItemSlot) {
	        				disguiseName = inventoryList.get(0).getCompound("components").getCompound("minecraft:profile").getString("name");
	        			}
	        			else if(inventoryList.get(1).getInteger("Slot") == SelectedItemSlot) {
	        				disguiseName = inventoryList.get(1).getCompound("components").getCompound("minecraft:profile").getString("name");
	        			}
	        			else if(inventoryList.get(2).getInteger("Slot") == SelectedItemSlot) {
	        				disguiseName = inventoryList.get(2).getCompound("components").getCompound("minecraft:profile").getString("name");
	        			}
	        			else if(inventoryList.get(3).getInteger("Slot") == SelectedItemSlot) {
	        				disguiseName = inventoryList.get(3).getCompound("components").getCompound("minecraft:profile").getString("name");
	        			}
	        			else if(inventoryList.get(4).getInteger("Slot") == SelectedItemSlot) {
	        				disguiseName = inventoryList.get(4).getCompound("components").getCompound("minecraft:profile").getString("name");
	        			}
	        			else if(inventoryList.get(5).getInteger("Slot") == SelectedItemSlot) {
	        				disguiseName = inventoryList.get(5).getCompound("components").getCompound("minecraft:profile").getString("name");
	        			}
	        			else if(inventoryList.get(6).getInteger("Slot") == SelectedItemSlot) {
	        				disguiseName = inventoryList.get(6).getCompound("components").getCompound("minecraft:profile").getString("name");
	        			}
	        			else if(inventoryList.get(7).getInteger("Slot") == SelectedItemSlot) {
	        				disguiseName = inventoryList.get(7).getCompound("components").getCompound("minecraft:profile").getString("name");
	        			}
	        			else if(inventoryList.get(8).getInteger("Slot") == SelectedItemSlot) {
	        				disguiseName = inventoryList.get(8).getCompound("components").getCompound("minecraft:profile").getString("name");
	        			}
        			}
				} catch (IOException | NullPointerException e1) {
					e1.printStackTrace();
				}
        		
        		// The disguise is applied only when a non-empty name was found and NickAPI returns
        		// a name for the player.
        		if(disguiseName != null && !disguiseName.isEmpty() && NickAPI.getName(player) != null) {
        			if (player.getGameMode() != GameMode.CREATIVE) {
                        // Outside creative, one head is used up, so a stack of 1 drops to 0.
                        player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount()-1);
                    }
        			player.setDisplayName(disguiseName);
                	NickAPI.setNick(player, disguiseName);
         			NickAPI.setProfileName(player, disguiseName);
         			NickAPI.setSkin(player, disguiseName);
         			NickAPI.setUniqueId(player, disguiseName);
         			// Refresh runs after every nick field is set so the new name, skin and id show
         			// up together.
         			NickAPI.refreshPlayer(player);
        			player.sendMessage("§aVous êtes désormais déguisé en §e"+disguiseName+"§a.\n"
                     		+ "Utilisez la commande /undisguise pour redevenir normal");
        		}
        		else {
        			player.sendMessage("§cUne erreur est survenue");
        		}
        	}
        }
    }
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		Player player = e.getEntity();
	    // The display name goes back to the original on every death, whether or not the player was
	    // disguised.
	    player.setDisplayName(NickAPI.getOriginalName(player));
	    
		// Only disguised players get the reset, the refresh and the loss message.
		if(NickAPI.isNicked(player)) {
			NickAPI.resetAll(player);
			NickAPI.refreshPlayer(player);
			player.sendMessage("§cTu as perdu ton déguisement !");
		}
		ItemStack skull = new ItemStack(Material.PLAYER_HEAD);
        SkullMeta meta = (SkullMeta) skull.getItemMeta();
        // The profile is read after the reset, so it is taken from the player's state once NickAPI
        // has cleared the disguise.
        meta.setOwnerProfile(player.getPlayerProfile());
        skull.setItemMeta(meta);
        e.getDrops().add(skull);
	}
	
	@EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		// Refreshes NickAPI's view of each joining player.
		NickAPI.refreshPlayer(player);
	}
}
