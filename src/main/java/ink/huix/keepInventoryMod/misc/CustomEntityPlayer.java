/*
 * Lets code that holds a plain player read the keep-inventory state that the player mixin adds.
 */
package ink.huix.keepInventoryMod.misc;

public interface CustomEntityPlayer {
    boolean canKeepInventory();
    int getTicksBeforeNextKeeping();
}
