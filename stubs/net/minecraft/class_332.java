/*
 * Unlike the game's draw context, which hands its drawing to the game's renderer, this stub
 * rasterises each fill at once on the CPU into a BufferedImage. It tests pixel centres through the
 * inverse transform and blends source-over, so tests can read exact pixels back.
 */
package net.minecraft;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2f;
import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

/**
 * Stand-in for the game's draw context: fills an ARGB image through its transform; text is recorded, not drawn,
 * and as in the game a text colour with alpha 0 draws nothing.
 */
public class class_332 {
  public final BufferedImage image;
  public final List<String> texts = new ArrayList<>();
  private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

  public class_332(int width, int height) { this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB); }

  public int method_51421() { return image.getWidth(); }
  public int method_51443() { return image.getHeight(); }
  public Matrix3x2fStack method_51448() { return matrices; }

  public void method_25294(int x1, int y1, int x2, int y2, int color) { fill(x1, y1, x2, y2, color, color); }

  public void method_25296(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) { fill(x1, y1, x2, y2, colorTop, colorBottom); }

  public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) { method_51433(font, text.toString(), centerX, y, color, true); }

  public void method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) { if (color >>> 24 != 0) texts.add(text); }

  /** Fills the pixels whose centres the transform maps into [x1, x2) x [y1, y2), shading top to bottom. */
  private void fill(int x1, int y1, int x2, int y2, int top, int bottom) {
    int left = Math.min(x1, x2), right = Math.max(x1, x2), upper = Math.min(y1, y2), lower = Math.max(y1, y2);
    Vector2f p = new Vector2f();
    float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
    for (int i = 0; i < 4; i++) {
      matrices.transformPosition(i % 2 == 0 ? left : right, i < 2 ? upper : lower, p);
      minX = Math.min(minX, p.x); maxX = Math.max(maxX, p.x);
      minY = Math.min(minY, p.y); maxY = Math.max(maxY, p.y);
    }
    Matrix3x2f inverse = matrices.invert(new Matrix3x2f());
    for (int py = Math.max(0, (int) Math.floor(minY)); py < Math.min(image.getHeight(), maxY); py++) {
      for (int px = Math.max(0, (int) Math.floor(minX)); px < Math.min(image.getWidth(), maxX); px++) {
        inverse.transformPosition(px + 0.5f, py + 0.5f, p);
        if (p.x >= left && p.x < right && p.y >= upper && p.y < lower) {
          blend(px, py, top == bottom ? top : mix(top, bottom, (p.y - upper) / (lower - upper)));
        }
      }
    }
  }

  private static int mix(int a, int b, float t) {
    int out = 0;
    for (int s = 0; s < 32; s += 8) out |= Math.round((a >>> s & 255) + ((b >>> s & 255) - (a >>> s & 255)) * t) << s;
    return out;
  }

  /** Source-over blending by the colour's alpha. */
  private void blend(int x, int y, int src) {
    int alpha = src >>> 24, dst = image.getRGB(x, y), out = 0;
    for (int s = 0; s < 32; s += 8) {
      int sc = s == 24 ? 255 : src >>> s & 255;
      out |= (sc * alpha + (dst >>> s & 255) * (255 - alpha)) / 255 << s;
    }
    image.setRGB(x, y, out);
  }
}
