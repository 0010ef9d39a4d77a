// Stand-in for a Minecraft server: loads one plug-in from its plugin.yml, lets players join, type
// commands, click and drag in menus, and prints what they would see. main() puts a console before it.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private static final String USAGE = "usage: join NAME | op NAME | cmd NAME LINE | click NAME SLOT"
            + " | drag NAME SLOT | inv NAME | stop   (NAME: a player who has joined, SLOT: 0-53)";

    final PluginManager pluginManager = new PluginManager();
    private final PrintStream out;
    private final JavaPlugin plugin;
    private final Map<?, ?> commands;
    private final Set<String> ops = new HashSet<>();
    private final Map<String, Player> players = new HashMap<>();
    private final World world = new World();

    /** Loads and enables the plug-in whose plugin.yml the loader holds; what players see goes to out. */
    public Server(ClassLoader loader, PrintStream out) throws IOException, ReflectiveOperationException {
        this.out = out;
        // Each construction replaces the static server, which restart() relies on; Bukkit's own
        // setServer throws once a server is set.
        Bukkit.server = this;
        Map<?, ?> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        Map<?, ?> declared = (Map<?, ?>) description.get("commands");
        commands = declared == null ? Map.of() : declared;
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init((String) description.get("name"));
        plugin.onEnable();
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    public World getWorld() {
        return world;
    }

    public void print(String line) {
        out.println(line);
    }

    public void op(String name) {
        ops.add(name);
    }

    public boolean isOp(String name) {
        return ops.contains(name);
    }

    public Player join(String name) {
        Player player = new Player(name);
        players.put(name, player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    /** Hands /line to the onCommand of the plug-in that declares its first word. */
    public boolean dispatch(Player player, String line) {
        String[] words = line.trim().split(" +");
        String name = words[0].toLowerCase();
        // Only names declared under commands match; aliases from plugin.yml are ignored, unlike
        // Bukkit, which registers them too.
        if (!commands.containsKey(name)) {
            player.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        // The result of onCommand is only returned; Bukkit sends the command's usage text when it
        // is false.
        return plugin.onCommand(player, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** A click on a slot outside the open inventory, or with none open, is a click on nothing. */
    public InventoryClickEvent click(Player player, int slot) {
        InventoryView view = player.getOpenInventory();
        Inventory top = view == null ? null : view.getTopInventory();
        ItemStack item = top != null && slot >= 0 && slot < top.getSize() ? top.getItem(slot) : null;
        return pluginManager.callEvent(new InventoryClickEvent(view, player, item));
    }

    public InventoryDragEvent drag(Player player) {
        return pluginManager.callEvent(new InventoryDragEvent(player.getOpenInventory(), player));
    }

    public void stop() {
        plugin.onDisable();
    }

    /** Carries out one console line. */
    void run(String line) {
        String[] words = line.trim().split(" +", 3);
        Player player = words.length > 1 ? players.get(words[1]) : null;
        String verb = words[0] + " " + words.length;
        try {
            if (verb.equals("join 2")) {
                join(words[1]);
            } else if (verb.equals("op 2")) {
                op(words[1]);
            } else if (player != null && verb.equals("cmd 3")) {
                player.performCommand(words[2]);
            } else if (player != null && verb.equals("click 3")) {
                int slot = Integer.parseInt(words[2]);
                printOutcome(player, "click " + slot, click(player, slot));
            } else if (player != null && player.getOpenInventory() != null && verb.equals("drag 3")) {
                printOutcome(player, "drag over " + Integer.parseInt(words[2]), drag(player));
            } else if (player != null && verb.equals("inv 2")) {
                for (int slot = 0; slot < player.getInventory().getSize(); slot++) {
                    ItemStack item = player.getInventory().getItem(slot);
                    if (item != null) {
                        print("[" + player.getName() + "] " + item.getType() + " x" + item.getAmount());
                    }
                }
            } else {
                print(USAGE);
            }
        } catch (NumberFormatException e) {
            print(USAGE);
        }
    }

    private void printOutcome(Player player, String action, InventoryInteractEvent event) {
        print("[" + player.getName() + "] " + action + (event.isCancelled() ? ": cancelled" : ": not cancelled"));
    }

    /** Runs the plug-in jar given as the only argument, reading console lines until stop or the end of input. */
    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        System.setOut(out);
        URL jar = new File(args[0]).toURI().toURL();
        Server server = new Server(new URLClassLoader(new URL[] {jar}, Server.class.getClassLoader()), out);
        out.println(USAGE);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.run(line);
        }
        server.stop();
    }
}
