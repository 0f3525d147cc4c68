/*
 * Implements a chat command that reads its first argument case-insensitively and changes one
 * setting, switches the feature on or off, or prints help, always answering in chat. Setting
 * changes go through the config, which saves at once and returns the new value for the reply. Only
 * on, off and toggle go through the controller.
 */
package ru.welrevex;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public final class SafeWalkCommand extends CommandBase {
    private final SafeWalkConfig config;
    /**
     * Used only by the on, off and toggle actions.
     */
    private final SafeWalkController controller;

    public SafeWalkCommand(SafeWalkConfig config, SafeWalkController controller) {
        this.config = config;
        this.controller = controller;
    }

    public String func_71517_b() {
        return "sw";
    }

    public List<String> func_71514_a() {
        return Arrays.asList("SafeWalk", "SB", "SpeedBuilding");
    }

    public String func_71518_a(ICommandSender sender) {
        return "/SW /SafeWalk /SB /SpeedBuilding";
    }

    public int func_82362_a() {
        return 0;
    }

    public boolean func_71519_b(ICommandSender sender) {
        return true;
    }

    /**
     * Each recognised action sends its reply and returns at once. Extra arguments are ignored, and
     * an unknown first word shows help, the same as no arguments.
     */
    public void func_71515_b(ICommandSender sender, String[] args) {
        if (args.length == 0) {
            sendHelp(sender);
            return;
        }

        // Lower-casing makes MODE, Mode and mode all match the literals below.
        String action = args[0].toLowerCase();
        if ("mode".equals(action)) {
            // The reply shows the value returned after the cycle, so it names the mode now in
            // effect and already saved.
            SafeWalkMode mode = config.cycleMode();
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.AQUA + I18n.func_135052_a("safewalk.command.mode") + ": " + EnumChatFormatting.WHITE + mode.getDisplayName()));
            return;
        }

        if ("autoclick".equals(action)) {
            boolean enabled = config.toggleAutoClick();
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.AQUA + I18n.func_135052_a("safewalk.command.autoclick") + ": " + formatState(enabled)));
            return;
        }

        if ("forward".equals(action) || "length".equals(action)) {
            // With no value given, only the current length and a usage hint are shown, and nothing
            // changes.
            if (args.length < 2) {
                sender.func_145747_a(new ChatComponentText(EnumChatFormatting.AQUA + "Forward length: " + EnumChatFormatting.WHITE + config.getForwardLength() + EnumChatFormatting.GRAY + " (/Sw forward 1-3)"));
                return;
            }
            // Null covers both bad text and out-of-range numbers, for example abc or 4.
            Integer length = parseForwardLength(args[1]);
            if (length == null) {
                sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Forward length must be 1, 2, or 3."));
                return;
            }
            // The echoed number is what the config kept after its own clamping, not the raw input.
            int saved = config.setForwardLength(length);
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.AQUA + "Forward length: " + EnumChatFormatting.WHITE + saved));
            return;
        }

        if ("jump".equals(action)) {
            boolean enabled = config.toggleDisableOnJump();
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.AQUA + I18n.func_135052_a("safewalk.command.disableOnJump") + ": " + formatState(enabled)));
            return;
        }

        if ("fall".equals(action)) {
            boolean enabled = config.toggleDisableOnFall();
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.AQUA + I18n.func_135052_a("safewalk.command.disableOnFall") + ": " + formatState(enabled)));
            return;
        }

        if ("toggle".equals(action) || "on".equals(action) || "off".equals(action)) {
            // Toggle inverts the state read from the config, so on becomes off. On and off set the
            // state directly, even when it already has that value.
            boolean enabled = "toggle".equals(action) ? !config.isEnabled() : "on".equals(action);
            controller.setEnabled(enabled, false);
            // The reply states the requested value rather than re-reading it afterwards.
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.AQUA + "SafeWalk: " + formatState(enabled)));
            return;
        }

        sendHelp(sender);
    }

    private String formatState(boolean enabled) {
        return enabled
            ? EnumChatFormatting.GREEN + I18n.func_135052_a("safewalk.state.on")
            : EnumChatFormatting.RED + I18n.func_135052_a("safewalk.state.off");
    }

    /**
     * The header translation receives the mod version and a fixed name as format arguments. The
     * forward line is plain English and bypasses sendHelpLine.
     */
    private void sendHelp(ICommandSender sender) {
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.AQUA
            + I18n.func_135052_a("safewalk.command.help.header", SafeWalkMod.VERSION, "Example_Maker")));
        sendHelpLine(sender, "/SW /SafeWalk /SB /SpeedBuilding", "safewalk.command.help.base");
        sendHelpLine(sender, "/Sw mode", "safewalk.command.help.mode");
        sendHelpLine(sender, "/Sw autoclick", "safewalk.command.help.autoclick");
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.WHITE + "/Sw forward <1-3>  " + EnumChatFormatting.GRAY + "set Forward length"));
        sendHelpLine(sender, "/Sw jump", "safewalk.command.help.jump");
        sendHelpLine(sender, "/Sw fall", "safewalk.command.help.fall");
    }

    private void sendHelpLine(ICommandSender sender, String command, String translationKey) {
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.WHITE + command + "  " + EnumChatFormatting.GRAY + I18n.func_135052_a(translationKey)));
    }

    /**
     * Returns null instead of throwing, so the caller can reply with an error. Integer.parseInt
     * does not trim, so 2 gives 2, while a padded value, 0 or text gives null.
     */
    private Integer parseForwardLength(String rawValue) {
        try {
            int parsed = Integer.parseInt(rawValue);
            if (parsed < 1 || parsed > 3) {
                return null;
            }
            return parsed;
        } catch (NumberFormatException ignored) {
            return null;
        }
    }
}
