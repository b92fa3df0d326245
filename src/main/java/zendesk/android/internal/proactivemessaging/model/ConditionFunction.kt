/*
 * How a condition joins its expressions. UNKNOWN stands for a value this SDK does not know.
 */
package zendesk.android.internal.proactivemessaging.model

enum class ConditionFunction {
    AND,
    OR,
    UNKNOWN
}
