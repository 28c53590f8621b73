// Stand-in for the game's ItemStack, with its NBT codec.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.Optional;

/**
 * Unlike the game's ItemStack, equals compares id and count, not identity.
 */
public record class_1799(String id, int count) {
  public static final class_1799 EMPTY = new class_1799("minecraft:air", 0);

  public static final Codec<class_1799> field_24671 = new Codec<>() {
    @SuppressWarnings("unchecked")
    public <T> DataResult<T> encodeStart(DynamicOps<T> ops, class_1799 stack) {
      if (stack.method_7960()) return new DataResult<>(Optional.empty());
      class_2487 nbt = new class_2487();
      nbt.put("id", stack.id);
      nbt.method_10569("count", stack.count);
      return new DataResult<>(Optional.of((T) nbt));
    }

    public <T> DataResult<class_1799> parse(DynamicOps<T> ops, T input) {
      return new DataResult<>(input instanceof class_2487 nbt && nbt.get("id") instanceof String id
          ? nbt.method_10550("count").map(count -> new class_1799(id, count)) : Optional.empty());
    }
  };

  public boolean method_7960() {
    return count <= 0 || id.equals(EMPTY.id);
  }
}
