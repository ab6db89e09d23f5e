/*
 * Runs the plugin on a fresh server in a temporary folder by feeding it console-style lines, then
 * checks nicks, display names and inventories after disguising, undisguising, kills and head
 * clicks.
 */
package fr.dordatia.disguise;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import org.bukkit.GameMode;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import xyz.haoshoku.nick.api.NickAPI;

class DisguiseTest {
	@TempDir
	File dir;

	@Test
	void commandsAndJoin() throws Exception {
		var out = new ByteArrayOutputStream();
		// Captures standard output, where refreshPlayer prints; {} means the join left no nick
		// values.
		System.setOut(new PrintStream(out));
		Server server = new Server(dir);
		var alice = server.handle("Alice join");
		assertTrue(out.toString().contains("Alice is seen as {}"));
		server.handle("Alice /disguise Bob");
		server.handle("Alice /disguise Carol");
		assertEquals("Carol", NickAPI.getName(alice));
		assertEquals("Carol", alice.getDisplayName());
		// With no name argument, the disguise command reports failure.
		assertFalse(server.getCommand("disguise").execute(alice, "disguise", new String[0]));
		server.handle("Alice /undisguise");
		assertFalse(NickAPI.isNicked(alice));
		assertEquals("Alice", alice.getDisplayName());
	}

	@Test
	void deathDropsHeadThatDisguises() throws Exception {
		Server server = new Server(dir);
		var bob = server.handle("Bob /disguise Dave");
		// Bob's head lands in Alice's slot 0, then Carol's head in slot 1.
		var alice = server.handle("Alice kill Bob");
		server.handle("Alice kill Carol");
		assertFalse(NickAPI.isNicked(bob));
		assertEquals("Bob", bob.getDisplayName());
		var inventory = alice.getInventory();
		assertEquals("Bob", inventory.get(0).getItemMeta().getOwnerProfile().getName());
		inventory.setHeldItemSlot(1);
		// Used in survival, the head is consumed and its amount drops to 0.
		server.handle("Alice click");
		assertEquals("Carol", NickAPI.getName(alice));
		assertEquals(0, inventory.get(1).getAmount());
		inventory.setHeldItemSlot(0);
		alice.setGameMode(GameMode.CREATIVE);
		// In creative, the head disguises the player but is kept.
		server.handle("Alice click");
		assertEquals("Bob", NickAPI.getName(alice));
		assertEquals(1, inventory.get(0).getAmount());
		// With the owner cleared, the click changes nothing, so the Bob nick stays.
		inventory.get(0).getItemMeta().setOwnerProfile(null);
		assertEquals("Bob", NickAPI.getName(server.handle("Alice click")));
	}
}
