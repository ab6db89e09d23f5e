// Stand-in for Bukkit's PlayerInventory: index = slot, 0 to 8 the hotbar.
package org.bukkit.inventory;

import java.util.ArrayList;

public class PlayerInventory extends ArrayList<ItemStack> {
	int heldItemSlot;
	public int getHeldItemSlot() { return heldItemSlot; }
	public void setHeldItemSlot(int slot) { heldItemSlot = slot; }
	public ItemStack getItemInMainHand() { return heldItemSlot < size() && get(heldItemSlot).getAmount() > 0 ? get(heldItemSlot) : null; }
}
