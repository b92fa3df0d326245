/*
 * Checks form input for card and payment screens in two ways: one TextValidator value against its
 * configured type, reporting the result through a callback, and named conditions that look up
 * values in a screen-state map. Each condition function takes the first key from its settings,
 * reads that value with getStateValue, and returns true at once when the field is not mandatory
 * and the value is absent. Otherwise it hands off to a comparison helper. Whether a field is
 * mandatory is given either as a Boolean or as a key into the same state. Expiration dates use
 * two-digit years and are checked against the current Calendar, accepting at most 20 years ahead.
 */
package com.valrenix.components.models.base

import java.text.SimpleDateFormat
import java.util.Calendar

import com.valrenix.components.dtos.ConditionSettingsDTO
import com.valrenix.components.extensions.getFunctionValidator
import com.valrenix.components.extensions.getStateValue
import com.valrenix.components.extensions.haveKeys
import com.valrenix.components.extensions.orFalse
import com.valrenix.components.extensions.takeKeys
import com.valrenix.components.models.editText.TextValidator
import com.valrenix.components.models.base.GlobalValidationsKt.validateDifferentCondition
import com.valrenix.components.models.base.GlobalValidationsKt.validateEquals
import com.valrenix.components.models.base.GlobalValidationsKt.validateGreaterThanCondition
import com.valrenix.components.models.base.GlobalValidationsKt.validateLessThanCondition
import com.valrenix.components.models.base.GlobalValidationsKt.validateNoEmptyCondition
import com.valrenix.components.models.base.GlobalValidationsKt.validateRegex
import com.valrenix.payments.base.extensions.orZero
import com.valrenix.payments.base.extensions.removeSpaces
import com.valrenix.payments.base.extensions.toInt
import com.valrenix.payments.features.base.ui.views.CardNumberEditTextKt

private fun String.isLuhnValid() = CardNumberEditTextKt.isLuhnValid(this)

/**
 * A Boolean is used as given. A String is read for keys, and the state value of its first key
 * decides. No keys, a missing state value or any other type all count as mandatory.
 */
private fun Any?.getIsMandatory(stateChanges: Map<String, Any>): Boolean {
    val isMandatory = this
    return when {
        isMandatory is Boolean -> isMandatory

        isMandatory is String -> {
            val isMandatoryVariableName = isMandatory.takeKeys()
            if (isMandatoryVariableName.isEmpty()) {
                true
            } else {
                val isMandatoryKey = isMandatoryVariableName.first()
                stateChanges.getStateValue(isMandatoryKey) as Boolean? ?: true
            }
        }

        else -> true
    }
}

/**
 * Only the first two characters are read as the month, and it must be in the range 1..12. With
 * validateNextMonths it must also not be earlier than the current one; for example, in month 3,
 * "02" and "13" fail and "05" passes.
 */
fun isValidMonth(input: String, currentDate: Calendar, validateNextMonths: Boolean = false): Boolean {
    if (input.length < 2) {
        return false
    }

    val month = input.take(2).toInt()
    val todayMonth = SimpleDateFormat("MM").format(currentDate.time).toInt()
    
    return if (validateNextMonths) {
        month >= todayMonth && month in 1..12
    } else {
        month in 1..12
    }
}

/**
 * The input must be exactly five characters, as in "MM/YY", and the year is read from indexes 3
 * and 4. In the current year the month must not have passed yet. A later year passes up to 20
 * years ahead, so with current two-digit year Y, Y+20 passes and Y+21 fails.
 */
fun isValidYear(input: String, currentDate: Calendar): Boolean {
    if (input.length != 5) {
        return false
    }

    val year = input.substring(3, 5).toInt()
    val todayYear = SimpleDateFormat("yy").format(currentDate.time).toInt()

    return when {
        year == todayYear -> {
            val monthFromDate = input.substring(0, 2)
            isValidMonth(monthFromDate, currentDate, true)
        }

        year > todayYear -> {
            val maxYear = todayYear + 20 // Consider the next 20 years as valid
            year <= maxYear
        }

        else -> false
    }
}

/**
 * An unknown type, or a type that matches no branch, returns without calling the callback. Every
 * other path calls it exactly once and passes the validator's errorMessage whether or not the
 * value is valid.
 */
@JvmName("validateWith")
internal fun validate(
    textValidator: TextValidator,
    valueToValidate: Any?,
    valueToCompare: Any? = null,
    regex: Regex? = null,
    callback: (isValid: Boolean, errorMessage: String) -> Unit
) = textValidator.validate(valueToValidate, valueToCompare, regex, callback)

internal fun TextValidator.validate(
    valueToValidate: Any?,
    valueToCompare: Any?,
    regex: Regex?,
    callback: (isValid: Boolean, errorMessage: String) -> Unit
) {
    val operator = ValidationType.from(type) ?: return

    var isValid = false

    when (operator) {
        ValidationType.EQUAL -> {
            isValid = validateEquals(valueToValidate, valueToCompare)
        }

        ValidationType.REGULAR_EXPRESSIONS -> {
            if (regex != null) {
                // When no regex is given, isValid stays false and the value is reported as
                // invalid.
                isValid = validateRegex(valueToValidate as? String, regex).orFalse()
            }
        }

        ValidationType.DIFFERENT -> {
            isValid = validateDifferentCondition(valueToValidate, valueToCompare)
        }

        ValidationType.LESS_THAN -> {
            // A non-Int on either side reports invalid at once instead of going on to the
            // comparison.
            val value1Converted = valueToValidate as? Int ?: return callback(false, errorMessage)
            val value2Converted = valueToCompare as? Int ?: return callback(false, errorMessage)
            isValid = validateLessThanCondition(value1Converted, value2Converted)
        }

        ValidationType.GREATER_THAN -> {
            val value1Converted = valueToValidate as? Int ?: return callback(false, errorMessage)
            val value2Converted = valueToCompare as? Int ?: return callback(false, errorMessage)
            isValid = validateGreaterThanCondition(value1Converted, value2Converted)
        }

        ValidationType.NO_EMPTY -> {
            isValid = validateNoEmptyCondition(valueToValidate)
        }

        ValidationType.EXPIRATION_DATE -> {
            // A null value becomes an empty string, which fails validateDate's five-character
            // check.
            isValid = validateDate((valueToValidate as String?).orEmpty())
        }

        ValidationType.EXPIRATION_MONTH -> {
            // validateNextMonths is false here, so only the range 1..12 decides and the current
            // month is ignored.
            isValid = isValidMonth((valueToValidate as? String).orEmpty(), Calendar.getInstance(), false)
        }

        ValidationType.EXPIRATION_YEAR -> {
            isValid = isValidYear((valueToValidate as? String).orEmpty(), Calendar.getInstance())
        }

        else -> return
    }

    callback(isValid, errorMessage)
}

/**
 * Only the first key extracted from settings.variable is used. valueToCompare is passed first and
 * the state value second, the reverse of the order in TextValidator.validate.
 */
internal fun validateEqualCondition(
    settings: ConditionSettingsDTO,
    screenState: Map<String, Any>,
    isMandatory: Any?
): Boolean {
    val valueToValidate = screenState.getStateValue(settings.variable?.takeKeys()?.first())
    if (!isMandatory.getIsMandatory(screenState) && valueToValidate == null) {
        return true
    }

    return validateEquals(settings.valueToCompare, valueToValidate)
}

internal fun validateDifferent(
    settings: ConditionSettingsDTO,
    screenState: Map<String, Any>,
    isMandatory: Any?
): Boolean {
    val valueToValidate = screenState.getStateValue(settings.variable?.takeKeys()?.first())
    if (!isMandatory.getIsMandatory(screenState) && valueToValidate == null) {
        return true
    }

    return validateDifferentCondition(settings.valueToCompare, valueToValidate)
}

internal fun validateGreaterThan(
    settings: ConditionSettingsDTO,
    screenState: Map<String, Any>,
    isMandatory: Any?
): Boolean {
    val valueToValidate = screenState.getStateValue(settings.variable?.takeKeys()?.first())
    if (!isMandatory.getIsMandatory(screenState) && valueToValidate == null) {
        return true
    }

    // A null on either side becomes 0 through orZero, so a mandatory but missing value is compared
    // as 0.
    return validateGreaterThanCondition(
        (settings.valueToCompare as Int?).orZero(),
        (valueToValidate as Int?).orZero()
    )
}

internal fun validateLessThan(
    settings: ConditionSettingsDTO,
    screenState: Map<String, Any>,
    isMandatory: Any?
): Boolean {
    val valueToValidate = screenState.getStateValue(settings.variable?.takeKeys()?.first())
    if (!isMandatory.getIsMandatory(screenState) && valueToValidate == null) {
        return true
    }

    return validateLessThanCondition(
        (settings.valueToCompare as Int?).orZero(),
        (valueToValidate as Int?).orZero()
    )
}

internal fun validateNoEmpty(
    settings: ConditionSettingsDTO,
    screenState: Map<String, Any>,
    isMandatory: Any?
): Boolean {
    val valueToValidate = screenState.getStateValue(settings.variable?.takeKeys()?.first())
    if (!isMandatory.getIsMandatory(screenState) && valueToValidate == null) {
        return true
    }
    return validateNoEmptyCondition(valueToValidate)
}

/**
 * The validator's name is itself read from state. A missing or empty name counts as valid, and so
 * does a name for which getFunctionValidator returns null. Only a found validator can make the
 * result false.
 */
internal fun validateFunction(
    settings: ConditionSettingsDTO,
    screenState: Map<String, Any>,
    isMandatory: Any?
): Boolean {
    val valueToValidate = screenState.getStateValue(settings.variable?.takeKeys()?.first())
    val functionIdentifier =
        screenState.getStateValue(settings.function?.takeKeys().orEmpty().firstOrNull()) as? String
    if ((!isMandatory.getIsMandatory(screenState) && valueToValidate == null) || functionIdentifier.isNullOrEmpty()) {
        return true
    }
    val inputValidator = functionIdentifier.getFunctionValidator()
    var result = true
    inputValidator?.let {
        result = it(
            (valueToValidate as? String).orEmpty()
        )
    }

    return result
}

/**
 * Spaces are removed before the Luhn check, so grouped card numbers are checked as plain digits. A
 * mandatory but missing value is checked as an empty string.
 */
internal fun validateLuhnValidator(
    settings: ConditionSettingsDTO,
    screenState: Map<String, Any>,
    isMandatory: Any?
): Boolean {
    val valueToValidate = screenState.getStateValue(settings.variable?.takeKeys()?.first())
    if (!isMandatory.getIsMandatory(screenState) && valueToValidate == null) {
        return true
    }

    val allValueToValidate = valueToValidate as String?
    val valueWithoutSpaces = allValueToValidate?.removeSpaces().orEmpty()
    return valueWithoutSpaces.isLuhnValid()
}

internal fun validateRegularExpression(
    settings: ConditionSettingsDTO,
    screenState: Map<String, Any>,
    isMandatory: Any?,
    predicate: String?
): Boolean {
    // The predicate and the regex are both read before the mandatory check. A predicate flag that
    // is true in state accepts any value without matching.
    val isPredicateFulfilledKey = screenState.getStateValue(predicate?.takeKeys()?.first()) as Boolean?

    val valueToValidate = screenState.getStateValue(settings.variable?.takeKeys()?.first())
    val variableKey =
        if (settings.regex?.haveKeys() == true) {
            val firstKey = settings.regex?.takeKeys()?.takeIf { it.isNotEmpty() }?.first()
            firstKey
        } else {
            null
        }
    // A regex given as a key is read from the screen state, otherwise it is used as written
    val valueRegex =
        if (variableKey != null) screenState.getStateValue(variableKey) else settings.regex
    if (!isMandatory.getIsMandatory(screenState) && valueToValidate == null) {
        return true
    }

    // A regex that is null, not a String or empty counts as valid.
    if (valueRegex is String && valueRegex.isNotEmpty()) {
        return if (isPredicateFulfilledKey.orFalse()) {
            true
        } else {
            validateRegex(
                (valueToValidate as? String).orEmpty(), Regex(valueRegex)
            ).orFalse()
        }

    }
    return true

}

internal fun validateCardInformation(
    settings: ConditionSettingsDTO,
    screenState: Map<String, Any>,
    isMandatory: Any?
): Boolean {
    // The card fields are read from a map stored under the first variable key. A missing map
    // passes only when the field is not mandatory.
    val cardInfoVariable: Map<*, *>? =
        screenState.getStateValue(settings.variable?.takeKeys()?.first()) as Map<*, *>?
    if (!isMandatory.getIsMandatory(screenState) && cardInfoVariable == null) {
        return true
    }
    if (cardInfoVariable == null) {
        return false
    }

    val cardNumber: String? = cardInfoVariable["number"] as? String
    val expirationMonth: String? = cardInfoVariable["expiration_month"] as? String
    val expirationYear: String? = cardInfoVariable["expiration_year"] as? String
    val cvv = cardInfoVariable["security_code"] as? String
    val cardName = cardInfoVariable["holder_name"] as? String
    var cvvRegex: String? = null

    (cardInfoVariable["regex"] as? String)?.let {
        cvvRegex = it
    }

    // Both parts need at least two characters before they are joined as "MM/YY". A one-digit month
    // such as "3" fails, and a four-digit year yields a seven-character string that validateDate
    // rejects.
    val isValidExpirationDate = if (expirationYear.isNullOrEmpty().not()
        && expirationYear?.length ?: 0 > 1
        && expirationMonth.isNullOrEmpty().not()
        && expirationMonth?.length ?: 0 > 1
    ) {
        validateDate("$expirationMonth/$expirationYear")
    } else {
        false
    }

    // When a regex is stored in the map, the whole CVV must match it. Without one, a CVV of 3 or 4
    // characters passes. A missing CVV always fails.
    val isValidCvv = if (cvvRegex.isNullOrEmpty().not() && cvv.isNullOrEmpty().not()) {
        Regex(cvvRegex!!).matches(cvv!!)
    } else if (cvv.isNullOrEmpty().not()) {
        cvv!!.length in 3..4
    } else {
        false
    }
    // All five checks must pass: a non-empty number with a valid Luhn sum, a valid expiry, a valid
    // CVV and a non-empty holder name.
    return cardNumber.isNullOrEmpty()
        .not() && cardNumber!!.removeSpaces().isLuhnValid() && isValidExpirationDate && isValidCvv && cardName.isNullOrEmpty()
        .not()
}

/**
 * The not-mandatory shortcut applies only when month and year are both absent. If only one is
 * present, the missing part becomes empty; for example, "07/" has three characters and fails.
 */
internal fun validateExpirationDate(
    settings: ConditionSettingsDTO,
    screenState: Map<String, Any>,
    isMandatory: Any?,
    predicate: String?
): Boolean {
    val isPredicateFulfilledKey = screenState.getStateValue(predicate?.takeKeys()?.first()) as Boolean?

    val expirationValueMonth =
        screenState.getStateValue(settings.variableMonth?.takeKeys()?.first()) as String?

    val expirationValueYear =
        screenState.getStateValue(settings.variableYear?.takeKeys()?.first()) as String?

    if (!isMandatory.getIsMandatory(screenState) && expirationValueMonth == null && expirationValueYear == null) {
        return true
    }
    return if (isPredicateFulfilledKey.orFalse()) {
        true
    } else {
        validateDate("${expirationValueMonth.orEmpty()}/${expirationValueYear.orEmpty()}")
    }
}

/**
 * The value of the cardIinKey key, followed by ".iin_range", gives the minimum length the input
 * must reach. With a range of 6, "411111" passes and "4111" fails. A missing range or a missing
 * input fails when the field is mandatory.
 */
internal fun validateCardIInRange(
    settings: ConditionSettingsDTO,
    screenState: Map<String, Any>,
    isMandatory: Any?
): Boolean {
    val valueToValidate =
        screenState.getStateValue(settings.variable?.takeKeys()?.first()) as String?
    val numberVariables = settings.cardIinKey?.takeKeys()?.first()

    val cardIInRange: Int? = screenState.getStateValue("$numberVariables.iin_range") as Int?

    if (!isMandatory.getIsMandatory(screenState) && cardIInRange == null && valueToValidate == null) {
        return true
    }
    if (cardIInRange == null || valueToValidate == null) {
        return false
    }

    return valueToValidate.length >= cardIInRange
}

/**
 * The character at index 2 is never checked, so any separator is accepted. A month or year that is
 * not numeric returns false.
 */
internal fun validateDate(date: String): Boolean {
    if (date.length != 5) return false

    val calendar = Calendar.getInstance()
    // Calendar.MONTH counts from zero, so 1 is added to compare it with a 1-based input month.
    val currentMonth = calendar.get(Calendar.MONTH) + 1

    val expirationMonth = date.take(2).toIntOrNull() ?: return false
    val expirationYear = date.substring(3, 5).toIntOrNull() ?: return false

    val currentYear = calendar.get(Calendar.YEAR) % 100

    return when {
        // In the current year the month must not have passed and must lie in 1..12. If the current
        // month is 5, "04" fails and "05" passes.
        expirationYear == currentYear -> expirationMonth >= currentMonth && expirationMonth in 1..12
        // Since the current year was already handled above, this range covers the next 20
        // two-digit years, with the month limited to 1..12.
        expirationYear in currentYear..currentYear + 20 -> expirationMonth in 1..12  // Permitir 20 años desde hoy
        else -> false
    }
}
