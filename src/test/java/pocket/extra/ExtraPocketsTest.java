/*
 * Runs the mod through ExampleHost: its entrypoints load once for all tests, and each test starts
 * a server on a fresh temporary world folder with ALEX joined. Presses of G and H must open the
 * matching pocket of the joined player, pockets must survive a restart of the same folder only,
 * blocked presses and payloads must open nothing, and loading must keep what it can read of a
 * damaged file.
 */
package pocket.extra;

import static org.junit.jupiter.api.Assertions.*;

import example.ExampleHost;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

class ExtraPocketsTest {
  static final UUID ALEX = new UUID(0, 1);
  static final UUID STEVE = new UUID(0, 2);
  static final class_1799 DIAMONDS = new class_1799("minecraft:diamond", 5);

  @TempDir Path world;
  final ExampleHost host = new ExampleHost();

  @BeforeAll
  static void loadMod() throws Exception {
    ExampleHost.loadMod();
  }

  @BeforeEach
  void startAndJoin() {
    host.start(world);
    host.join(ALEX);
  }

  /**
   * True also for a pocket with no slots.
   */
  static boolean empty(class_1277 pocket) {
    for (int i = 0; i < pocket.method_5439(); i++) if (!pocket.method_5438(i).method_7960()) return false;
    return true;
  }

  @Test
  void keysOpenThePlayersOwnPockets() {
    host.press(GLFW.GLFW_KEY_G);
    class_1707 menu = (class_1707) host.player.menu;
    assertEquals("Pocket A (G)", host.player.menuTitle.string());
    // Two rows means 18 slots, as the menu needs at least rows * 9.
    assertEquals(2, menu.rows);
    assertSame(PocketData.getPocket(ALEX, 0), menu.inventory);
    menu.inventory.method_5447(7, DIAMONDS);

    host.close();
    host.press(GLFW.GLFW_KEY_H);
    assertEquals("Pocket B (H)", host.player.menuTitle.string());
    assertSame(PocketData.getPocket(ALEX, 1), ((class_1707) host.player.menu).inventory);
    // Diamonds in ALEX's pocket 0 must not appear in his pocket 1 or in STEVE's pocket 0.
    assertTrue(empty(PocketData.getPocket(ALEX, 1)) && empty(PocketData.getPocket(STEVE, 0)));
  }

  @Test
  void pocketsComeBackAfterARestartOfTheSameWorldOnly() {
    PocketData.getPocket(ALEX, 1).method_5447(7, DIAMONDS);
    PocketData.getPocket(STEVE, 0).method_5447(17, DIAMONDS);
    host.server.stop();
    host.start(world);
    assertEquals(DIAMONDS, PocketData.getPocket(ALEX, 1).method_5438(7));
    assertEquals(DIAMONDS, PocketData.getPocket(STEVE, 0).method_5438(17));

    host.server.stop();
    // A different folder must not see the first world's pockets.
    host.start(world.resolve("other"));
    assertTrue(empty(PocketData.getPocket(ALEX, 1)));
  }

  @Test
  void guardsOpenNothing() {
    host.press(GLFW.GLFW_KEY_G);
    // Pressed while pocket A's menu is open, H must open nothing, so the title still names pocket
    // A.
    host.press(GLFW.GLFW_KEY_H);
    assertEquals("Pocket A (G)", host.player.menuTitle.string());
    host.close();
    host.client.field_1724 = null;
    host.press(GLFW.GLFW_KEY_G);
    // The held-back presses stay counted; take them so that nothing below sends them.
    KeyBindingHelper.bindings.forEach(binding -> binding.presses = 0);

    // Index 2 must open nothing, and payload 0, sent after the stop, must open nothing on the
    // stopped server or the new one.
    ClientPlayNetworking.send(new OpenPocketC2SPayload(2));
    MinecraftServer stopped = host.server;
    stopped.tick();
    stopped.stop();
    ClientPlayNetworking.send(new OpenPocketC2SPayload(0));
    stopped.tick();
    host.start(world);
    host.server.tick();
    assertNull(host.player.menu);
  }

  static class_2487 compound(String key, Object value) {
    class_2487 nbt = new class_2487();
    nbt.put(key, value);
    return nbt;
  }

  @Test
  void loadingSkipsWhatItCannotRead() throws Exception {
    Path file = world.resolve("extra_pockets.dat");
    host.server.stop();
    Files.writeString(file, "not NBT");
    host.start(world);
    assertTrue(empty(PocketData.getPocket(ALEX, 0)));
    host.server.stop();

    class_2499 items = new class_2499();
    // Slot 18 lies past the last slot, 17, so only the stack at slot 3 may load; the not-a-uuid
    // entry must be skipped too.
    for (int slot : new int[] {18, 3}) {
      class_2487 item = (class_2487) class_1799.field_24671.encodeStart(class_2509.field_11560, DIAMONDS).result().get();
      item.method_10569("Slot", slot);
      items.add(item);
    }
    class_2487 players = compound("not-a-uuid", new class_2487());
    players.put(ALEX.toString(), compound("Pocket0", items));
    class_2507.method_30614(compound("Players", players), file);
    host.start(world);
    assertEquals(DIAMONDS, PocketData.getPocket(ALEX, 0).method_5438(3));
  }
}
