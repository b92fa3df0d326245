/*
 * Immutable value holding three int colors and an options list. equals, hashCode and toString all
 * use those four fields, so states with the same colors and equal options match and hash alike.
 */
package app.feedback;

import be.e_2;

import java.util.List;

public final class FeedbackBannerState {

  public final int textColor;
  public final int backgroundColor;
  public final int buttonColor;
  public final List options;

  public FeedbackBannerState(
      int textColor, int backgroundColor, int buttonColor, List options) {
    this.textColor = textColor;
    this.backgroundColor = backgroundColor;
    this.buttonColor = buttonColor;
    this.options = options;
  }

  @Override
  public final boolean equals(Object obj) {
    // Returning early on the same reference skips the field comparisons.
    if (this == obj) {
      return true;
    }
    // instanceof also rejects null, so equals(null) returns false.
    if (!(obj instanceof FeedbackBannerState)) {
      return false;
    }
    FeedbackBannerState other = (FeedbackBannerState) obj;
    // The ints are compared by value. options goes through e_2.g, which is given both lists,
    // possibly null.
    return this.textColor == other.textColor
        && backgroundColor == other.backgroundColor
        && buttonColor == other.buttonColor
        && e_2.g(options, other.options);
  }

  @Override
  public final int hashCode() {
    // Each field is folded in with multiplier 31 before the next one is added, so the order of the
    // fields changes the result.
    int result = Integer.hashCode(this.textColor) * 31;
    result = a0.e_2.b(this.backgroundColor, result, 31);
    result = a0.e_2.b(this.buttonColor, result, 31);
    // A null options list adds 0, so the hash of such a state depends on its colors alone.
    return result + (this.options == null ? 0 : this.options.hashCode());
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("ArticleFeedbackBannerState(textColor=");
    sb.append(textColor);
    sb.append(", backgroundColor=");
    sb.append(backgroundColor);
    sb.append(", buttonColor=");
    sb.append(buttonColor);
    sb.append(", options=");
    return q6.c_2.d(sb, this.options, ')');
  }
}
