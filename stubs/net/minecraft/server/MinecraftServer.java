// Stand-in for the game server, on a world folder.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Queue;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_5218;
import net.minecraft.class_7225;

public class MinecraftServer {
  private final Path world;
  private final Queue<Runnable> tasks = new ArrayDeque<>();

  public MinecraftServer(Path world) {
    this.world = world;
  }

  public void start() {
    method_3735();
    ServerLifecycleEvents.SERVER_STARTED.forEach(listener -> listener.accept(this));
  }

  /** Loads the world: nothing to load here. */
  protected void method_3735() {}

  public void stop() {
    ServerLifecycleEvents.SERVER_STOPPING.forEach(listener -> listener.accept(this));
  }

  public void execute(Runnable task) {
    tasks.add(task);
  }

  /** Runs the tasks queued before this tick. */
  public void tick() {
    for (int n = tasks.size(); n > 0; n--) tasks.poll().run();
  }

  public Path method_27050(class_5218 savePath) {
    return world.resolve(savePath.relativePath());
  }

  public class_7225.class_7874 method_30611() {
    return new class_7225.class_7874() {};
  }
}
