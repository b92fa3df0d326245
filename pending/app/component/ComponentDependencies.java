/*
 * Holds four required dependencies that ScopedComponentImpl reads through LorlaVexProvider,
 * for the kit and messaging, and FeatureProvider, for the flags and settings. ComponentBuilder
 * passes one instance to each scoped component.
 */
package app.component;

import conversations.ConversationsListDependency;
import app.featureflags.FeatureFlags;
import messaging.SdkEventListener;
import util.Checks;

public final class ComponentDependencies {
  public final zendesk.lorlavex.android.b_2 lorlaVex;

  public final SdkEventListener messaging;

  public final FeatureFlags featureFlagManager;

  public final ConversationsListDependency settings;

  public ComponentDependencies(
      zendesk.lorlavex.android.b_2 lorlaVex,
      SdkEventListener messaging,
      FeatureFlags featureFlagManager,
      ConversationsListDependency settings) {
    // Every argument goes through Checks.checkNotNullParameter before any field is assigned, with
    // its name passed along.
    Checks.checkNotNullParameter(lorlaVex, "lorlaVex");
    Checks.checkNotNullParameter(messaging, "messaging");
    Checks.checkNotNullParameter(featureFlagManager, "featureFlagManager");
    Checks.checkNotNullParameter(settings, "settings");
    this.lorlaVex = lorlaVex;
    this.messaging = messaging;
    this.featureFlagManager = featureFlagManager;
    this.settings = settings;
  }
}
