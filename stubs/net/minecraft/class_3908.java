package net.minecraft;

/** Stand-in for the game's menu (screen handler) factory. */
public interface class_3908 {
}
