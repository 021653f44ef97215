package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_638;

/**
 * Stand-in for the game's launcher: starts the stand-in client with the mods of fabric.mod.json, opens the
 * Options screen, then clicks a widget per argument: TEXT clicks the centre of the first widget whose text
 * starts with TEXT, TEXT@F clicks at fraction F of its width.
 */
public final class Main {
  private static boolean modsLoaded;

  public static void main(String[] args) throws Exception {
    class_310 mc = start();
    print(mc.field_1755);
    for (String arg : args) {
      int at = arg.lastIndexOf('@');
      String text = at < 0 ? arg : arg.substring(0, at);
      if (!click(mc, text, at < 0 ? 0.5 : Double.parseDouble(arg.substring(at + 1)))) {
        System.out.println("No widget's text starts with \"" + text + "\"");
        System.exit(1);
      }
      print(mc.field_1755);
    }
    Files.createDirectories(Path.of("run"));
    class_332 screen = mc.field_1755.draw();
    ImageIO.write(screen.image, "png", new File("run/screen.png"));
    System.out.println("run/screen.png, strings drawn: " + screen.texts);
    mc.method_1507(null);
    ImageIO.write(mc.drawHud().image, "png", new File("run/hud.png"));
    System.out.println("run/hud.png: one in-game HUD frame");
    Path config = FabricLoader.getInstance().getConfigDir().resolve("soldavia.json");
    System.out.println(config + ":\n" + (Files.exists(config) ? Files.readString(config) : "(not written)"));
  }

  /** The client in a fresh survival world in first person, its mods initialised once, on the Options screen. */
  public static synchronized class_310 start() throws Exception {
    class_310 mc = class_310.method_1551();
    mc.field_1690 = new class_310.GameOptions();
    mc.field_61504 = new class_310.DebugHudEntries();
    mc.field_1761 = new class_310.InteractionManager();
    mc.field_1724 = new class_1297();
    mc.field_1687 = new class_638();
    mc.field_1765 = null;
    if (!modsLoaded) {
      modsLoaded = true;
      JsonObject mod = JsonParser.parseReader(new InputStreamReader(
          Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();
      for (JsonElement entry : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
        ((ClientModInitializer) Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
      }
    }
    mc.method_1507(new class_429());
    return mc;
  }

  /** The first widget of the current screen whose text starts with text, or null. */
  public static class_339 find(class_310 mc, String text) {
    return mc.field_1755.widgets.stream().filter(w -> w.message().toString().startsWith(text)).findFirst().orElse(null);
  }

  /** Clicks the first widget whose text starts with text, at that fraction of its width. */
  public static boolean click(class_310 mc, String text, double fraction) {
    class_339 w = find(mc, text);
    if (w != null) mc.field_1755.click(w.method_46426() + fraction * w.method_25368(), w.method_46427() + w.method_25364() / 2.0);
    return w != null;
  }

  private static void print(class_437 screen) {
    System.out.println("Screen: " + screen.field_22785);
    for (class_339 w : screen.widgets) {
      System.out.printf("  \"%s\" x=%d y=%d w=%d h=%d active=%b%n", w.message(), w.method_46426(), w.method_46427(),
          w.method_25368(), w.method_25364(), w.field_22763);
    }
  }
}
