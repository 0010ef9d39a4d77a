/*
 * Declares an empty listener class with no handlers or state.
 */
package advent.advent;

import org.bukkit.event.Listener;

public class GUI_Database implements Listener {
}
