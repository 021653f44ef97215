package net.minecraft;

/** Stand-in for the game's mouse-click event. */
public record class_11909(double x, double y) {
}
