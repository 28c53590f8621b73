// Stand-in for the game's GenericContainerScreenHandler.
package net.minecraft;

public class class_1707 extends class_1703 {
  public final class_1277 inventory;
  public final int rows;

  public class_1707(class_3917 type, int syncId, class_1661 playerInventory, class_1277 inventory, int rows) {
    if (inventory.method_5439() < rows * 9) throw new IllegalArgumentException("Too few slots");
    this.inventory = inventory;
    // Unlike the game, no slots are added.
    this.rows = rows;
  }
}
