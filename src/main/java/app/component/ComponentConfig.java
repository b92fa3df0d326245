/*
 * Immutable value that holds a channel key, a base URL, an OS version and a fixed version name,
 * with equality, hashing and text all built from those four fields.
 */
package app.component;

import util.Checks;
import text.StringHelpers;

public final class ComponentConfig {
  public final zendesk.android.ZendeskCredentials channelKey;

  public final String baseUrl;

  public final String versionName;

  public final String osVersion;

  public ComponentConfig(zendesk.android.ZendeskCredentials channelKey, String baseUrl, String osVersion) {
    this.channelKey = channelKey;
    this.baseUrl = baseUrl;
    // Always the same literal, so two configs can differ only in the three constructor arguments.
    versionName = "3.12.0";
    this.osVersion = osVersion;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ComponentConfig)) {
      return false;
    }
    ComponentConfig other = (ComponentConfig) o;
    // Fields are compared in declaration order, and the first mismatch returns false.
    if (!Checks.areEqual(channelKey, other.channelKey)) {
      return false;
    }
    if (!Checks.areEqual(baseUrl, other.baseUrl)) {
      return false;
    }
    if (!Checks.areEqual(versionName, other.versionName)) {
      return false;
    }
    if (!Checks.areEqual(osVersion, other.osVersion)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // channelKey and osVersion are dereferenced directly, so hashing needs them non-null. baseUrl
    // and versionName are folded in through StringHelpers.hashCombine with factor 31.
    int result = channelKey.hashCode() * 31;
    result = StringHelpers.hashCombine(baseUrl, result, 31);
    result = StringHelpers.hashCombine(versionName, result, 31);
    return osVersion.hashCode() + result;
  }

  @Override
  public final String toString() {
    // The text starts with a fixed class label and the first three fields.
    // StringHelpers.appendAndFinish receives the builder, osVersion and the closing parenthesis.
    return StringHelpers.appendAndFinish(
        new StringBuilder("ZendeskComponentConfig(channelKey=").append(channelKey).append(", baseUrl=").append(baseUrl)
            .append(", versionName=").append(versionName).append(", osVersion="),
        osVersion,
        ')');
  }
}
