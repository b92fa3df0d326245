/*
 * Function object that updates the article feedback banner's rendering or its state with a given
 * options list. The constructor chosen sets the mode: options first gives mode 1, view first gives
 * mode 0. Mode 0 reuses a mode-1 reducer built from the same view and options to update the nested
 * state, so both modes put in the same options.
 */
package app.feedback;

import be.e_2;

import java.util.List;

import kl.f_2;
import kl.g_2;
import kl.h_2;

import util.functions.UnaryFunction;

import zendesk.ui.android.conversation.articleviewer.feedbackbanner.ArticleFeedbackBannerView;

public final class FeedbackOptionsReducer implements UnaryFunction {

  public final int mode;
  public final List options;
  public final ArticleFeedbackBannerView view;

  /**
   * Argument order alone selects mode 1. Swapping the arguments silently switches to the
   * whole-rendering path.
   */
  public FeedbackOptionsReducer(
      List options, ArticleFeedbackBannerView view) {
    mode = 1;
    this.options = options;
    this.view = view;
  }

  public FeedbackOptionsReducer(ArticleFeedbackBannerView articleFeedbackBannerView, List list) {
    mode = 0;
    view = articleFeedbackBannerView;
    options = list;
  }

  // Mode 0 rebuilds the whole rendering, mode 1 only its state with the new options.
  @Override
  public final Object invoke(Object obj) {
    int currentMode = mode;
    ArticleFeedbackBannerView view = this.view;
    List options = this.options;
    switch (currentMode) {
      case 0 -> {
        g_2 rendering = (g_2) obj;
        int viewConstant = ArticleFeedbackBannerView.s;
        e_2.m(rendering, "it");
        f_2 builder = new f_2();
        builder.a = rendering.a;
        // Wraps the same options and view in a mode-1 reducer and applies it to rendering.b, so
        // the nested h_2 gets the new options.
        builder.b = (h_2) new FeedbackOptionsReducer(options, view).invoke(rendering.b);
        builder.a = view.n.transform;
        return new g_2(builder);
      }
      // Any mode other than 0 lands here, and only mode 1 is ever set.
      default -> {
        h_2 state = (h_2) obj;
        int viewConstant = ArticleFeedbackBannerView.s;
        e_2.m(state, "state");
        int buttonColor = view.n.state.buttonColor;
        e_2.m(options, "quickReplyOptions");
        // Takes its first argument from view.n.state.buttonColor, keeps state.c from the incoming state and
        // replaces the options with the stored list.
        h_2 updatedState = new h_2(buttonColor, state.c, options);
        return updatedState;
      }
    }
  }
}
