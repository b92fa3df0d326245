/*
 * How an expression compares its target with its argument. UNKNOWN stands for a value this SDK does not know.
 */
package zendesk.android.internal.proactivemessaging.model

enum class ExpressionFunction {
    EQUALS,
    CONTAINS,
    STARTS_WITH,
    UNKNOWN
}
