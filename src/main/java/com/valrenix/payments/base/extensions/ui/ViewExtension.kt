/*
 * Activity root-view lookup and a delayed scroll of a NestedScrollView toward a child view.
 */
package com.valrenix.payments.base.extensions.ui

import android.app.Activity
import android.view.View

import androidx.core.widget.NestedScrollView

fun Activity.getRootView(): View = window.decorView.rootView

fun NestedScrollView.scrollToView(view: View, delay: Long = 200, offset: Double = 0.0) {
    postDelayed({
        val x = 0
        // Example: top 400 with offset 0.25 gives y 300.
        val y = (view.top - view.top * offset).toInt()

        smoothScrollBy(
            x - scrollX,
            y - scrollY,
        )
    }, delay)
}
