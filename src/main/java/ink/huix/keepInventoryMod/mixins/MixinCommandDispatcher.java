/*
 * Adds the keep-inventory command to the server's command manager while the manager is being
 * built.
 */
package ink.huix.keepInventoryMod.mixins;

import ink.huix.keepInventoryMod.misc.CommandKeepInventory;

import net.minecraft.CommandHandler;
import net.minecraft.ServerCommandManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Extending CommandHandler lets registerCommand resolve to the method that the manager inherits.
 */
@Mixin({ServerCommandManager.class})
public class MixinCommandDispatcher extends CommandHandler {

    // Registration runs at constructor return, so it follows the manager's own setup.
    @Inject(
            method = "<init>()V",
            at = @At(
                    value = "RETURN",
                    target = "Lnet/minecraft/server/MinecraftServer;isDedicatedServer()Z"
            )
    )
    private void injectInit(CallbackInfo callbackInfo) {
        //注册指令
        registerCommand(new CommandKeepInventory());
    }

}
