/*
 * Plugin entry point that, on enable, binds the disguise and undisguise command executors and
 * registers the event listener.
 */
package fr.dordatia.disguise;

import fr.dordatia.disguise.commands.CommandDisguise;
import fr.dordatia.disguise.commands.CommandUnDisguise;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	@Override
	public void onEnable() {
		getCommand("disguise").setExecutor(new CommandDisguise());
		getCommand("undisguise").setExecutor(new CommandUnDisguise());
		
		getServer().getPluginManager().registerEvents(new Events(), this);
	}
}
