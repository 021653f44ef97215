package net.minecraft;

/** Stand-in for the game's Options screen: no widgets of its own. */
public class class_429 extends class_437 {
  public class_429() { super(class_2561.method_43471("options.title")); }
}
