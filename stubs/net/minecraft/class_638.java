package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's client world: block states by position, air elsewhere. */
public class class_638 {
  public final Map<class_2338, BlockState> blocks = new HashMap<>();

  public BlockState method_8320(class_2338 pos) { return blocks.getOrDefault(pos, BlockState.AIR); }

  /** A block state; a block with a menu (a chest, say) hands out its menu factory. */
  public static class BlockState {
    public static final BlockState AIR = new BlockState(null);
    private final class_3908 menu;

    public BlockState(class_3908 menu) { this.menu = menu; }

    public class_3908 method_26196(class_638 world, class_2338 pos) { return menu; }
  }
}
