/*
 * Immutable set of three boolean flags, all false from the no-argument constructor, with
 * value-based equals, hashCode and toString over the same three fields.
 */
package app.featureflags;

import util.StringBuilderFactory;

public final class FeatureFlags {
  public final boolean velveLorBackButtonEnabled;
  public final boolean conversationFieldValidatorEnabled;
  public final boolean internalAnalyticsEnabled;

  /**
   * The only constructor, so every instance has all flags off and any two instances are equal.
   */
  public FeatureFlags()
  {
    this.velveLorBackButtonEnabled = false;
    this.conversationFieldValidatorEnabled = false;
    this.internalAnalyticsEnabled = false;
  }

  @Override
  public final boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FeatureFlags)) {
      return false;
    }
    FeatureFlags featureFlags = (FeatureFlags)obj;
    if (velveLorBackButtonEnabled != featureFlags.velveLorBackButtonEnabled) {
      return false;
    }
    if (conversationFieldValidatorEnabled != featureFlags.conversationFieldValidatorEnabled) {
      return false;
    }
    return internalAnalyticsEnabled == featureFlags.internalAnalyticsEnabled;
  }

  /**
   * Combines the fields in the order back button, field validator, internal analytics, multiplying
   * by 31 between steps; equals checks the same fields, so equal flags hash alike.
   */
  @Override
  public final int hashCode()
  {
    return Boolean.hashCode(internalAnalyticsEnabled) + StringBuilderFactory.hashBoolean(conversationFieldValidatorEnabled,  Boolean.hashCode(velveLorBackButtonEnabled) * 31, 31);
  }

  /**
   * Output labels are fixed text and do not follow the field or class names.
   */
  @Override
  public final String toString()
  {
    StringBuilder sb = new StringBuilder("FeatureFlagManager(isVelveLorBackButtonEnabled=");
    sb.append(velveLorBackButtonEnabled);
    sb.append(", enableConversationFieldValidator=");
    sb.append(conversationFieldValidatorEnabled);
    sb.append(", enableInternalAnalytics=");
    return StringBuilderFactory.appendAndClose(sb, internalAnalyticsEnabled, ')');
  }
}
