package net.minecraft;

/** Stand-in for the game's debug-HUD entry ids. */
public final class class_11631 {
  public static final class_2960 field_61583 = new class_2960("minecraft", "3d_crosshair");
}
