/*
 * Each selectable crosshair shape is an enum constant whose render method draws it around a centre
 * point (x, y) from a colour, a size and a line thickness. Shapes are built from axis-aligned
 * rectangles given to method_25294 as two corner points, mostly through the shared barH, barV and
 * square helpers. next and prev step through the constants in declaration order and wrap at both
 * ends.
 */
package com.soldavia;

import net.minecraft.class_332;
import net.minecraft.class_3532;

public enum CrosshairStyle {
  VANILLA("Vanilla +") {
    @Override
    public void render(class_332 g, int x, int y, int color, int size, int thickness) {
      // small outline + inner crosshair, similar to vanilla weight
      int arm = class_3532.method_15340(size + 2, 4, 8);
      int t = class_3532.method_15340(thickness, 1, 3);
      int outline = 0xFF000000;

      // outline
      barH(g, x, y, arm + 1, t + 2, outline);
      // The black outline goes first, one pixel longer and two thicker, so the coloured bars drawn
      // after it leave a border showing around them.
      barV(g, x, y, arm + 1, t + 2, outline);

      // inner
      barH(g, x, y, arm, t, color);
      barV(g, x, y, arm, t, color);
    }
  },
  CROSS("Cross") {
    @Override public void render(class_332 g, int x, int y, int color, int size, int thickness) {
      int t = clampThickness(thickness); int arm = size + 2;
      barH(g,x,y,arm,t,color); barV(g,x,y,arm,t,color);
    }
  },
  CROSS_GAP("Cross Gap") {
    @Override public void render(class_332 g, int x, int y, int color, int size, int thickness) {
      int t = clampThickness(thickness); int arm = size + 2; int gap = Math.max(2, t);
      // Each arm stops gap pixels from the centre. With size 5 and thickness 1, arm is 7 and gap
      // is 2, so the pieces span columns x-7..x-3 and x+3..x+7, leaving x-2..x+2 empty.
      int y0 = y - (t >> 1); g.method_25294(x - arm, y0, x - gap, y0 + t, color); g.method_25294(x + gap + 1, y0, x + arm + 1, y0 + t, color);
      int x0 = x - (t >> 1); g.method_25294(x0, y - arm, x0 + t, y - gap, color); g.method_25294(x0, y + gap + 1, x0 + t, y + arm + 1, color);
    }
  },
  CROSS_DOT("Cross + Dot") {
    @Override public void render(class_332 g, int x, int y, int color, int size, int thickness) {
      int t = clampThickness(thickness); int arm = size + 2;
      barH(g,x,y,arm,t,color); barV(g,x,y,arm,t,color);
      int hole = Math.max(3, t + 2); int h2 = hole >> 1;
      // A black square at least 3 wide is drawn over the centre before the coloured t-by-t dot,
      // which leaves a dark ring around the dot.
      g.method_25294(x - h2, y - h2, x - h2 + hole, y - h2 + hole, 0xFF000000);
      int d = t >> 1; g.method_25294(x - d, y - d, x - d + t, y - d + t, color);
    }
  },
  DOT("Dot") {
    @Override public void render(class_332 g, int x, int y, int color, int size, int thickness) {
      int t = clampThickness(thickness);
      // With size 5 and thickness 1, r is 1, giving a 3x3 block.
      int r = Math.max(1, size / 3) + (t - 1);
      g.method_25294(x - r, y - r, x + r + 1, y + r + 1, color);
    }
  },
  CIRCLE("Circle") {
    @Override
    public void render(class_332 g, int x, int y, int color, int size, int thickness) {
      int line = clampThickness(thickness);
      int r = size + 3 + (line - 1);
      // This is a midpoint circle. xi climbs from 0 while yi starts at r, and the decision value d
      // chooses when yi drops. The loop ends once yi falls below xi, because plotOct mirrors each
      // point into all eight octants.
      int xi = 0, yi = r, d = 3 - 2 * r;
      while (yi >= xi) {
        plotOct(g, x, y, xi, yi, color, line);
        if (d <= 0) d += 4 * xi++ + 6; else d += 4 * (xi++ - yi--) + 10;
      }
    }
    private void plotOct(class_332 g, int cx, int cy, int xi, int yi, int color, int t) {
      int[][] pts = {
        {cx + xi, cy + yi}, {cx - xi, cy + yi}, {cx + xi, cy - yi}, {cx - xi, cy - yi},
        {cx + yi, cy + xi}, {cx - yi, cy + xi}, {cx + yi, cy - xi}, {cx - yi, cy - xi}
      };
      // Each point is stamped as a t-by-t square, which is how the ring gets its thickness.
      for (int[] p : pts) square(g, p[0], p[1], t, color);
    }
  },
  CIRCLE_DOT("Circle + Dot") {
    @Override public void render(class_332 g, int x, int y, int color, int size, int thickness) {
      // Because DOT is drawn second, the dot sits on top of the ring.
      CIRCLE.render(g,x,y,color,size,thickness);
      DOT.render(g,x,y,color,size,thickness);
    }
  },
  X_SHAPE("X Shape") {
    @Override public void render(class_332 g, int x, int y, int color, int size, int thickness) {
      // ht centres each stamp on the diagonal pixel, and for even t the extra pixel falls on the
      // positive side.
      int t = clampThickness(thickness); int ht = (t - 1) >> 1;
      for (int i = -size; i <= size; i++) {
        g.method_25294(x + i - ht, y + i - ht, x + i - ht + t, y + i - ht + t, color);
        g.method_25294(x + i - ht, y - i - ht, x + i - ht + t, y - i - ht + t, color);
      }
    }
  },
  SQUARE("Square") {
    @Override public void render(class_332 g, int x, int y, int color, int size, int thickness) {
      int t = clampThickness(thickness); int r = size + 2;
      // Each side spans -r..+r, so the corners overlap.
      barH(g,x,y-r,r,t,color); barH(g,x,y+r,r,t,color);
      barV(g,x-r,y,r,t,color); barV(g,x+r,y,r,t,color);
    }
  },
  ARROW("Arrow") {
    @Override public void render(class_332 g, int x, int y, int color, int size, int thickness) {
      int t = clampThickness(thickness);
      for (int i = 0; i <= size; i++) {
        // Rows run from y - size down to y and widen by one pixel on each side per row, so the tip
        // is at the top and row y holds a base 2*size+1 wide.
        int row = y - size + i;
        g.method_25294(x - i, row, x + i + 1, row + t, color);
      }
      int stemArm = Math.max(0, (size - 1) / 2);
      int stemCy = y + 1 + stemArm; // stem centered below the triangle tip row
      // With size 5, stemArm is 2 and stemCy is y+3, so barV covers rows y+1..y+5, starting just
      // under the base.
      barV(g, x, stemCy, stemArm, t, color);
    }
  },
  CHEVRON("Chevron") {
    @Override
    public void render(class_332 g, int x, int y, int color, int size, int thickness) {
      int t = clampThickness(thickness);
      int ht = (t - 1) >> 1;
      for (int i = 0; i <= size; i++) {
        // Row y - size holds the two outer tips, and each later row moves both legs one step
        // inward until they meet at (x, y).
        int row = y - size + i;
        // left leg
        g.method_25294(x - size + i - ht, row, x - size + i - ht + t, row + t, color);
        // right leg
        g.method_25294(x + size - i - ht, row, x + size - i - ht + t, row + t, color);
      }
    }
  };

  private final String displayName;
  CrosshairStyle(String displayName) { this.displayName = displayName; }
  public String getDisplayName() { return displayName; }
  public abstract void render(class_332 g, int x, int y, int color, int size, int thickness);
  /**
   * prev adds the length before taking the modulo, so the first constant's prev is the last rather
   * than a negative index.
   */
  public CrosshairStyle next() { CrosshairStyle[] v = values(); return v[(ordinal() + 1) % v.length]; }
  public CrosshairStyle prev() { CrosshairStyle[] v = values(); return v[(ordinal() - 1 + v.length) % v.length]; }

  // ---- helpers ----
  private static int clampThickness(int thickness) { return class_3532.method_15340(thickness, 1, 5); }

  private static void barH(class_332 g, int cx, int cy, int arm, int t, int color) {
    // Centres the bar on cy by stepping back t >> 1, so for even t the extra row lies above cy.
    // The +1 on the far corner makes the span symmetric about cx.
    int y0 = cy - (t >> 1);
    g.method_25294(cx - arm, y0, cx + arm + 1, y0 + t, color);
  }

  private static void barV(class_332 g, int cx, int cy, int arm, int t, int color) {
    int x0 = cx - (t >> 1);
    g.method_25294(x0, cy - arm, x0 + t, cy + arm + 1, color);
  }

  private static void square(class_332 g, int px, int py, int t, int color) {
    // Uses (t-1)>>1 rather than barH's t>>1, so a square of even t reaches one pixel further on
    // the positive side instead.
    int h = (t - 1) >> 1;
    g.method_25294(px - h, py - h, px - h + t, py - h + t, color);
  }
}
