/*
 * Shows a web page in its own screen, with a toolbar title and a back button that finishes the
 * activity. The title and first URL come from the launching intent's "title" and "startUrl"
 * extras. onCreate records the screen name in the metrics state, then lets BaseActivity set up
 * tracking and locale. After that it inflates the layout and adds a CustomWebView, configured with
 * the start URL, to the container.
 */
package com.valrenix.payments.features.base.ui

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.valrenix.payments.R
import com.valrenix.payments.features.base.ui.activities.BaseActivity
import com.valrenix.payments.features.base.ui.views.CustomWebView

internal class WebViewActivity : BaseActivity() {

    //region LIFECYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        metricsStateHolder?.state?.putState("Activity", "WebViewActivity")
        super.onCreate(savedInstanceState)
        // Portrait is locked only on Android 10 (API 29) and later; older devices keep the
        // orientation given by the manifest or theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.activity_web_view)
        initViews()
    }

    /**
     * This function initialize all the views of the activity
     */
    private fun initViews() {
        findViewById<TextView>(R.id.textView_toolbarTitle).text = intent.getStringExtra("title") ?: ""
        findViewById<ImageView>(R.id.imageView_back).setOnClickListener { finish() }
        // The web view is built in code and added to the container, not declared in the layout, so
        // its options are set before it is attached.
        findViewById<LinearLayout>(R.id.customWebView_container).addView(initCustomWebView())
    }

    private fun initCustomWebView(): CustomWebView {
        val startUrl = intent.getStringExtra("startUrl") ?: ""
        return CustomWebView(this).apply {
            setOptions(CustomWebView.WebViewOptions(startUrl = startUrl))
        }
    }
    //endregion
}
