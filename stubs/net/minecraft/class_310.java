// Stand-in for the game client.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
  public class_1657 field_1724;
  /** The menu the open screen shows, or null when none is open. */
  public class_1703 field_1755;

  /** The game loop; the host ticks instead. */
  public void method_1514() {}

  public void tick() {
    ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.accept(this));
  }
}
