// Stand-in for Bukkit's SkullMeta.
package org.bukkit.inventory.meta;

import org.bukkit.profile.PlayerProfile;

/**
 * A plain class here; Bukkit's SkullMeta is an interface.
 */
public class SkullMeta {
	PlayerProfile owner;
	public PlayerProfile getOwnerProfile() { return owner; }
	public void setOwnerProfile(PlayerProfile owner) { this.owner = owner; }
}
