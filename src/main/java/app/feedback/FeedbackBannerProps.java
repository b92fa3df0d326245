/*
 * Takes the builder's current transform and state at construction, so later changes to the
 * builder's fields are not seen.
 */
package app.feedback;

import util.functions.UnaryFunction;

public final class FeedbackBannerProps {

  public final UnaryFunction transform;
  public final FeedbackBannerState state;

  public FeedbackBannerProps(FeedbackBannerStateBuilder builder) {
    this.transform = builder.transform;
    this.state = builder.state;
  }
}
