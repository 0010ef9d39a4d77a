// Stand-in for Bukkit's InventoryDragEvent: a player drags an item over the view he has open.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;

public class InventoryDragEvent extends InventoryInteractEvent {

    public InventoryDragEvent(InventoryView view, Player who) {
        super(view, who);
    }
}
