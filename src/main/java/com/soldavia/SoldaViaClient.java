/*
 * Client entry point. It loads the saved config and replaces the vanilla crosshair HUD element
 * with one that draws the custom crosshair while it is enabled. It also adds a button to class_429
 * screens that opens CrosshairScreen.
 */
package com.soldavia;

import com.soldavia.client.CrosshairRenderer;
import com.soldavia.client.screen.CrosshairScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4185;
import net.minecraft.class_429;

public class SoldaViaClient implements ClientModInitializer {
  @Override
  public void onInitializeClient() {
    CrosshairConfig.load();

    // The wrapped vanilla element is kept and used whenever the config is disabled, so disabling
    // restores it without unregistering anything.
    HudElementRegistry.replaceElement(VanillaHudElements.CROSSHAIR, vanilla -> (graphics, tickCounter) -> {
      if (CrosshairConfig.isEnabled()) CrosshairRenderer.render(graphics);
      else vanilla.render(graphics, tickCounter);
    });

    ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
      // Registered on AFTER_INIT, so the button is added every time such a screen initialises.
      if (screen instanceof class_429 options) {
        class_310 mc = class_310.method_1551();
        int btnW = class_3532.method_15340(options.field_22789 - 24, 80, 160);
        int btnH = 20;

        // The x position subtracts half of btnW from field_22789 / 2, so the button is centred on
        // that value.
        class_4185 btn = class_4185.method_46430(
            class_2561.method_43470("SoldaVia…"),
            button -> mc.method_1507(new CrosshairScreen(options))
        ).method_46433(options.field_22789 / 2 - btnW / 2, options.field_22790 - 52)
         .method_46437(btnW, btnH)
         .method_46431();

        Screens.getButtons(options).add(btn);
      }
    });
  }
}
