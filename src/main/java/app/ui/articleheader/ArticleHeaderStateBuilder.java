/*
 * Starts with PassThroughLambda(12) as cache and an ArticleHeaderState holding all zeros and two
 * false flags. Both fields are public and writable, so callers can replace them before
 * ArticleHeaderConfig copies them.
 */
package app.ui.articleheader;

import app.button.PassThroughLambda;

import util.functions.UnaryFunction;

public final class ArticleHeaderStateBuilder {
    public UnaryFunction cache;
    public ArticleHeaderState state;

    public ArticleHeaderStateBuilder() {
        super();
        ArticleHeaderState articleHeaderState;
        cache = new PassThroughLambda(12);
        articleHeaderState = new ArticleHeaderState(0, 0, 0, 0, false, false);
        state = articleHeaderState;
    }
}
