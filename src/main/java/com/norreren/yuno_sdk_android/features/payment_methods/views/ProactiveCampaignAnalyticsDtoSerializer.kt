/*
 * The payment-methods platform view (the name the factory uses): it points the checkout at the
 * view's session and country, and shows the session's payment-method list in a ScrollView of the
 * given width. After each layout the ScrollHeightListener sends the content height to Dart over
 * the view's channel.
 */
package com.norreren.yuno_sdk_android.features.payment_methods.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import com.valrenix.components.extensions.toDpDimension
import com.valrenix.payments.features.payment.ui.views.PaymentMethodListView
import com.valrenix.payments.features.payment.updateCheckoutSession
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.plugin.platform.PlatformView
import messaging.ChoiceFieldViewState
import params.ViewParams

class ProactiveCampaignAnalyticsDtoSerializer(
    context: Context,
    @JvmField val channel: ChoiceFieldViewState,
    @JvmField val activity: FlutterFragmentActivity,
    params: ViewParams,
) : PlatformView {
    private val scrollView = ScrollView(context)

    init {
        activity.updateCheckoutSession(params.checkoutSession, params.countryCode)
        val width = if (params.width > 0) params.width.toInt().toDpDimension() else ViewGroup.LayoutParams.MATCH_PARENT
        scrollView.layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        scrollView.addView(PaymentMethodListView(context, activity))
        scrollView.addOnLayoutChangeListener(ScrollHeightListener(scrollView, this))
    }

    override fun getView(): View = scrollView

    override fun dispose() {
        scrollView.removeAllViews()
    }
}
