/*
 * Where an article's content stands: loading, shown, or failed (the viewer then offers a retry).
 */
package zendesk.ui.android.conversation.articleviewer.articlecontent;

public enum ArticleContentState$ArticleLoadingStatus {
    LOADING,
    SUCCESS,
    FAILED
}
