/*
 * Copies a builder's cache and state into final fields, so reassigning the builder's fields
 * afterwards does not change an existing config.
 */
package app.ui.articleheader;

import util.functions.l_2;

public final class ArticleHeaderConfig {
    public final l_2 cache;
    public final ArticleHeaderState state;

    public ArticleHeaderConfig(ArticleHeaderStateBuilder builder) {
        super();
        cache = builder.cache;
        state = builder.state;
    }
}
