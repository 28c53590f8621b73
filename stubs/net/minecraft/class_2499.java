// Stand-in for the game's NbtList.
package net.minecraft;

import java.util.ArrayList;
import java.util.Optional;

public class class_2499 extends ArrayList<class_2520> implements class_2520 {
  public Optional<class_2487> method_10602(int i) {
    return get(i) instanceof class_2487 compound ? Optional.of(compound) : Optional.empty();
  }
}
