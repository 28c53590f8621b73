// Stand-in for Fabric API's Event: its listeners, in the order they registered.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.function.Consumer;

public class Event<C> extends ArrayList<Consumer<C>> {
  public void register(Consumer<C> listener) {
    add(listener);
  }
}
