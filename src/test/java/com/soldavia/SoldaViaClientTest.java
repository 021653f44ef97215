/*
 * Checks that the mod adds exactly one settings button to the Options screen, and that
 * CrosshairConfig clamps, falls back and round-trips values through soldavia.json.
 */
package com.soldavia;

import static com.soldavia.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_437;
import org.junit.jupiter.api.Test;

class SoldaViaClientTest {
  @Test
  void optionsScreenGetsOneButtonThatOpensTheSettings() throws Exception {
    class_310 mc = start("{}");
    class_437 options = mc.field_1755;
    List<class_339> buttons = options.widgets.stream().filter(w -> w.message().toString().equals("SoldaVia…")).toList();
    assertEquals(1, buttons.size());
    class_339 b = buttons.get(0);
    // x 240 = (640 - 160) / 2 centres the 160-wide button in the 640-wide window.
    assertEquals(List.of(240, 428, 160, 20), List.of(b.method_46426(), b.method_46427(), b.method_25368(), b.method_25364()));

    click(mc, "SoldaVia");
    assertEquals("SoldaVia Settings", mc.field_1755.field_22785.toString());
    click(mc, "gui.done");
    assertSame(options, mc.field_1755);
    // Returning re-runs init, which clears the widget list before AFTER_INIT fires, so the hook
    // must add the button once per init, never twice.
    assertEquals(1, options.widgets.stream().filter(w -> w.message().toString().equals("SoldaVia…")).count());
  }

  @Test
  void configFileRules() throws Exception {
    // A thickness of 0 is raised to 1; a missing enabled field means on.
    load("{\"thickness\": 0}");
    assertEquals(1, CrosshairConfig.getThickness());
    assertTrue(CrosshairConfig.isEnabled());

    load("{\"style\": \"NOPE\"}");
    assertEquals(CrosshairStyle.CROSS, CrosshairConfig.getStyle());

    load("{\"size\": 9}");
    // An unparseable file must not keep the previous 9; size returns to the default 5.
    load("not json {");
    assertEquals(5, CrosshairConfig.getSize());

    CrosshairConfig.setStyle(CrosshairStyle.ARROW);
    CrosshairConfig.setRotation(45);
    CrosshairConfig.setEnabled(false);
    CrosshairConfig.save();
    // save is expected to pretty-print with two-space indent, and load must restore what was saved
    // over the later in-memory changes.
    assertTrue(Files.readString(CONFIG).contains("\n  \"rotation\": 45\n"));
    CrosshairConfig.setStyle(CrosshairStyle.DOT);
    CrosshairConfig.setRotation(0);
    CrosshairConfig.setEnabled(true);
    CrosshairConfig.load();
    assertEquals(List.of(CrosshairStyle.ARROW, 45, false),
        List.of(CrosshairConfig.getStyle(), CrosshairConfig.getRotation(), CrosshairConfig.isEnabled()));
  }
}
