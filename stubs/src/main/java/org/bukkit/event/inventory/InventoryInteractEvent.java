// Stand-in for Bukkit's InventoryInteractEvent: a player acts on the inventory view he has open.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;

public abstract class InventoryInteractEvent {

    private final InventoryView view;
    private final Player who;
    private boolean cancelled;

    protected InventoryInteractEvent(InventoryView view, Player who) {
        this.view = view;
        this.who = who;
    }

    public InventoryView getView() {
        return view;
    }

    public Player getWhoClicked() {
        return who;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * A bare flag here; Bukkit keeps cancellation as the event's Result, DENY or ALLOW.
     */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
