/*
 * A flat grey fill with centred text stands in for the game's textured widget sprites.
 */
package net.minecraft;

/** Stand-in for the game's clickable widget. */
public abstract class class_339 {
  private final int x, y, width, height;
  private class_2561 message;
  private boolean hovered;
  public boolean field_22763 = true;

  public class_339(int x, int y, int width, int height, class_2561 message) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    this.message = message;
  }

  public int method_46426() { return x; }
  public int method_46427() { return y; }
  public int method_25368() { return width; }
  public int method_25364() { return height; }
  public boolean method_49606() { return hovered; }
  public void method_25355(class_2561 message) { this.message = message; }
  public class_2561 message() { return message; }

  protected abstract void method_48579(class_332 graphics, int mouseX, int mouseY, float delta);
  protected abstract void method_47399(class_6382 narration);

  protected void method_37021(class_6382 narration) { narration.parts.add(message.toString()); }

  public void method_25348(class_11909 click, boolean doubleClick) {}

  public boolean isMouseOver(double mx, double my) { return mx >= x && my >= y && mx < x + width && my < y + height; }

  public void render(class_332 graphics, int mouseX, int mouseY, float delta) {
    hovered = isMouseOver(mouseX, mouseY);
    method_48579(graphics, mouseX, mouseY, delta);
  }

  /** The plain look shared by buttons and sliders: a box, darker when inactive, with the centred message. */
  protected void drawBox(class_332 graphics) {
    graphics.method_25294(x, y, x + width, y + height, field_22763 ? 0xFF6F6F6F : 0xFF333333);
    graphics.method_27534(class_310.method_1551().font, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
  }
}
