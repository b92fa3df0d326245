/*
 * Immutable value describing an extension screen: content state, eight colors, title, url, user
 * agent and back-button visibility. The constructor rejects null for the content state and the
 * three strings. copy builds a changed instance, with a bit mask choosing which fields come from
 * the source and which from the arguments. equals and hashCode cover all thirteen fields in
 * declaration order, and toString prints them the same way.
 */
package app.velvelor;

import kotlin.jvm.internal.Intrinsics;

import util.StringBuilderFactory;

import zendesk.ui.android.conversation.conversationextension.ConversationExtensionLoadingState;

public final class VelveLorState {
  /**
   * Never null, and compared by reference in equals.
   */
  public final ConversationExtensionLoadingState contentState;
  public final int iconColor;
  public final int backgroundColor;
  public final int buttonBackgroundColor;
  public final int textColor;
  public final int buttonColor;
  public final int indicatorColor;
  public final int navigationButtonBackgroundColor;
  public final int focusedStateBorderColor;
  public final String title;
  public final String url;
  public final String userAgent;
  /**
   * Fields are final, so this changes only through the constructor or copy's last argument and bit
   * 4096.
   */
  public final boolean showBackButton;

  /**
   * Colors are stored as given with no range check; only the content state and the three strings
   * are checked, and a null among them throws.
   */
  public VelveLorState(ConversationExtensionLoadingState loadingState, int iconColor, int backgroundColor, int buttonBackgroundColor, int textColor, int buttonColor, int indicatorColor, int navigationButtonBackgroundColor, int focusedStateBorderColor, String title, String url, String userAgent, boolean showBackButton){
    Intrinsics.checkNotNullParameter(loadingState, "contentState");
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(userAgent, "userAgent");
    this.contentState = loadingState;
    this.iconColor = iconColor;
    this.backgroundColor = backgroundColor;
    this.buttonBackgroundColor = buttonBackgroundColor;
    this.textColor = textColor;
    this.buttonColor = buttonColor;
    this.indicatorColor = indicatorColor;
    this.navigationButtonBackgroundColor = navigationButtonBackgroundColor;
    this.focusedStateBorderColor = focusedStateBorderColor;
    this.title = title;
    this.url = url;
    this.userAgent = userAgent;
    this.showBackButton = showBackButton;
  }

  /**
   * Each of the 13 low bits of flag keeps one field from the source in declaration order, bit 1
   * for contentState up to bit 4096 for showBackButton; with the bit clear the argument is used,
   * and higher bits are ignored. For example flag 1 | 512 = 513 keeps the content state and title
   * and takes the other arguments; flag 8191 keeps all thirteen, giving a copy equal to the
   * source, while flag 0 takes every argument.
   */
  public static VelveLorState copy(VelveLorState velveLorState, ConversationExtensionLoadingState loadingState, int iconColor, int backgroundColor, int buttonBackgroundColor, int textColor, int buttonColor, int indicatorColor, int navigationButtonBackgroundColor, String title, String url, boolean showBackButton, int flag) {
    if ((flag& 1) != 0) loadingState = velveLorState.contentState;
    if ((flag & 2) != 0) iconColor = velveLorState.iconColor;
    if ((flag & 4) != 0) backgroundColor = velveLorState.backgroundColor;
    if ((flag & 8) != 0) buttonBackgroundColor = velveLorState.buttonBackgroundColor;
    if ((flag & 16) != 0) textColor = velveLorState.textColor;
    if ((flag & 32) != 0) buttonColor = velveLorState.buttonColor;
    if ((flag & 64) != 0) indicatorColor = velveLorState.indicatorColor;
    if ((flag & 128) != 0) navigationButtonBackgroundColor = velveLorState.navigationButtonBackgroundColor;
    // Without the flag the border color resets to 0 and the user agent to the SDK version.
    int focusedStateBorderColor = (flag & 256) != 0 ? velveLorState.focusedStateBorderColor : 0;
    if ((flag & 512) != 0) title = velveLorState.title;
    if ((flag & 1024) != 0) url = velveLorState.url;
    String userAgent = (flag & 2048) != 0 ? velveLorState.userAgent : "2.31.0";
    if ((flag & 4096) != 0) showBackButton = velveLorState.showBackButton;

    // Fails with NullPointerException on a null source even when no flag bit read from it.
    velveLorState.getClass();
    // Repeated here because a clear flag bit lets a caller's null title, url or content state
    // through; the constructor checks them again too.
    Intrinsics.checkNotNullParameter(loadingState, "contentState");
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(userAgent, "userAgent");
    return new VelveLorState(loadingState, iconColor, backgroundColor, buttonBackgroundColor, textColor, buttonColor, indicatorColor, navigationButtonBackgroundColor, focusedStateBorderColor, title, url, userAgent, showBackButton);
  }

  /**
   * Compares the enum by reference, the ints and boolean by value and the strings with null-safe
   * equals, returning false at the first difference.
   */
  @Override
  public final boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof VelveLorState)) {
      return false;
    }
    final VelveLorState velveLorState = (VelveLorState)obj;
    if (this.contentState != velveLorState.contentState) {
      return false;
    }
    if (this.iconColor != velveLorState.iconColor) {
      return false;
    }
    if (this.backgroundColor != velveLorState.backgroundColor) {
      return false;
    }
    if (this.buttonBackgroundColor != velveLorState.buttonBackgroundColor) {
      return false;
    }
    if (this.textColor != velveLorState.textColor) {
      return false;
    }
    if (this.buttonColor != velveLorState.buttonColor) {
      return false;
    }
    if (this.indicatorColor != velveLorState.indicatorColor) {
      return false;
    }
    if (this.navigationButtonBackgroundColor != velveLorState.navigationButtonBackgroundColor) {
      return false;
    }
    if (this.focusedStateBorderColor != velveLorState.focusedStateBorderColor) {
      return false;
    }
    if (!Intrinsics.areEqual(this.title, velveLorState.title)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.url, velveLorState.url)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.userAgent, velveLorState.userAgent)) {
      return false;
    }
    if (this.showBackButton != velveLorState.showBackButton) {
      return false;
    }
    return true;
  }

  /**
   * Folds each field into a running value, starting from contentState*31 and ending with the back
   * button, in the same order as equals so equal states hash alike.
   */
  @Override
  public final int hashCode() {
    return Boolean.hashCode(this.showBackButton) + StringBuilderFactory.hashObject(this.userAgent, StringBuilderFactory.hashObject(this.url, StringBuilderFactory.hashObject(this.title, StringBuilderFactory.hashInt(this.focusedStateBorderColor, StringBuilderFactory.hashInt(this.navigationButtonBackgroundColor, StringBuilderFactory.hashInt(this.indicatorColor, StringBuilderFactory.hashInt(this.buttonColor, StringBuilderFactory.hashInt(this.textColor, StringBuilderFactory.hashInt(this.buttonBackgroundColor, StringBuilderFactory.hashInt(this.backgroundColor, StringBuilderFactory.hashInt(this.iconColor, this.contentState.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
  }

  /**
   * Lists every field with its name, closing with a parenthesis.
   */
  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("VelveLorState(contentState=");
    sb.append(this.contentState);
    sb.append(", iconColor=");
    sb.append(this.iconColor);
    sb.append(", backgroundColor=");
    sb.append(this.backgroundColor);
    sb.append(", buttonBackgroundColor=");
    sb.append(this.buttonBackgroundColor);
    sb.append(", textColor=");
    sb.append(this.textColor);
    sb.append(", buttonColor=");
    sb.append(this.buttonColor);
    sb.append(", indicatorColor=");
    sb.append(this.indicatorColor);
    sb.append(", navigationButtonBackgroundColor=");
    sb.append(this.navigationButtonBackgroundColor);
    sb.append(", focusedStateBorderColor=");
    sb.append(this.focusedStateBorderColor);
    sb.append(", title=");
    sb.append(this.title);
    sb.append(", url=");
    sb.append(this.url);
    sb.append(", userAgent=");
    sb.append(this.userAgent);
    sb.append(", showBackButton=");
    return StringBuilderFactory.appendAndClose(sb, this.showBackButton, ')');
  }
}
