// Stand-in for the game's sender of a command.
package net.minecraft;

public interface ICommandSender {
	void sendChatToPlayer(ChatMessageComponent message);
}
