package net.minecraft;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;

/** Stand-in for the game's client: one instance, a 640 x 480 scaled window, no real game behind it. */
public class class_310 {
  public static final int WIDTH = 640, HEIGHT = 480;
  private static final class_310 INSTANCE = new class_310();

  public final class_327 font = new class_327();
  public GameOptions field_1690 = new GameOptions();
  public class_437 field_1755;
  public InteractionManager field_1761;
  public class_1297 field_1724;
  public class_638 field_1687;
  public class_239 field_1765;
  public DebugHudEntries field_61504 = new DebugHudEntries();

  public static class_310 method_1551() { return INSTANCE; }

  public void method_1507(class_437 screen) {
    field_1755 = screen;
    // Only stores the screen and runs its init at a fixed 640 x 480, whereas the game's client
    // also tells the screen it replaces that it is being removed.
    if (screen != null) screen.init(this, WIDTH, HEIGHT);
  }

  /** One in-game HUD frame: the crosshair element on a fresh draw context. */
  public class_332 drawHud() {
    class_332 g = new class_332(WIDTH, HEIGHT);
    HudElementRegistry.get(VanillaHudElements.CROSSHAIR).render(g, new class_9779());
    return g;
  }

  public static class GameOptions {
    public boolean field_1842;
    public Perspective perspective = Perspective.FIRST_PERSON;

    public Perspective method_31044() { return perspective; }
  }

  public enum Perspective {
    FIRST_PERSON, THIRD_PERSON;

    public boolean method_31034() { return this == FIRST_PERSON; }
  }

  public static class InteractionManager {
    public class_1934 gameMode = class_1934.SURVIVAL;

    public class_1934 method_2920() { return gameMode; }
  }

  public static class DebugHudEntries {
    public final Set<class_2960> shown = new HashSet<>();

    public boolean method_72772(class_2960 id) { return shown.contains(id); }
  }
}
