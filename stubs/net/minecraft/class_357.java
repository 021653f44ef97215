package net.minecraft;

/** Stand-in for the game's slider: a click at x sets the value to (x - left) / width, 0..1. */
public abstract class class_357 extends class_339 {
  protected double field_22753;

  public class_357(int x, int y, int width, int height, class_2561 message, double value) {
    super(x, y, width, height, message);
    this.field_22753 = value;
  }

  protected abstract void method_25346();

  protected abstract void method_25344();

  @Override public void method_25348(class_11909 click, boolean doubleClick) {
    // The game's slider maps (x - left - 4) / (width - 8), while this one uses the whole width.
    field_22753 = Math.max(0, Math.min(1, (click.x() - method_46426()) / method_25368()));
    method_25344();
    method_25346();
  }

  @Override protected void method_48579(class_332 graphics, int mouseX, int mouseY, float delta) {
    drawBox(graphics);
    int knob = method_46426() + (int) (field_22753 * (method_25368() - 8));
    graphics.method_25294(knob, method_46427(), knob + 8, method_46427() + method_25364(), 0xFFC0C0C0);
  }

  @Override protected void method_47399(class_6382 narration) { method_37021(narration); }
}
