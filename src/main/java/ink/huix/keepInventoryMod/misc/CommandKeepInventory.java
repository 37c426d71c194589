/*
 * Chat command that anyone can run to see whether keep-inventory is enabled and, if so, how long
 * until the sender's next death keeps items. It reads the shared config flag and the per-player
 * countdown that the player mixin keeps.
 */
package ink.huix.keepInventoryMod.misc;

import net.minecraft.ChatMessageComponent;
import net.minecraft.CommandBase;
import net.minecraft.EnumChatFormatting;
import net.minecraft.ICommandSender;
import net.minecraft.ServerPlayer;

public class CommandKeepInventory extends CommandBase {
    @Override
    public String getCommandName() {
        return "keepinventory";
    }

    @Override
    public int getRequiredPermissionLevel() {
        // Level 0 needs no operator rights.
        return 0;
    }

    @Override
    public String getCommandUsage(ICommandSender sender) {
        return "commands.keeptime.usage";
    }

    @Override
    public void processCommand(ICommandSender sender, String[] args) {
        // Turning the sender into a player means a non-player sender, such as the console, cannot
        // use this command.
        ServerPlayer serverPlayer = getCommandSenderAsPlayer(sender);
        if (Config.GameMechanics.keepInventory.get()) {
            sender.sendChatToPlayer(ChatMessageComponent.createFromText("死亡不掉落已开启").setColor(EnumChatFormatting.DARK_GRAY));
            // Ticks become whole seconds by integer division, so 250 ticks shows as 12.
            sender.sendChatToPlayer(ChatMessageComponent.createFromText("你的下一次死亡不掉落还有 " + ((CustomEntityPlayer) serverPlayer.getAsPlayer()).getTicksBeforeNextKeeping() / 20 + "秒").setColor(EnumChatFormatting.RED));
        }else {
            sender.sendChatToPlayer(ChatMessageComponent.createFromText("死亡不掉落未开启").setColor(EnumChatFormatting.RED));
        }
    }

    @Override
    public boolean canCommandSenderUseCommand(ICommandSender sender) {
        return true;
    }
}
