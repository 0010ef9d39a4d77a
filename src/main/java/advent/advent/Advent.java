/*
 * Starts the plugin by saving the default config and registering one GUI and one rewards listener
 * with Bukkit, then answers the advent command for players. The GUI made at startup is kept in a
 * field and handles reset requests, while opening the menu builds a new GUI each time. The static
 * plugin reference is set in onEnable, before any command can reach onCommand.
 */
package advent.advent;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Advent extends JavaPlugin {

    private static Advent plugin;
    private GUI gui;


    @Override
    public void onEnable() {
        // Plugin startup logic
        System.out.println("[Advent] Plugin enabled");
        plugin = this;
        this.getConfig().options().copyDefaults();
        // Writes the bundled config.yml to the data folder only when no file exists there, so
        // edited values survive restarts.
        saveDefaultConfig();
        PluginManager pm = Bukkit.getPluginManager();
        gui = new GUI(this);
        pm.registerEvents(gui, this);
        pm.registerEvents(new rewards(this), this);
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        System.out.println("[Advent] Plugin disabled");
    }

    private String uc = "§4Unknown command!";
    private String noperm = "§4You have no permission to perform this command!";

    public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args){
        // Senders that are not players, such as the console, fall through without any reply.
        if(sender instanceof Player){
            Player p = (Player) sender;
            if(cmd.getName().equalsIgnoreCase("advent")){
                if(args.length == 0 ){
                    new GUI(plugin).gui(p);
                }
                if(args.length == 1){
                    if(args[0].equals("reset")){
                        if(p.hasPermission("advent.reset")){
                            gui.onreset(p);
                        }else{
                            p.sendMessage(noperm);
                        }
                    }else{
                        p.sendMessage(uc);
                    }
                }
            }else{
                p.sendMessage(uc);
            }
        }
        // Returning true in every case stops Bukkit from printing the command's usage text.
        return true;
    }
}
