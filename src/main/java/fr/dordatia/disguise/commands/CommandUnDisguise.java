/*
 * Ends a player's disguise by restoring the real display name, then clears and refreshes any nick
 * data and confirms in chat.
 */
package fr.dordatia.disguise.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import xyz.haoshoku.nick.api.NickAPI;

public class CommandUnDisguise implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if(!(sender instanceof Player player)) return false;
		// This runs before the check, so the display name resets even when no nick is set.
		player.setDisplayName(NickAPI.getOriginalName(player));
		if(NickAPI.isNicked(player)) {
			NickAPI.resetAll(player);
			NickAPI.refreshPlayer(player);
			player.sendMessage("§aTu n'es plus déguisé.");
		}
		return true;
	}
}
