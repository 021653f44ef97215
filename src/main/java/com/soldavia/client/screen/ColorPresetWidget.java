/*
 * A square widget that fills itself with one opaque color inside a one-pixel dark border and runs
 * a supplied callback when clicked; CrosshairScreen builds one per RGB preset.
 */
package com.soldavia.client.screen;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;

/** Small solid‑color swatch for quick RGB presets. */
public class ColorPresetWidget extends class_339 {
   private final int fillColor;
   private final Runnable onPick;

   public ColorPresetWidget(int x, int y, int size, class_2561 message, int red, int green, int blue, Runnable onPick) {
      super(x, y, size, size, message);
      // Packs the channels into opaque ARGB; e.g. (255, 100, 100) gives 0xFFFF6464.
      this.fillColor = 0xFF000000 | (red << 16) | (green << 8) | blue;
      this.onPick = onPick;
   }

   @Override
   protected void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTick) {
      int x0 = this.method_46426();
      int y0 = this.method_46427();
      int x1 = x0 + this.method_25368();
      int y1 = y0 + this.method_25364();
      graphics.method_25294(x0, y0, x1, y1, this.fillColor);
      int edge = 0xFF303030;
      graphics.method_25294(x0, y0, x1, y0 + 1, edge);
      graphics.method_25294(x0, y1 - 1, x1, y1, edge);
      graphics.method_25294(x0, y0, x0 + 1, y1, edge);
      graphics.method_25294(x1 - 1, y0, x1, y1, edge);
      // When method_49606() is true, a translucent white layer covers the whole swatch, border
      // included, lightening it.
      if (this.method_49606()) {
         graphics.method_25294(x0, y0, x1, y1, 0x40FFFFFF);
      }
   }

   @Override
   public void method_25348(class_11909 event, boolean doubleClick) {
      // Any click runs the callback; doubleClick is ignored.
      this.onPick.run();
   }

   @Override
   protected void method_47399(class_6382 output) {
      this.method_37021(output);
   }
}
