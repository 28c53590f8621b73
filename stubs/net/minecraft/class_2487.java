// Stand-in for the game's NbtCompound.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Optional;
import java.util.Set;

/**
 * Values are plain Java objects here, not NBT elements as in the game.
 */
public class class_2487 extends LinkedHashMap<String, Object> implements class_2520 {
  private <T> Optional<T> get(String key, Class<T> type) {
    return Optional.ofNullable(get(key)).filter(type::isInstance).map(type::cast);
  }

  public void method_10569(String key, int value) {
    put(key, value);
  }

  public void method_10566(String key, class_2520 element) {
    put(key, element);
  }

  public boolean method_10545(String key) {
    return containsKey(key);
  }

  public Set<String> method_10541() {
    return keySet();
  }

  public Optional<class_2487> method_10562(String key) {
    return get(key, class_2487.class);
  }

  public Optional<class_2499> method_10554(String key) {
    return get(key, class_2499.class);
  }

  public Optional<Integer> method_10550(String key) {
    return get(key, Integer.class);
  }
}
