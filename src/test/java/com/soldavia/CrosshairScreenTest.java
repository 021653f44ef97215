/*
 * Drives the SoldaVia Settings screen by clicking widgets found by text prefix through Host. It
 * then checks widget messages, the soldavia.json that saved() reads back and a drawn frame of the
 * screen. A click lands at x + fraction * width, which is how slider positions are set. The stub
 * screen only passes a click to an active widget, so locked editors simply ignore clicks.
 */
package com.soldavia;

import static com.soldavia.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_429;
import org.junit.jupiter.api.Test;

/** The SoldaVia Settings screen, opened from Options and clicked as the launcher does. */
class CrosshairScreenTest {
  /**
   * Prefixes of every widget that must lock while the custom crosshair is off: the two style
   * arrows, one colour preset and each slider.
   */
  private static final List<String> EDITORS = List.of("<", ">", "RGB 255, 100, 100", "R:", "G:", "B:", "Alpha", "Size",
      "Line width", "Offset X", "Offset Y", "Rotation");

  /**
   * Every widget's message, compared before and after a round of clicks to prove nothing changed.
   */
  private static List<String> texts(class_310 mc) {
    return mc.field_1755.widgets.stream().map(w -> w.message().toString()).toList();
  }

  @Test
  void toggleSavesAtOnceAndLocksTheEditorsWhileOff() throws Exception {
    class_310 mc = settings("{}");
    // The toggle is checked against the file straight away, so it must write the config without
    // waiting for Done.
    click(mc, "Custom crosshair");
    assertEquals("Custom crosshair: Off (vanilla)", text(mc, "Custom"));
    assertFalse(saved().get("enabled").getAsBoolean());
    List<String> before = texts(mc);
    for (String editor : EDITORS) {
      assertFalse(widget(mc, editor).field_22763, editor);
      // Clicking at 0.1 would move an active slider near its minimum; here the text check below
      // proves every click was dropped.
      click(mc, editor, 0.1);
    }
    assertEquals(before, texts(mc));

    click(mc, "Custom crosshair");
    assertEquals("Custom crosshair: On", text(mc, "Custom"));
    assertTrue(saved().get("enabled").getAsBoolean());
    for (String editor : EDITORS) assertTrue(widget(mc, editor).field_22763, editor);
    // Once unlocked, the far-left click reaches the slider, and the minimum size reads 1.
    click(mc, "Size", 0.0);
    assertEquals("Size: 1", text(mc, "Size"));
  }

  @Test
  void styleArrowsStepThroughTheElevenStylesAndWrap() throws Exception {
    // CHEVRON is the last style, so ">" must wrap to Vanilla + and "<" must wrap back.
    class_310 mc = settings("{\"style\": \"CHEVRON\"}");
    click(mc, ">");
    assertEquals("Style: Vanilla +", text(mc, "Style"));
    click(mc, "<");
    assertEquals("Style: Chevron", text(mc, "Style"));
    List<String> seen = new ArrayList<>();
    // Eleven presses of "<" starting from Chevron visit each style once, Arrow first, and land on
    // Chevron again.
    for (int i = 0; i < 11; i++) {
      click(mc, "<");
      seen.add(text(mc, "Style"));
    }
    assertEquals("Style: Arrow", seen.get(0));
    assertEquals(11, seen.stream().distinct().count());
    assertEquals("Style: Chevron", seen.get(10));
  }

  @Test
  void colourPresetSetsTheRgbSliders() throws Exception {
    class_310 mc = settings("{}");
    click(mc, "RGB 120, 190, 255");
    assertEquals(List.of("R: 120", "G: 190", "B: 255"), List.of(text(mc, "R:"), text(mc, "G:"), text(mc, "B:")));
  }

  @Test
  void eachSliderMapsItsPositionIntoItsOwnRange() throws Exception {
    class_310 mc = settings("{}");
    // Each row is prefix, click fraction and expected message. 0.999 reaches nearly the right edge
    // and the top of a range (255 for B, 5 for line width). 0.0 gives the bottom (-200 for Offset
    // X). 0.75 of -200..200 gives 100.
    Object[][] cases = {
      {"R:", 0.0, "R: 0"}, {"G:", 0.5, "G: 128"}, {"B:", 0.999, "B: 255"}, {"Alpha", 0.25, "Alpha: 64"},
      {"Size", 0.5, "Size: 26"}, {"Line width", 0.999, "Line width: 5"}, {"Offset X", 0.0, "Offset X: -200"},
      {"Offset Y", 0.75, "Offset Y: 100"}, {"Rotation", 0.5, "Rotation: 180"}};
    for (Object[] c : cases) {
      click(mc, (String) c[0], (double) c[1]);
      assertEquals(c[2], text(mc, (String) c[0]));
    }
  }

  @Test
  void titleLabelsAndPreviewDrawTheStyleInItsColourAtTheScaledOffset() throws Exception {
    class_310 mc = settings("{\"style\": \"DOT\", \"green\": 0, \"blue\": 0, \"offsetX\": 200, \"offsetY\": -200}");
    class_332 g = mc.field_1755.draw();
    // the 88 px box spans x 276..363, y 46..133; ±200 scales to ±40 around its centre (320, 90)
    assertEquals(0xFF, g.image.getRGB(300, 120) >>> 24);
    // The dot at default settings is expected as exactly nine pure red pixels.
    assertEquals(9, count(g.image, 0xFFFF0000));
    // The offset scales by 40 / 200: (320 + 40, 90 - 40) = (360, 50).
    assertEquals(0xFFFF0000, g.image.getRGB(360, 50));
    // The stub records only text drawn with non-zero alpha, so these labels must actually be
    // visible.
    assertTrue(g.texts.containsAll(List.of("SoldaVia Settings", "Color presets", "RGB sliders", "Size & line width", "Preview")));

    click(mc, "Custom crosshair");
    assertTrue(mc.field_1755.draw().texts.contains("Vanilla in-game — turn Custom On to edit"));
  }

  @Test
  void resetRestoresTheVanillaDefaultsWithCustomOff() throws Exception {
    // Every field here differs from the defaults, so each assertion below proves Reset rewrote it.
    class_310 mc = settings("{\"style\": \"ARROW\", \"red\": 10, \"size\": 20, \"offsetX\": 50, \"rotation\": 90}");
    click(mc, "Reset");
    JsonObject s = saved();
    assertFalse(s.get("enabled").getAsBoolean());
    assertEquals("VANILLA", s.get("style").getAsString());
    assertEquals(List.of(255, 5, 0, 0), List.of(s.get("red").getAsInt(), s.get("size").getAsInt(),
        s.get("offsetX").getAsInt(), s.get("rotation").getAsInt()));
    // The widgets must show the reset values too, not only the file.
    assertEquals(List.of("Custom crosshair: Off (vanilla)", "Style: Vanilla +", "R: 255", "Size: 5", "Offset X: 0", "Rotation: 0"),
        List.of(text(mc, "Custom"), text(mc, "Style"), text(mc, "R:"), text(mc, "Size"), text(mc, "Offset X"), text(mc, "Rotation")));
    for (String editor : EDITORS) assertFalse(widget(mc, editor).field_22763, editor);
  }

  @Test
  void doneSavesTheEditsAndReturnsToOptions() throws Exception {
    class_310 mc = settings("{}");
    // From the default style, one ">" moves to CROSS_GAP.
    click(mc, ">");
    click(mc, "RGB 255, 200, 60");
    click(mc, "Alpha", 0.5);
    click(mc, "Offset Y", 0.75);
    click(mc, "Rotation", 0.5);
    click(mc, "gui.done");
    assertInstanceOf(class_429.class, mc.field_1755);
    JsonObject s = saved();
    assertEquals("CROSS_GAP", s.get("style").getAsString());
    assertEquals(List.of(100, 180, 5), List.of(s.get("offsetY").getAsInt(), s.get("rotation").getAsInt(), s.get("size").getAsInt()));
    // Alpha 0.5 gives 0x80 (128), packed ARGB with the preset: 0x80, 0xFF = 255, 0xC8 = 200, 0x3C
    // = 60.
    assertEquals(0x80FFC83C, CrosshairConfig.getColor());
  }
}
