/*
 * Registers two key bindings, G and H by default, and checks both once per client tick. Each
 * binding whose method_1436 returns true sends an OpenPocketC2SPayload, with index 0 for the G
 * binding and 1 for H. The server decides what opens; the client only reports the press.
 */
package pocket.extra;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class ExtraPocketsClient implements ClientModInitializer {
  private static class_304 openPocketA;
  private static class_304 openPocketB;

  @Override
  public void onInitializeClient() {
    openPocketA = KeyBindingHelper.registerKeyBinding(new class_304(
        "key.extra-pockets.open_pocket_a",
        class_3675.class_307.field_1668,
        GLFW.GLFW_KEY_G,
        class_304.class_11900.field_62559));

    openPocketB = KeyBindingHelper.registerKeyBinding(new class_304(
        "key.extra-pockets.open_pocket_b",
        class_3675.class_307.field_1668,
        GLFW.GLFW_KEY_H,
        class_304.class_11900.field_62559));

    ClientTickEvents.END_CLIENT_TICK.register(client -> {
      // Returning here skips both key checks for this tick, so method_1436 is not called while
      // client.field_1724 is null or client.field_1755 is set.
      if (client.field_1724 == null || client.field_1755 != null) return;

      // The two checks are independent, so if both bindings report true in one tick, two payloads
      // are sent, pocket 0 first.
      if (openPocketA.method_1436()) {
        ClientPlayNetworking.send(new OpenPocketC2SPayload(0));
      }
      if (openPocketB.method_1436()) {
        ClientPlayNetworking.send(new OpenPocketC2SPayload(1));
      }
    });
  }
}
