package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's narration builder: collects what a widget narrates. */
public class class_6382 {
  public final List<String> parts = new ArrayList<>();
}
