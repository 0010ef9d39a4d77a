// Stand-in for Bukkit's World: the console server's one world, where dropped items lie and are printed.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World {

    /** Every item dropped in this world, in order. */
    public final List<ItemStack> dropped = new ArrayList<>();

    public void dropItemNaturally(Location location, ItemStack item) {
        dropped.add(item);
        Bukkit.getServer().print("[world] " + item.getType() + " x" + item.getAmount() + " dropped");
    }
}
