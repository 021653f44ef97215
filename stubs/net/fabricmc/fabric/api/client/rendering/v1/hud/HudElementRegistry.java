package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_2960;

/** Stand-in for Fabric API's HUD element registry, holding the game's stand-in elements until a mod replaces them. */
public final class HudElementRegistry {
  private static final Map<class_2960, HudElement> ELEMENTS = new HashMap<>();

  static {
    // the game's own crosshair, as the stand-in draws it: a plain white 9 x 9 plus at the centre
    ELEMENTS.put(VanillaHudElements.CROSSHAIR, (g, tickCounter) -> {
      int x = g.method_51421() / 2, y = g.method_51443() / 2;
      // The game draws its crosshair as a sprite, not filled rectangles.
      g.method_25294(x - 4, y, x + 5, y + 1, 0xFFFFFFFF);
      g.method_25294(x, y - 4, x + 1, y + 5, 0xFFFFFFFF);
    });
  }

  public static void replaceElement(class_2960 id, Function<HudElement, HudElement> replacer) {
    ELEMENTS.put(id, replacer.apply(ELEMENTS.get(id)));
  }

  public static HudElement get(class_2960 id) { return ELEMENTS.get(id); }
}
