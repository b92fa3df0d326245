/*
 * Validates CPF and RUT strings by recomputing their modulo-11 check digits. Separators are
 * stripped from a CPF, but a RUT must be bare digits followed by its check character.
 */
package com.valrenix.payments.features.payment.ui.views

internal object DocumentValidators {
    val BLACKLIST = setOf(
        "00000000000", "11111111111", "22222222222", "33333333333",
        "44444444444", "55555555555", "66666666666", "77777777777",
        "88888888888", "99999999999", "12345678909"
    )

    val CL_RUT_MASKS = listOf(
        "##.###.##-#",
        "##.###.###-#"
    )

    // Weights run from (length + 1) down to 2 over the given digits
    private fun verifierDigit(digits: String): Int {
        val factor = digits.length + 1
        val sum = digits.map { it.toString().toInt() }
            .mapIndexed { index, n -> (factor - index) * n }
            .sum()

        // For 111444777 the weighted sum is 162 and 162 % 11 = 8, giving 3. A remainder of 0 or 1
        // yields 0.
        val remainder = sum % 11
        return if (remainder < 2) 0 else 11 - remainder
    }

    fun isCpfValid(cpf: String): Boolean {
        val cleanCpf = cpf.filter { it.isDigit() }
        if (cleanCpf.length != 11) return false
        if (cleanCpf in BLACKLIST) return false

        val firstDigit = verifierDigit(cleanCpf.substring(0, 9))
        val secondDigit = verifierDigit(cleanCpf.substring(0, 9) + firstDigit)

        return cleanCpf == cleanCpf.substring(0, 9) + firstDigit + secondDigit
    }

    fun isRutValid(rut: String): Boolean {
        if (rut.length !in 8..9) return false

        val body = rut.dropLast(1).toIntOrNull() ?: return false
        val dv = rut.last().uppercaseChar()

        var factor = 2
        // Weights cycle 2..7 starting from the rightmost body digit. For example, 12345678 sums to
        // 141, and 11 - 141 % 11 = 2, so the expected check character is '2'. The last character
        // is uppercased so 'k' also matches 'K'.
        val sum = body.toString().reversed().sumOf { digit ->
            val result = Character.getNumericValue(digit) * factor
            factor = if (factor == 7) 2 else factor + 1
            result
        }

        val expectedDV = when (val remainder = 11 - (sum % 11)) {
            10 -> 'K'
            11 -> '0'
            else -> remainder.toString().first()
        }

        return dv == expectedDV
    }
}
