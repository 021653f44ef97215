package net.minecraft;

/** Stand-in for the game's font: the stand-in draw context records text as strings. */
public class class_327 {
}
