// Stand-in for the game's PacketCodec.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;

public record class_9139<B, V>(BiConsumer<B, V> encode, Function<B, V> decode) {
  public static <B, V, T1> class_9139<B, V> method_56434(class_9139<? super B, T1> codec, Function<V, T1> getter, Function<T1, V> constructor) {
    return new class_9139<>((buf, value) -> codec.encode.accept(buf, getter.apply(value)), buf -> constructor.apply(codec.decode.apply(buf)));
  }
}
