package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.class_2960;

/** Stand-in for Fabric API's ids of the game's HUD elements. */
public final class VanillaHudElements {
  public static final class_2960 CROSSHAIR = new class_2960("minecraft", "crosshair");
}
