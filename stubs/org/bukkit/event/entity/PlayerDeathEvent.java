// Stand-in for Bukkit's PlayerDeathEvent.
package org.bukkit.event.entity;

import java.util.List;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Lacks Bukkit's keep-inventory and death-message fields.
 */
public record PlayerDeathEvent(Player getEntity, List<ItemStack> getDrops) {}
