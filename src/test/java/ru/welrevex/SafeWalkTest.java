/*
 * Drives the SafeWalk mod through the game Main.start builds, using only typed commands, key and
 * button changes, crosshair aims and ticks, and asserts on chat lines, the key=value settings in
 * config/safewalk.cfg, the blocks the player controller records, and the player's motion and sneak
 * binding. JUnit runs load before each test in a new empty folder, so every test starts from
 * default settings. Calling load again inside a test restarts the game over the same folder, which
 * is how saved and clamped settings are checked. tickAt sets the player one motion step back so
 * the tick's own move lands it on the wanted spot.
 */
package ru.welrevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.main.Main;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Keyboard;

/**
 * Each test starts the stand-in game as Main does (floor at y 63 from 0 to 4, player at
 * (2.5, 64, 4.5) facing south with 64 stone) and drives the mod only through the game's input.
 */
public class SafeWalkTest
{
    /**
     * Minecraft.setKeyDown treats a negative code as mouse button code + 100, so -99 is button 1,
     * the code GameSettings gives key.use.
     */
    private static final int USE_BUTTON = -99;
    /**
     * The code GameSettings gives key.sneak, so setKeyDown with it changes both Keyboard's state
     * and that binding's held flag.
     */
    private static final int SNEAK_KEY = 42;

    /**
     * A new empty folder for each test, deleted afterwards, so no config file carries over from
     * another test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Both are replaced whenever load runs, so helpers read them afresh rather than keeping older
     * references.
     */
    private Minecraft mc;
    private EntityPlayerSP player;

    /**
     * Also called inside tests as a restart: the Minecraft constructor replaces the command
     * handler, event bus and key arrays, so nothing registered by the earlier game remains, while
     * the folder and its config file stay.
     */
    @Before
    public void load()
    {
        this.mc = Main.start(this.folder.getRoot());
        this.player = this.mc.field_71439_g;
    }

    @Test
    public void loadingCreatesTheDefaultConfigAndRegistersTheKeyAndTheCommand() throws IOException
    {
        // Values are read from the file itself, so these show the defaults were written on first
        // load, not only held in memory.
        assertEquals("false", this.setting("enabled"));
        assertEquals("Sneak", this.setting("mode"));
        assertEquals("false", this.setting("autoClick"));
        assertEquals("false", this.setting("disableOnJump"));
        assertEquals("false", this.setting("disableOnFall"));
        assertEquals("3", this.setting("forwardLength"));
        // Being in keyBindings is what lets setKeyDown queue presses on the toggle key.
        assertTrue(this.mc.field_71474_y.keyBindings.contains(SafeWalkMod.toggleKey));
        assertEquals(Keyboard.KEY_V, SafeWalkMod.toggleKey.func_151463_i());

        for (String name : new String[] { "/sw", "/safewalk", "/sb", "/speedbuilding" })
        {
            // The alias is passed as the failure message, so a miss names which of the four did
            // not give 1.
            assertEquals(name, 1, ClientCommandHandler.instance.executeCommand(this.player, name));
        }
    }

    @Test
    public void theVKeyTogglesSafeWalkWithAChatLine() throws IOException
    {
        // pressV leaves one press queued with the key already up, so the toggle comes from the
        // queue during the tick, not from the key being held.
        this.pressV();
        this.mc.func_71407_l();

        assertEquals("\u00a7bSafeWalk \u00a7aenabled\u00a7b.", this.lastChat());
        assertEquals("true", this.setting("enabled"));
    }

    @Test
    public void twoVPressesInOneTickCancelAndAStartTickReadsNoPress() throws IOException
    {
        // Two queued presses in one tick end with enabled still false, as two toggles would.
        this.pressV();
        this.pressV();
        this.mc.func_71407_l();
        assertEquals("false", this.setting("enabled"));

        this.pressV();
        // Only the START phase is posted; enabled staying false shows the queued press is not read
        // in that phase.
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        assertEquals("false", this.setting("enabled"));
    }

    @Test
    public void eachCommandActionAnswersAndChangesItsSetting() throws IOException
    {
        // Bare /sw answers with a seven-line block whose first line is the version.
        this.type("/sw");
        assertEquals("\u00a7bSafeWalk beta-9.0 by Example_Maker", this.player.chat.get(0));
        assertEquals(7, this.player.chat.size());
        // An unknown word adds another seven lines, 14 in all, the same count as bare /sw.
        this.type("/sw unknown");
        assertEquals(14, this.player.chat.size());

        // Each /sw mode moves one step along the cycle; from the default Sneak the first step is
        // Forward.
        this.type("/sw mode");
        assertEquals("\u00a7bMode: \u00a7fForward", this.lastChat());
        assertEquals("Forward", this.setting("mode"));
        this.type("/sw autoclick");
        assertEquals("\u00a7bAuto click: \u00a7aON", this.lastChat());
        assertEquals("true", this.setting("autoClick"));
        // With no number, forward only reports the current length with a usage hint and changes
        // nothing.
        this.type("/sw forward");
        assertEquals("\u00a7bForward length: \u00a7f3\u00a77 (/Sw forward 1-3)", this.lastChat());
        // length is another word for the same setting and, given a number, saves it.
        this.type("/sw length 2");
        assertEquals("\u00a7bForward length: \u00a7f2", this.lastChat());
        assertEquals("2", this.setting("forwardLength"));
        this.type("/sw jump");
        assertEquals("\u00a7bDisable on jump: \u00a7aON", this.lastChat());
        assertEquals("true", this.setting("disableOnJump"));
        this.type("/sw fall");
        assertEquals("\u00a7bDisable on fall: \u00a7aON", this.lastChat());
        assertEquals("true", this.setting("disableOnFall"));

        this.type("/sw on");
        assertEquals("\u00a7bSafeWalk: \u00a7aON", this.lastChat());
        assertEquals("true", this.setting("enabled"));
        // toggle flips the current state: ON gives OFF here, the next toggle gives ON again, and
        // off then forces OFF.
        this.type("/sw toggle");
        assertEquals("\u00a7bSafeWalk: \u00a7cOFF", this.lastChat());
        this.type("/sw toggle");
        this.type("/sw off");
        assertEquals("\u00a7bSafeWalk: \u00a7cOFF", this.lastChat());
        assertEquals("false", this.setting("enabled"));
    }

    @Test
    public void badForwardLengthsAreRefusedAndOutOfRangeFileValuesClamped() throws IOException
    {
        // 0 and 4 fall outside 1 to 3 and two is not a number; each gets the same refusal.
        for (String bad : new String[] { "0", "4", "two" })
        {
            this.type("/sw forward " + bad);
            assertEquals(bad, "\u00a7cForward length must be 1, 2, or 3.", this.lastChat());
        }

        assertEquals("3", this.setting("forwardLength"));

        // A length of 7 written straight to the file reads back as 3 after restart, and 0 below
        // reads back as 1, so file values are clamped rather than refused.
        this.writeSetting("forwardLength", "7");
        this.load();
        this.type("/sw forward");
        assertEquals("\u00a7bForward length: \u00a7f3\u00a77 (/Sw forward 1-3)", this.lastChat());

        this.writeSetting("forwardLength", "0");
        this.load();
        this.type("/sw forward");
        assertEquals("\u00a7bForward length: \u00a7f1\u00a77 (/Sw forward 1-3)", this.lastChat());
    }

    @Test
    public void modeNamesMatchEitherNameInAnyCaseAndTheCycleWraps()
    {
        // Matching ignores case, Sideways is accepted for SNEAK, null falls back to SNEAK, and
        // next from FORWARD gives SCAFFOLD.
        assertEquals(SafeWalkMode.FORWARD, SafeWalkMode.fromConfig("fOrWaRd"));
        assertEquals(SafeWalkMode.SNEAK, SafeWalkMode.fromConfig("Sideways"));
        assertEquals(SafeWalkMode.SNEAK, SafeWalkMode.fromConfig(null));
        assertEquals(SafeWalkMode.SCAFFOLD, SafeWalkMode.FORWARD.next());
    }

    @Test
    public void settingsAreReadBackAtTheNextStart() throws IOException
    {
        this.type("/sw on");
        this.type("/sw mode");
        this.type("/sw forward 1");
        this.type("/sw autoclick");

        // Restart over the same folder; each reply below shows a saved value by what one more step
        // produces.
        this.load();

        this.type("/sw forward");
        assertEquals("\u00a7bForward length: \u00a7f1\u00a77 (/Sw forward 1-3)", this.lastChat());
        // Scaffold follows Forward, so Forward was saved; autoclick answering OFF means ON was
        // saved; V answering disabled means enabled was saved as true.
        this.type("/sw mode");
        assertEquals("\u00a7bMode: \u00a7fScaffold", this.lastChat());
        this.type("/sw autoclick");
        assertEquals("\u00a7bAuto click: \u00a7cOFF", this.lastChat());
        this.pressV();
        this.mc.func_71407_l();
        assertEquals("\u00a7bSafeWalk \u00a7cdisabled\u00a7b.", this.lastChat());
    }

    @Test
    public void scaffoldPlacesUnderAndAheadOfAPlayerWalkingOffTheEdge()
    {
        this.type("/sw on");
        this.mode("Scaffold");
        // Starts at z 4.9 and moves 0.3 to z 5.2, past the floor's last row at z 4, over the free
        // cell (2, 63, 5).
        this.tickAt(2.5D, 5.2D, 0.3D);

        // One block under the player and one further south along the motion, each taking one stone
        // from the 64 held.
        assertEquals(Arrays.asList(new BlockPos(2, 63, 5), new BlockPos(2, 63, 6)), this.mc.field_71442_b.placed);
        assertEquals(62, this.player.heldItem.field_77994_a);
    }

    @Test
    public void scaffoldPlacesAtMostTwoBlocksATick()
    {
        this.type("/sw on");
        this.mode("Scaffold");
        // Over four free cells: (2, 63, 5), (3, 63, 5), (2, 63, 6) and (3, 63, 6).
        this.tickAt(2.9D, 5.2D, 0.3D);

        // Of the four, only the two in row z 5 are placed, x 2 before x 3, so the cap and not the
        // free space ends the tick.
        assertEquals(Arrays.asList(new BlockPos(2, 63, 5), new BlockPos(3, 63, 5)), this.mc.field_71442_b.placed);
    }

    @Test
    public void breezlyAtAnEdgeHalvesTheMotionAndPlacesAcrossTheAimedSideFace()
    {
        this.type("/sw on");
        this.mode("Breezly");
        // Aims at the south face of the floor's edge block, whose neighbour on that side is (2,
        // 63, 5).
        this.aim(2, 63, 4, EnumFacing.SOUTH);
        this.tickAt(2.5D, 5.2D, 0.3D);

        // field_70179_y goes in as 0.3 and comes out of the tick as 0.15.
        assertEquals(0.15D, this.player.field_70179_y, 1.0E-9D);
        assertEquals(Collections.singletonList(new BlockPos(2, 63, 5)), this.mc.field_71442_b.placed);
    }

    @Test
    public void sneakIsHeldAtAnEdgeAndAutoClickPlacesWhereTheCrosshairPoints()
    {
        this.type("/sw on");
        // With no motion the player just stands at z 5.2, beyond the edge; at z 4.5 it is back
        // over the floor.
        this.tickAt(2.5D, 5.2D, 0.0D);
        assertTrue(this.sneakHeld());
        this.tickAt(2.5D, 4.5D, 0.0D);
        assertFalse(this.sneakHeld());

        this.type("/sw autoclick");
        // The south face of (2, 63, 4) offsets to (2, 63, 5), the cell beyond the edge where the
        // block lands.
        this.aim(2, 63, 4, EnumFacing.SOUTH);
        this.tickAt(2.5D, 5.2D, 0.0D);
        assertEquals(Collections.singletonList(new BlockPos(2, 63, 5)), this.mc.field_71442_b.placed);
    }

    @Test
    public void lettingGoOfSneakKeepsItHeldWhileThePhysicalKeyIsDown()
    {
        this.type("/sw on");
        this.tickAt(2.5D, 5.2D, 0.0D);
        // Marks key 42 down on Keyboard and sets the sneak binding held; at z 4.5 the mod released
        // sneak in the test above, but here it must stay held.
        this.mc.setKeyDown(SNEAK_KEY, true);
        this.tickAt(2.5D, 4.5D, 0.0D);

        assertTrue(this.sneakHeld());
    }

    @Test
    public void crosshairTargetsTheModeRefusesPlaceNothing()
    {
        this.type("/sw on");
        this.type("/sw autoclick");
        // Stone above and below (2, 63, 5) gives faces next to the free cell to aim at.
        this.stone(2, 62, 5);
        this.stone(2, 64, 5);
        // Standing on (2, 63, 4) anchors the targets there.
        this.tickAt(2.5D, 4.5D, 0.0D);

        // placed is never cleared between these ticks, so the empty list covers every try: (2, 64,
        // 5) DOWN and (3, 63, 4) SOUTH offset to (2, 63, 5) and (3, 63, 5), the next aim is from z
        // 12, far from its block, and the last is the top of (2, 62, 5) in Breezly.
        this.aim(2, 64, 5, EnumFacing.DOWN);
        this.tickAt(2.5D, 5.2D, 0.0D);
        this.aim(3, 63, 4, EnumFacing.SOUTH);
        this.tickAt(2.5D, 5.2D, 0.0D);
        this.aim(2, 63, 4, EnumFacing.SOUTH);
        this.tickAt(2.5D, 12.0D, 0.0D);
        this.mode("Breezly");
        this.aim(2, 62, 5, EnumFacing.UP);
        this.tickAt(2.5D, 5.2D, 0.0D);
        assertEquals(Collections.emptyList(), this.mc.field_71442_b.placed);

        // The aim at the top of (2, 62, 5) is kept, so the target Breezly refused is placed once
        // Sneak is the mode.
        this.mode("Sneak");
        this.tickAt(2.5D, 5.2D, 0.0D);
        assertEquals(Collections.singletonList(new BlockPos(2, 63, 5)), this.mc.field_71442_b.placed);
    }

    @Test
    public void forwardWithTheUseButtonHeldPlacesAlongTheFacingUpToItsLength()
    {
        this.type("/sw on");
        this.mode("Forward");
        this.type("/sw forward 2");
        // With length 2 the two cells south of (2, 63, 4), at z 5 and z 6, are already stone, so
        // nothing is placed.
        this.stone(2, 63, 5);
        this.stone(2, 63, 6);
        this.mc.setKeyDown(USE_BUTTON, true);
        this.tickAt(2.5D, 4.5D, 0.0D);
        assertEquals(Collections.emptyList(), this.mc.field_71442_b.placed);

        this.type("/sw forward 3");
        // Length 3 now reaches the free (2, 63, 7), but the use button is up, so nothing is
        // placed.
        this.mc.setKeyDown(USE_BUTTON, false);
        this.tickAt(2.5D, 4.5D, 0.0D);
        assertEquals(Collections.emptyList(), this.mc.field_71442_b.placed);

        // Held again, the third cell along the facing, (2, 63, 7), is placed.
        this.mc.setKeyDown(USE_BUTTON, true);
        this.tickAt(2.5D, 4.5D, 0.0D);
        assertEquals(Collections.singletonList(new BlockPos(2, 63, 7)), this.mc.field_71442_b.placed);
    }

    @Test
    public void jumpingAndFallingDisableSafeWalkOnlyWhenAsked() throws IOException
    {
        this.type("/sw on");
        // field_78901_c on the movement input is set as the jump; with disableOnJump off the tick
        // leaves SafeWalk on.
        this.player.field_71158_b.field_78901_c = true;
        this.mc.func_71407_l();
        assertEquals("true", this.setting("enabled"));

        this.type("/sw jump");
        this.mc.func_71407_l();
        assertEquals("\u00a7bSafeWalk \u00a7cdisabled\u00a7b.", this.lastChat());
        assertEquals("false", this.setting("enabled"));

        // Cleared first, or the jump still set would disable SafeWalk on the next tick and the
        // fall would not be what is tested.
        this.player.field_71158_b.field_78901_c = false;
        this.type("/sw on");
        this.type("/sw fall");
        // Downward motion of 1 per tick; the tick's move takes y from 64 to 63.
        this.player.field_70181_x = -1.0D;
        this.mc.func_71407_l();
        assertEquals("\u00a7bSafeWalk \u00a7cdisabled\u00a7b.", this.lastChat());
        assertEquals("false", this.setting("enabled"));
    }

    /**
     * Runs a line as the player types it; replies land in player.chat.
     */
    private void type(String line)
    {
        ClientCommandHandler.instance.executeCommand(this.player, line);
    }

    /**
     * Types /sw mode until the reply ends with name; the do-while types at least once, so naming
     * the current mode goes the whole way round, and a name the cycle never prints never ends the
     * loop.
     */
    private void mode(String name)
    {
        do
        {
            this.type("/sw mode");
        }
        while (!this.lastChat().endsWith(name));
    }

    private String lastChat()
    {
        // Throws when no chat line has arrived yet.
        return this.player.chat.get(this.player.chat.size() - 1);
    }

    private void pressV()
    {
        // Down raises pressTime and sets the held flag; up clears only the held flag, leaving one
        // press queued.
        this.mc.setKeyDown(Keyboard.KEY_V, true);
        this.mc.setKeyDown(Keyboard.KEY_V, false);
    }

    private boolean sneakHeld()
    {
        // The held flag on the game's sneak binding, set by setKeyDown or by any call to
        // KeyBinding.func_74510_a.
        return this.mc.field_71474_y.field_74311_E.func_151470_d();
    }

    private void stone(int x, int y, int z)
    {
        this.mc.field_71441_e.func_175656_a(new BlockPos(x, y, z), Blocks.field_150348_b.func_176223_P());
    }

    private void aim(int x, int y, int z, EnumFacing face)
    {
        // Hit point at the block's centre; PlayerControllerMP places beside the clicked block
        // along the face and does not use the hit.
        this.mc.field_71476_x = new MovingObjectPosition(new Vec3(x + 0.5D, y + 0.5D, z + 0.5D), face, new BlockPos(x, y, z));
    }

    /**
     * One tick in which the player, moving south by motionZ, ends at (x, 64, z).
     */
    private void tickAt(double x, double z, double motionZ)
    {
        this.player.field_70165_t = x;
        // func_71407_l adds motion to position between START and END, so starting one step back
        // lands the player on z: tickAt(2.5, 5.2, 0.3) starts at 4.9 and ends at 5.2.
        this.player.field_70161_v = z - motionZ;
        this.player.field_70179_y = motionZ;
        this.mc.func_71407_l();
    }

    private File configFile()
    {
        // Main.start passes this root to preInit, and the settings are read from
        // config/safewalk.cfg under it.
        return new File(this.folder.getRoot(), "config/safewalk.cfg");
    }

    private String setting(String name) throws IOException
    {
        for (String line : Files.readAllLines(this.configFile().toPath(), StandardCharsets.UTF_8))
        {
            // Matching name plus = on the trimmed line keeps a longer key that merely begins with
            // name from being taken: mode=Sneak gives Sneak, and an absent key gives null.
            if (line.trim().startsWith(name + "="))
            {
                return line.trim().substring(name.length() + 1);
            }
        }

        return null;
    }

    private void writeSetting(String name, String value) throws IOException
    {
        List<String> lines = Files.readAllLines(this.configFile().toPath(), StandardCharsets.UTF_8);
        // Only lines already holding the key are rewritten, without their indentation; a key not
        // in the file is not added.
        lines.replaceAll(line -> line.trim().startsWith(name + "=") ? name + "=" + value : line);
        Files.write(this.configFile().toPath(), lines, StandardCharsets.UTF_8);
    }
}
