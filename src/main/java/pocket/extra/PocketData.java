/*
 * Holds every player's two 18-slot pockets in a static map keyed by UUID and stores them in one
 * extra_pockets.dat NBT file. The file's path comes from
 * server.method_27050(class_5218.field_24188). getPocket creates a player's pockets on first use;
 * load replaces the whole map from the file at server start, and save writes the whole map at
 * stop. Each pocket is stored as a list of encoded non-empty stacks tagged with their Slot number,
 * so empty slots take no space.
 */
package pocket.extra;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1277;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2505;
import net.minecraft.class_2507;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_5218;
import net.minecraft.class_6903;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

public class PocketData {
  private static final int POCKET_SIZE = 18; // 2 rows of 9
  private static final int POCKET_COUNT = 2; // G and H pockets
  private static final String FILE_NAME = "extra_pockets.dat";

  // Server-side pocket storage: UUID -> Inventory[POCKET_COUNT]
  private static final Map<UUID, class_1277[]> playerPockets = new HashMap<>();

  public static class_1277 getPocket(UUID playerId, int pocketIndex) {
    class_1277[] pockets = playerPockets.computeIfAbsent(playerId, k -> {
      class_1277[] arr = new class_1277[POCKET_COUNT];
      for (int i = 0; i < POCKET_COUNT; i++) {
        arr[i] = new class_1277(POCKET_SIZE);
      }
      return arr;
    });
    // Clamps the index into 0..1, so any int returns a pocket: 5 gives min(5,1)=1, and -3 gives
    // max(0,-3)=0.
    return pockets[Math.max(0, Math.min(pocketIndex, POCKET_COUNT - 1))];
  }

  // ── Save / Load ──

  private static Path getSavePath(MinecraftServer server) {
    return server.method_27050(class_5218.field_24188).resolve(FILE_NAME);
  }

  public static void save(MinecraftServer server) {
    class_7225.class_7874 registryLookup = server.method_30611();
    class_6903<class_2520> ops = class_6903.method_46632(class_2509.field_11560, registryLookup);

    class_2487 root = new class_2487();
    class_2487 playersNbt = new class_2487();

    for (var entry : playerPockets.entrySet()) {
      class_2487 playerNbt = new class_2487();
      class_1277[] pockets = entry.getValue();
      for (int p = 0; p < POCKET_COUNT; p++) {
        class_2499 itemList = new class_2499();
        class_1277 inv = pockets[p];
        for (int slot = 0; slot < inv.method_5439(); slot++) {
          class_1799 stack = inv.method_5438(slot);
          // Empty stacks are skipped. A stack whose encoding fails, or yields something other than
          // a compound, is also left out and will be missing after the next load.
          if (!stack.method_7960()) {
            Optional<class_2520> encoded = class_1799.field_24671.encodeStart(ops, stack).result();
            if (encoded.isPresent() && encoded.get() instanceof class_2487 compound) {
              // Slot records where the stack sat so load can put it back: a stack in slot 7 is
              // saved as a compound with Slot 7.
              compound.method_10569("Slot", slot);
              itemList.add(compound);
            }
          }
        }
        // Every pocket gets a key, Pocket0 or Pocket1, even when its list is empty, nested under
        // the player's UUID string.
        playerNbt.method_10566("Pocket" + p, itemList);
      }
      playersNbt.method_10566(entry.getKey().toString(), playerNbt);
    }

    root.method_10566("Players", playersNbt);

    try {
      Path path = getSavePath(server);
      // Creates the parent directory if it does not exist yet; a write failure is only logged, so
      // server shutdown continues.
      Files.createDirectories(path.getParent());
      class_2507.method_30614(root, path);
    } catch (IOException e) {
      ExtraPockets.LOGGER.error("Failed to save pocket data!", e);
    }
  }

  public static void load(MinecraftServer server) {
    // Clearing first means that when the file is missing, no pockets from earlier in this process
    // remain, and getPocket hands out fresh empty ones.
    playerPockets.clear();

    Path path = getSavePath(server);
    if (!Files.exists(path)) return;

    class_7225.class_7874 registryLookup = server.method_30611();
    class_6903<class_2520> ops = class_6903.method_46632(class_2509.field_11560, registryLookup);

    try {
      class_2487 root = class_2507.method_30613(path, class_2505.method_53898());
      // A file without a Players compound loads as no data at all.
      if (!root.method_10545("Players")) return;

      Optional<class_2487> optPlayers = root.method_10562("Players");
      if (optPlayers.isEmpty()) return;

      class_2487 playersNbt = optPlayers.get();

      for (String key : playersNbt.method_10541()) {
        try {
          // A key that is not a valid UUID string throws IllegalArgumentException, which is caught
          // below so only that entry is skipped.
          UUID uuid = UUID.fromString(key);
          Optional<class_2487> optPlayer = playersNbt.method_10562(key);
          if (optPlayer.isEmpty()) continue;

          class_2487 playerNbt = optPlayer.get();
          class_1277[] pockets = new class_1277[POCKET_COUNT];

          for (int p = 0; p < POCKET_COUNT; p++) {
            pockets[p] = new class_1277(POCKET_SIZE);
            String pocketKey = "Pocket" + p;
            if (playerNbt.method_10545(pocketKey)) {
              Optional<class_2499> optList = playerNbt.method_10554(pocketKey);
              if (optList.isEmpty()) continue;
              class_2499 itemList = optList.get();
              for (int i = 0; i < itemList.size(); i++) {
                Optional<class_2487> optItem = itemList.method_10602(i);
                if (optItem.isEmpty()) continue;
                class_2487 itemNbt = optItem.get();
                // An item without a Slot falls back to 0, so it can replace a stack that an
                // earlier list entry already put in slot 0.
                int slot = itemNbt.method_10550("Slot").orElse(0);
                int pocketIdx = p; // capture for lambda
                // Slots outside 0..17, such as 18 or -1, never reach method_5447.
                if (slot >= 0 && slot < POCKET_SIZE) {
                  // A stack that fails to parse is skipped and its slot stays empty.
                  class_1799.field_24671.parse(ops, itemNbt).result()
                      .ifPresent(stack -> pockets[pocketIdx].method_5447(slot, stack));
                }
              }
            }
          }

          // The player's entry is replaced as a whole; any pocket key absent from the file comes
          // back as an empty pocket.
          playerPockets.put(uuid, pockets);
        } catch (IllegalArgumentException e) {
          ExtraPockets.LOGGER.warn("Skipping invalid UUID: {}", key);
        }
      }
    } catch (IOException e) {
      ExtraPockets.LOGGER.error("Failed to load pocket data!", e);
    }
  }

  public static void clear() {
    playerPockets.clear();
  }
}
