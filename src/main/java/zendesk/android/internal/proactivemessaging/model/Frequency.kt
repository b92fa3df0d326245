/*
 * How often a proactive campaign may reach the same user. UNKNOWN stands for a value this SDK does not know.
 */
package zendesk.android.internal.proactivemessaging.model

enum class Frequency {
    ONCE,
    EVERY_VISIT,
    UNKNOWN
}
