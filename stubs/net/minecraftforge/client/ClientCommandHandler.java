// A plain stand-in for Forge's client command handler for Minecraft 1.8.9, not Forge.
package net.minecraftforge.client;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

public class ClientCommandHandler
{
    public static ClientCommandHandler instance = new ClientCommandHandler();

    private final Map<String, CommandBase> commands = new HashMap<String, CommandBase>();

    public CommandBase func_71560_a(CommandBase command)
    {
        this.commands.put(command.func_71517_b().toLowerCase(), command);

        for (String alias : command.func_71514_a())
        {
            this.commands.put(alias.toLowerCase(), command);
        }

        return command;
    }

    /**
     * Runs a chat line "/name args..." when it names a command, case ignored, that the sender may
     * use, and answers 1; otherwise 0, and the line is left to the server.
     */
    public int executeCommand(ICommandSender sender, String message)
    {
        // Drops the first character even without a leading slash; Forge strips only a slash.
        String[] words = message.trim().substring(1).split(" +");
        CommandBase command = this.commands.get(words[0].toLowerCase());

        if (command == null || !command.func_71519_b(sender))
        {
            return 0;
        }

        command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
        return 1;
    }
}
