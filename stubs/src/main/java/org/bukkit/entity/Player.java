// Stand-in for Bukkit's Player: a player on the console server stand-in, who sees messages, sounds
// and menus as printed lines.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {

    private final String name;
    private final Inventory inventory = new Inventory(36, "Inventory");
    private InventoryView openView;
    /** Every message and sound that reached this player, in order. */
    public final List<String> seen = new ArrayList<>();

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        show(message);
    }

    /** Operators have every permission. */
    public boolean hasPermission(String permission) {
        return Bukkit.getServer().isOp(name);
    }

    public Inventory getInventory() {
        return inventory;
    }

    /** The inventory view this player has open, or null. */
    public InventoryView getOpenInventory() {
        return openView;
    }

    public InventoryView openInventory(Inventory top) {
        openView = new InventoryView(top);
        Bukkit.getServer().print("[" + name + "] opens " + openView.getTitle());
        for (int slot = 0; slot < top.getSize(); slot++) {
            ItemStack item = top.getItem(slot);
            if (item != null) {
                Bukkit.getServer().print("  " + slot + " " + item.getType() + " " + item.getItemMeta().getDisplayName());
            }
        }
        return openView;
    }

    public Location getLocation() {
        return new Location();
    }

    public World getWorld() {
        return Bukkit.getServer().getWorld();
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        show("sound " + sound);
    }

    /** Types /line, as the player would in chat. */
    public boolean performCommand(String line) {
        return Bukkit.getServer().dispatch(this, line);
    }

    private void show(String line) {
        seen.add(line);
        Bukkit.getServer().print("[" + name + "] " + line);
    }
}
