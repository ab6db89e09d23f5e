// Stand-in for the Minecraft server, its plugin manager and its world; plays console lines.
package org.bukkit;

import java.io.*;
import java.util.*;
import net.kyori.adventure.nbt.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	File worldContainer;
	Map<String, Command> commands = new HashMap<>();
	List<Listener> listeners = new ArrayList<>();
	Map<String, Player> players = new HashMap<>();

	public Server(File worldContainer) throws ReflectiveOperationException {
		this.worldContainer = worldContainer;
		Bukkit.server = this;
		Map<String, ?> plugin = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		((Map<String, ?>) plugin.get("commands")).keySet().forEach(name -> commands.put(name, new Command()));
		((JavaPlugin) Class.forName((String) plugin.get("main")).getConstructor().newInstance()).onEnable();
	}
	/**
	 * Returns the server itself, whereas Bukkit returns a separate PluginManager.
	 */
	public Server getPluginManager() { return this; }
	public File getWorldContainer() { return worldContainer; }
	public File getWorldFolder() { return new File(worldContainer, "world"); }
	public Command getCommand(String name) { return commands.get(name); }
	/**
	 * Ignores the plugin; Bukkit refuses to register events for a disabled plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	/**
	 * Calls handlers in list and reflection order and ignores priority and ignoreCancelled, unlike
	 * Bukkit's priority-ordered dispatch.
	 */
	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Listener listener : listeners)
			for (var method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		// Here save-all writes only player inventories; in Minecraft it also saves the worlds.
		if (line.equals("save-all")) {
			players.values().forEach(this::save);
			return true;
		}
		String[] words = line.split(" ");
		Command command = commands.get(words[0]);
		return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	void save(Player player) {
		var items = player.getInventory();
		ListBinaryTag.Builder<BinaryTag> inventory = ListBinaryTag.builder();
		for (int slot = 0; slot < items.size(); slot++) {
			var item = items.get(slot);
			if (item.getAmount() < 1) continue;
			var stack = CompoundBinaryTag.builder().putByte("Slot", (byte) slot);
			var owner = item.getItemMeta().getOwnerProfile();
			if (owner != null) stack.put("components", CompoundBinaryTag.builder().put("minecraft:profile", CompoundBinaryTag.builder().putString("name", owner.getName()).build()).build());
			inventory.add(stack.build());
		}
		File file = new File(getWorldFolder(), "playerdata/" + player.getUniqueId() + ".dat");
		file.getParentFile().mkdirs();
		try {
			BinaryTagIO.writer().write(CompoundBinaryTag.builder().putInt("SelectedItemSlot", items.getHeldItemSlot()).put("Inventory", inventory.build()).build(), file.toPath(), BinaryTagIO.Compression.GZIP);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public Player handle(String line) throws ReflectiveOperationException {
		String[] words = line.split(" ", 2);
		Player player = players.computeIfAbsent(words[0], Player::new);
		String action = words.length > 1 ? words[1] : "";
		if (action.equals("join")) callEvent(new PlayerJoinEvent(player));
		if (action.startsWith("/")) dispatchCommand(player, action.substring(1));
		if (action.equals("click")) callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getInventory().getItemInMainHand(), EquipmentSlot.HAND));
		if (action.startsWith("kill ")) {
			var drops = new ArrayList<ItemStack>();
			callEvent(new PlayerDeathEvent(players.computeIfAbsent(action.substring(5), Player::new), drops));
			player.getInventory().addAll(drops);
		}
		return player;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) server.handle(in.nextLine());
	}
}
