/*
 * Kind of a campaign condition. UNKNOWN stands for a value this SDK does not know.
 */
package zendesk.android.internal.proactivemessaging.model

enum class ConditionType {
    CONDITION,
    UNKNOWN
}
