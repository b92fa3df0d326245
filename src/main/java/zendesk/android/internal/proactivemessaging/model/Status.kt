/*
 * Whether a proactive campaign is running. UNKNOWN stands for a value this SDK does not know.
 */
package zendesk.android.internal.proactivemessaging.model

enum class Status {
    ACTIVE,
    INACTIVE,
    UNKNOWN
}
