// Stand-in for Bukkit's static entry point: hands on to the stand-in Server.
package org.bukkit;

import java.io.File;
import org.bukkit.command.CommandSender;

public class Bukkit {
	static Server server;
	public static Server getServer() { return server; }
	public static boolean dispatchCommand(CommandSender sender, String line) { return server.dispatchCommand(sender, line); }
	public static CommandSender getConsoleSender() { return System.out::println; }
	public static File getWorldContainer() { return server.getWorldContainer(); }
}
