/*
 * Command handler that disguises the sending player as the name given as its only argument. Any
 * current disguise is cleared first. The name is then applied as nick, profile name, skin and
 * unique id, and the player is refreshed.
 */
package fr.dordatia.disguise.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import xyz.haoshoku.nick.api.NickAPI;

public class CommandDisguise implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
        // Console senders and wrong argument counts return false, so Bukkit shows the command's
        // usage.
        if(args.length == 1 && sender instanceof Player){
        	Player player = (Player) sender;
        	String disguiseName = args[0];
            if(disguiseName != null && !disguiseName.isEmpty() && NickAPI.getName(player) != null) {
            	// An existing disguise is reset and refreshed before the new one is applied, so
            	// the old nick fields are cleared first.
            	player.setDisplayName(NickAPI.getOriginalName(player));
        		if(NickAPI.isNicked(player)) {
        			NickAPI.resetAll(player);
        			NickAPI.refreshPlayer(player);
        			player.sendMessage("§cTu as perdu ton déguisement !");
        		}
        		player.setDisplayName(disguiseName);
        		NickAPI.setNick(player, disguiseName);
        		NickAPI.setProfileName(player, disguiseName);
        		NickAPI.setSkin(player, disguiseName);
        		NickAPI.setUniqueId(player, disguiseName);
        		// This single refresh publishes all four nick fields set just above.
        		NickAPI.refreshPlayer(player);
        		player.sendMessage("§aVous êtes désormais déguisé en §e"+disguiseName+"§a.\n"
                		+ "Utilisez la commande /undisguise pour redevenir normal");
                return true;
            }
            else {
            	player.sendMessage("§cUne erreur est survenue");
                return false;
            }
        }
        else {
        	return false;
        }
    }
}
