/*
 * Draws the configured crosshair around a point near the middle of the drawing area each time
 * render is called with a class_332, after a chain of early returns on client state. For game type
 * class_1934.field_9219 it also requires the current hit result to pass
 * canRenderCrosshairForSpectator. Position, color, size, thickness, rotation and style are read
 * from CrosshairConfig on every call, and the style draws around (0, 0) of a transformed matrix
 * stack.
 */
package com.soldavia.client;

import com.soldavia.CrosshairConfig;
import com.soldavia.CrosshairStyle;

import net.minecraft.class_11631;
import net.minecraft.class_1934;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_638;

import org.joml.Matrix3x2fStack;

public class CrosshairRenderer {

   public static void render(class_332 graphics) {
      class_310 mc = class_310.method_1551();
      // Each check returns without drawing; field_1761 and field_1687 are dereferenced further
      // down, so their null checks must stay ahead of the game-type test.
      if (mc.field_1690.field_1842) return;
      if (mc.field_1755 != null) return;
      if (mc.field_1761 == null) return;
      if (mc.field_1724 == null || mc.field_1687 == null) return;
      if (!mc.field_1690.method_31044().method_31034()) return;
      
      if (mc.field_61504.method_72772(class_11631.field_61583)) {
         return;
      }
      
      class_1934 gameType = mc.field_1761.method_2920();
      if (gameType == class_1934.field_9219 && !canRenderCrosshairForSpectator(mc, mc.field_1765)) return;
      
      int screenWidth = graphics.method_51421();
      int screenHeight = graphics.method_51443();
      
      // Example: a width of 427 gives 427 >> 1 = 213, and an X offset of -5 puts the center at
      // 208.
      int centerX = (screenWidth >> 1) + CrosshairConfig.getOffsetX();
      int centerY = (screenHeight >> 1) + CrosshairConfig.getOffsetY();

      int color = CrosshairConfig.getColor();
      int size = CrosshairConfig.getSize();
      int thickness = CrosshairConfig.getThickness();
      float rotation = CrosshairConfig.getRotation();
      CrosshairStyle style = CrosshairConfig.getStyle();


      Matrix3x2fStack matrices = graphics.method_51448();
      matrices.pushMatrix();
      
      // Translating before rotating makes the rotation pivot on the crosshair center; the push/pop
      // pair keeps this transform off later drawing on the same stack.
      matrices.translate(centerX, centerY);

      if (rotation != 0) {
         matrices.rotate((float) Math.toRadians(rotation));
      }

      style.render(graphics, 0, 0, color, size, thickness);

      matrices.popMatrix();

   }

   /**
    * True only for a field_1331 hit whose method_17782() is a class_3908, or a field_1332 hit
    * whose state at that position returns non-null from method_26196; null or any other type gives
    * false.
    */
   private static boolean canRenderCrosshairForSpectator(class_310 mc, class_239 hitResult) {
      if (hitResult == null) return false;
      
      if (hitResult.method_17783() == class_239.class_240.field_1331) {
         return ((class_3966)hitResult).method_17782() instanceof class_3908;
      }
      
      if (hitResult.method_17783() == class_239.class_240.field_1332) {
         class_2338 pos = ((class_3965)hitResult).method_17777();
         class_638 level = mc.field_1687;
         return level.method_8320(pos).method_26196(level, pos) != null;
      }
      
      return false;
   }
}
