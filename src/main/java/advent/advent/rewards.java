/*
 * Hands out a configured item per day. Each numbered method reads a material name and an amount
 * from the plugin's config, under keys built from its own number, then builds a stack and puts it
 * into the player's inventory, dropping whatever does not fit. The class holds no state beyond the
 * plugin reference, so the methods can be called in any order and more than once. Nothing here
 * records that a reward was already given. It is registered as a listener but declares no event
 * handlers.
 */
package advent.advent;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class rewards implements Listener {

    /**
     * The plugin whose config is read again on every call, so a reloaded config takes effect on
     * the next reward without rebuilding this object.
     */
    Advent plugin;

    /**
     * Advent creates one instance in onEnable. The reference must not be null, because every
     * reward method calls through it.
     */
    public rewards(Advent plugin){
        this.plugin = plugin;
    }

    /**
     * addItem returns the stacks that did not fit. They are dropped at the player's feet, so a full
     * inventory does not lose the reward.
     */
    private void giveOrDrop(Player p, Inventory inv, ItemStack item) {
        // With a single item argument the returned map has at most one entry, keyed 0, and it is
        // empty when everything fits. For example, 64 cobblestone going into room for only 40
        // leaves 24 to drop.
        inv.addItem(item).values().forEach(rest -> p.getWorld().dropItemNaturally(p.getLocation(), rest));
    }

    /**
     * Example: with rew_day1 set to DIAMOND and rew_day1_val set to 3, the player receives 3
     * diamonds. Material.valueOf is case-sensitive, so a value of diamond throws
     * IllegalArgumentException.
     */
    public void Reward1(Player p) {
        Inventory inv = p.getInventory();
        // When no value exists for rew_day1, getString yields null and valueOf throws
        // NullPointerException. A missing rew_day1_val reads as 0.
        ItemStack item1 = new ItemStack(Material.valueOf(plugin.getConfig().getString("rew_day1")), plugin.getConfig().getInt("rew_day1_val"));
        // Any exception from the stack construction escapes before this call runs, so a bad config
        // entry gives nothing rather than a partial reward.
        giveOrDrop(p, inv, item1);
    }

    /**
     * Same steps as Reward1 with the day 2 keys. The number in each method name matches the number
     * in both keys it reads.
     */
    public void Reward2(Player p) {
        Inventory inv = p.getInventory();
        ItemStack item1 = new ItemStack(Material.valueOf(plugin.getConfig().getString("rew_day2")), plugin.getConfig().getInt("rew_day2_val"));
        giveOrDrop(p, inv, item1);
    }

    public void Reward3(Player p) {
        Inventory inv = p.getInventory();
        ItemStack item1 = new ItemStack(Material.valueOf(plugin.getConfig().getString("rew_day3")), plugin.getConfig().getInt("rew_day3_val"));
        giveOrDrop(p, inv, item1);
    }
    public void Reward4(Player p) {
        Inventory inv = p.getInventory();
        ItemStack item1 = new ItemStack(Material.valueOf(plugin.getConfig().getString("rew_day4")), plugin.getConfig().getInt("rew_day4_val"));
        giveOrDrop(p, inv, item1);
    }
    public void Reward5(Player p) {
        Inventory inv = p.getInventory();
        ItemStack item1 = new ItemStack(Material.valueOf(plugin.getConfig().getString("rew_day5")), plugin.getConfig().getInt("rew_day5_val"));
        giveOrDrop(p, inv, item1);
    }

    public void Reward6(Player p) {
        Inventory inv = p.getInventory();
        ItemStack item1 = new ItemStack(Material.valueOf(plugin.getConfig().getString("rew_day6")), plugin.getConfig().getInt("rew_day6_val"));
        giveOrDrop(p, inv, item1);
    }

    /**
     * Days share no keys, so changing rew_day7 affects only this method and leaves the other days
     * untouched.
     */
    public void Reward7(Player p) {
        Inventory inv = p.getInventory();
        ItemStack item1 = new ItemStack(Material.valueOf(plugin.getConfig().getString("rew_day7")), plugin.getConfig().getInt("rew_day7_val"));
        giveOrDrop(p, inv, item1);
    }

    public void Reward8(Player p) {
        Inventory inv = p.getInventory();
        ItemStack item1 = new ItemStack(Material.valueOf(plugin.getConfig().getString("rew_day8")), plugin.getConfig().getInt("rew_day8_val"));
        giveOrDrop(p, inv, item1);
    }

    public void Reward9(Player p) {
        Inventory inv = p.getInventory();
        ItemStack item1 = new ItemStack(Material.valueOf(plugin.getConfig().getString("rew_day9")), plugin.getConfig().getInt("rew_day9_val"));
        giveOrDrop(p, inv, item1);
    }

    /**
     * From day 10 the keys have two digits, as in rew_day10 and rew_day10_val. There is no zero
     * padding, so an entry named rew_day01 is never read by Reward1.
     */
    public void Reward10(Player p) {
        Inventory inv = p.getInventory();
        ItemStack item1 = new ItemStack(Material.valueOf(plugin.getConfig().getString("rew_day10")), plugin.getConfig().getInt("rew_day10_val"));
        giveOrDrop(p, inv, item1);
    }

    /**
     * Each call reads the config again, so an edited and reloaded rew_day11 applies the next time
     * this method runs.
     */
    public void Reward11(Player p) {
        Inventory inv = p.getInventory();
        ItemStack item1 = new ItemStack(Material.valueOf(plugin.getConfig().getString("rew_day11")), plugin.getConfig().getInt("rew_day11_val"));
        giveOrDrop(p, inv, item1);
    }
    public void Reward12(Player p) {
        Inventory inv = p.getInventory();
        ItemStack item1 = new ItemStack(Material.valueOf(plugin.getConfig().getString("rew_day12")), plugin.getConfig().getInt("rew_day12_val"));
        giveOrDrop(p, inv, item1);
    }
    public void Reward13(Player p) {
        Inventory inv = p.getInventory();
        ItemStack item1 = new ItemStack(Material.valueOf(plugin.getConfig().getString("rew_day13")), plugin.getConfig().getInt("rew_day13_val"));
        giveOrDrop(p, inv, item1);
    }
    public void Reward14(Player p) {
        Inventory inv = p.getInventory();
        ItemStack item1 = new ItemStack(Material.valueOf(plugin.getConfig().getString("rew_day14")), plugin.getConfig().getInt("rew_day14_val"));
        giveOrDrop(p, inv, item1);
    }
    public void Reward15(Player p) {
        Inventory inv = p.getInventory();
        ItemStack item1 = new ItemStack(Material.valueOf(plugin.getConfig().getString("rew_day15")), plugin.getConfig().getInt("rew_day15_val"));
        giveOrDrop(p, inv, item1);
    }
    public void Reward16(Player p) {
        Inventory inv = p.getInventory();
        ItemStack item1 = new ItemStack(Material.valueOf(plugin.getConfig().getString("rew_day16")), plugin.getConfig().getInt("rew_day16_val"));
        giveOrDrop(p, inv, item1);
    }
    public void Reward17(Player p) {
        Inventory inv = p.getInventory();
        ItemStack item1 = new ItemStack(Material.valueOf(plugin.getConfig().getString("rew_day17")), plugin.getConfig().getInt("rew_day17_val"));
        giveOrDrop(p, inv, item1);
    }
    /**
     * As with every day, the amount comes from getInt, so a non-numeric rew_day18_val reads as 0
     * instead of failing.
     */
    public void Reward18(Player p) {
        Inventory inv = p.getInventory();
        ItemStack item1 = new ItemStack(Material.valueOf(plugin.getConfig().getString("rew_day18")), plugin.getConfig().getInt("rew_day18_val"));
        giveOrDrop(p, inv, item1);
    }
    public void Reward19(Player p) {
        Inventory inv = p.getInventory();
        ItemStack item1 = new ItemStack(Material.valueOf(plugin.getConfig().getString("rew_day19")), plugin.getConfig().getInt("rew_day19_val"));
        giveOrDrop(p, inv, item1);
    }
    public void Reward20(Player p) {
        Inventory inv = p.getInventory();
        ItemStack item1 = new ItemStack(Material.valueOf(plugin.getConfig().getString("rew_day20")), plugin.getConfig().getInt("rew_day20_val"));
        giveOrDrop(p, inv, item1);
    }
    /**
     * A mistyped material name for day 21 fails only when this method runs, not at plugin startup,
     * since nothing checks the keys ahead of time.
     */
    public void Reward21(Player p) {
        Inventory inv = p.getInventory();
        ItemStack item1 = new ItemStack(Material.valueOf(plugin.getConfig().getString("rew_day21")), plugin.getConfig().getInt("rew_day21_val"));
        giveOrDrop(p, inv, item1);
    }
    public void Reward22(Player p) {
        Inventory inv = p.getInventory();
        ItemStack item1 = new ItemStack(Material.valueOf(plugin.getConfig().getString("rew_day22")), plugin.getConfig().getInt("rew_day22_val"));
        giveOrDrop(p, inv, item1);
    }
    public void Reward23(Player p) {
        Inventory inv = p.getInventory();
        ItemStack item1 = new ItemStack(Material.valueOf(plugin.getConfig().getString("rew_day23")), plugin.getConfig().getInt("rew_day23_val"));
        giveOrDrop(p, inv, item1);
    }
    /**
     * Day 24 reads rew_day24 and rew_day24_val like the other days and is the highest day number
     * with a method here.
     */
    public void Reward24(Player p) {
        Inventory inv = p.getInventory();
        ItemStack item1 = new ItemStack(Material.valueOf(plugin.getConfig().getString("rew_day24")), plugin.getConfig().getInt("rew_day24_val"));
        giveOrDrop(p, inv, item1);

        new ItemStack(Material.PHANTOM_MEMBRANE, 12);
    }
}
