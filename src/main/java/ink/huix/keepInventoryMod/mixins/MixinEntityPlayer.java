/*
 * Replaces the keepInventory game rule for players with a configurable rule that has a cooldown. A
 * per-player tick counter counts down each update and is saved in NBT. On respawn, clonePlayer
 * copies or resets it from the old player object. canKeepInventory combines the config with the
 * counter, and every redirected rule lookup, the XP drop, the respawn copy and the command read
 * that decision.
 */
package ink.huix.keepInventoryMod.mixins;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;

import ink.huix.keepInventoryMod.misc.Config;
import ink.huix.keepInventoryMod.misc.CustomEntityPlayer;

import net.minecraft.EntityLivingBase;
import net.minecraft.EntityPlayer;
import net.minecraft.GameRules;
import net.minecraft.NBTTagCompound;
import net.minecraft.World;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityPlayer.class)
public abstract class MixinEntityPlayer extends EntityLivingBase implements CustomEntityPlayer {
    @Shadow
    public int experience;

    /**
     * Ticks left until a death may keep items again. 0 means it may keep them now.
     */
    @Unique
    public int ticksBeforeNextKeeping;

    public MixinEntityPlayer(World world) {
        super(world);
    }

    /**
     * True when the feature is on and either there is no cooldown or the counter has run out.
     */
    public boolean canKeepInventory() {
        if(Config.GameMechanics.keepInventory.get()) {
            return Config.GameMechanics.keepInventoryTime.get() == 0 || ticksBeforeNextKeeping == 0;
        }
        return false;
    }

    /**
     * Replaces the rule lookup with this player's own decision, whatever rule name is passed.
     */
    @Redirect(
            method = "onDeath(Lnet/minecraft/DamageSource;)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/GameRules;getGameRuleBooleanValue(Ljava/lang/String;)Z"
            )
    )
    public boolean injectKeepInventory(GameRules gameRules , String ruleName) {
        return canKeepInventory();
    }

    /**
     * Uses the dead player's decision, because the new object's counter is not set until setTicks
     * runs at the tail.
     */
    @Redirect(method = "clonePlayer(Lnet/minecraft/EntityPlayer;Z)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/GameRules;getGameRuleBooleanValue(Ljava/lang/String;)Z"))
    public boolean injectCloneKeepInventory(GameRules instance, String ruleName, @Local(ordinal = 1, argsOnly = true) EntityPlayer old) {
        return ((CustomEntityPlayer) old).canKeepInventory();
    }

    /**
     * Scales the second experience read in clonePlayer by keepExperienceRate and truncates, so 37 ×
     * 0.5 = 18.5 becomes 18.
     */
    @ModifyExpressionValue(method = "clonePlayer",at = @At(value = "FIELD", target = "Lnet/minecraft/EntityPlayer;experience:I", ordinal = 1, opcode = Opcodes.GETFIELD))
    private int modifyExperience(int original) {
        return (int) (original * Config.GameMechanics.keepExperienceRate.get());
    }

    /**
     * Example: with keepInventoryTime 6000, a death at counter 0 gives the new player 6000, and a
     * death at counter 1200 passes 1200 on.
     */
    @Inject(method = "clonePlayer", at = @At("TAIL"))
    private void setTicks(EntityPlayer oldPlayer, boolean keepItem, CallbackInfo ci){
        //本次死亡保留了物品则重新计时，否则沿用旧玩家剩余的时间
        if(!keepItem && ((CustomEntityPlayer) oldPlayer).canKeepInventory()){
            ticksBeforeNextKeeping = Config.GameMechanics.keepInventoryTime.get();
        }else {
            ticksBeforeNextKeeping = ((CustomEntityPlayer) oldPlayer).getTicksBeforeNextKeeping();
        }
    }

    /**
     * Keeping drops no XP orbs. Otherwise a third is dropped with truncation, so 91 gives 30.
     */
    @Overwrite
    public int getExperienceValue() {
        return this.canKeepInventory() ? 0 : this.experience / 3;
    }

    /**
     * Decrements once per update and stops at 0. At 20 ticks a second, 200 ticks is 10 seconds.
     */
    @Inject(method = "onUpdate()V", at = @At("RETURN"))
    public void injectKeepInventoryTime(CallbackInfo callbackInfo) {
        if (this.ticksBeforeNextKeeping > 0) {
            this.ticksBeforeNextKeeping--;
        }
    }

    @Inject(method = "readEntityFromNBT(Lnet/minecraft/NBTTagCompound;)V", at = @At("HEAD"))
    public void injectReadEntityFromNBT(NBTTagCompound nbt, CallbackInfo callbackInfo) {
        // A tag without this key reads as 0, so keeping is then available at once.
        this.ticksBeforeNextKeeping = nbt.getInteger("ticksBeforeNextKeeping");
    }

    @Inject(method = "writeEntityToNBT(Lnet/minecraft/NBTTagCompound;)V", at = @At("HEAD"))
    public void injectWriteEntityToNBT(NBTTagCompound nbt, CallbackInfo callbackInfo) {
        nbt.setInteger("ticksBeforeNextKeeping", this.ticksBeforeNextKeeping);
    }

    @Override
    public int getTicksBeforeNextKeeping() {
        return ticksBeforeNextKeeping;
    }
}
