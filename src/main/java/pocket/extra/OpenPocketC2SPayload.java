/*
 * Carries one int, the pocket index, from client to server. CODEC writes it through
 * class_9135.field_49675 and rebuilds the record through the constructor. method_56479 returns the
 * same ID that ExtraPockets registers with its codec.
 */
package pocket.extra;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record OpenPocketC2SPayload(int pocketIndex) implements class_8710 {
  public static final class_8710.class_9154<OpenPocketC2SPayload> ID = new class_8710.class_9154<>(ExtraPockets.id("open_pocket"));
  public static final class_9139<class_9129, OpenPocketC2SPayload> CODEC =
      class_9139.method_56434(
          class_9135.field_49675, OpenPocketC2SPayload::pocketIndex,
          OpenPocketC2SPayload::new);

  @Override
  public class_8710.class_9154<? extends class_8710> method_56479() {
    return ID;
  }
}
