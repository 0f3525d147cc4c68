package ru.welrevex;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public final class SafeWalkController
{
    private static final long RIGHT_CLICK_DELAY_MS = 45L;
    private static final long BREEZLY_RIGHT_CLICK_DELAY_MS = 45L;
    private static final int MAX_SCAFFOLD_PLACES_PER_TICK = 2;
    private static final double MAX_PLACE_DISTANCE_SQ = 25.0D;
    private static final double FOOT_SAMPLE_RADIUS = 0.34D;
    private static final double MOTION_PREDICTION = 1.6D;

    private final Minecraft minecraft = Minecraft.func_71410_x();
    private final SafeWalkConfig config;

    private boolean forcedSneak;
    private BlockPos currentBlock;
    private BlockPos lastSolidBlock;
    private long lastRightClick;

    public SafeWalkController(SafeWalkConfig config)
    {
        this.config = config;
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event)
    {
        // Runs once per tick, after the game's own update. Both the world and the player must
        // exist, because everything below reads them.
        if (event.phase != TickEvent.Phase.END || this.minecraft.field_71441_e == null || this.minecraft.field_71439_g == null)
        {
            return;
        }

        // Drains every press queued since the last tick. Each press flips the state, so two
        // presses in one tick cancel out.
        while (SafeWalkMod.toggleKey.func_151468_f())
        {
            this.setEnabled(!this.config.isEnabled(), true);
        }

        EntityPlayerSP player = this.minecraft.field_71439_g;

        if (!this.config.isEnabled())
        {
            // Lets go of any sneak this class pressed, so it doesn't stay held after disabling.
            this.releaseSneakIfNeeded();
            return;
        }

        if (this.shouldAutoDisable(player))
        {
            this.setEnabled(false, true);
            this.releaseSneakIfNeeded();
            return;
        }

        // Must run before the mode dispatch, because every target builder reads currentBlock and
        // lastSolidBlock.
        this.updateCurrentBlock(player);

        switch (this.config.getMode())
        {
            case SCAFFOLD:
                this.tickScaffold(player);
                break;

            case BREEZLY:
                this.tickBreezly(player);
                break;

            case SNEAK:
                this.tickSneak(player);
                break;

            case FORWARD:
                this.tickForward(player);
                break;

            default:
                break;
        }
    }

    public void setEnabled(boolean enabled, boolean notify)
    {
        this.config.setEnabled(enabled);

        if (!enabled)
        {
            this.releaseSneakIfNeeded();
        }

        if (notify)
        {
            this.sendChat(EnumChatFormatting.AQUA + SafeWalkMod.MOD_NAME + " "
                    + (enabled ? EnumChatFormatting.GREEN + "enabled" : EnumChatFormatting.RED + "disabled")
                    + EnumChatFormatting.AQUA + ".");
        }
    }

    public void sendChat(String message)
    {
        if (this.minecraft.field_71439_g != null)
        {
            this.minecraft.field_71439_g.func_145747_a(new ChatComponentText(message));
        }
    }

    /**
     * True when jump input is set with disable-on-jump, or when field_70163_u has dropped more
     * than 0.4 below field_70167_r with disable-on-fall.
     */
    private boolean shouldAutoDisable(EntityPlayerSP player)
    {
        if (this.config.isDisableOnJump() && player.field_71158_b.field_78901_c)
        {
            return true;
        }

        return this.config.isDisableOnFall() && player.field_70167_r - player.field_70163_u > 0.4D;
    }

    /**
     * The delay is checked once, before the loop, so up to MAX_SCAFFOLD_PLACES_PER_TICK placements
     * can land in the same tick. Targets are tried in insertion order: footprint first, then
     * blocks ahead.
     */
    private void tickScaffold(EntityPlayerSP player)
    {
        this.releaseSneakIfNeeded();

        if (!this.hasBlockInHand(player) || !this.canRightClick())
        {
            return;
        }

        int placed = 0;

        for (BlockPos target : this.buildScaffoldTargets(player))
        {
            if (placed >= MAX_SCAFFOLD_PLACES_PER_TICK)
            {
                break;
            }

            SupportPlacement support = this.findSupportFor(target);

            if (support != null && this.placeAgainst(support.clickedPos, support.side, support.hitVec))
            {
                placed++;
                this.lastRightClick = System.currentTimeMillis();
            }
        }
    }

    /**
     * Acts only while standing over a replaceable block. Horizontal motion is halved on every such
     * tick, and only side faces under the crosshair are used.
     */
    private void tickBreezly(EntityPlayerSP player)
    {
        this.releaseSneakIfNeeded();

        if (!this.hasBlockInHand(player))
        {
            return;
        }

        if (!this.isAtEdge(player))
        {
            return;
        }

        player.field_70159_w *= 0.5D;
        player.field_70179_y *= 0.5D;

        this.tryPlaceFromMouseTargets(this.buildBreezlyTargets(player), true, BREEZLY_RIGHT_CLICK_DELAY_MS);
    }

    /**
     * Sneak is held exactly while at an edge and released otherwise. Auto-click accepts any face
     * except the bottom one.
     */
    private void tickSneak(EntityPlayerSP player)
    {
        boolean edge = this.isAtEdge(player);

        this.setSneakHeld(edge);

        if (this.config.isAutoClick() && this.hasBlockInHand(player))
        {
            this.tryPlaceFromMouseTargets(this.buildSneakTargets(player), false, BREEZLY_RIGHT_CLICK_DELAY_MS);
        }
    }

    /**
     * Acts only while the physical use key is down. A crosshair hit on a target wins; otherwise
     * the first target in list order that has any support is used.
     */
    private void tickForward(EntityPlayerSP player)
    {
        this.releaseSneakIfNeeded();

        if (!this.isUseItemHeld() || !this.hasBlockInHand(player) || !this.canRightClick())
        {
            return;
        }

        SupportPlacement support = this.findPlacementForTargets(this.buildForwardTargets(player, this.config.getForwardLength()), true);

        if (support != null && this.placeAgainst(support.clickedPos, support.side, support.hitVec))
        {
            this.lastRightClick = System.currentTimeMillis();
        }
    }

    private boolean tryPlaceFromMouseTargets(List<BlockPos> targets, boolean sideFacesOnly, long delayMs)
    {
        if (System.currentTimeMillis() - this.lastRightClick < delayMs)
        {
            return false;
        }

        SupportPlacement support = this.findMousePlacementForTargets(targets, sideFacesOnly);

        if (support == null)
        {
            return false;
        }

        boolean placed = this.placeAgainst(support.clickedPos, support.side, support.hitVec);

        if (placed)
        {
            this.lastRightClick = System.currentTimeMillis();
        }

        return placed;
    }

    /**
     * Places only where the crosshair already points. The new block goes into the cell across the
     * hit face, and that cell must be replaceable and in targets. Reach is measured to the clicked
     * block, not to the new cell.
     */
    private SupportPlacement findMousePlacementForTargets(List<BlockPos> targets, boolean sideFacesOnly)
    {
        MovingObjectPosition hit = this.minecraft.field_71476_x;

        if (hit == null || hit.field_72313_a != MovingObjectPosition.MovingObjectType.BLOCK || hit.func_178782_a() == null || hit.field_178784_b == null)
        {
            return null;
        }

        if (sideFacesOnly ? !this.isFacingSide(hit.field_178784_b) : !this.isPlaceableFace(hit.field_178784_b))
        {
            return null;
        }

        BlockPos target = hit.func_178782_a().func_177972_a(hit.field_178784_b);

        if (!this.isReplaceable(target) || !this.containsBlock(targets, target))
        {
            return null;
        }

        if (!this.isWithinPlaceReach(hit.func_178782_a()))
        {
            return null;
        }

        return new SupportPlacement(hit.func_178782_a(), hit.field_178784_b, hit.field_72307_f);
    }

    private SupportPlacement findPlacementForTargets(List<BlockPos> targets, boolean preferMouse)
    {
        if (preferMouse)
        {
            SupportPlacement mousePlacement = this.findMousePlacementForTargets(targets, false);

            if (mousePlacement != null)
            {
                return mousePlacement;
            }
        }

        for (BlockPos target : targets)
        {
            SupportPlacement support = this.findSupportFor(target);

            if (support != null)
            {
                return support;
            }
        }

        return null;
    }

    /**
     * Rechecks the held stack, because an earlier placement in the same tick may have used it up.
     * The arm swings only when the placement succeeds.
     */
    private boolean placeAgainst(BlockPos clickedPos, EnumFacing side, Vec3 hitVec)
    {
        EntityPlayerSP player = this.minecraft.field_71439_g;
        ItemStack stack = player.func_70694_bm();

        if (stack == null || !(stack.func_77973_b() instanceof ItemBlock) || stack.field_77994_a <= 0 || this.minecraft.field_71441_e == null)
        {
            return false;
        }

        if (this.minecraft.field_71442_b.func_178890_a(player, this.minecraft.field_71441_e, stack, clickedPos, side, hitVec))
        {
            player.func_71038_i();
            return true;
        }

        return false;
    }

    private boolean hasBlockInHand(EntityPlayerSP player)
    {
        ItemStack stack = player.func_70694_bm();
        return stack != null && stack.field_77994_a > 0 && stack.func_77973_b() instanceof ItemBlock;
    }

    /**
     * Block one below the feet. For example, y = 64.0 gives layer 63. lastSolidBlock keeps the
     * last clickable one, so targets stay anchored while the player is over a gap.
     */
    private void updateCurrentBlock(EntityPlayerSP player)
    {
        this.currentBlock = new BlockPos(player.field_70165_t, player.field_70163_u - 1.0D, player.field_70161_v);

        if (this.canClickBlock(this.currentBlock))
        {
            this.lastSolidBlock = this.currentBlock;
        }
    }

    /**
     * May return null if no clickable block has been seen under the feet yet.
     */
    private BlockPos getStandingBlock()
    {
        if (this.canClickBlock(this.currentBlock))
        {
            return this.currentBlock;
        }

        return this.lastSolidBlock;
    }

    private List<BlockPos> buildForwardTargets(EntityPlayerSP player, int range)
    {
        // LinkedHashSet drops duplicate positions but keeps insertion order, which sets placement
        // priority.
        LinkedHashSet<BlockPos> targets = new LinkedHashSet<BlockPos>();
        BlockPos base = this.getStandingBlock();

        if (base == null)
        {
            base = this.currentBlock;
        }

        this.addMovementTargets(targets, base, this.getMovementOffset(player, true), range);

        if (this.isBuildingUp(player))
        {
            this.addRaisedTargets(targets);
        }

        return new ArrayList<BlockPos>(targets);
    }

    private List<BlockPos> buildSneakTargets(EntityPlayerSP player)
    {
        LinkedHashSet<BlockPos> targets = new LinkedHashSet<BlockPos>();

        if (this.currentBlock != null)
        {
            targets.add(this.currentBlock);
        }

        BlockPos base = this.getStandingBlock();
        // base may be null here. addMovementTargets then adds nothing.
        this.addMovementTargets(targets, base, this.getMovementOffset(player, true), 1);
        this.addFootprintTargets(targets, player.field_70165_t, player.field_70163_u, player.field_70161_v);
        // Adds a second footprint at the predicted position: position plus motion ×
        // MOTION_PREDICTION. For example, x 10.0 with motion 0.2 samples around 10.32.
        this.addFootprintTargets(targets,
                player.field_70165_t + player.field_70159_w * MOTION_PREDICTION,
                player.field_70163_u,
                player.field_70161_v + player.field_70179_y * MOTION_PREDICTION);

        if (this.isBuildingUp(player))
        {
            this.addRaisedTargets(targets);
        }

        return new ArrayList<BlockPos>(targets);
    }

    private List<BlockPos> buildBreezlyTargets(EntityPlayerSP player)
    {
        LinkedHashSet<BlockPos> targets = new LinkedHashSet<BlockPos>();

        if (this.currentBlock != null)
        {
            targets.add(this.currentBlock);
        }

        BlockPos base = this.getStandingBlock();
        this.addMovementTargets(targets, base, this.getMovementOffset(player, true), 1);
        this.addFootprintTargets(targets, player.field_70165_t, player.field_70163_u, player.field_70161_v);
        this.addFootprintTargets(targets,
                player.field_70165_t + player.field_70159_w * MOTION_PREDICTION,
                player.field_70163_u,
                player.field_70161_v + player.field_70179_y * MOTION_PREDICTION);

        return new ArrayList<BlockPos>(targets);
    }

    private List<BlockPos> buildScaffoldTargets(EntityPlayerSP player)
    {
        LinkedHashSet<BlockPos> targets = new LinkedHashSet<BlockPos>();

        this.addFootprintTargets(targets, player.field_70165_t, player.field_70163_u, player.field_70161_v);
        this.addFootprintTargets(targets,
                player.field_70165_t + player.field_70159_w * MOTION_PREDICTION,
                player.field_70163_u,
                player.field_70161_v + player.field_70179_y * MOTION_PREDICTION);

        this.addMovementTargets(targets, this.getStandingBlock(), this.getMovementOffset(player, true), 2);

        return new ArrayList<BlockPos>(targets);
    }

    /**
     * Samples the centre and four corners at ±FOOT_SAMPLE_RADIUS, one layer below y. For example,
     * x = 10.8 gives 10.46 and 11.14, which fall in blocks 10 and 11. The result is one to four
     * distinct blocks.
     */
    private void addFootprintTargets(Set<BlockPos> targets, double x, double y, double z)
    {
        int blockY = this.floor(y - 1.0D);
        this.addBlockAt(targets, x, blockY, z);
        this.addBlockAt(targets, x - FOOT_SAMPLE_RADIUS, blockY, z - FOOT_SAMPLE_RADIUS);
        this.addBlockAt(targets, x - FOOT_SAMPLE_RADIUS, blockY, z + FOOT_SAMPLE_RADIUS);
        this.addBlockAt(targets, x + FOOT_SAMPLE_RADIUS, blockY, z - FOOT_SAMPLE_RADIUS);
        this.addBlockAt(targets, x + FOOT_SAMPLE_RADIUS, blockY, z + FOOT_SAMPLE_RADIUS);
    }

    private void addBlockAt(Set<BlockPos> targets, double x, int y, double z)
    {
        targets.add(new BlockPos(this.floor(x), y, this.floor(z)));
    }

    /**
     * range is clamped to 1..3. Diagonal movement adds both side steps and the corner at each
     * distance, so every target touches an earlier one. For example, movement (1,1) adds (1,0),
     * (0,1), (1,1), then (2,1), (1,2), (2,2).
     */
    private void addMovementTargets(Set<BlockPos> targets, BlockPos base, MovementOffset movement, int range)
    {
        if (base == null || movement == null || range <= 0 || movement.x == 0 && movement.z == 0)
        {
            return;
        }

        int maxRange = Math.max(1, Math.min(3, range));

        for (int distance = 1; distance <= maxRange; distance++)
        {
            if (movement.x != 0 && movement.z != 0)
            {
                targets.add(this.offset(base, movement.x * distance, 0, movement.z * (distance - 1)));
                targets.add(this.offset(base, movement.x * (distance - 1), 0, movement.z * distance));
                targets.add(this.offset(base, movement.x * distance, 0, movement.z * distance));
            }
            else
            {
                targets.add(this.offset(base, movement.x * distance, 0, movement.z * distance));
            }
        }
    }

    private void addRaisedTargets(Set<BlockPos> targets)
    {
        // Copies first, because adding to the set while iterating it would throw
        // ConcurrentModificationException. Only one level above the existing targets is added.
        List<BlockPos> floorTargets = new ArrayList<BlockPos>(targets);

        for (BlockPos target : floorTargets)
        {
            targets.add(target.func_177984_a());
        }
    }

    /**
     * Turns the two input signs into a world-axis step, using the facing snapped to four
     * directions. With no input and fallbackToFacing set, the facing direction itself is used.
     * Each component is -1, 0 or 1.
     */
    private MovementOffset getMovementOffset(EntityPlayerSP player, boolean fallbackToFacing)
    {
        int forward = this.sign(player.field_71158_b.field_78900_b);
        int strafe = this.sign(player.field_71158_b.field_78902_a);
        EnumFacing facing = this.getFacingFromYaw(player.field_70177_z);
        int x = 0;
        int z = 0;

        if (facing == EnumFacing.SOUTH)
        {
            z += forward;
            x += strafe;
        }
        else if (facing == EnumFacing.NORTH)
        {
            z -= forward;
            x -= strafe;
        }
        else if (facing == EnumFacing.EAST)
        {
            x += forward;
            z -= strafe;
        }
        else if (facing == EnumFacing.WEST)
        {
            x -= forward;
            z += strafe;
        }

        if (x == 0 && z == 0 && fallbackToFacing)
        {
            x = facing.func_82601_c();
            z = facing.func_82599_e();
        }

        return new MovementOffset(this.clampStep(x), this.clampStep(z));
    }

    /**
     * Zero and NaN both give 0.
     */
    private int sign(float value)
    {
        if (value > 0.0F)
        {
            return 1;
        }

        if (value < 0.0F)
        {
            return -1;
        }

        return 0;
    }

    private int clampStep(int value)
    {
        if (value > 0)
        {
            return 1;
        }

        if (value < 0)
        {
            return -1;
        }

        return 0;
    }

    private boolean containsBlock(List<BlockPos> blocks, BlockPos target)
    {
        return target != null && blocks != null && blocks.contains(target);
    }

    private BlockPos offset(BlockPos base, int x, int y, int z)
    {
        return new BlockPos(base.func_177958_n() + x, base.func_177956_o() + y, base.func_177952_p() + z);
    }

    private int floor(double value)
    {
        return (int)Math.floor(value);
    }

    private boolean isBuildingUp(EntityPlayerSP player)
    {
        return player != null && (player.field_71158_b.field_78901_c || player.field_70181_x > 0.05D);
    }

    private boolean isFacingSide(EnumFacing facing)
    {
        return facing != EnumFacing.UP && facing != EnumFacing.DOWN;
    }

    private EnumFacing getFacingFromYaw(float yaw)
    {
        // Rounds yaw to the nearest quarter turn. "& 3" also wraps negative values. For example,
        // yaw -90 gives floor(-0.5) = -1, and -1 & 3 = 3, which is EAST. Yaw 100 gives floor(1.61)
        // = 1, which is WEST.
        int index = (int)Math.floor(yaw * 4.0F / 360.0F + 0.5D) & 3;

        if (index == 1)
        {
            return EnumFacing.WEST;
        }

        if (index == 2)
        {
            return EnumFacing.NORTH;
        }

        if (index == 3)
        {
            return EnumFacing.EAST;
        }

        return EnumFacing.SOUTH;
    }

    /**
     * An edge means field_70122_E is set and the block under the feet is replaceable.
     */
    private boolean isAtEdge(EntityPlayerSP player)
    {
        if (!player.field_70122_E || this.currentBlock == null)
        {
            return false;
        }

        return this.isReplaceable(this.currentBlock);
    }

    private boolean isReplaceable(BlockPos pos)
    {
        // Returns false with no world, so nothing counts as an edge or a free cell.
        WorldClient world = this.minecraft.field_71441_e;

        if (world == null)
        {
            return false;
        }

        // True for air, or for any block whose func_176200_f returns true.
        Block block = world.func_180495_p(pos).func_177230_c();
        return block == Blocks.field_150350_a || block.func_176200_f(world, pos);
    }

    private boolean canClickBlock(BlockPos pos)
    {
        WorldClient world = this.minecraft.field_71441_e;

        if (world == null)
        {
            return false;
        }

        // Clickable means not air, not replaceable, and func_76220_a is true for its material.
        Block block = world.func_180495_p(pos).func_177230_c();

        return block != Blocks.field_150350_a
                && !block.func_176200_f(world, pos)
                && block.func_149688_o().func_76220_a();
    }

    /**
     * Checks the neighbour below and the four side neighbours, never the one above. Each side is
     * the neighbour's face pointing back at target. The support nearest the eyes wins; ties keep
     * the earlier one, so the block below wins a tie.
     */
    private SupportPlacement findSupportFor(BlockPos target)
    {
        if (target == null || this.minecraft.field_71441_e == null || !this.isReplaceable(target))
        {
            return null;
        }

        SupportPlacement best = null;
        best = this.closerSupport(best, this.support(target.func_177977_b(), EnumFacing.UP));
        best = this.closerSupport(best, this.support(target.func_177976_e(), EnumFacing.EAST));
        best = this.closerSupport(best, this.support(target.func_177974_f(), EnumFacing.WEST));
        best = this.closerSupport(best, this.support(target.func_177978_c(), EnumFacing.SOUTH));
        best = this.closerSupport(best, this.support(target.func_177968_d(), EnumFacing.NORTH));
        return best;
    }

    private SupportPlacement support(BlockPos clickedPos, EnumFacing side)
    {
        if (this.canClickBlock(clickedPos) && this.isWithinPlaceReach(clickedPos))
        {
            return new SupportPlacement(clickedPos, side, this.getHitVec(clickedPos, side));
        }

        return null;
    }

    private SupportPlacement closerSupport(SupportPlacement best, SupportPlacement candidate)
    {
        if (candidate == null)
        {
            return best;
        }

        if (best == null)
        {
            return candidate;
        }

        return this.distanceSq(candidate.clickedPos) < this.distanceSq(best.clickedPos) ? candidate : best;
    }

    private boolean isWithinPlaceReach(BlockPos pos)
    {
        // 25 is 5 blocks squared, measured from the eyes to the block centre.
        return this.distanceSq(pos) <= MAX_PLACE_DISTANCE_SQ;
    }

    private double distanceSq(BlockPos pos)
    {
        EntityPlayerSP player = this.minecraft.field_71439_g;

        if (player == null || pos == null)
        {
            // MAX_VALUE puts an unknown player or position out of reach, and it never counts as
            // closer.
            return Double.MAX_VALUE;
        }

        double dx = pos.func_177958_n() + 0.5D - player.field_70165_t;
        double dy = pos.func_177956_o() + 0.5D - (player.field_70163_u + player.func_70047_e());
        double dz = pos.func_177952_p() + 0.5D - player.field_70161_v;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Block centre shifted a quarter block toward the clicked face. For example, (10,63,5) clicked
     * on UP gives (10.5, 63.75, 5.5).
     */
    private Vec3 getHitVec(BlockPos pos, EnumFacing side)
    {
        return new Vec3(pos.func_177958_n() + 0.5D + side.func_82601_c() * 0.25D,
                pos.func_177956_o() + 0.5D + side.func_96559_d() * 0.25D,
                pos.func_177952_p() + 0.5D + side.func_82599_e() * 0.25D);
    }

    private boolean isPlaceableFace(EnumFacing facing)
    {
        return facing != EnumFacing.DOWN;
    }

    private boolean canRightClick()
    {
        // lastRightClick starts at 0, so the first check always passes.
        return System.currentTimeMillis() - this.lastRightClick >= RIGHT_CLICK_DELAY_MS;
    }

    private boolean isUseItemHeld()
    {
        // Reads the physical key rather than the binding, so a binding state this class set cannot
        // count as held.
        return this.minecraft.field_71474_y != null
                && this.isPhysicalKeyDown(this.minecraft.field_71474_y.field_74313_G.func_151463_i());
    }

    private void setSneakHeld(boolean held)
    {
        KeyBinding sneak = this.minecraft.field_71474_y.field_74311_E;

        if (held)
        {
            KeyBinding.func_74510_a(sneak.func_151463_i(), true);
            // Records that this class pressed sneak, so release only undoes its own press.
            this.forcedSneak = true;
        }
        else
        {
            this.releaseSneakIfNeeded();
        }
    }

    private void releaseSneakIfNeeded()
    {
        if (!this.forcedSneak || this.minecraft.field_71474_y == null)
        {
            return;
        }

        KeyBinding sneak = this.minecraft.field_71474_y.field_74311_E;

        // Leaves sneak pressed if the player is physically holding the key.
        if (!this.isPhysicalKeyDown(sneak.func_151463_i()))
        {
            KeyBinding.func_74510_a(sneak.func_151463_i(), false);
        }

        this.forcedSneak = false;
    }

    private boolean isPhysicalKeyDown(int keyCode)
    {
        // Negative key codes are mouse buttons, offset by -100.
        if (keyCode < 0)
        {
            return Mouse.isButtonDown(keyCode + 100);
        }

        return Keyboard.isKeyDown(keyCode);
    }

    /**
     * The existing block to click, the face clicked and the hit point handed to the controller's
     * placement call.
     */
    private static final class SupportPlacement
    {
        private final BlockPos clickedPos;
        private final EnumFacing side;
        private final Vec3 hitVec;

        private SupportPlacement(BlockPos clickedPos, EnumFacing side, Vec3 hitVec)
        {
            this.clickedPos = clickedPos;
            this.side = side;
            this.hitVec = hitVec;
        }
    }

    /**
     * A one-block step on each horizontal axis. Each value is -1, 0 or 1.
     */
    private static final class MovementOffset
    {
        private final int x;
        private final int z;

        private MovementOffset(int x, int z)
        {
            this.x = x;
            this.z = z;
        }
    }
}
