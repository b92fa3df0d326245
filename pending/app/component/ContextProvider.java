/*
 * Factory that reads either the context or the main scope from a ComponentModule by a fixed index.
 * ComponentImpl uses 0 for contextProvider and 1 for mainScope2Provider.
 */
package app.component;

import android.content.Context;

import com.google.android.gms.internal.measurement.s4_2;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;

public final class ContextProvider implements Factory {
  /**
   * Only 0 selects the context. Any other value returns the main scope.
   */
  public final int providerId;

  public final ComponentModule module;

  public ContextProvider(ComponentModule module, int providerId) {
    this.providerId = providerId;
    this.module = module;
  }

  // Index 0 yields the context, any other index the main scope.
  @Override
  public final Object get() {
    int providerId = this.providerId;
    ComponentModule module = this.module;
    switch (providerId) {
      case 0:
        {
          Context context = module.context;
          // s4_2.d is applied to the value before it is returned.
          s4_2.d(context);
          return context;
        }
      default:
        {
          CoroutineScope mainScope = module.mainScope;
          s4_2.d(mainScope);
          return mainScope;
        }
    }
  }
}
