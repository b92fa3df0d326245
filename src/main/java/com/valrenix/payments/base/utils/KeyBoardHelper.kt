/*
 * Holds a keyboard-visible flag that only setKeyboardVisibility can change.
 */
package com.valrenix.payments.base.utils

class KeyBoardHelper {
    var isKeyboardVisible = false
        private set

    fun setKeyboardVisibility(isKeyboardVisible: Boolean) {
        this.isKeyboardVisible = isKeyboardVisible
    }
}
