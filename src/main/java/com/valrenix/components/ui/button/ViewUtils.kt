/*
 * Collects every BaseEditTextView under a view tree by a depth-first walk in child order,
 * including the root itself.
 */
package com.valrenix.components.ui.button

import android.view.View
import android.view.ViewGroup
import com.valrenix.components.ui.editText.BaseEditTextView

object ViewUtils {

    internal fun findAllEditTexts(root: View): List<BaseEditTextView> {
        val result = mutableListOf<BaseEditTextView>()
        findEditTextsRecursively(root, result)
        return result
    }

    private fun findEditTextsRecursively(view: View, result: MutableList<BaseEditTextView>) {
        // A matched BaseEditTextView is not searched further, even if it is a ViewGroup; a plain
        // View adds nothing.
        when (view) {
            is BaseEditTextView -> result.add(view)
            is ViewGroup -> {
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    findEditTextsRecursively(child, result)
                }
            }
        }
    }

}
