/*
 * Tracks soft-keyboard visibility. It resolves a KeyBoardHelper from the injector and, on every
 * global layout of this view tree, compares the root view's height with the visible window frame.
 */
package com.valrenix.payments.base.extensions.ui

import android.content.Context
import android.graphics.Rect
import android.view.ViewGroup

import com.valrenix.payments.base.utils.KeyBoardHelper
import com.valrenix.payments.di.getInjector

fun ViewGroup.updateKeyboardState(context: Context) {
    // Looks up a cached instance first, then a creator (whose result is cached), then a factory
    val injector = context.getInjector()
    val name = KeyBoardHelper::class.java.name
    val keyboardHelper: KeyBoardHelper =
        when {
            injector.instances.containsKey(name) -> injector.instances[name] as KeyBoardHelper
            injector.creators.containsKey(name) -> {
                val instance = injector.creators[name]!!.invoke()
                injector.instances[name] = instance
                instance as KeyBoardHelper
            }
            // A factory result is not cached. With no registration at all, the call throws before
            // any listener is added.
            injector.factories.containsKey(name) -> injector.factories[name]!!.invoke() as KeyBoardHelper
            else -> throw Exception("Object not injected " + KeyBoardHelper::class.java.name)
        }

    viewTreeObserver.addOnGlobalLayoutListener {
        val r = Rect()

        rootView.getWindowVisibleDisplayFrame(r)

        // Example: root height 2000 and visible bottom 1400 give 600, reported as visible; a
        // difference of 150 is reported as hidden.
        val heightDiff = rootView.height - r.bottom
        keyboardHelper.setKeyboardVisibility(heightDiff > 200) // Si hay más de 200px de diferencia, el teclado está abierto
    }
}
