/*
 * Value wrapper around an Android KeyEvent, whose equality, hash and string form all come from the
 * wrapped event.
 */
package app.input;

import android.view.KeyEvent;

import runtime.Intrinsics;

public final class KeyEventWrapper {
  public final KeyEvent nativeKeyEvent;

  public KeyEventWrapper(KeyEvent native$modifier_release) {
    this.nativeKeyEvent = native$modifier_release;
  }

  @Override
  public final boolean equals(Object obj) {
    // Two wrappers are equal when their wrapped events are equal, not only when they wrap the same
    // instance.
    return obj instanceof KeyEventWrapper &&
        Intrinsics.areEqual(this.nativeKeyEvent, ((KeyEventWrapper) obj).nativeKeyEvent);
  }

  @Override
  public final int hashCode() {
    return nativeKeyEvent.hashCode();
  }

  @Override
  public final String toString() {
    return "KeyEvent(nativeKeyEvent=" + this.nativeKeyEvent + ')';
  }
}
