/*
 * Lists the kinds of validation a rule can name, and maps lowercase snake_case strings onto these
 * constants.
 */
package com.valrenix.components.models.base

enum class ValidationType {
    EQUAL,
    REGULAR_EXPRESSIONS,
    GREATER_THAN,
    LESS_THAN,
    IS_VALID_CARD,
    NO_EMPTY,
    LUHN_VALIDATOR,
    DIFFERENT,
    FUNCTION,
    EXPIRATION_DATE,
    CARD_IIN_RANGE,
    EXPIRATION_MONTH,
    EXPIRATION_YEAR;

    companion object {
        /**
         * Matching is exact and case-sensitive, so "EQUAL", " equal" or any unlisted name returns
         * null, which callers must handle.
         */
        fun from(type: String): ValidationType? =
            when (type) {
                "is_valid_card" -> IS_VALID_CARD
                "expiration_month" -> EXPIRATION_MONTH
                "greater_than" -> GREATER_THAN
                "card_iin_range" -> CARD_IIN_RANGE
                "luhn_validator" -> LUHN_VALIDATOR
                "equal" -> EQUAL
                "less_than" -> LESS_THAN
                "expiration_date" -> EXPIRATION_DATE
                "expiration_year" -> EXPIRATION_YEAR
                "no_empty" -> NO_EMPTY
                "regular_expressions" -> REGULAR_EXPRESSIONS
                "different" -> DIFFERENT
                "function" -> FUNCTION
                else -> null
            }
    }
}
