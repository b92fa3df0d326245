/*
 * Mutable holder with defaults: a PassThroughLambda(13) transform and a state with zero colors and null options.
 */
package app.feedback;

import app.button.PassThroughLambda;

import util.functions.UnaryFunction;

public final class FeedbackBannerStateBuilder {

  public UnaryFunction transform;
  public FeedbackBannerState state;

  public FeedbackBannerStateBuilder() {
    this.transform = new PassThroughLambda(13);
    this.state = new FeedbackBannerState(0, 0, 0, null);
  }
}
