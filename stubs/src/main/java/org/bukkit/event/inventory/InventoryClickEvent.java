// Stand-in for Bukkit's InventoryClickEvent: a player clicks a slot of the view he has open.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryInteractEvent {

    private final ItemStack current;

    public InventoryClickEvent(InventoryView view, Player who, ItemStack current) {
        super(view, who);
        this.current = current;
    }

    /** The item in the clicked slot, or null for an empty slot or a click outside. */
    public ItemStack getCurrentItem() {
        return current;
    }
}
