// Stand-in for Fabric API's payload receivers.
package net.fabricmc.fabric.api.networking.v1;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

public final class ServerPlayNetworking {
  private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> receivers = new HashMap<>();

  public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
    // A second receiver replaces the first; Fabric API keeps the first and returns false.
    receivers.put(id, handler);
  }

  /** The server's end: decodes the bytes and calls the id's receiver. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static void receive(class_3222 player, class_8710.class_9154<?> id, ByteBuffer bytes) {
    Object payload = PayloadTypeRegistry.playC2SCodecs.get(id).decode().apply(new class_9129(bytes));
    ((PlayPayloadHandler) receivers.get(id)).receive((class_8710) payload, () -> player);
  }

  public interface PlayPayloadHandler<T extends class_8710> {
    void receive(T payload, Context context);
  }

  public interface Context {
    class_3222 player();
  }
}
