/*
 * Builds a settings screen that edits a working copy of the crosshair settings and shows it live
 * in a preview box. The constructor copies CrosshairConfig into fields; sliders, style arrows and
 * swatches change only those fields, and onDone writes all of them back and saves before switching
 * to the parent screen. The enabled toggle and Reset act on CrosshairConfig directly. method_25426
 * places widgets top to bottom, shrinking the preview until the slider stack and button row fit
 * vertically, and method_25394 draws labels and the preview from the positions it stored.
 */
package com.soldavia.client.screen;

import com.soldavia.CrosshairConfig;
import com.soldavia.CrosshairStyle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.joml.Matrix3x2fStack;

public class CrosshairScreen extends class_437 {
   /**
    * Pixel constants; computeRotationSliderBottom repeats the vertical arithmetic of method_25426,
    * so changing these, or the order or count of sliders, means keeping both in step.
    */
   private static final int SLIDER_H = 20;
   private static final int SECTION_GAP = 8;
   private static final int TITLE_TOP = 10;
   private static final int TOGGLE_Y = 22;
   private static final int PREVIEW_TOP = 46;

   /**
    * Eight RGB triples with channels in 0..255; their count drives the swatch grid and the button
    * labels.
    */
   private static final int[][] COLOR_PRESETS = {
      {255, 255, 255},
      {255, 100, 100},
      {100, 255, 120},
      {120, 190, 255},
      {255, 200, 60},
      {200, 120, 255},
      {255, 120, 220},
      {80, 220, 220}
   };

   private final class_437 parent;
   private CrosshairStyle style;
   /**
    * Working copy of the settings, loaded by syncFieldsFromConfig and changed by the widgets; none
    * of it reaches CrosshairConfig until onDone.
    */
   private int r;
   private int g;
   private int b;
   private int a;
   private int size;
   private int thickness;
   private int offsetX;
   private int offsetY;
   private int rotation;

   private class_4185 customToggle;
   private class_4185 stylePrev;
   private class_4185 styleNext;
   private class_4185 styleLabel;

   private CrosshairSlider rSlider;
   private CrosshairSlider gSlider;
   private CrosshairSlider bSlider;
   private CrosshairSlider aSlider;
   private CrosshairSlider sizeSlider;
   private CrosshairSlider thicknessSlider;
   private CrosshairSlider oxSlider;
   private CrosshairSlider oySlider;
   private CrosshairSlider rotSlider;

   private final List<ColorPresetWidget> presetWidgets = new ArrayList<>();

   /**
    * Layout results kept by method_25426 so method_25394 and drawPreview place labels and the
    * preview box without recomputing them.
    */
   private int previewX;
   private int previewY;
   private int layoutPreviewSize;
   private int layoutSliderW;
   private int layoutSliderX;
   private int layoutRowGap;
   private int layoutPresetTop;
   private int layoutPresetHeight;

   public CrosshairScreen(class_437 parent) {
      super(class_2561.method_43470("SoldaVia Settings"));
      this.parent = parent;
      this.syncFieldsFromConfig();
   }

   /**
    * Runs in the constructor and after Reset, so the working copy matches what CrosshairConfig
    * holds at that moment.
    */
   private void syncFieldsFromConfig() {
      this.style = CrosshairConfig.getStyle();
      this.r = CrosshairConfig.getRed();
      this.g = CrosshairConfig.getGreen();
      this.b = CrosshairConfig.getBlue();
      this.a = CrosshairConfig.getAlpha();
      this.size = CrosshairConfig.getSize();
      this.thickness = CrosshairConfig.getThickness();
      this.offsetX = CrosshairConfig.getOffsetX();
      this.offsetY = CrosshairConfig.getOffsetY();
      this.rotation = CrosshairConfig.getRotation();
   }

   /** Bottom edge of the rotation slider for the given layout values. */
   private int computeRotationSliderBottom(int previewSize, int rowGap, int presetH) {
      int styleY = PREVIEW_TOP + previewSize + SECTION_GAP + 2;
      int presetTop = styleY + rowGap + SECTION_GAP;
      int y0 = presetTop + presetH + SECTION_GAP;
      return y0 + 8 * rowGap + SECTION_GAP + SLIDER_H;
   }

   @Override
   protected void method_25426() {
      // Cleared first so that if layout runs again the list holds only this pass's swatches, which
      // applyEnabledState walks.
      this.presetWidgets.clear();

      int margin = 10;
      this.layoutSliderW = class_3532.method_15340(this.field_22789 - 2 * margin, 120, 200);
      this.layoutSliderX = (this.field_22789 - this.layoutSliderW) / 2;
      // Row spacing steps with field_22790, the vertical size: 17 below 380, 19 below 460,
      // otherwise 21.
      this.layoutRowGap = this.field_22790 < 380 ? 17 : this.field_22790 < 460 ? 19 : 21;

      int swatchSize = 15;
      int gap = 3;
      int presetRowW = 8 * swatchSize + 7 * gap;
      // Eight 15-pixel swatches with 3-pixel gaps need 141 pixels; if the space inside the margins
      // is narrower, four per row give two rows and a preset block of 2 * 15 + 4 = 34 instead of
      // 15.
      int presetsPerRow = presetRowW <= this.field_22789 - 2 * margin ? 8 : 4;
      int presetRows = (COLOR_PRESETS.length + presetsPerRow - 1) / presetsPerRow;
      this.layoutPresetHeight = presetRows * swatchSize + (presetRows > 1 ? 4 : 0);

      int minGapAboveButton = 10;
      int buttonRowHeight = 20;
      int stackedButtonsH = buttonRowHeight + 4 + buttonRowHeight;

      // Leaves room under the rotation slider for the margin, two stacked 20-pixel buttons with a
      // 4-pixel gap, and 6 more pixels.
      int maxRotBottom = this.field_22790 - margin - stackedButtonsH - 6;
      this.layoutPreviewSize = 88;
      // Shrink the preview until the slider stack and buttons fit on screen
      while (this.layoutPreviewSize >= 28 && this.computeRotationSliderBottom(this.layoutPreviewSize, this.layoutRowGap, this.layoutPresetHeight) > maxRotBottom) {
         this.layoutPreviewSize -= 4;
      }

      this.customToggle = class_4185.method_46430(
         class_2561.method_43470(""),
            button -> {
               // Unlike the other controls, the toggle changes and saves CrosshairConfig at once,
               // then enables or disables the editors to match.
               CrosshairConfig.setEnabled(!CrosshairConfig.isEnabled());
               CrosshairConfig.save();
               this.applyEnabledState(CrosshairConfig.isEnabled());
               this.refreshCustomToggleMessage();
            }
         )
         .method_46433(this.layoutSliderX, TOGGLE_Y)
         .method_46437(this.layoutSliderW, SLIDER_H)
         .method_46431();
      this.method_37063(this.customToggle);
      // The button is built with empty text, so its label is set here from the current config.
      this.refreshCustomToggleMessage();

      this.previewY = PREVIEW_TOP;
      this.previewX = (this.field_22789 - this.layoutPreviewSize) / 2;

      int styleY = this.previewY + this.layoutPreviewSize + SECTION_GAP + 2;
      this.stylePrev = class_4185.method_46430(
            class_2561.method_43470("<"),
            button -> {
               // Style arrows change only the working style; the label is refreshed to show it.
               this.style = this.style.prev();
               this.refreshStyleLabel();
            }
         )
         .method_46433(this.field_22789 / 2 - 95, styleY)
         .method_46437(20, SLIDER_H)
         .method_46431();
      this.styleNext = class_4185.method_46430(
            class_2561.method_43470(">"),
            button -> {
               this.style = this.style.next();
               this.refreshStyleLabel();
            }
         )
         .method_46433(this.field_22789 / 2 + 75, styleY)
         .method_46437(20, SLIDER_H)
         .method_46431();
      this.styleLabel = class_4185.method_46430(class_2561.method_43470("Style: " + this.style.getDisplayName()), button -> {
         })
         .method_46433(this.field_22789 / 2 - 73, styleY)
         .method_46437(146, SLIDER_H)
         .method_46431();
      // A button used as a plain label: its action is empty, field_22763 is cleared here, and
      // applyEnabledState does not set it.
      this.styleLabel.field_22763 = false;
      this.method_37063(this.stylePrev);
      this.method_37063(this.styleLabel);
      this.method_37063(this.styleNext);

      this.layoutPresetTop = styleY + this.layoutRowGap + SECTION_GAP;
      for (int i = 0; i < COLOR_PRESETS.length; i++) {
         // Each row is centered in the slider column; the last row holds whatever remains.
         // Example: with the column at x 113 and 200 wide, a full row of 141 starts at 113 + 29 =
         // 142, so swatch 3 sits at 142 + 3 * 18 = 196.
         int[] rgb = COLOR_PRESETS[i];
         int col = i % presetsPerRow;
         int row = i / presetsPerRow;
         int count = Math.min(presetsPerRow, COLOR_PRESETS.length - row * presetsPerRow);
         int rowWidth = count * swatchSize + (count - 1) * gap;
         int rowStart = this.layoutSliderX + (this.layoutSliderW - rowWidth) / 2;
         int px = rowStart + col * (swatchSize + gap);
         int py = this.layoutPresetTop + row * (swatchSize + 4);
         class_2561 tip = class_2561.method_43470("RGB " + rgb[0] + ", " + rgb[1] + ", " + rgb[2]);
         // The lambda captures this swatch's own triple.
         ColorPresetWidget swatch = new ColorPresetWidget(px, py, swatchSize, tip, rgb[0], rgb[1], rgb[2], () -> this.applyPreset(rgb[0], rgb[1], rgb[2]));
         this.presetWidgets.add(swatch);
         this.method_37063(swatch);
      }
      // Sliders begin one section gap below the preset block; each callback writes only its
      // matching working field.
      int y = this.layoutPresetTop + this.layoutPresetHeight + SECTION_GAP;

      this.rSlider = new CrosshairSlider(this.layoutSliderX, y, this.layoutSliderW, SLIDER_H, "R", 0, 255, this.r, value -> this.r = value);
      y += this.layoutRowGap;
      this.gSlider = new CrosshairSlider(this.layoutSliderX, y, this.layoutSliderW, SLIDER_H, "G", 0, 255, this.g, value -> this.g = value);
      y += this.layoutRowGap;
      this.bSlider = new CrosshairSlider(this.layoutSliderX, y, this.layoutSliderW, SLIDER_H, "B", 0, 255, this.b, value -> this.b = value);
      y += this.layoutRowGap;
      this.aSlider = new CrosshairSlider(this.layoutSliderX, y, this.layoutSliderW, SLIDER_H, "Alpha", 0, 255, this.a, value -> this.a = value);
      this.method_37063(this.rSlider);
      this.method_37063(this.gSlider);
      this.method_37063(this.bSlider);
      this.method_37063(this.aSlider);

      // The extra section gap separating color from shape sliders is the one
      // computeRotationSliderBottom adds.
      y += this.layoutRowGap + SECTION_GAP;
      this.sizeSlider = new CrosshairSlider(this.layoutSliderX, y, this.layoutSliderW, SLIDER_H, "Size", 1, 50, this.size, value -> this.size = value);
      y += this.layoutRowGap;
      this.thicknessSlider = new CrosshairSlider(this.layoutSliderX, y, this.layoutSliderW, SLIDER_H, "Line width", 1, 5, this.thickness, value -> this.thickness = value);
      y += this.layoutRowGap;
      // Offsets span -200..200, the same span drawPreview scales into the preview box.
      this.oxSlider = new CrosshairSlider(this.layoutSliderX, y, this.layoutSliderW, SLIDER_H, "Offset X", -200, 200, this.offsetX, value -> this.offsetX = value);
      y += this.layoutRowGap;
      this.oySlider = new CrosshairSlider(this.layoutSliderX, y, this.layoutSliderW, SLIDER_H, "Offset Y", -200, 200, this.offsetY, value -> this.offsetY = value);
      y += this.layoutRowGap;
      this.rotSlider = new CrosshairSlider(this.layoutSliderX, y, this.layoutSliderW, SLIDER_H, "Rotation", 0, 360, this.rotation, value -> this.rotation = value);
      this.method_37063(this.sizeSlider);
      this.method_37063(this.thicknessSlider);
      this.method_37063(this.oxSlider);
      this.method_37063(this.oySlider);
      this.method_37063(this.rotSlider);

      int btnGap = 8;
      int btnW = class_3532.method_15340((this.field_22789 - 2 * margin - btnGap) / 2, 72, 118);
      int pairTotal = btnW * 2 + btnGap;
      // Buttons go 10 pixels under the rotation slider, but are pulled up so a row ends at least 4
      // pixels above the bottom edge.
      int btnY = this.rotSlider.method_46427() + SLIDER_H + 10;
      if (btnY + SLIDER_H > this.field_22790 - 4) {
         btnY = this.field_22790 - SLIDER_H - 4;
      }

      // Stacking is chosen when the side-by-side pair is wider than the space inside the margins,
      // or a second row at btnY would pass the bottom edge; e.g. two 118-pixel buttons plus the
      // gap span 244, which fits in 407.
      boolean stackVertical = pairTotal > this.field_22789 - 2 * margin || btnY + buttonRowHeight + 4 + buttonRowHeight > this.field_22790;
      if (stackVertical) {
         btnW = class_3532.method_15340(this.field_22789 - 2 * margin, 100, 180);
         int cx = (this.field_22789 - btnW) / 2;
         this.method_37063(class_4185.method_46430(class_2561.method_43470("Reset"), button -> this.resetAll()).method_46433(cx, btnY).method_46437(btnW, buttonRowHeight).method_46431());
         this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> this.onDone()).method_46433(cx, btnY + buttonRowHeight + 4).method_46437(btnW, buttonRowHeight).method_46431());
      } else {
         int btnLeft = (this.field_22789 - pairTotal) / 2;
         this.method_37063(class_4185.method_46430(class_2561.method_43470("Reset"), button -> this.resetAll()).method_46433(btnLeft, btnY).method_46437(btnW, buttonRowHeight).method_46431());
         this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> this.onDone()).method_46433(btnLeft + btnW + btnGap, btnY).method_46437(btnW, buttonRowHeight).method_46431());
      }

      // Runs last because it touches every arrow, slider and swatch, which all exist only by this
      // point.
      this.applyEnabledState(CrosshairConfig.isEnabled());
   }

   private void refreshCustomToggleMessage() {
      // Does nothing until the toggle button has been created.
      if (this.customToggle != null) {
         this.customToggle.method_25355(class_2561.method_43470(CrosshairConfig.isEnabled() ? "Custom crosshair: On" : "Custom crosshair: Off (vanilla)"));
      }
   }

   /**
    * Covers the style arrows, all nine sliders and each swatch; the toggle, the style label and
    * the Reset and Done buttons are left alone.
    */
   private void applyEnabledState(boolean on) {
      this.stylePrev.field_22763 = on;
      this.styleNext.field_22763 = on;
      this.rSlider.field_22763 = on;
      this.gSlider.field_22763 = on;
      this.bSlider.field_22763 = on;
      this.aSlider.field_22763 = on;
      this.sizeSlider.field_22763 = on;
      this.thicknessSlider.field_22763 = on;
      this.oxSlider.field_22763 = on;
      this.oySlider.field_22763 = on;
      this.rotSlider.field_22763 = on;
      for (ColorPresetWidget w : this.presetWidgets) {
         w.field_22763 = on;
      }
   }

   private void resetAll() {
      // Reset works on CrosshairConfig first, then reloads the working copy and pushes it into
      // every slider and label.
      CrosshairConfig.resetToVanilla();
      this.syncFieldsFromConfig();
      this.refreshStyleLabel();
      this.refreshCustomToggleMessage();
      this.rSlider.setIntValue(this.r);
      this.gSlider.setIntValue(this.g);
      this.bSlider.setIntValue(this.b);
      this.aSlider.setIntValue(this.a);
      this.sizeSlider.setIntValue(this.size);
      this.thicknessSlider.setIntValue(this.thickness);
      this.oxSlider.setIntValue(this.offsetX);
      this.oySlider.setIntValue(this.offsetY);
      this.rotSlider.setIntValue(this.rotation);
      // Passes false rather than reading isEnabled(), so the editing controls end up disabled
      // after Reset.
      this.applyEnabledState(false);
   }

   /**
    * Only the three color channels change; alpha keeps its slider value, and nothing is saved
    * until Done.
    */
   private void applyPreset(int pr, int pg, int pb) {
      this.r = pr;
      this.g = pg;
      this.b = pb;
      this.rSlider.setIntValue(this.r);
      this.gSlider.setIntValue(this.g);
      this.bSlider.setIntValue(this.b);
   }

   @Override
   public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
      graphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, TITLE_TOP, 0xFFFFFFFF);
      int lblColor = 0xFFC8C8C8;
      // Section labels sit 11 pixels above the first widget of each section, using positions
      // stored during layout.
      graphics.method_51433(this.field_22793, "Color presets", this.layoutSliderX, this.layoutPresetTop - 11, lblColor, false);
      graphics.method_51433(this.field_22793, "RGB sliders", this.layoutSliderX, this.rSlider.method_46427() - 11, lblColor, false);
      graphics.method_51433(this.field_22793, "Size & line width", this.layoutSliderX, this.sizeSlider.method_46427() - 11, lblColor, false);

      this.drawPreview(graphics);

      // Whatever the superclass call draws lands above the title, labels and preview.
      super.method_25394(graphics, mouseX, mouseY, partialTick);
   }

   private void drawPreview(class_332 graphics) {
      int px = this.previewX;
      int py = this.previewY;
      int ps = this.layoutPreviewSize;
      // Box filled with two colors, then a one-pixel border drawn just outside it on all four
      // sides.
      graphics.method_25296(px, py, px + ps, py + ps, 0xFF2D3238, 0xFF121418);
      int edge = 0xFF4A4A4A;
      graphics.method_25294(px - 1, py - 1, px + ps + 1, py, edge);
      graphics.method_25294(px - 1, py + ps, px + ps + 1, py + ps + 1, edge);
      graphics.method_25294(px - 1, py, px, py + ps, edge);
      graphics.method_25294(px + ps, py, px + ps + 1, py + ps, edge);

      int pcx = px + (ps >> 1);
      int pcy = py + (ps >> 1);
      // Scale the in-game offset range (±200) down to fit inside the preview box
      float maxOff = ps / 2.0F - 4.0F;
      // Example: preview 88 gives maxOff 40, so an offset of 200 moves the preview crosshair 40
      // pixels and -50 moves it round(-0.25 * 40) = -10.
      int pox = Math.round(this.offsetX / 200.0F * maxOff);
      int poy = Math.round(this.offsetY / 200.0F * maxOff);

      // Packs ARGB with the slider's alpha; e.g. a 128, r 255, g 0, b 0 gives 0x80FF0000.
      int color = this.a << 24 | this.r << 16 | this.g << 8 | this.b;
      Matrix3x2fStack matrices = graphics.method_51448();
      matrices.pushMatrix();
      // Same translate-then-rotate order as the in-game renderer, so the preview turns about its
      // own center.
      matrices.translate(pcx + pox, pcy + poy);
      if (this.rotation != 0) {
         matrices.rotate((float)Math.toRadians(this.rotation));
      }
      this.style.render(graphics, 0, 0, color, this.size, this.thickness);
      matrices.popMatrix();

      // The caption below the box reflects the saved enabled flag, not the working copy.
      String cap = CrosshairConfig.isEnabled() ? "Preview" : "Vanilla in-game — turn Custom On to edit";
      graphics.method_27534(this.field_22793, class_2561.method_43470(cap), this.field_22789 / 2, py + ps + 3, 0xFFAAAAAA);
   }

   private void refreshStyleLabel() {
      this.styleLabel.method_25355(class_2561.method_43470("Style: " + this.style.getDisplayName()));
   }

   private void onDone() {
      // Commits every working field together and saves once; the toggle's state was saved when it
      // was clicked.
      CrosshairConfig.setStyle(this.style);
      CrosshairConfig.setRed(this.r);
      CrosshairConfig.setGreen(this.g);
      CrosshairConfig.setBlue(this.b);
      CrosshairConfig.setAlpha(this.a);
      CrosshairConfig.setSize(this.size);
      CrosshairConfig.setThickness(this.thickness);
      CrosshairConfig.setOffsetX(this.offsetX);
      CrosshairConfig.setOffsetY(this.offsetY);
      CrosshairConfig.setRotation(this.rotation);
      CrosshairConfig.save();
      // Switches to the stored parent screen.
      this.field_22787.method_1507(this.parent);
   }

   @Override
   public boolean method_25421() {
      return false;
   }
}
