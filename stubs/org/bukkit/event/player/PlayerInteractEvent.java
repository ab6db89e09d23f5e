// Stand-in for Bukkit's PlayerInteractEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.*;

/**
 * Not cancellable and has no clicked block, unlike Bukkit's.
 */
public record PlayerInteractEvent(Player getPlayer, Action getAction, ItemStack getItem, EquipmentSlot getHand) {}
