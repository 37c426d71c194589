// Stand-in for the game's chat command.
package net.minecraft;

public abstract class CommandBase {
	public abstract String getCommandName();

	public abstract String getCommandUsage(ICommandSender sender);

	public abstract void processCommand(ICommandSender sender, String[] args);

	public abstract int getRequiredPermissionLevel();

	public abstract boolean canCommandSenderUseCommand(ICommandSender sender);

	/**
	 * The game throws its player-not-found error here, but this stub only casts.
	 */
	public static ServerPlayer getCommandSenderAsPlayer(ICommandSender sender) {
		return (ServerPlayer) sender;
	}
}
