package advent.advent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mockStatic;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mockito.MockedStatic;

/** Runs in target/server, where the plug-in keeps plugins/Advent. */
class AdventTest {

    /**
     * A relative path, so it names the plug-in's record file only when the tests run from the
     * folder the class comment names; tests reload it from disk to see what the plug-in saved.
     */
    private static final File RECP = new File("plugins/Advent/recp.yml");

    private Server server;
    /**
     * Null while the real clock is in force; today() must close an open mock before making
     * another, since Mockito allows one active static mock per class on a thread.
     */
    private MockedStatic<Calendar> clock;

    @BeforeEach
    void startServer() throws Exception {
        if (Files.exists(Path.of("plugins"))) {
            try (Stream<Path> files = Files.walk(Path.of("plugins"))) {
                // Reverse sorted order removes each file before the folder holding it, as
                // File.delete fails on a folder that is not empty.
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        restart();
    }

    @AfterEach
    void stopClock() {
        // Closing the mock keeps the pinned date from reaching the next test, whose own mockStatic
        // of Calendar on this thread would otherwise fail.
        today(0, 0);
    }

    private void restart() throws Exception {
        // Console lines are thrown away; tests read what players got from Player.seen.
        server = new Server(AdventTest.class.getClassLoader(), new PrintStream(OutputStream.nullOutputStream()));
    }

    /** Fixes the date that Calendar.getInstance() gives on this thread; month 0 gives the clock back. */
    private void today(int month, int day) {
        if (clock != null) {
            clock.close();
            clock = null;
        }
        if (month > 0) {
            clock = mockStatic(Calendar.class, CALLS_REAL_METHODS);
            // GregorianCalendar months are zero-based, so today(12, 5) asks for month 11,
            // December; each call builds a new calendar, so changes the plug-in makes to one do
            // not carry over.
            clock.when(Calendar::getInstance).thenAnswer(call -> new GregorianCalendar(2026, month - 1, day));
        }
    }

    private String config(String key) {
        return server.getPlugin().getConfig().getString(key);
    }

    private String last(Player player) {
        // Throws when the player has seen nothing yet, as the index is then -1.
        return player.seen.get(player.seen.size() - 1);
    }

    private static String name(ItemStack item) {
        return item.getItemMeta().getDisplayName();
    }

    @Test
    void startWritesTheBundledConfigAndItsListenersAnswer() throws Exception {
        try (InputStream bundled = AdventTest.class.getClassLoader().getResourceAsStream("config.yml")) {
            // Byte-for-byte equality shows the plug-in copies the bundled config.yml unchanged on
            // first start.
            assertEquals(new String(bundled.readAllBytes(), StandardCharsets.UTF_8),
                    Files.readString(Path.of("plugins/Advent/config.yml")));
        }
        today(12, 5);
        server.join("Alex");
        assertTrue(YamlConfiguration.loadConfiguration(RECP).contains("Alex"));
    }

    @Test
    void anEditedConfigSurvivesARestartAndRulesTheCalendar() throws Exception {
        // Written after the first start and before the restart, so the restart must leave an
        // existing config alone and read it.
        Files.writeString(Path.of("plugins/Advent/config.yml"), "adv_name: Calendar\nopen_on_join: false\n");
        restart();
        assertEquals("adv_name: Calendar\nopen_on_join: false\n", Files.readString(Path.of("plugins/Advent/config.yml")));
        today(12, 5);
        Player alex = server.join("Alex");
        assertNull(alex.getOpenInventory());
        alex.performCommand("advent");
        assertEquals("Calendar", alex.getOpenInventory().getTitle());
    }

    @Test
    void adventOpensTheCalendar() {
        today(11, 5);
        Player alex = server.join("Alex");
        assertNull(alex.getOpenInventory(), "November 5 is no door of the calendar");
        alex.performCommand("advent");
        Inventory calendar = alex.getOpenInventory().getTopInventory();
        assertEquals(config("adv_name"), alex.getOpenInventory().getTitle());
        // Six rows of nine; the asserts below pin door 1 to slot 3, door 5 to slot 19, door 24 to
        // slot 24, and doors 21 and 22 to slots 45 and 22.
        assertEquals(54, calendar.getSize());
        assertEquals("§7§l1", name(calendar.getItem(3)));
        assertEquals(Material.valueOf(config("def_item")), calendar.getItem(3).getType());
        assertEquals("§4§l5 (1. Advent)", name(calendar.getItem(19)));
        assertEquals(Material.valueOf(config("adv_item")), calendar.getItem(19).getType());
        assertEquals(config("chr_item_name"), name(calendar.getItem(24)));
        assertEquals(Material.valueOf(config("chr_item")), calendar.getItem(24).getType());
        assertEquals("§7§l21", name(calendar.getItem(45)));
        assertEquals("§7§l22", name(calendar.getItem(22)));
        int filler = 0;
        for (int slot = 0; slot < 54; slot++) {
            // Calling getType on every slot also proves no slot is empty, since a null item would
            // throw here.
            filler += calendar.getItem(slot).getType() == Material.valueOf(config("fill_item")) ? 1 : 0;
        }
        // 24 doors leave 54 - 24 = 30 filler slots.
        assertEquals(54 - 24, filler);
    }

    @Test
    void joiningSeedsTheDaysAndOpensTheCalendarWhileTodayIsOpen() {
        today(12, 5);
        Player alex = server.join("Alex");
        FileConfiguration recp = YamlConfiguration.loadConfiguration(RECP);
        for (int day = 1; day <= 24; day++) {
            // The stub's FileConfiguration splits this double-dot path into the name, an empty key
            // and the day.
            assertTrue(recp.contains("Alex.." + day));
            // A default of true makes both a missing and a non-boolean entry fail, so each of the
            // 24 days must be seeded as false.
            assertFalse(recp.getBoolean("Alex.." + day, true));
        }
        assertEquals(config("adv_name"), alex.getOpenInventory().getTitle());
    }

    @Test
    void rejoiningKeepsClaimsAndDoesNotReopenAClaimedDay() {
        today(12, 5);
        server.click(server.join("Alex"), 19);
        Player again = server.join("Alex");
        // A new Player object with the same name gets no calendar, because door 5 is already
        // claimed on disk.
        assertNull(again.getOpenInventory());
        assertTrue(YamlConfiguration.loadConfiguration(RECP).getBoolean("Alex..5"));
    }

    @Test
    void claimingTodaysDoorGivesItsReward() {
        today(12, 5);
        Player alex = server.join("Alex");
        assertTrue(server.click(alex, 19).isCancelled());
        // An empty inventory takes the reward in its first slot.
        ItemStack reward = alex.getInventory().getItem(0);
        assertEquals(Material.valueOf(config("rew_day5")), reward.getType());
        assertEquals(server.getPlugin().getConfig().getInt("rew_day5_val"), reward.getAmount());
        // On an ordinary day the sound is all the player sees; no chat line comes with it.
        assertEquals(List.of("sound BLOCK_AMETHYST_BLOCK_BREAK"), alex.seen);
        assertTrue(YamlConfiguration.loadConfiguration(RECP).getBoolean("Alex..5"));

        Player bob = server.join("Bob");
        // All 36 slots are filled, so the reward cannot fit and must be dropped in the world.
        for (int slot = 0; slot < bob.getInventory().getSize(); slot++) {
            bob.getInventory().setItem(slot, new ItemStack(Material.COAL));
        }
        server.click(bob, 19);
        ItemStack dropped = server.getWorld().dropped.get(0);
        assertEquals(List.of(reward.getType(), reward.getAmount()), List.of(dropped.getType(), dropped.getAmount()));
    }

    @Test
    void aClaimedDoorAnotherDayAndTheFillerGiveNothing() {
        today(12, 5);
        Player alex = server.join("Alex");
        server.click(alex, 19);
        server.click(alex, 19);
        assertEquals(config("already_used"), last(alex));
        server.click(alex, 3);
        // Slot 3 is door 1, so the message puts 1 between its two configured parts.
        assertEquals(config("wrong_day_p1") + 1 + config("wrong_day_p2"), last(alex));
        assertTrue(server.click(alex, 0).isCancelled());
        assertEquals("sound BLOCK_BAMBOO_BREAK", last(alex));
        // Inventory slot 1 still being empty shows that only the first click on door 5 paid out.
        assertNull(alex.getInventory().getItem(1));
    }

    @Test
    void outsideDecemberNoDoorOpens() {
        today(11, 5);
        Player alex = server.join("Alex");
        alex.performCommand("advent");
        server.click(alex, 19);
        // The not_dec line is the only thing seen: no sound, and no reward.
        assertEquals(List.of(config("not_dec")), alex.seen);
        assertNull(alex.getInventory().getItem(0));
    }

    @Test
    void christmasAlsoSendsTheChristmasMessage() {
        today(12, 24);
        Player alex = server.join("Alex");
        server.click(alex, 24);
        assertEquals(Material.valueOf(config("rew_day24")), alex.getInventory().getItem(0).getType());
        assertEquals(config("chr_message"), last(alex));
    }

    @Test
    void draggingIsCancelledInTheCalendarAlone() {
        today(12, 5);
        Player alex = server.join("Alex");
        assertTrue(server.drag(alex).isCancelled());
        // A 27-slot chest replaces the calendar as the open view, and neither a drag nor a click
        // on it is cancelled.
        alex.openInventory(Bukkit.createInventory(null, 27, "Chest"));
        assertFalse(server.drag(alex).isCancelled());
        assertFalse(server.click(alex, 0).isCancelled());
    }

    @Test
    void resetDeletesTheRecords() {
        today(12, 5);
        // The stub's hasPermission grants permissions to operators only.
        server.op("Alex");
        Player alex = server.join("Alex");
        server.click(alex, 19);
        alex.performCommand("advent reset");
        assertFalse(RECP.exists());
        assertTrue(last(alex).startsWith("§4The calender has been reset."));
        // This click after the reset leaves no claim: the next join still opens the calendar, and
        // day 5 reads false.
        server.click(alex, 19);
        assertEquals(config("adv_name"), server.join("Alex").getOpenInventory().getTitle());
        assertFalse(YamlConfiguration.loadConfiguration(RECP).getBoolean("Alex..5"));
    }

    @Test
    void resetNeedsThePermissionAndTheExactWord() {
        today(12, 5);
        server.op("Alex");
        Player bob = server.join("Bob");
        bob.performCommand("advent reset");
        assertEquals("§4You have no permission to perform this command!", last(bob));
        Player alex = server.join("Alex");
        // An operator typing Reset with a capital gets the plug-in's unknown-command line, and the
        // record file stays.
        alex.performCommand("advent Reset");
        assertEquals("§4Unknown command!", last(alex));
        assertTrue(RECP.exists());
    }

    @Test
    void itemMakerGivesCoalExceptOnSaturday() {
        today(12, 17);
        // Built with no server, so only the pinned date shapes its result.
        ItemStack coal = new ItemMaker().makeItems();
        assertEquals(Material.COAL, coal.getType());
        assertEquals("§7§l1", name(coal));
        // Only the day differs from the call above, so the switch to AIR comes from the weekday
        // the fixed year puts on the 19th.
        today(12, 19);
        assertEquals(Material.AIR, new ItemMaker().makeItems().getType());
    }
}
