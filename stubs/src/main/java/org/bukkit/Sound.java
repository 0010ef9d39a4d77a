// Stand-in for Bukkit's Sound: the sounds that the plug-in plays.
package org.bukkit;

public enum Sound {
    BLOCK_AMETHYST_BLOCK_BREAK, BLOCK_BAMBOO_BREAK
}
