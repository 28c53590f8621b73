// Stand-in for Fabric API's client sending.
package net.fabricmc.fabric.api.client.networking.v1;

import java.nio.ByteBuffer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ClientPlayNetworking {
  /** The server player this client joined as. */
  public static class_3222 connection;

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static void send(class_8710 payload) {
    class_9129 buf = new class_9129(ByteBuffer.allocate(Short.MAX_VALUE));
    ((class_9139) PayloadTypeRegistry.playC2SCodecs.get(payload.method_56479())).encode().accept(buf, payload);
    // Handled at once in this call, with no network, unlike Fabric API.
    ServerPlayNetworking.receive(connection, payload.method_56479(), buf.bytes().flip());
  }
}
