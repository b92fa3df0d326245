/*
 * Kind of a campaign expression. UNKNOWN stands for a value this SDK does not know.
 */
package zendesk.android.internal.proactivemessaging.model

enum class ExpressionType {
    EXPRESSION,
    UNKNOWN
}
