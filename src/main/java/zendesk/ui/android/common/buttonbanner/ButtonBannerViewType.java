/*
 * What a button banner announces: a jump to the latest message, a count of new messages, or a
 * failure (with a close button and a timer that dismisses it).
 */
package zendesk.ui.android.common.buttonbanner;

public enum ButtonBannerViewType {
    SEE_LATEST,
    NEW_MESSAGES,
    FAILED_BANNER
}
