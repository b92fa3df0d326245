/*
 * Copies a builder's cache and state into final fields, so reassigning the builder's fields
 * afterwards does not change an existing config.
 */
package app.ui.articleheader;

import util.functions.UnaryFunction;

public final class ArticleHeaderConfig {
    public final UnaryFunction cache;
    public final ArticleHeaderState state;

    public ArticleHeaderConfig(ArticleHeaderStateBuilder builder) {
        super();
        cache = builder.cache;
        state = builder.state;
    }
}
