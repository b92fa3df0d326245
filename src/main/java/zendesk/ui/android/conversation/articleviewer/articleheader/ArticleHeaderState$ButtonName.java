/*
 * The buttons of an article's header: back, close and share.
 */
package zendesk.ui.android.conversation.articleviewer.articleheader;

public enum ArticleHeaderState$ButtonName {
    BACK,
    CLOSE,
    SHARE
}
