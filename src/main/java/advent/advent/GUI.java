/*
 * Shows a player a 54-slot advent calendar chest and hands out one reward per December day,
 * tracking each player's claims in plugins/Advent/recp.yml. gui() fills the chest with named
 * items, and advGUIClick later uses their display names as switch keys, so the two must stay in
 * step. On join, setUpPlayer() reloads the file, adds 24 false entries for unknown names, saves,
 * and may open the calendar through the advent command. Clicks and drags in a view titled with the
 * configured adv_name are cancelled. A click on a day item grants that day's reward only when the
 * month and day match and the entry is still false, after which the file is saved. recpcfg is the
 * in-memory state that setUpPlayer(), advGUIClick and onreset() all share.
 */
package advent.advent;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GUI implements Listener {

    /**
     * The path is relative to the server's working directory, so the file ends up under
     * plugins/Advent only when the server runs from its root folder.
     */
    File recp = new File("plugins/Advent", "recp.yml");
    /**
     * Loaded once when GUI is constructed; a missing file gives an empty configuration. Clicks
     * read and change only this in-memory copy, while setUpPlayer() reloads it from disk on each
     * join.
     */
    FileConfiguration recpcfg = YamlConfiguration.loadConfiguration(recp);

    /**
     * Config values are read through this at each call rather than cached in fields.
     */
    Advent plugin;
    public GUI(Advent plugin) {
        this.plugin = plugin;
    }
    /**
     * Compared against Timer().getMonth() in advGUIClick. It gates every reward.
     */
    int dec = Calendar.DECEMBER;       // month
    /**
     * cal holds the clicked item's day, calendar holds Timer().getDay() and month holds
     * Timer().getMonth(). Each click overwrites them before reading them, so no value carries over
     * from one click to the next.
     */
    int cal, calendar, month;

    /**
     * Builds a new inventory on every call, so no two players share a view. Each of the 54 slots,
     * 6 rows of 9, gets an item, and the fill item takes every slot not used by a day.
     */
    public void gui (Player player){

        // This is the title passed to createInventory below; the click and drag handlers recognise
        // the calendar only by comparing view titles against this same config value.
        String adventname = plugin.getConfig().getString("adv_name");

        // Material.valueOf needs the exact enum constant name from fill_item. An unknown name
        // throws IllegalArgumentException and a missing key throws NullPointerException, and
        // either one stops the calendar from opening.
        ItemStack leave = new ItemStack(Material.valueOf(plugin.getConfig().getString("fill_item")));
        ItemMeta leavem = leave.getItemMeta();
        // This name matches no case in advGUIClick, so clicking a fill slot only plays the default
        // bamboo sound.
        leavem.setDisplayName("§8§l⊹ ˚ ˖ ♡ ˖ ˚ ⊹");
        leave.setItemMeta(leavem);

        ItemStack adv1 = new ItemStack(Material.valueOf(plugin.getConfig().getString("adv_item")));
        ItemMeta adv1meta = adv1.getItemMeta();
        // The display names set here, formatting codes included, are the exact keys of the switch
        // in advGUIClick; changing one without its case makes that day unclaimable. Days 5, 12 and
        // 19 use the adv_item material and a dark red bold name instead of the gray default.
        adv1meta.setDisplayName("§4§l5 (1. Advent)");
        adv1.setItemMeta(adv1meta);

        ItemStack adv2 = new ItemStack(Material.valueOf(plugin.getConfig().getString("adv_item")));
        ItemMeta adv2meta = adv2.getItemMeta();
        adv2meta.setDisplayName("§4§l12 (2. Advent)");
        adv2.setItemMeta(adv2meta);

        ItemStack adv3 = new ItemStack(Material.valueOf(plugin.getConfig().getString("adv_item")));
        ItemMeta adv3meta = adv3.getItemMeta();
        adv3meta.setDisplayName("§4§l19 (3. Advent)");
        adv3.setItemMeta(adv3meta);

        ItemStack weihnachten = new ItemStack(Material.valueOf(plugin.getConfig().getString("chr_item")));
        ItemMeta weihmeta = weihnachten.getItemMeta();
        // Day 24 takes its name from chr_item_name, but advGUIClick matches a fixed string, so the
        // day 24 reward can be reached only when the configured name equals that string exactly.
        weihmeta.setDisplayName(plugin.getConfig().getString("chr_item_name"));
        weihnachten.setItemMeta(weihmeta);


        // def_item is read again for each of the 20 plain days (1 to 23 without 5, 12 and 19), and
        // the same valueOf rules apply to it.
        ItemStack i1 = new ItemStack(Material.valueOf(plugin.getConfig().getString("def_item")));
        ItemMeta m1 = i1.getItemMeta();
        m1.setDisplayName("§7§l1");
        i1.setItemMeta(m1);

        ItemStack i2 = new ItemStack(Material.valueOf(plugin.getConfig().getString("def_item")));
        ItemMeta m2 = i2.getItemMeta();
        m2.setDisplayName("§7§l2");
        i2.setItemMeta(m2);

        ItemStack i3 = new ItemStack(Material.valueOf(plugin.getConfig().getString("def_item")));
        ItemMeta m3 = i3.getItemMeta();
        m3.setDisplayName("§7§l3");
        i3.setItemMeta(m3);

        ItemStack i4 = new ItemStack(Material.valueOf(plugin.getConfig().getString("def_item")));
        ItemMeta m4 = i4.getItemMeta();
        m4.setDisplayName("§7§l4");
        i4.setItemMeta(m4);

        ItemStack i6 = new ItemStack(Material.valueOf(plugin.getConfig().getString("def_item")));
        ItemMeta m6 = i6.getItemMeta();
        m6.setDisplayName("§7§l6");
        i6.setItemMeta(m6);

        ItemStack i7 = new ItemStack(Material.valueOf(plugin.getConfig().getString("def_item")));
        ItemMeta m7 = i7.getItemMeta();
        m7.setDisplayName("§7§l7");
        i7.setItemMeta(m7);

        ItemStack i8 = new ItemStack(Material.valueOf(plugin.getConfig().getString("def_item")));
        ItemMeta m8 = i8.getItemMeta();
        m8.setDisplayName("§7§l8");
        i8.setItemMeta(m8);

        ItemStack i9 = new ItemStack(Material.valueOf(plugin.getConfig().getString("def_item")));
        ItemMeta m9 = i9.getItemMeta();
        m9.setDisplayName("§7§l9");
        i9.setItemMeta(m9);

        ItemStack i10 = new ItemStack(Material.valueOf(plugin.getConfig().getString("def_item")));
        ItemMeta m10 = i10.getItemMeta();
        m10.setDisplayName("§7§l10");
        i10.setItemMeta(m10);

        ItemStack i11 = new ItemStack(Material.valueOf(plugin.getConfig().getString("def_item")));
        ItemMeta m11 = i11.getItemMeta();
        m11.setDisplayName("§7§l11");
        i11.setItemMeta(m11);

        ItemStack i13 = new ItemStack(Material.valueOf(plugin.getConfig().getString("def_item")));
        ItemMeta m13 = i13.getItemMeta();
        m13.setDisplayName("§7§l13");
        i13.setItemMeta(m13);

        ItemStack i14 = new ItemStack(Material.valueOf(plugin.getConfig().getString("def_item")));
        ItemMeta m14 = i14.getItemMeta();
        m14.setDisplayName("§7§l14");
        i14.setItemMeta(m14);

        ItemStack i15 = new ItemStack(Material.valueOf(plugin.getConfig().getString("def_item")));
        ItemMeta m15 = i15.getItemMeta();
        m15.setDisplayName("§7§l15");
        i15.setItemMeta(m15);

        ItemStack i16 = new ItemStack(Material.valueOf(plugin.getConfig().getString("def_item")));
        ItemMeta m16 = i16.getItemMeta();
        m16.setDisplayName("§7§l16");
        i16.setItemMeta(m16);

        ItemStack i17 = new ItemStack(Material.valueOf(plugin.getConfig().getString("def_item")));
        ItemMeta m17 = i17.getItemMeta();
        m17.setDisplayName("§7§l17");
        i17.setItemMeta(m17);

        ItemStack i18 = new ItemStack(Material.valueOf(plugin.getConfig().getString("def_item")));
        ItemMeta m18 = i18.getItemMeta();
        m18.setDisplayName("§7§l18");
        i18.setItemMeta(m18);

        ItemStack i20 = new ItemStack(Material.valueOf(plugin.getConfig().getString("def_item")));
        ItemMeta m20 = i20.getItemMeta();
        m20.setDisplayName("§7§l20");
        i20.setItemMeta(m20);

        ItemStack i21 = new ItemStack(Material.valueOf(plugin.getConfig().getString("def_item")));
        ItemMeta m21 = i21.getItemMeta();
        m21.setDisplayName("§7§l21");
        i21.setItemMeta(m21);

        ItemStack i22 = new ItemStack(Material.valueOf(plugin.getConfig().getString("def_item")));
        ItemMeta m22 = i22.getItemMeta();
        m22.setDisplayName("§7§l22");
        i22.setItemMeta(m22);

        ItemStack i23 = new ItemStack(Material.valueOf(plugin.getConfig().getString("def_item")));
        ItemMeta m23 = i23.getItemMeta();
        m23.setDisplayName("§7§l23");
        i23.setItemMeta(m23);


        // A null holder means no block or entity owns the chest; the title alone marks the view,
        // so any other inventory with the same title is also locked by the handlers.
        Inventory advent1 = Bukkit.createInventory(null, 54, adventname);
        // Days are spread over the grid in shuffled order rather than by number: slot 3 holds day
        // 1, slot 27 day 2 and slot 24 the Christmas item. Slots run left to right, row by row, so
        // slot 24 is row 3, column 7.
        advent1.setItem(0,leave);
        advent1.setItem(1,i7);
        advent1.setItem(2,leave);
        advent1.setItem(3,i1);
        advent1.setItem(4,leave);
        advent1.setItem(5,leave);
        advent1.setItem(6,adv3);
        advent1.setItem(7,leave);
        advent1.setItem(8,i16);
        advent1.setItem(9,leave);
        advent1.setItem(10,leave);
        advent1.setItem(11,i20);
        advent1.setItem(12,leave);
        advent1.setItem(13,leave);
        advent1.setItem(14,i3);
        advent1.setItem(15,leave);
        advent1.setItem(16,i13);
        advent1.setItem(17,leave);
        advent1.setItem(18,leave);
        advent1.setItem(19,adv1);
        advent1.setItem(20,leave);
        advent1.setItem(21,i18);
        advent1.setItem(22,i22);
        advent1.setItem(23,leave);
        advent1.setItem(24,weihnachten);
        advent1.setItem(25,leave);
        advent1.setItem(26,leave);
        advent1.setItem(27,i2);
        advent1.setItem(28,leave);
        advent1.setItem(29,leave);
        advent1.setItem(30,i4);
        advent1.setItem(31,leave);
        advent1.setItem(32,leave);
        advent1.setItem(33,i6);
        advent1.setItem(34,leave);
        advent1.setItem(35,i15);
        advent1.setItem(36,i23);
        advent1.setItem(37,i9);
        advent1.setItem(38,leave);
        advent1.setItem(39,leave);
        advent1.setItem(40,adv2);
        advent1.setItem(41,i17);
        advent1.setItem(42,leave);
        advent1.setItem(43,i14);
        advent1.setItem(44,leave);
        advent1.setItem(45,i21);
        advent1.setItem(46,leave);
        advent1.setItem(47,i8);
        advent1.setItem(48,leave);
        advent1.setItem(49,i10);
        advent1.setItem(50,leave);
        advent1.setItem(51,leave);
        advent1.setItem(52,leave);
        advent1.setItem(53,i11);
        // The items carry no claim state, so claimed days look the same as unclaimed ones.
        player.openInventory(advent1);
    }

    /**
     * Runs on every join. It makes sure the player has entries, then opens the calendar when
     * open_on_join is set and today's entry exists and is still false.
     */
    private void setUpPlayer(Player player) {

        // today comes from Timer().getDay() and is used directly as the day number in the key.
        // For example, 5 looks up "<name>..5".
        int today = new Timer().getDay();
        // Reloading here picks up edits to recp.yml made while the server runs, and recreates the
        // file after onreset() deleted it. createNewFile gives an empty file, which loads as an
        // empty configuration. On an I/O or YAML error the stack trace is printed and the current
        // in-memory copy is used as it is.
        try {
            if (!recp.exists()) {
                recp.createNewFile();
            }
            recpcfg.load(recp);
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }


        // The check is on the bare name. Bukkit's YAML config treats '.' as its path separator, so
        // any "<name>..<day>" entry creates a section named after the player. A player who already
        // has that section keeps it as is, even with days missing, and advGUIClick reads those
        // missing days as claimed. Keys use the current name, so a renamed player gets a new set.
        if (!recpcfg.contains(player.getName())) {
            // Keys have the form "<name>..<day>". The same string is rebuilt in setUpPlayer() and
            // in every click case, so both places must keep building it identically.
            recpcfg.set(player.getName() + ".." + 1, false);
            recpcfg.set(player.getName() + ".." + 2, false);
            recpcfg.set(player.getName() + ".." + 3, false);
            recpcfg.set(player.getName() + ".." + 4, false);
            recpcfg.set(player.getName() + ".." + 5, false);
            recpcfg.set(player.getName() + ".." + 6, false);
            recpcfg.set(player.getName() + ".." + 7, false);
            recpcfg.set(player.getName() + ".." + 8, false);
            recpcfg.set(player.getName() + ".." + 9, false);
            recpcfg.set(player.getName() + ".." + 10, false);
            recpcfg.set(player.getName() + ".." + 11, false);
            recpcfg.set(player.getName() + ".." + 12, false);
            recpcfg.set(player.getName() + ".." + 13, false);
            recpcfg.set(player.getName() + ".." + 14, false);
            recpcfg.set(player.getName() + ".." + 15, false);
            recpcfg.set(player.getName() + ".." + 16, false);
            recpcfg.set(player.getName() + ".." + 17, false);
            recpcfg.set(player.getName() + ".." + 18, false);
            recpcfg.set(player.getName() + ".." + 19, false);
            recpcfg.set(player.getName() + ".." + 20, false);
            recpcfg.set(player.getName() + ".." + 21, false);
            recpcfg.set(player.getName() + ".." + 22, false);
            recpcfg.set(player.getName() + ".." + 23, false);
            // Day 24 is the last key; a Timer().getDay() past 24 finds no key, and the
            // open_on_join branch below reports that case.
            recpcfg.set(player.getName() + ".." + 24, false);
        }
        try {
            // Saved on every join, even when nothing was added, so the file exists on disk after
            // the first join.
            recpcfg.save(recp);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Example with today = 5: "<name>..5" present and false opens the calendar, present and
        // true prints the already-obtained line, and absent, as for today = 25, prints the
        // not-a-calendar-day line. The contains check is needed because getBoolean returns false
        // for a missing key, which alone would look like an unclaimed day.
        if(plugin.getConfig().getBoolean("open_on_join")) {
            if (!recpcfg.getBoolean(player.getName() + ".." + today) && recpcfg.contains(player.getName() + ".." + today)) {
                // Opens the calendar by making the player run the advent command, so the player's
                // permission for that command applies.
                player.performCommand("advent");
            } else if (!recpcfg.contains(player.getName() + ".." + today)) {

                // These lines go to standard output on the console; the player sees none of them.
                System.out.println("This is no day in the advents calendar! If you run this calendar after christmas, feel free to deactivate it till next year, to safe some memory. You may also delete the rec.yml in the 'Advent' folder.");

            } else {
                System.out.println("Player " + player.getName() + " already obtained todays reward!");
            }
        }else{
            System.out.println("[Advent] Open up the Calendar on players join is disabled in config.");
        }
    }

    /**
     * Receives every inventory click on the server but acts only on views whose title equals
     * adv_name.
     */
    @EventHandler
    public void advGUIClick(InventoryClickEvent event) {

        // Clicks on empty slots or outside the window have no current item and return before any
        // config is read.
        if (event.getCurrentItem() == null) {
            return;
        }
        String adventname = plugin.getConfig().getString("adv_name");
        Player player = (Player) event.getWhoClicked();
        // ao is sent for claimed days; wd1 and wd2 wrap the clicked day number, so clicking day 7
        // sends wd1 + 7 + wd2.
        String ao = plugin.getConfig().getString("already_used");
        String wd1 = plugin.getConfig().getString("wrong_day_p1");
        String wd2 = plugin.getConfig().getString("wrong_day_p2");

        if (!(event.getWhoClicked() instanceof Player)) return;
        if (event.getView().getTitle().equals(adventname)){
            // Every click in the view is cancelled, whether on day items, fill items or the
            // player's own inventory below, so no item can be taken or placed. Rewards come only
            // from the rewards calls below.
            event.setCancelled(true);

            month = new Timer().getMonth();
            // Rewards are handled only when Timer().getMonth() returns exactly dec (11). Any other
            // month ends in the "not_dec" message, but the file below is still saved.
            if (dec == month) {

                // The clicked item's display name selects the day. Each case sets cal, reads today
                // into calendar, then checks claimed, right day, wrong day, in that order.
                // Example: clicking "§7§l7" when getDay() is 7 and "<name>..7" is false runs
                // Reward7, plays the sound and sets the entry true; on day 8 the same click only
                // sends wd1 + 7 + wd2.
                switch (event.getCurrentItem().getItemMeta().getDisplayName()) {
                    case "§7§l1":
                        cal = 1;
                        calendar = new Timer().getDay();
                        // The default of true means a day with no entry counts as already claimed,
                        // so the player gets "already_used" instead of a reward. Entries are only
                        // created by setUpPlayer() when the player joins. The claimed check runs
                        // before the date check, so a claimed day never shows the wrong-day message.
                        if (recpcfg.getBoolean(player.getName() + ".." + 1, true)) {
                            player.sendMessage(ao);
                        } else if (cal == calendar) {
                            // The entry is set to true only after the reward call returns, so an
                            // exception thrown inside it leaves the day unclaimed and also skips
                            // the save below.
                            new rewards(plugin).Reward1(player);
                            player.playSound(player.getLocation(), Sound.BLOCK_AMETHYST_BLOCK_BREAK, 5.0F, 1.0F);
                            // Only the in-memory entry changes here; the save after the switch
                            // writes it to disk.
                            recpcfg.set(player.getName() + ".." + 1, true);
                        } else {
                            player.sendMessage(wd1 + cal + wd2);
                        }
                        break;

                    case "§7§l2":
                        cal = 2;
                        calendar = new Timer().getDay();
                        if (recpcfg.getBoolean(player.getName() + ".." + 2, true)) {
                            player.sendMessage(ao);
                        } else if (cal == calendar) {
                            new rewards(plugin).Reward2(player);
                            player.playSound(player.getLocation(), Sound.BLOCK_AMETHYST_BLOCK_BREAK, 5.0F, 1.0F);
                            recpcfg.set(player.getName() + ".." + 2, true);
                        } else {
                            player.sendMessage(wd1 + cal + wd2);
                        }
                        break;

                    case "§7§l3":

                        cal = 3;
                        calendar = new Timer().getDay();

                        if (recpcfg.getBoolean(player.getName() + ".." + 3, true)) {
                            player.sendMessage(ao);
                        } else if (cal == calendar) {
                            new rewards(plugin).Reward3(player);
                            player.playSound(player.getLocation(), Sound.BLOCK_AMETHYST_BLOCK_BREAK, 5.0F, 1.0F);
                            recpcfg.set(player.getName() + ".." + 3, true);
                        } else {
                            player.sendMessage(wd1 + cal + wd2);
                        }
                        break;

                    case "§7§l4":

                        cal = 4;
                        calendar = new Timer().getDay();
                        if (recpcfg.getBoolean(player.getName() + ".." + 4, true)) {
                            player.sendMessage(ao);
                        } else if (cal == calendar) {
                            new rewards(plugin).Reward4(player);
                            player.playSound(player.getLocation(), Sound.BLOCK_AMETHYST_BLOCK_BREAK, 5.0F, 1.0F);
                            recpcfg.set(player.getName() + ".." + 4, true);
                        } else {
                            player.sendMessage(wd1 + cal + wd2);
                        }
                        break;

                    // The three advent items carry a suffix in their names, so their cases spell
                    // out the full name.
                    case "§4§l5 (1. Advent)":

                        cal = 5;
                        calendar = new Timer().getDay();
                        if (recpcfg.getBoolean(player.getName() + ".." + 5, true)) {
                            player.sendMessage(ao);
                        } else if (cal == calendar) {
                            new rewards(plugin).Reward5(player);
                            player.playSound(player.getLocation(), Sound.BLOCK_AMETHYST_BLOCK_BREAK, 5.0F, 1.0F);
                            recpcfg.set(player.getName() + ".." + 5, true);
                        } else {
                            player.sendMessage(wd1 + cal + wd2);
                        }
                        break;

                    case "§7§l6":

                        cal = 6;
                        calendar = new Timer().getDay();
                        if (recpcfg.getBoolean(player.getName() + ".." + 6, true)) {
                            player.sendMessage(ao);
                        } else if (cal == calendar) {
                            new rewards(plugin).Reward6(player);
                            player.playSound(player.getLocation(), Sound.BLOCK_AMETHYST_BLOCK_BREAK, 5.0F, 1.0F);
                            recpcfg.set(player.getName() + ".." + 6, true);
                        } else {
                            player.sendMessage(wd1 + cal + wd2);
                        }
                        break;

                    case "§7§l7":

                        cal = 7;
                        calendar = new Timer().getDay();
                        if (recpcfg.getBoolean(player.getName() + ".." + 7, true)) {
                            player.sendMessage(ao);
                        } else if (cal == calendar) {
                            new rewards(plugin).Reward7(player);
                            player.playSound(player.getLocation(), Sound.BLOCK_AMETHYST_BLOCK_BREAK, 5.0F, 1.0F);
                            recpcfg.set(player.getName() + ".." + 7, true);
                        } else {
                            player.sendMessage(wd1 + cal + wd2);
                        }
                        break;

                    case "§7§l8":

                        cal = 8;
                        calendar = new Timer().getDay();
                        if (recpcfg.getBoolean(player.getName() + ".." + 8, true)) {
                            player.sendMessage(ao);
                        } else if (cal == calendar) {
                            new rewards(plugin).Reward8(player);
                            player.playSound(player.getLocation(), Sound.BLOCK_AMETHYST_BLOCK_BREAK, 5.0F, 1.0F);
                            recpcfg.set(player.getName() + ".." + 8, true);
                        } else {
                            player.sendMessage(wd1 + cal + wd2);
                        }
                        break;

                    case "§7§l9":
                        cal = 9;
                        calendar = new Timer().getDay();
                        if (recpcfg.getBoolean(player.getName() + ".." + 9, true)) {
                            player.sendMessage(ao);
                        } else if (cal == calendar) {
                            new rewards(plugin).Reward9(player);
                            player.playSound(player.getLocation(), Sound.BLOCK_AMETHYST_BLOCK_BREAK, 5.0F, 1.0F);
                            recpcfg.set(player.getName() + ".." + 9, true);
                        } else {
                            player.sendMessage(wd1 + cal + wd2);
                        }
                        break;

                    case "§7§l10":
                        cal = 10;
                        calendar = new Timer().getDay();
                        if (recpcfg.getBoolean(player.getName() + ".." + 10, true)) {
                            player.sendMessage(ao);
                        } else if (cal == calendar) {
                            new rewards(plugin).Reward10(player);
                            player.playSound(player.getLocation(), Sound.BLOCK_AMETHYST_BLOCK_BREAK, 5.0F, 1.0F);
                            recpcfg.set(player.getName() + ".." + 10, true);
                        } else {
                            player.sendMessage(wd1 + cal + wd2);
                        }
                        break;

                    case "§7§l11":

                        cal = 11;
                        calendar = new Timer().getDay();
                        if (recpcfg.getBoolean(player.getName() + ".." + 11, true)) {
                            player.sendMessage(ao);
                        } else if (cal == calendar) {
                            new rewards(plugin).Reward11(player);
                            player.playSound(player.getLocation(), Sound.BLOCK_AMETHYST_BLOCK_BREAK, 5.0F, 1.0F);
                            recpcfg.set(player.getName() + ".." + 11, true);
                        } else {
                            player.sendMessage(wd1 + cal + wd2);
                        }
                        break;

                    case "§4§l12 (2. Advent)":
                        cal = 12;
                        calendar = new Timer().getDay();
                        if (recpcfg.getBoolean(player.getName() + ".." + 12, true)) {
                            player.sendMessage(ao);
                        } else if (cal == calendar) {
                            new rewards(plugin).Reward12(player);
                            player.playSound(player.getLocation(), Sound.BLOCK_AMETHYST_BLOCK_BREAK, 5.0F, 1.0F);
                            recpcfg.set(player.getName() + ".." + 12, true);
                        } else {
                            player.sendMessage(wd1 + cal + wd2);
                        }
                        break;

                    case "§7§l13":

                        cal = 13;
                        calendar = new Timer().getDay();
                        if (recpcfg.getBoolean(player.getName() + ".." + 13, true)) {
                            player.sendMessage(ao);
                        } else if (cal == calendar) {
                            new rewards(plugin).Reward13(player);
                            player.playSound(player.getLocation(), Sound.BLOCK_AMETHYST_BLOCK_BREAK, 5.0F, 1.0F);
                            recpcfg.set(player.getName() + ".." + 13, true);
                        } else {
                            player.sendMessage(wd1 + cal + wd2);
                        }
                        break;

                    case "§7§l14":

                        cal = 14;
                        calendar = new Timer().getDay();
                        if (recpcfg.getBoolean(player.getName() + ".." + 14, true)) {
                            player.sendMessage(ao);
                        } else if (cal == calendar) {
                            new rewards(plugin).Reward14(player);
                            player.playSound(player.getLocation(), Sound.BLOCK_AMETHYST_BLOCK_BREAK, 5.0F, 1.0F);
                            recpcfg.set(player.getName() + ".." + 14, true);
                        } else {
                            player.sendMessage(wd1 + cal + wd2);
                        }
                        break;

                    case "§7§l15":
                        cal = 15;
                        calendar = new Timer().getDay();
                        if (recpcfg.getBoolean(player.getName() + ".." + 15, true)) {
                            player.sendMessage(ao);
                        } else if (cal == calendar) {
                            new rewards(plugin).Reward15(player);
                            player.playSound(player.getLocation(), Sound.BLOCK_AMETHYST_BLOCK_BREAK, 5.0F, 1.0F);
                            recpcfg.set(player.getName() + ".." + 15, true);
                        } else {
                            player.sendMessage(wd1 + cal + wd2);
                        }
                        break;

                    case "§7§l16":

                        cal = 16;
                        calendar = new Timer().getDay();
                        if (recpcfg.getBoolean(player.getName() + ".." + 16, true)) {
                            player.sendMessage(ao);
                        } else if (cal == calendar) {
                            new rewards(plugin).Reward16(player);
                            player.playSound(player.getLocation(), Sound.BLOCK_AMETHYST_BLOCK_BREAK, 5.0F, 1.0F);
                            recpcfg.set(player.getName() + ".." + 16, true);
                        } else {
                            player.sendMessage(wd1 + cal + wd2);
                        }
                        break;

                    case "§7§l17":

                        cal = 17;
                        calendar = new Timer().getDay();
                        if (recpcfg.getBoolean(player.getName() + ".." + 17, true)) {
                            player.sendMessage(ao);
                        } else if (cal == calendar) {
                            new rewards(plugin).Reward17(player);
                            player.playSound(player.getLocation(), Sound.BLOCK_AMETHYST_BLOCK_BREAK, 5.0F, 1.0F);
                            recpcfg.set(player.getName() + ".." + 17, true);
                        } else {
                            player.sendMessage(wd1 + cal + wd2);
                        }
                        break;

                    case "§7§l18":

                        cal = 18;
                        calendar = new Timer().getDay();
                        if (recpcfg.getBoolean(player.getName() + ".." + 18, true)) {
                            player.sendMessage(ao);
                        } else if (cal == calendar) {
                            new rewards(plugin).Reward18(player);
                            player.playSound(player.getLocation(), Sound.BLOCK_AMETHYST_BLOCK_BREAK, 5.0F, 1.0F);
                            recpcfg.set(player.getName() + ".." + 18, true);
                        } else {
                            player.sendMessage(wd1 + cal + wd2);
                        }
                        break;

                    case "§4§l19 (3. Advent)":

                        cal = 19;
                        calendar = new Timer().getDay();
                        if (recpcfg.getBoolean(player.getName() + ".." + 19, true)) {
                            player.sendMessage(ao);
                        } else if (cal == calendar) {
                            new rewards(plugin).Reward19(player);
                            player.playSound(player.getLocation(), Sound.BLOCK_AMETHYST_BLOCK_BREAK, 5.0F, 1.0F);
                            recpcfg.set(player.getName() + ".." + 19, true);
                        } else {
                            player.sendMessage(wd1 + cal + wd2);
                        }
                        break;

                    case "§7§l20":
                        cal = 20;
                        calendar = new Timer().getDay();
                        if (recpcfg.getBoolean(player.getName() + ".." + 20, true)) {
                            player.sendMessage(ao);
                        } else if (cal == calendar) {
                            new rewards(plugin).Reward20(player);
                            player.playSound(player.getLocation(), Sound.BLOCK_AMETHYST_BLOCK_BREAK, 5.0F, 1.0F);
                            recpcfg.set(player.getName() + ".." + 20, true);
                        } else {
                            player.sendMessage(wd1 + cal + wd2);
                        }
                        break;

                    case "§7§l21":

                        cal = 21;
                        calendar = new Timer().getDay();
                        if (recpcfg.getBoolean(player.getName() + ".." + 21, true)) {
                            player.sendMessage(ao);
                        } else if (cal == calendar) {
                            new rewards(plugin).Reward21(player);
                            player.playSound(player.getLocation(), Sound.BLOCK_AMETHYST_BLOCK_BREAK, 5.0F, 1.0F);
                            recpcfg.set(player.getName() + ".." + 21, true);
                        } else {
                            player.sendMessage(wd1 + cal + wd2);
                        }
                        break;

                    case "§7§l22":

                        cal = 22;
                        calendar = new Timer().getDay();
                        if (recpcfg.getBoolean(player.getName() + ".." + 22, true)) {
                            player.sendMessage(ao);
                        } else if (cal == calendar) {
                            new rewards(plugin).Reward22(player);
                            player.playSound(player.getLocation(), Sound.BLOCK_AMETHYST_BLOCK_BREAK, 5.0F, 1.0F);
                            recpcfg.set(player.getName() + ".." + 22, true);
                        } else {
                            player.sendMessage(wd1 + cal + wd2);
                        }
                        break;

                    case "§7§l23":

                        cal = 23;
                        calendar = new Timer().getDay();
                        if (recpcfg.getBoolean(player.getName() + ".." + 23, true)) {
                            player.sendMessage(ao);
                        } else if (cal == calendar) {
                            new rewards(plugin).Reward23(player);
                            player.playSound(player.getLocation(), Sound.BLOCK_AMETHYST_BLOCK_BREAK, 5.0F, 1.0F);
                            recpcfg.set(player.getName() + ".." + 23, true);
                        } else {
                            player.sendMessage(wd1 + cal + wd2);
                        }
                        break;

                    // Day 24 is the only case that also sends chr_message after the reward.
                    case "§f§l2§4§l4 §f§l(§2§lC§4§lh§f§lr§4§li§f§ls§4§lt§2§lm§f§la§4§ls)":

                        cal = 24;
                        calendar = new Timer().getDay();
                        if (recpcfg.getBoolean(player.getName() + ".." + 24, true)) {
                            player.sendMessage(ao);
                        } else if (cal == calendar) {
                            new rewards(plugin).Reward24(player);
                            player.playSound(player.getLocation(), Sound.BLOCK_AMETHYST_BLOCK_BREAK, 5.0F, 1.0F);
                            player.sendMessage(plugin.getConfig().getString("chr_message"));
                            recpcfg.set(player.getName() + ".." + 24, true);
                        } else {
                            player.sendMessage(wd1 + cal + wd2);
                        }
                        break;

                    // Fill items, items in the player's own inventory and any unlisted name end up
                    // here; the click stays cancelled and only the bamboo sound plays.
                    default:
                        player.playSound(player.getLocation(), Sound.BLOCK_BAMBOO_BREAK, 5.0f, 1.0f);
                        break;
                }
            } else {
                // Sent for every click in the view outside December, fill slots included, so no
                // day can be claimed in any other month.
                player.sendMessage(plugin.getConfig().getString("not_dec"));
            }

                // Runs after every click in the calendar view, whether or not an entry changed.
                // After onreset() this save recreates recp.yml from the emptied configuration.
                try {
                    recpcfg.save(recp);
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Deletes recp.yml and drops the loaded entries, so the next save cannot write them back.
     * Players get new entries when they next join.
     */
    public void onreset(Player player) {
            recp.delete();
            // Until the player rejoins, clicks find no entry, and the getBoolean default of true
            // makes every day report already_used.
            recpcfg = new YamlConfiguration();
            player.sendMessage("§4The calender has been reset. To create a new calender, restart the server or try to obtain a reward in /advent");
    }

    @EventHandler
    public void advGUIdrag(InventoryDragEvent event) {
        String adventname = plugin.getConfig().getString("adv_name");
        if (!(event.getWhoClicked() instanceof Player)) return;
        // A drag can spread items over several slots without an InventoryClickEvent for each one,
        // so drags are cancelled separately under the same title check.
        if (event.getView().getTitle().equals(adventname)) {
            event.setCancelled(true);
        }
    }


    /**
     * Every join goes through setUpPlayer(). That is how new players get their 24 entries.
     */
    @EventHandler
    public void joiner(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        // Runs during the join event itself, so with open_on_join the calendar opens as the player
        // arrives.
        setUpPlayer(player);
    }

}
