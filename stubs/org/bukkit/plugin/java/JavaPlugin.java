// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import org.bukkit.*;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
	/**
	 * Abstract here; Bukkit's onEnable is an empty overridable method.
	 */
	public abstract void onEnable();
	public Server getServer() { return Bukkit.getServer(); }
	public Command getCommand(String name) { return getServer().getCommand(name); }
}
