// Stand-in for Bukkit's PlayerProfile.
package org.bukkit.profile;

public record PlayerProfile(String getName) {}
