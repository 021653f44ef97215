package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

/** Stand-in for the game's screen: a title, a widget list, init, drawing and clicks. */
public abstract class class_437 {
  public final class_2561 field_22785;
  public final List<class_339> widgets = new ArrayList<>();
  public int field_22789;
  public int field_22790;
  protected class_327 field_22793;
  protected class_310 field_22787;

  protected class_437(class_2561 title) { this.field_22785 = title; }

  protected void method_25426() {}

  protected <T extends class_339> T method_37063(T widget) {
    widgets.add(widget);
    return widget;
  }

  public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
    for (class_339 w : widgets) w.render(graphics, mouseX, mouseY, delta);
  }

  public boolean method_25421() { return true; }

  public void init(class_310 client, int width, int height) {
    field_22787 = client;
    field_22793 = client.font;
    field_22789 = width;
    field_22790 = height;
    widgets.clear();
    method_25426();
    ScreenEvents.AFTER_INIT.fire(client, this, width, height);
  }

  /** A mouse click: it goes to the first active widget under it. */
  public void click(double x, double y) {
    for (class_339 w : widgets) {
      if (w.field_22763 && w.isMouseOver(x, y)) {
        w.method_25348(new class_11909(x, y), false);
        return;
      }
    }
  }

  /** Draws the screen into a fresh draw context of its size, the mouse outside it. */
  public class_332 draw() {
    class_332 g = new class_332(field_22789, field_22790);
    method_25394(g, -1, -1, 0);
    return g;
  }
}
