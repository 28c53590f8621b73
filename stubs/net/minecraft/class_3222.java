// Stand-in for the game's ServerPlayerEntity.
package net.minecraft;

import java.util.UUID;

public class class_3222 extends class_1657 {
  public class_1703 menu;
  public class_2561 menuTitle;
  private int syncId;

  public class_3222(UUID uuid) {
    super(uuid);
  }

  /**
   * Returns nothing, unlike the game's OptionalInt.
   */
  public void method_17355(class_3908 factory) {
    menu = factory.createMenu(++syncId, inventory, this);
    menuTitle = factory.method_5476();
  }
}
