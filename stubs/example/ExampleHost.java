// Example host, a stand-in for Fabric Loader and the game: loads the mod and plays each job.
package example;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.UUID;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.lwjgl.glfw.GLFW;

public class ExampleHost {
  public final class_310 client = new class_310();
  public MinecraftServer server;
  public class_3222 player;

  static JsonObject read(String resource) throws Exception {
    return JsonParser.parseReader(new InputStreamReader(ExampleHost.class.getResourceAsStream("/" + resource), UTF_8)).getAsJsonObject();
  }

  static Object create(JsonElement className) throws Exception {
    return Class.forName(className.getAsString()).getConstructor().newInstance();
  }

  /** As the loader does: starts the entrypoints that fabric.mod.json names. */
  public static void loadMod() throws Exception {
    JsonObject entrypoints = read("fabric.mod.json").getAsJsonObject("entrypoints");
    for (JsonElement e : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(e)).onInitialize();
    for (JsonElement e : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(e)).onInitializeClient();
  }

  public void start(Path world) {
    server = new MinecraftServer(world);
    server.start();
  }

  public void join(UUID uuid) {
    client.field_1724 = ClientPlayNetworking.connection = player = new class_3222(uuid);
  }

  /** A key press; the client ticks, then the server runs what the client's packets queued. */
  public void press(int key) {
    for (class_304 binding : KeyBindingHelper.bindings) if (binding.code == key) binding.presses++;
    client.tick();
    // The server ticks once right after the client, on the same thread, so a payload sent in this
    // press is handled within it; the game runs its server loop apart from the client's.
    server.tick();
    client.field_1755 = player.menu;
  }

  public void close() {
    client.field_1755 = player.menu = null;
  }

  /** Opens a pocket, prints it and puts the stack, if any, into the slot. */
  void use(int key, int slot, class_1799 stack) {
    press(key);
    class_1707 menu = (class_1707) player.menu;
    class_1277 pocket = menu.inventory;
    System.out.print(player.menuTitle.string() + ", " + menu.rows + " rows:");
    for (int i = 0; i < pocket.method_5439(); i++) {
      if (!pocket.method_5438(i).method_7960()) System.out.print(" slot " + i + ": " + pocket.method_5438(i));
    }
    System.out.println();
    if (stack != null) pocket.method_5447(slot, stack);
    close();
  }

  public static void main(String[] args) throws Exception {
    Path world = Path.of(args.length > 0 ? args[0] : "target/example-world");
    loadMod();
    JsonObject lang = read("assets/extra-pockets/lang/en_us.json");
    for (class_304 binding : KeyBindingHelper.bindings) {
      System.out.println("Key: " + lang.get(binding.translationKey).getAsString() + " = " + (char) binding.code);
    }
    ExampleHost host = new ExampleHost();
    UUID uuid = new UUID(0, 1);
    host.start(world);
    host.join(uuid);
    host.use(GLFW.GLFW_KEY_G, 7, new class_1799("minecraft:diamond", 5));
    host.use(GLFW.GLFW_KEY_H, 3, new class_1799("minecraft:apple", 12));
    host.server.stop();
    host.start(world);
    host.join(uuid);
    host.use(GLFW.GLFW_KEY_G, 0, null);
    host.use(GLFW.GLFW_KEY_H, 0, null);
    host.server.stop();
  }
}
