/*
 * Compose modifier node that forwards pre-key and key events to two optional callbacks. Each
 * incoming native event is wrapped in a new KeyEventWrapper. Both callback fields are mutable, so
 * the node can be updated with new handlers in place.
 */
package app.input;

import android.view.KeyEvent;

import androidx.compose.ui.Modifier;

import util.functions.UnaryFunction;

public final class KeyEventModifier extends Modifier.Node implements KeyEventListener {
  public UnaryFunction<? super KeyEventWrapper, Boolean> onKeyEvent;
  public UnaryFunction<? super KeyEventWrapper, Boolean> onPreKeyEvent;

  public KeyEventModifier(UnaryFunction<? super KeyEventWrapper, Boolean> onKeyEvent, UnaryFunction<? super KeyEventWrapper, Boolean> onPreKeyEvent) {
    this.onKeyEvent = onKeyEvent;
    this.onPreKeyEvent = onPreKeyEvent;
  }

  @Override
  public final boolean onPreKeyEvent(KeyEvent native$modifier_release) {
    UnaryFunction<? super KeyEventWrapper, Boolean> onPreKeyEvent = this.onPreKeyEvent;
    if (onPreKeyEvent != null) {
      // The callback's Boolean result is returned directly, which reports whether the event was
      // handled.
      return onPreKeyEvent.invoke(new KeyEventWrapper(native$modifier_release)).booleanValue();
    }
    // With no pre-key handler set, the event is reported as not handled.
    return false;
  }

  @Override
  public final boolean onKeyEvent(KeyEvent native$modifier_release) {
    UnaryFunction<? super KeyEventWrapper, Boolean> onKeyEvent = this.onKeyEvent;
    if (onKeyEvent != null) {
      return onKeyEvent.invoke(new KeyEventWrapper(native$modifier_release)).booleanValue();
    }
    // With no key handler set, the event is reported as not handled.
    return false;
  }
}
