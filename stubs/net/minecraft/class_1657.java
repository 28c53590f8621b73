// Stand-in for the game's PlayerEntity.
package net.minecraft;

import java.util.UUID;

public class class_1657 {
  private final UUID uuid;
  public final class_1661 inventory = new class_1661();

  /**
   * Takes only a UUID, unlike the game's world-and-profile constructor.
   */
  public class_1657(UUID uuid) {
    this.uuid = uuid;
  }

  public UUID method_5667() {
    return uuid;
  }
}
