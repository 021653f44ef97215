package com.soldavia;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Objects;

import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.client.main.Main;

/** Drives the mod through the stand-in host the way the example launcher does. */
final class Host {
  /**
   * The path is relative to the working directory. Every test rewrites this one file and reloads
   * CrosshairConfig's static state.
   */
  static final Path CONFIG = Path.of("run", "config", "soldavia.json");

  /** Writes soldavia.json and loads it as the mod does. */
  static void load(String json) throws Exception {
    Files.createDirectories(CONFIG.getParent());
    Files.writeString(CONFIG, json);
    CrosshairConfig.load();
  }

  /** The client on the Options screen with this config. */
  static class_310 start(String json) throws Exception {
    load(json);
    return Main.start();
  }

  /** The client on the SoldaVia Settings screen, opened from Options. */
  static class_310 settings(String json) throws Exception {
    class_310 mc = start(json);
    click(mc, "SoldaVia");
    return mc;
  }

  /** The client in game, no screen open, with this config. */
  static class_310 game(String json) throws Exception {
    class_310 mc = start(json);
    // Closing every screen makes drawHud render the way it does in game.
    mc.method_1507(null);
    return mc;
  }

  /**
   * Clicking at 0.5 hits the middle of a widget; on a slider the fraction sets its position.
   */
  static void click(class_310 mc, String text) { click(mc, text, 0.5); }

  static void click(class_310 mc, String text, double fraction) { assertTrue(Main.click(mc, text, fraction), text); }

  /**
   * The widget is found by the start of its message, and the test fails with that prefix when
   * nothing matches.
   */
  static class_339 widget(class_310 mc, String prefix) { return Objects.requireNonNull(Main.find(mc, prefix), prefix); }

  static String text(class_310 mc, String prefix) { return widget(mc, prefix).message().toString(); }

  static JsonObject saved() throws Exception { return JsonParser.parseString(Files.readString(CONFIG)).getAsJsonObject(); }

  static int count(BufferedImage image, int color) {
    int n = 0;
    // Only exact ARGB matches count, so a blended or partly transparent pixel is not counted.
    for (int y = 0; y < image.getHeight(); y++) for (int x = 0; x < image.getWidth(); x++) if (image.getRGB(x, y) == color) n++;
    return n;
  }
}
