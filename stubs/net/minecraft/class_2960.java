package net.minecraft;

/** Stand-in for the game's identifier. */
public record class_2960(String namespace, String path) {
}
