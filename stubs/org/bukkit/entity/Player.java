// Stand-in for Bukkit's Player: a named player whose messages are printed.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.profile.PlayerProfile;

public class Player implements CommandSender {
	String name, displayName;
	GameMode gameMode = GameMode.SURVIVAL;
	PlayerInventory inventory = new PlayerInventory();
	public Player(String name) { this.name = displayName = name; }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
	public String getName() { return name; }
	/**
	 * Hashes only the bare name, while Bukkit gives the account id or, offline, hashes
	 * "OfflinePlayer:" plus the name.
	 */
	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
	public Server getWorld() { return Bukkit.getServer(); }
	public PlayerInventory getInventory() { return inventory; }
	public PlayerProfile getPlayerProfile() { return new PlayerProfile(name); }
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String displayName) { this.displayName = displayName; }
	public GameMode getGameMode() { return gameMode; }
	public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
}
