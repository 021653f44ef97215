/*
 * Checks the mod's in-game crosshair by loading a config through Host.game, drawing one HUD frame
 * into the stub draw context and reading its pixels back. hud turns a JSON config into that frame.
 * pixels, blank and reach reduce an image to something easy to assert on. spectate puts a client
 * into spectator mode with a chosen hit result. The tests assert positions, shapes, colours and
 * hide rules against those readings.
 */
package com.soldavia;

import static com.soldavia.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.class_11631;
import net.minecraft.class_1297;
import net.minecraft.class_1934;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_429;
import net.minecraft.class_638;
import org.junit.jupiter.api.Test;

/** The crosshair as one in-game HUD frame draws it; the window is 640 x 480, its centre (320, 240). */
class CrosshairRendererTest {
  /**
   * Opaque green in ARGB, which a config that sets red and blue to 0 is expected to draw when
   * green and alpha keep their defaults.
   */
  private static final int GREEN = 0xFF00FF00;

  private static BufferedImage hud(String json) throws Exception { return game(json).drawHud().image; }

  /**
   * With scansize 640 the array is row-major, so pixel (x, y) sits at index y * 640 + x; only
   * valid for the 640 x 480 HUD frame.
   */
  private static int[] pixels(BufferedImage image) { return image.getRGB(0, 0, 640, 480, null, 0, 640); }

  /**
   * A new TYPE_INT_ARGB image is all zeros, and the stub's blend leaves a pixel unchanged for an
   * alpha-0 colour, so true means nothing visible was filled.
   */
  private static boolean blank(BufferedImage image) { return Arrays.stream(pixels(image)).allMatch(p -> p == 0); }

  /** The farthest a drawn pixel lies from the centre, along x or y; -1 when nothing is drawn. */
  private static int reach(BufferedImage image) {
    int reach = -1;
    for (int y = 0; y < 480; y++) {
      // Chebyshev distance: a pixel at (328, 243) gives max(8, 3) = 8.
      for (int x = 0; x < 640; x++) if (image.getRGB(x, y) != 0) reach = Math.max(reach, Math.max(Math.abs(x - 320), Math.abs(y - 240)));
    }
    return reach;
  }

  /**
   * field_9219 is spectator per the stub enum; a null target stands for aiming at nothing.
   */
  private static void spectate(class_310 mc, class_239 target) {
    mc.field_1761.gameMode = class_1934.field_9219;
    mc.field_1765 = target;
  }

  @Test
  void hudDrawsTheCustomCrosshairAtTheOffsetTurnedByRotationOrElseTheVanillaOne() throws Exception {
    // The offset moves the drawing centre to (320 + 30, 240 - 20) = (350, 220).
    String arrow = "\"style\": \"ARROW\", \"red\": 0, \"blue\": 0, \"offsetX\": 30, \"offsetY\": -20";
    BufferedImage up = hud("{" + arrow + "}");
    assertEquals(GREEN, up.getRGB(350, 215)); // the tip, 5 rows above the centre (350, 220)
    // The true centre stays empty, so the offset must actually be applied.
    assertEquals(0, up.getRGB(320, 240));

    // A 90° turn swings the tip from above the offset centre to its right: the expected tip is
    // column 354, four columns out, and column 355 must be empty.
    BufferedImage right = hud("{" + arrow + ", \"rotation\": 90}");
    assertEquals(0, right.getRGB(350, 215));
    assertEquals(GREEN, right.getRGB(354, 220));
    assertEquals(0, right.getRGB(355, 220));

    // Disabled falls back to the stub registry's vanilla plus: a 9-wide bar and a 9-tall bar
    // sharing the centre pixel, 9 + 9 - 1 = 17 white pixels.
    BufferedImage vanilla = hud("{" + arrow + ", \"enabled\": false}");
    assertEquals(0, count(vanilla, GREEN));
    assertEquals(17, count(vanilla, 0xFFFFFFFF));
    assertEquals(0xFFFFFFFF, vanilla.getRGB(320, 240));
  }

  @Test
  void crosshairHidesWhereTheGameHidesIt() throws Exception {
    class_3908 menu = new class_3908() {};
    class_2338 chest = new class_2338(1, 64, 1);
    // Each consumer puts a fresh client into one state where the crosshair is expected hidden. The
    // last three are spectator mode aimed at nothing, at a position absent from the world map (so
    // AIR, whose menu is null), and at a plain entity that is not a class_3908.
    List<Consumer<class_310>> hiding = List.of(
        mc -> mc.field_1690.field_1842 = true,
        mc -> mc.field_1755 = new class_429(),
        mc -> mc.field_1690.perspective = class_310.Perspective.THIRD_PERSON,
        mc -> mc.field_1761 = null,
        mc -> mc.field_1724 = null,
        mc -> mc.field_1687 = null,
        mc -> mc.field_61504.shown.add(class_11631.field_61583),
        mc -> spectate(mc, null),
        mc -> spectate(mc, new class_3965(chest)),
        mc -> spectate(mc, new class_3966(new class_1297())));
    // A new client per case keeps one case's change from leaking into the next; the message names
    // the failing index.
    for (int i = 0; i < hiding.size(); i++) {
      class_310 mc = game("{}");
      hiding.get(i).accept(mc);
      assertTrue(blank(mc.drawHud().image), "case " + i);
    }

    // The counter cases: in spectator mode the crosshair is expected to show when the target
    // offers a menu. That is either a block whose state hands one out or an entity implementing
    // class_3908. The same client is reused, since spectate only swaps the target.
    class_310 mc = game("{}");
    mc.field_1687.blocks.put(chest, new class_638.BlockState(menu));
    spectate(mc, new class_3965(chest));
    assertFalse(blank(mc.drawHud().image));
    class MenuEntity extends class_1297 implements class_3908 {}
    spectate(mc, new class_3966(new MenuEntity()));
    assertFalse(blank(mc.drawHud().image));
  }

  @Test
  void elevenShapes() throws Exception {
    // Every style needs an entry, or get returns null and the assertion fails for that style.
    Map<CrosshairStyle, Integer> reaches = Map.ofEntries(Map.entry(CrosshairStyle.VANILLA, 9), Map.entry(CrosshairStyle.CROSS, 8),
        Map.entry(CrosshairStyle.CROSS_GAP, 8), Map.entry(CrosshairStyle.CROSS_DOT, 8), Map.entry(CrosshairStyle.DOT, 3),
        Map.entry(CrosshairStyle.CIRCLE, 11), Map.entry(CrosshairStyle.CIRCLE_DOT, 11), Map.entry(CrosshairStyle.X_SHAPE, 7),
        Map.entry(CrosshairStyle.SQUARE, 9), Map.entry(CrosshairStyle.ARROW, 6), Map.entry(CrosshairStyle.CHEVRON, 7));
    for (CrosshairStyle style : CrosshairStyle.values()) {
      assertEquals(reaches.get(style), reach(hud("{\"style\": \"" + style + "\", \"size\": 6, \"thickness\": 2}")), style.name());
    }

    // Default size: the gap leaves the centre empty but column 327, seven to the right, is drawn.
    BufferedImage gap = hud("{\"style\": \"CROSS_GAP\"}");
    assertEquals(0, gap.getRGB(320, 240));
    assertNotEquals(0, gap.getRGB(327, 240));
    // The circle is hollow: nothing at the centre, a pixel on the ring nine rows up.
    BufferedImage circle = hud("{\"style\": \"CIRCLE\", \"size\": 6}");
    assertEquals(0, circle.getRGB(320, 240));
    assertNotEquals(0, circle.getRGB(320, 231));

    for (int t : new int[] {1, 3}) {
      BufferedImage dot = hud("{\"style\": \"CROSS_DOT\", \"green\": 0, \"blue\": 0, \"thickness\": " + t + "}");
      // t = 1 gives ring 1 and half 0: a 3 x 3 window whose centre is red and whose 8 neighbours
      // are opaque black. t = 3 gives ring 2 and half 1: a red 3 x 3 inside a black one-pixel
      // border of 16 pixels.
      int ring = (t + 2) >> 1, half = t >> 1;
      for (int dy = -ring; dy <= ring; dy++) {
        for (int dx = -ring; dx <= ring; dx++) {
          boolean inDot = Math.abs(dx) <= half && Math.abs(dy) <= half;
          assertEquals(inDot ? 0xFFFF0000 : 0xFF000000, dot.getRGB(320 + dx, 240 + dy), "t=" + t + " at " + dx + "," + dy);
        }
      }
    }

    // Thickness 9 must draw exactly what 5 draws, and VANILLA must not change between 3 and 5.
    assertArrayEquals(pixels(hud("{\"thickness\": 5}")), pixels(hud("{\"thickness\": 9}")));
    assertArrayEquals(pixels(hud("{\"style\": \"VANILLA\", \"thickness\": 3}")), pixels(hud("{\"style\": \"VANILLA\", \"thickness\": 5}")));
  }
}
