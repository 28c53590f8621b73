// Stand-in for the game's NbtIo, over Java serialization.
package net.minecraft;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

public class class_2507 {
  public static void method_30614(class_2487 compound, Path path) throws IOException {
    try (var out = new ObjectOutputStream(Files.newOutputStream(path))) {
      out.writeObject(compound);
    }
  }

  /**
   * The tracker is ignored, so no size limit applies, unlike the game.
   */
  public static class_2487 method_30613(Path path, class_2505 tracker) throws IOException {
    try (var in = new ObjectInputStream(Files.newInputStream(path))) {
      return (class_2487) in.readObject();
    } catch (ClassNotFoundException | ClassCastException e) {
      throw new IOException("Not an NBT compound: " + path, e);
    }
  }
}
