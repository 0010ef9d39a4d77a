// Stand-in for Bukkit's Location: the console server's world has no places, so a location holds nothing.
package org.bukkit;

public class Location {
}
