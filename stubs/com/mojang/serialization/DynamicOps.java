// Stand-in for Mojang's DynamicOps; the host's one format is NBT.
package com.mojang.serialization;

public interface DynamicOps<T> {}
