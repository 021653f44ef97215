/*
 * Keeps the crosshair settings in one static instance and moves them to and from soldavia.json in
 * the loader's config directory as pretty-printed JSON. load replaces the instance with the parsed
 * file, and save writes the current one back. Every static getter and setter reads or writes that
 * shared instance, so edits take effect at once but survive a restart only after save runs.
 */
package com.soldavia;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class CrosshairConfig {
  private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("soldavia.json");
  private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
  /**
   * Starts as defaults, so the accessors work even when load is never called or finds no file.
   */
  private static CrosshairConfig INSTANCE = new CrosshairConfig();

  /**
   * Boxed so that a null from the file can be detected: load turns null into TRUE, and isEnabled
   * treats anything but FALSE as enabled.
   */
  public Boolean enabled = Boolean.TRUE;
  /**
   * Stored as the enum constant's name, and getStyle maps an unknown name to CROSS.
   */
  public String style = CrosshairStyle.CROSS.name();
  public int red = 255, green = 255, blue = 255, alpha = 255;
  public int size = 5, thickness = 1, offsetX = 0, offsetY = 0, rotation = 0;

  public static void load() {
    try {
      if (Files.isRegularFile(PATH)) {
        try (Reader r = Files.newBufferedReader(PATH)) {
          CrosshairConfig parsed = GSON.fromJson(r, CrosshairConfig.class);
          if (parsed != null) {
            INSTANCE = parsed;
            // A thickness below 1 read from the file becomes 1, and larger values are kept as they
            // are.
            if (INSTANCE.thickness < 1) INSTANCE.thickness = 1;
            if (INSTANCE.enabled == null) INSTANCE.enabled = Boolean.TRUE;
          }
        }
      }
    } catch (Exception ignored) {
      // Any read or parse exception drops whatever was parsed and restores the defaults.
      INSTANCE = new CrosshairConfig();
    }
  }

  public static void save() {
    try {
      // I/O failures are swallowed, so callers get no sign that the save did not happen.
      Files.createDirectories(PATH.getParent());
      try (Writer w = Files.newBufferedWriter(PATH)) {
        GSON.toJson(INSTANCE, w);
      }
    } catch (Exception ignored) {}
  }

  // --- Reset-to-vanilla convenience
  public static void resetToVanilla() {
    // Unlike the field defaults, enabled is FALSE here, so the HUD hook falls back to drawing the
    // vanilla element.
    INSTANCE.enabled = Boolean.FALSE;
    INSTANCE.style = CrosshairStyle.VANILLA.name();
    INSTANCE.red = 255; INSTANCE.green = 255; INSTANCE.blue = 255; INSTANCE.alpha = 255;
    INSTANCE.size = 5; INSTANCE.thickness = 1;
    INSTANCE.offsetX = 0; INSTANCE.offsetY = 0; INSTANCE.rotation = 0;
    save();
  }

  // --- Enabled flag ---
  public static boolean isEnabled() { return !Boolean.FALSE.equals(INSTANCE.enabled); }
  public static void setEnabled(boolean v) { INSTANCE.enabled = v; }

  // Accessors
  public static CrosshairStyle getStyle() {
    try { return CrosshairStyle.valueOf(INSTANCE.style); } catch (Exception e) { return CrosshairStyle.CROSS; }
  }
  public static void setStyle(CrosshairStyle s) { INSTANCE.style = s.name(); }

  public static int getRed() { return INSTANCE.red; }       public static void setRed(int v) { INSTANCE.red = v; }
  public static int getGreen() { return INSTANCE.green; }   public static void setGreen(int v) { INSTANCE.green = v; }
  public static int getBlue() { return INSTANCE.blue; }     public static void setBlue(int v) { INSTANCE.blue = v; }
  public static int getAlpha() { return INSTANCE.alpha; }   public static void setAlpha(int v) { INSTANCE.alpha = v; }
  public static int getSize() { return INSTANCE.size; }     public static void setSize(int v) { INSTANCE.size = v; }
  public static int getThickness() { return INSTANCE.thickness; } public static void setThickness(int v) { INSTANCE.thickness = v; }
  public static int getOffsetX() { return INSTANCE.offsetX; } public static void setOffsetX(int v) { INSTANCE.offsetX = v; }
  public static int getOffsetY() { return INSTANCE.offsetY; } public static void setOffsetY(int v) { INSTANCE.offsetY = v; }
  public static int getRotation() { return INSTANCE.rotation; } public static void setRotation(int v) { INSTANCE.rotation = v; }

  /**
   * Packs the channels as ARGB with alpha in the top byte, so alpha 255, red 255, green 0 and blue
   * 0 gives 0xFFFF0000. No masking is done, so each channel must stay in 0..255 or it spills into
   * the next byte.
   */
  public static int getColor() { return (INSTANCE.alpha << 24) | (INSTANCE.red << 16) | (INSTANCE.green << 8) | INSTANCE.blue; }
}
