/*
 * Immutable set of the extension screen's callbacks and state, taken from a builder.
 */
package app.velvelor;

import util.functions.NullaryFunction;
import util.functions.UnaryFunction;

public final class VelveLorRendering {
  public final NullaryFunction onBackClicked;
  public final NullaryFunction onRefreshClicked;
  public final NullaryFunction onCloseClicked;
  public final NullaryFunction onRetryClicked;
  public final UnaryFunction onLinkClicked;
  public final UnaryFunction onTitleChanged;
  public final NullaryFunction onFirstButtonClicked;
  public final NullaryFunction onSecondButtonClicked;
  public final VelveLorState state;

  /**
   * Copies each field from the builder at this moment; the instance keeps no link to it, so later
   * builder edits are not seen, and a null builder throws NullPointerException.
   */
  public VelveLorRendering(final VelveLorRenderingBuilder builder) {
    this.onBackClicked = builder.onBackClicked;
    this.onRefreshClicked = builder.onRefreshClicked;
    this.onCloseClicked = builder.onCloseClicked;
    this.onLinkClicked = builder.onLinkClicked;
    this.onRetryClicked = builder.onRetryClicked;
    this.onTitleChanged = builder.onTitleChanged;
    this.onFirstButtonClicked = builder.onFirstButtonClicked;
    this.onSecondButtonClicked = builder.onSecondButtonClicked;
    this.state = builder.state;
  }
}
