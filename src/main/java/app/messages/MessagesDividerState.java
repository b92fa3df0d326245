/*
 * Immutable value describing a message divider: its text, plus optional divider colour, text
 * colour and text style. Equality, hashing and toString cover all four fields. A null colour or
 * style means no value was given. New states come from the constructors or from the mask-driven
 * copy helper.
 */
package app.messages;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class MessagesDividerState {
  public final String text;
  public final Integer dividerColor;
  public final Integer textColor;
  public final Integer textStyle;

  public MessagesDividerState() {
    // The default state has empty text and leaves all three optional attributes null.
    this("", null, null, null);
  }

  public MessagesDividerState(String text, Integer dividerColor, Integer textColor, Integer textStyle) {
    Intrinsics.checkNotNullParameter(text, "text");
    this.text = text;
    this.dividerColor = dividerColor;
    this.textColor = textColor;
    this.textStyle = textStyle;
  }

  /**
   * Each set mask bit keeps the field from the state passed in, and each clear bit takes the
   * argument instead: bit 2 is divider colour, 4 is text colour and 8 is text style. The text
   * has no argument, so it is always kept whatever bit 1 holds.
   * For example, mask 14 keeps both colours and the style.
   */
  public static MessagesDividerState copy(
      MessagesDividerState state, Integer dividerColor, Integer textColor, Integer textStyle, int mask) {
    String text = state.text;
    Integer newDividerColor = (mask & 2) != 0 ? state.dividerColor : dividerColor;
    Integer newTextColor = (mask & 4) != 0 ? state.textColor : textColor;
    Integer newTextStyle = (mask & 8) != 0 ? state.textStyle : textStyle;
    Objects.requireNonNull(state);
    Intrinsics.checkNotNullParameter(text, "text");
    return new MessagesDividerState(text, newDividerColor, newTextColor, newTextStyle);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof MessagesDividerState)) {
      return false;
    }
    MessagesDividerState messagesDividerState = (MessagesDividerState) other;
    // Fields are compared with a null-aware equality, so two states with null in the same
    // attribute are equal.
    if (!Intrinsics.areEqual(this.text, messagesDividerState.text) ||
        !Intrinsics.areEqual(this.dividerColor, messagesDividerState.dividerColor) ||
        !Intrinsics.areEqual(this.textColor, messagesDividerState.textColor) ||
        !Intrinsics.areEqual(this.textStyle, messagesDividerState.textStyle)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The hash uses the usual 31-multiplier chain, with null counting as 0. For example, empty
    // text with divider colour 5 and nothing else gives (0 + 5) * 31 = 155, then 155 * 31 = 4805,
    // plus 0 = 4805.
    int textHash = this.text.hashCode() * 31;
    Integer divider = this.dividerColor;
    int styleHash = 0;
    int dividerHash = (textHash + (divider == null ? 0 : divider.hashCode())) * 31;
    Integer color = this.textColor;
    int colorHash = (dividerHash + (color == null ? 0 : color.hashCode())) * 31;
    Integer style = this.textStyle;
    if (style != null) {
      styleHash = style.hashCode();
    }
    return colorHash + styleHash;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("MessagesDividerState(text=");
    sb.append(this.text);
    sb.append(", dividerColor=");
    sb.append(this.dividerColor);
    sb.append(", textColor=");
    sb.append(this.textColor);
    sb.append(", textStyle=");
    sb.append(this.textStyle);
    sb.append(')');
    return sb.toString();
  }
}
