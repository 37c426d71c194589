// Stand-in for the game's command handler: it runs a typed command by its name.
package net.minecraft;

import java.util.*;

public class CommandHandler {
	private final Map<String, CommandBase> commands = new HashMap<>();

	public void registerCommand(CommandBase command) {
		commands.put(command.getCommandName(), command);
	}

	public void executeCommand(ICommandSender sender, String line) {
		String[] words = line.replaceFirst("^/", "").split(" ");
		CommandBase command = commands.get(words[0]);
		if (command == null) {
			sender.sendChatToPlayer(ChatMessageComponent.createFromText("Unknown command: /" + words[0]).setColor(EnumChatFormatting.RED));
		} else if (command.canCommandSenderUseCommand(sender)) {
			// A refused sender gets no reply here, unlike the game's red permission message.
			command.processCommand(sender, Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
