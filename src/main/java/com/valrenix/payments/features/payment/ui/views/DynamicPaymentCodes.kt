/*
 * Renders copyable payment codes, one row per CopyCodeModel in input order. Each row is a
 * horizontal container holding a weighted vertical column and a copy button. The column shows an
 * optional title, an optional subtitle, then the reference on one line. The button hands the
 * reference to the caller's onCopyClicked callback. bindPaymentCodes clears earlier rows, so
 * rebinding replaces the content.
 */
package com.valrenix.payments.features.payment.ui.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import com.valrenix.payments.R
import com.valrenix.payments.features.payment.models.CopyCodeModel

class DynamicPaymentCodes @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        setPadding(
            context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_standard),
            0,
            context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_standard),
            0
        )
    }

    internal fun bindPaymentCodes(
        paymentCodes: List<CopyCodeModel>,
        onCopyClicked: (String) -> Unit
    ) {
        // Prevents duplicated rows when bind is called again with a new list.
        removeAllViews()

        paymentCodes.forEach { copyCode ->
            val container = createCodeContainer(copyCode, onCopyClicked)
            addView(container)
        }
    }

    private fun createCodeContainer(
        copyCode: CopyCodeModel,
        onCopyClicked: (String) -> Unit
    ): LinearLayout {
        return createHorizontalContainer().apply {
            val verticalContainer = createVerticalContainer()
            addTitleIfValid(copyCode.title, verticalContainer)
            addSubtitleIfValid(copyCode.subtitle, verticalContainer)
            // A null reference is shown as empty text, while the copy button below still receives
            // the original null.
            addCodeView(copyCode.reference.orEmpty(), verticalContainer)
            addView(verticalContainer)
            addView(createCopyButton(onCopyClicked, copyCode.reference))
        }
    }

    private fun createHorizontalContainer(): LinearLayout {
        return LinearLayout(context).apply {
            orientation = HORIZONTAL
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_xlarge),
                    context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_xxlarge),
                    context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_xlarge),
                    context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_xxlarge)
                )
            }
        }
    }

    private fun createVerticalContainer(): LinearLayout {
        return LinearLayout(context).apply {
            orientation = VERTICAL
            // Zero width with weight 1 makes the column take whatever width the copy button
            // leaves, so a long code cannot push the button off the row.
            layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT,  1f)
        }
    }

    private fun addTitleIfValid(title: String?, container: LinearLayout) {
        title?.takeIf { it.isNotEmpty() }?.let { text ->
            container.addView(createTextView(text, R.style.TextBody_NeutralB))
        }
    }

    private fun addSubtitleIfValid(subtitle: String?, container: LinearLayout) {
        subtitle?.takeIf { it.isNotEmpty() }?.let { text ->
            val subtitleView = createTextView(text, R.style.TextSmall_Grey5).apply {
                // Replaces the params set by createTextView so the subtitle sits below the title
                // with a standard gap.
                layoutParams = createTopMarginLayoutParams()
            }
            container.addView(subtitleView)
        }
    }

    private fun addCodeView(code: String, container: LinearLayout) {
        val codeView = createTextView(code, R.style.TextSubTitle_NeutralB_Bold).apply {
            layoutParams = createTopMarginLayoutParams()
            // Together with maxLines = 1, the code is cut with an ellipsis at the end instead of
            // wrapping. The MATCH_PARENT width from createTextView bounds it to the column.
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
        }
        container.addView(codeView)
    }

    /**
     * This is a function rather than a shared value, so every view gets its own params object and
     * changing one cannot move another.
     */
    private fun createTopMarginLayoutParams() = LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT
    ).apply {
        topMargin = context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_standard)
    }

    private fun createCopyButton(
        onCopyClicked: (String) -> Unit,
        reference: String?
    ): ImageButton {
        return ImageButton(context).apply {
            setImageResource(R.drawable.ic_copy_dynamic)
            setBackgroundResource(R.drawable.bg_neutral_b_corners_radius)
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                // Centres the button vertically against the text column, whatever height the title
                // and subtitle give it.
                gravity = Gravity.CENTER_VERTICAL
                marginStart = context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_large)
            }
            val padding = context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_xlarge)
            setPadding(padding, padding, padding, padding)
            // When the reference is null the click is ignored and onCopyClicked is never called.
            setOnClickListener { reference?.let { code -> onCopyClicked(code) } }
        }
    }

    private fun createTextView(text: String, style: Int): TextView {
        return TextView(context).apply {
            this.text = text
            setTextAppearance(context, style)
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
    }
}
