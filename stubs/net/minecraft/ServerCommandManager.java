// Stand-in for the game's command manager of the server.
package net.minecraft;

public class ServerCommandManager extends CommandHandler {
}
