// Stand-in for HaoNick's NickAPI: keeps each player's nick values; refresh prints what the others see.
package xyz.haoshoku.nick.api;

import java.util.*;
import org.bukkit.entity.Player;

public class NickAPI {
	static Map<Player, Map<String, String>> nicks = new HashMap<>();
	static void set(Player player, String key, String value) { nicks.computeIfAbsent(player, p -> new TreeMap<>()).put(key, value); }
	public static void setNick(Player player, String name) { set(player, "nick", name); }
	public static void setProfileName(Player player, String name) { set(player, "profile", name); }
	public static void setSkin(Player player, String name) { set(player, "skin", name); }
	public static void setUniqueId(Player player, String name) { set(player, "id", name); }
	public static String getName(Player player) { return nicks.getOrDefault(player, Map.of()).getOrDefault("nick", player.getName()); }
	public static String getOriginalName(Player player) { return player.getName(); }
	public static boolean isNicked(Player player) { return nicks.containsKey(player); }
	public static void resetAll(Player player) { nicks.remove(player); }
	/**
	 * Only prints the stored values; HaoNick resends the player to others so the new name and skin
	 * show.
	 */
	public static void refreshPlayer(Player player) { System.out.println(player.getName() + " is seen as " + nicks.getOrDefault(player, Map.of())); }
}
