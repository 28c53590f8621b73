/*
 * Runs the server side of two extra pockets for each player. It registers the open-pocket payload,
 * loads PocketData when the server starts and saves it when the server stops. It answers each open
 * request by opening a menu over that player's pocket. The started hook stores the server in a
 * static field that the packet handler reads, so requests that arrive before start or after stop
 * are ignored.
 */
package pocket.extra;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3908;
import net.minecraft.class_3917;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExtraPockets implements ModInitializer {
  public static final String MOD_ID = "extra-pockets";
  public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

  /**
   * Builds an identifier in the "extra-pockets" namespace; OpenPocketC2SPayload uses it for its
   * packet id, "open_pocket".
   */
  public static class_2960 id(String path) {
    return class_2960.method_60655(MOD_ID, path);
  }

  private static MinecraftServer serverInstance;

  @Override
  public void onInitialize() {
    // Register C2S payload for pocket key press
    PayloadTypeRegistry.playC2S().register(OpenPocketC2SPayload.ID, OpenPocketC2SPayload.CODEC);

    // Load data on server start
    ServerLifecycleEvents.SERVER_STARTED.register(server -> {
      serverInstance = server;
      PocketData.load(server);
      LOGGER.info("Pocket data loaded.");
    });

    // Save data on server stop
    ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
      PocketData.save(server);
      serverInstance = null;
      LOGGER.info("Pocket data saved.");
    });

    // Handle client requesting to open a pocket
    ServerPlayNetworking.registerGlobalReceiver(OpenPocketC2SPayload.ID, (payload, context) -> {
      class_3222 player = context.player();
      int pocketIndex = payload.pocketIndex();

      // Only indexes 0 and 1 pass, so values such as 2 or -1 are dropped here rather than being
      // clamped onto an existing pocket by PocketData.getPocket.
      if (pocketIndex < 0 || pocketIndex > 1) return;

      MinecraftServer server = serverInstance;
      if (server == null) return;

      // The map lookup and menu opening are queued with server.execute, so they run as server
      // tasks instead of on the thread that received the packet.
      server.execute(() -> {
        class_1277 pocketInv = PocketData.getPocket(player.method_5667(), pocketIndex);
        String title = pocketIndex == 0 ? "Pocket A (G)" : "Pocket B (H)";

        player.method_17355(new class_3908() {
          @Override
          public class_2561 method_5476() {
            return class_2561.method_43470(title);
          }

          @Override
          public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 playerEntity) {
            // A new menu is made on every open, but pocketInv is the same object stored in
            // PocketData's map, reused across opens and written by save.
            return new class_1707(class_3917.field_18665, syncId, playerInventory, pocketInv, 2);
          }
        });
      });
    });

    LOGGER.info("Extra Pockets initialized! Press G for Pocket A, H for Pocket B.");
  }
}
