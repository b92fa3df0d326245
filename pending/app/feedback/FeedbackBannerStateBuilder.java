/*
 * Mutable holder with defaults: a d_2 transform and a state with zero colors and null options.
 */
package app.feedback;

import app.button.d_2;

import util.functions.UnaryFunction;

public final class FeedbackBannerStateBuilder {

  public UnaryFunction transform;
  public FeedbackBannerState state;

  public FeedbackBannerStateBuilder() {
    this.transform = new d_2(13);
    this.state = new FeedbackBannerState(0, 0, 0, null);
  }
}
