/*
 * What of the page view an expression looks at. UNKNOWN stands for a value this SDK does not know.
 */
package zendesk.android.internal.proactivemessaging.model

enum class ExpressionTarget {
    PAGE_URL,
    PAGE_TITLE,
    UNKNOWN
}
