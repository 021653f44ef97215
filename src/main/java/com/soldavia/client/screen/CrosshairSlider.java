/*
 * Keeps the value as the base slider's 0..1 fraction: setIntValue clamps and scales an int into
 * it, intValue rounds it back, and the overrides refresh the text and feed the consumer.
 */
package com.soldavia.client.screen;

import java.util.function.IntConsumer;

import net.minecraft.class_2561;
import net.minecraft.class_3532;
import net.minecraft.class_357;

/** Integer slider over min..max whose text reads "label: value". */
public class CrosshairSlider extends class_357 {
   private final String label;
   private final int min;
   private final int max;
   private final IntConsumer onChange;

   public CrosshairSlider(int x, int y, int width, int height, String label, int min, int max, int value, IntConsumer onChange) {
      super(x, y, width, height, class_2561.method_43470(""), 0.0);
      this.label = label;
      this.min = min;
      this.max = max;
      this.onChange = onChange;
      this.setIntValue(value);
   }

   public void setIntValue(int value) {
      // Clamps then scales: with min 0 and max 10, 15 becomes 10 and fraction 1.0, while 3 gives
      // 0.3.
      this.field_22753 = (double)(class_3532.method_15340(value, this.min, this.max) - this.min) / (this.max - this.min);
      this.method_25346();
   }

   private int intValue() {
      // Rounds to nearest, so with 0..10 a fraction of 0.34 gives 3.
      return this.min + (int)Math.round(this.field_22753 * (this.max - this.min));
   }

   @Override
   protected void method_25346() {
      this.method_25355(class_2561.method_43470(this.label + ": " + this.intValue()));
   }

   @Override
   protected void method_25344() {
      this.onChange.accept(this.intValue());
   }
}
