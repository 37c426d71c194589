/*
 * Gives server players the same death decision as the base player mixin and warns each player in
 * chat 10 seconds before their cooldown ends. Both hooks read the counter and decision through
 * CustomEntityPlayer.
 */
package ink.huix.keepInventoryMod.mixins;

import ink.huix.keepInventoryMod.misc.CustomEntityPlayer;

import net.minecraft.ChatMessageComponent;
import net.minecraft.EntityPlayer;
import net.minecraft.EnumChatFormatting;
import net.minecraft.GameRules;
import net.minecraft.ServerPlayer;
import net.minecraft.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Priority 2000 puts this mixin after ones at the default priority, so its redirect takes
 * precedence on conflict.
 */
@Mixin(value = ServerPlayer.class, priority = 2000)
public abstract class MixinServerPlayer extends EntityPlayer {
    public MixinServerPlayer(World world, String name) {
        super(world, name);
    }

    /**
     * ServerPlayer has its own onDeath lookup, which the base mixin's redirect does not reach.
     */
    @Redirect(
            method = "onDeath(Lnet/minecraft/DamageSource;)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/GameRules;getGameRuleBooleanValue(Ljava/lang/String;)Z"
            )
    )
    public boolean redirectKeepInventory(GameRules instance, String ruleName) {
        return ((CustomEntityPlayer) this.getAsPlayer()).canKeepInventory();
    }

    @Inject(
            method = "onUpdate()V",
            at = @At("RETURN")
    )
    public void injectSendMessage(CallbackInfo callbackInfo) {
        // Fires only when the counter equals 200 exactly, which is once per countdown as it
        // passes. A keepInventoryTime below 200 means the warning never appears.
        if (((CustomEntityPlayer) this).getTicksBeforeNextKeeping() == 200){
            this.sendChatToPlayer(ChatMessageComponent.createFromText("距下次死亡不掉落还有10S").setColor(EnumChatFormatting.RED));
        }
    }

}
