package net.minecraft;

/** Stand-in for the game's game mode: field_9219 is spectator. */
public enum class_1934 {
  SURVIVAL, field_9219
}
