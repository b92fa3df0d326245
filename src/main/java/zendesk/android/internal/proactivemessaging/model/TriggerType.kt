/*
 * What starts a proactive campaign: the user viewing a page (optionally for a while). UNKNOWN stands for a value this SDK does not know.
 */
package zendesk.android.internal.proactivemessaging.model

enum class TriggerType {
    PAGE_VIEW,
    UNKNOWN
}
