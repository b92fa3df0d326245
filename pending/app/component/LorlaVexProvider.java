/*
 * Factory that returns one of two ComponentDependencies fields, chosen by an index fixed at
 * construction. ScopedComponentImpl creates it with 0 for the kit and 1 for messaging.
 */
package app.component;

import com.google.android.gms.internal.measurement.s4_2;

import dagger.internal.Factory;

import messaging.SdkEventListener;

public final class LorlaVexProvider implements Factory {
  /**
   * Only 0 is special. Any other value, such as the 1 used for lorlaVexProvider2, selects
   * messaging.
   */
  public final int providerId;

  public final ComponentDependencies module;

  public LorlaVexProvider(ComponentDependencies module, int providerId) {
    this.providerId = providerId;
    this.module = module;
  }

  // Index 0 yields the conversation kit, any other index the messaging dependency.
  @Override
  public final Object get() {
    int providerId = this.providerId;
    ComponentDependencies module = this.module;
    switch (providerId) {
      case 0:
        {
          zendesk.lorlavex.android.b_2 lorlaVex = module.lorlaVex;
          // s4_2.d is applied to the field before it is returned.
          s4_2.d(lorlaVex);
          return lorlaVex;
        }
      default:
        {
          SdkEventListener messaging = module.messaging;
          s4_2.d(messaging);
          return messaging;
        }
    }
  }
}
