/*
 * Scripts player and console lines against a freshly opened world and checks the non-"ok" answers,
 * the region state and what survives a save and reopen. Each test begins with Alice standing in
 * her plot at 1 1 1 and Bob standing at 10 1 10, inside region spawn but outside the plot. The
 * number after each name in setUp matches the Permissions levels: 1 for moderator and 4 for owner.
 */
package uorb.regionmod;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

// Durch den Stand-in-Server, der die Mod wie Fabric lädt: Region 0..20, Grundstück von Alice 0..5
class RegionModTest {
    /**
     * JUnit gives each test its own empty folder, so no saved regions carry over from one test to
     * the next.
     */
    @TempDir Path world;

    @BeforeAll
    static void load() throws Exception {
        // Runs once for the class, while setUp opens a new world before every test.
        Main.load();
    }

    @BeforeEach
    void setUp() {
        Main.open(world);
        run("join Alice 0", "join Bob 0", "join Mod 1", "join Admin 4", "Alice at 1 1 1", "Bob at 10 1 10",
                "Mod /region create spawn 20 20 20 0 0 0", "Mod /subregion create spawn plot Alice 0 0 0 5 5 5");
    }

    /** Antworten der Konsole, ohne die schlichten Bestätigungen. */
    static List<String> run(String... lines) {
        // Answers equal to "ok" are dropped, so an expected list is shorter than the script. In
        // the break test, nine lines give seven answers because both moves answer "ok".
        return Stream.of(lines).map(Main::run).filter(answer -> !answer.equals("ok")).toList();
    }

    @Test
    void commandsCreateAndRemoveRegionsAndPlots() {
        Region region = RegionState.get(Main.level).regions.get("spawn");
        // The plot stores its owner as the UUID string of the named player, not as the name.
        assertEquals(Main.server.getPlayerList().getPlayerByName("Alice").getUUID().toString(), region.subRegions.get("plot").ownerUuid);
        List<String> messages = new ArrayList<>();
        // Calling the dispatcher with a moderator-level source collects the feedback. An unknown
        // player makes the command return 0, send the not-found message and create nothing.
        assertEquals(0, Main.dispatcher.execute("subregion create spawn other Carl 6 0 0 9 5 5",
                new CommandSourceStack(Main.level, Permissions.COMMANDS_MODERATOR, messages::add)));
        assertEquals(List.of("Spieler \"Carl\" nicht gefunden."), messages);
        assertFalse(region.subRegions.containsKey("other"));
        run("Mod /subregion remove spawn plot");
        assertTrue(region.subRegions.isEmpty());
        run("Mod /region remove spawn");
        assertTrue(RegionState.get(Main.level).regions.isEmpty());
        // Bob joined with level 0, so the region command answers with an error prefix.
        assertTrue(Main.run("Bob /region create x 0 0 0 1 1 1").startsWith("error: "));
    }

    @Test
    void breakingAndAttackingNeedTheOwnPlotOrOwnerLevel() {
        // Bob is refused at 10 1 11, which is in the region but off the plot. Alice and Admin may
        // break in the plot. Once Alice stands at 10 1 10, breaking inside her own plot is denied.
        // At 30 1 31, outside the region, Bob may break.
        assertEquals(List.of("break denied", "break allowed", "break allowed", "attack FAIL", "attack PASS", "break denied", "break allowed"),
                run("Bob break 10 1 11", "Alice break 2 1 2", "Admin break 2 1 2", "Bob attack 2 1 2", "Alice attack 2 1 2",
                        "Alice at 10 1 10", "Alice break 2 1 2", "Bob at 30 1 30", "Bob break 30 1 31"));
    }

    @Test
    void usingBlocksIsGuarded() {
        // Bob may use plain stone in the region but not a chest, and Alice may use her own chest.
        // From 30 1 30, outside the region, Bob still cannot place stone or empty a water bucket
        // into the plot at 2 1 2.
        assertEquals(List.of("use PASS", "use FAIL", "use PASS", "use FAIL", "use FAIL"),
                run("set 11 1 11 stone", "Bob use 11 1 11 up", "set 12 1 12 chest", "Bob use 12 1 12 up",
                        "set 3 1 3 chest", "Alice use 3 1 3 up", "Bob at 30 1 30",
                        "Bob hold stone", "Bob use 2 1 2 up", "Bob hold water_bucket", "Bob use 2 1 2 up"));
    }

    @Test
    void usingItemsIsGuarded() {
        // The ender pearl is refused even when aimed at 30 1 30, while Bob stands at 10 1 10
        // inside the region.
        assertEquals(List.of("useitem FAIL", "useitem FAIL"),
                run("Bob hold ender_pearl", "Bob useitem 30 1 30 up", "set 11 2 11 stone", "Bob hold stone", "Bob useitem 11 1 11 up"));
        // Goes through the server's task queue, unlike the set line for 11 2 11. After the refused
        // use at 12 1 12 it ends as air, while 11 2 11 stays stone, as asserted below.
        Main.server.execute(() -> Main.level.setBlockAndUpdate(new BlockPos(12, 2, 12), Blocks.STONE.defaultBlockState()));
        // Only the plot owner may use flint and steel on the TNT at 4 1 4.
        assertEquals(List.of("useitem FAIL", "useitem FAIL", "useitem PASS"), run("Bob useitem 12 1 12 up",
                "set 4 1 4 tnt", "Bob hold flint_and_steel", "Bob useitem 4 1 4 up", "Alice hold flint_and_steel", "Alice useitem 4 1 4 up"));
        assertEquals(Blocks.STONE, Main.level.getBlockState(new BlockPos(11, 2, 11)).getBlock());
        assertEquals(Blocks.AIR, Main.level.getBlockState(new BlockPos(12, 2, 12)).getBlock());
    }

    @Test
    void dangerousEntitiesAreDiscardedInRegions() {
        // TNT, creepers and end crystals at 10 1 10 are discarded, but TNT at 30 1 30, outside the
        // region, is kept. In Alice's plot an arrow is kept only when Alice owns it, so Bob's
        // arrow and an ownerless one are discarded. A firework rocket is kept.
        assertEquals(List.of("spawn tnt discarded", "spawn creeper discarded", "spawn end_crystal discarded", "spawn tnt kept",
                        "spawn arrow discarded", "spawn arrow kept", "spawn arrow discarded", "spawn firework_rocket kept"),
                run("spawn tnt 10 1 10", "spawn creeper 10 1 10", "spawn end_crystal 10 1 10", "spawn tnt 30 1 30",
                        "spawn arrow 2 2 2 Bob", "spawn arrow 2 2 2 Alice", "spawn arrow 2 2 2", "spawn firework_rocket 2 2 2"));
    }

    @Test
    void regionsAreSavedWithTheWorld() {
        // Writing the data storage before reopening is what lets the new world read the regions
        // back. pos1 keeps the first corner given, 20 20 20, not the smaller one.
        Main.level.getDataStorage().saveAndJoin();
        Main.open(world);
        Region region = RegionState.get(Main.level).regions.get("spawn");
        assertEquals(new BlockPos(20, 20, 20), region.pos1);
        // Players join again in the reopened world. Both stand in the plot, yet only Alice may
        // place, so the plot owner was saved.
        assertEquals(List.of("use PASS", "use FAIL"), run("join Alice 0", "join Bob 0", "Alice at 1 1 1", "Bob at 1 1 1",
                "Alice hold stone", "Bob hold stone", "Alice use 2 1 2 up", "Bob use 2 1 2 up"));
        // A console line without a player name creates the subregion. The region fetched before
        // the command sees it, so the command changes the same object.
        run("/subregion create spawn other Bob 6 0 0 9 5 5");
        assertTrue(region.subRegions.containsKey("other"));
        run("/region remove spawn");
        // Saving again after the removal checks that deletions are written too, not only
        // additions.
        Main.level.getDataStorage().saveAndJoin();
        Main.open(world);
        assertTrue(RegionState.get(Main.level).regions.isEmpty());
    }
}
