package net.fabricmc.fabric.api.client.screen.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_437;

/** Stand-in for Fabric API's screen events: every AFTER_INIT listener runs at the end of every screen's init. */
public final class ScreenEvents {
  public static final AfterInitEvent AFTER_INIT = new AfterInitEvent();

  public interface AfterInit {
    void afterInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight);
  }

  public static final class AfterInitEvent {
    private final List<AfterInit> listeners = new ArrayList<>();

    public void register(AfterInit listener) { listeners.add(listener); }

    public void fire(class_310 client, class_437 screen, int width, int height) {
      for (AfterInit l : listeners) l.afterInit(client, screen, width, height);
    }
  }
}
