// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
	Material type;
	int amount = 1;
	SkullMeta meta = new SkullMeta();
	public ItemStack(Material type) { this.type = type; }
	public Material getType() { return type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	/**
	 * Returns the live meta, while Bukkit returns a copy that needs setItemMeta.
	 */
	public SkullMeta getItemMeta() { return meta; }
	public void setItemMeta(SkullMeta meta) { this.meta = meta; }
}
