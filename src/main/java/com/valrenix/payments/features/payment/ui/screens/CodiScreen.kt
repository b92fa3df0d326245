/*
 * Inflates the codi_screen layout once at construction, and setUpView wires its close icon to the
 * caller's callback.
 */
package com.valrenix.payments.features.payment.ui.screens

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.valrenix.payments.R

internal class CodiScreen(context: Context) {
    val view: View = View.inflate(context, R.layout.codi_screen, null)
    fun setUpView(onClose: () -> Unit) {
        view.findViewById<ImageView>(R.id.imageView_close).setOnClickListener { onClose() }
    }
}
