package net.fabricmc.loader.api;

import java.nio.file.Path;

/** Stand-in for Fabric Loader: config lives in run/config, as in a development client. */
public final class FabricLoader {
  private static final FabricLoader INSTANCE = new FabricLoader();

  public static FabricLoader getInstance() { return INSTANCE; }

  public Path getConfigDir() { return Path.of("run", "config"); }
}
