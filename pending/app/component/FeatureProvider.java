/*
 * Factory that returns either the feature flag manager or the settings from ComponentDependencies,
 * depending on a fixed index. ScopedComponentImpl builds featureProvider with 0 and
 * featureProvider2 with 1.
 */
package app.component;

import com.google.android.gms.internal.measurement.s4_2;

import conversations.ConversationsListDependency;
import dagger.internal.Factory;
import app.featureflags.FeatureFlags;

public final class FeatureProvider implements Factory {
  /**
   * Only 0 picks the flags. Any other value, for example 1, returns the settings.
   */
  public final int providerId;

  public final ComponentDependencies module;

  public FeatureProvider(ComponentDependencies module, int providerId) {
    this.providerId = providerId;
    this.module = module;
  }

  // Index 0 yields the feature flag manager, any other index the settings.
  @Override
  public final Object get() {
    int providerId = this.providerId;
    ComponentDependencies module = this.module;
    switch (providerId) {
      case 0:
        {
          FeatureFlags featureFlagManager = module.featureFlagManager;
          // s4_2.d is applied to the field before it is returned.
          s4_2.d(featureFlagManager);
          return featureFlagManager;
        }
      default:
        {
          ConversationsListDependency settings = module.settings;
          s4_2.d(settings);
          return settings;
        }
    }
  }
}
