/*
 * Builds a padded vertical banner whose children are created entirely in code and replaced as a
 * whole by setUpBannerByType. The enrollment layout stacks a bold title, a subtitle and a
 * four-step instruction list. The payment layout stacks a backgrounded, padded title, a four-step
 * list with payment strings, a thin grey divider and a footer note. Both layouts build every text
 * row with createTextView and every list with addRecyclerView, so spacing and styling come from
 * dimension and style resources rather than XML. Nothing but the background and padding shows
 * until setUpBannerByType is called, since init adds no children.
 */
package com.valrenix.payments.features.base.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrenix.payments.R
import com.valrenix.payments.base.extensions.ui.getBannerTitle
import com.valrenix.payments.features.enrollment.ENROLLMENT_TYPE_NUPAY_ENROLLED
import com.valrenix.payments.features.payment.ui.views.Instruction
import com.valrenix.payments.features.payment.ui.views.InstructionAdapter

internal class BannerInfoNu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        setBackgroundResource(R.drawable.bg_banner_nu)

        orientation = VERTICAL
        // The same xlarge spacing on all four sides keeps every child inset from the edges of the
        // banner's background drawable.
        val protocolEnrollmentPadding = context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_xlarge)
        setPadding(
            protocolEnrollmentPadding,
            protocolEnrollmentPadding,
            protocolEnrollmentPadding,
            protocolEnrollmentPadding
        )
    }

    /**
     * Appends a full-width list that wraps its content height, so all instructions show inside the
     * banner at once.
     */
    private fun addRecyclerView(list: List<Instruction>) {
        addView(
            RecyclerView(context, null).apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                layoutManager = LinearLayoutManager(context)
                adapter = InstructionAdapter(list)
                // With nested scrolling off, an enclosing scrolling parent handles drags instead
                // of this list.
                isNestedScrollingEnabled = false
            }
        )
    }

    /**
     * The divider draws nothing but its grey background, at the xxmicro spacing as its height; the
     * xlarge top margin spaces it away from the instruction list above it.
     */
    private fun createSeparator(): View {
        return View(context).apply {
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_xxmicro)
            ).apply {
                setMargins(
                    0,
                    context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_xlarge),
                    0,
                    0
                )
            }
            layoutParams = params
            setBackgroundColor(context.getColor(R.color.grey_3))
        }
    }

    /**
     * Each optional argument left null keeps the TextView's default for that aspect, so callers
     * pass only what differs. For example, the enrollment subtitle passes a style and a top margin
     * but no drawable, background or padding.
     */
    private fun createTextView(
        text: CharSequence,
        @StyleRes textAppearance: Int? = null,
        @DimenRes topMarginDimen: Int? = null,
        @DrawableRes drawableRes: Int? = null,
        @DrawableRes backgroundRes: Int? = null,
        padding: Int? = null
    ): TextView {
        return TextView(context).apply {
            setText(text)
            gravity = Gravity.START
            textAppearance?.run { setTextAppearance(textAppearance) }
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                topMarginDimen?.run {
                    // The margin arrives as a dimension resource and is turned into pixels here,
                    // while padding arrives already in pixels from the caller.
                    setMargins(0, context.resources.getDimensionPixelSize(topMarginDimen), 0, 0)
                }
            }
            drawableRes?.run {
                // The icon sits at the start edge at its intrinsic size, with medium spacing
                // between the icon and the text.
                setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
                compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_medium)
            }
            backgroundRes?.run { setBackgroundResource(backgroundRes) }
            padding?.run { setPadding(padding, padding, padding, padding) }
        }
    }

    /**
     * LinearLayout stacks children in the order they are added, so the add order here is the
     * on-screen order: title, subtitle, then instructions.
     */
    private fun setUpEnrollmentBanner() {
        val bannerTitle = context.getString(R.string.banner_title)
        addView(
            createTextView(
                text = bannerTitle,
                textAppearance = R.style.TextBody_NeutralB_Bold
            )
        )

        val bannerSubtitle = context.getString(R.string.banner_subtitle)
        addView(
            createTextView(
                text = bannerSubtitle,
                textAppearance = R.style.TextSmall_NeutralB,
                topMarginDimen = R.dimen.yuno_spacing_medium
            )
        )

        val instructionMessage1 = context.getString(R.string.banner_enrollment_instruction)
        val instructionMessage2 = context.getString(R.string.banner_enrollment_instruction_2)
        val instructionMessage3 = context.getString(R.string.banner_enrollment_instruction_3)
        // Each instruction pairs a string with a numbered icon, and list position decides display
        // order.
        addRecyclerView(
            listOf(
                Instruction(instructionMessage1, R.drawable.ic_banner_i1),
                Instruction(instructionMessage2, R.drawable.ic_banner_i2),
                Instruction(instructionMessage3, R.drawable.ic_banner_i3),
                Instruction(context.getString(R.string.banner_enrollment_instruction_4), R.drawable.ic_banner_i4)
            )
        )
    }

    /**
     * Unlike the enrollment title, this title has no top margin and gets its own background with
     * large padding on all sides; after the list come the divider and a grey footer note.
     */
    private fun setUpPaymentBanner() {
        addView(
            createTextView(
                text = "".getBannerTitle(context),
                backgroundRes = R.drawable.bg_banner_text_view_nu_payment,
                padding = context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_large)
            )
        )

        val instructionMessage1 = context.getString(R.string.banner_payment_instruction)
        val instructionMessage2 = context.getString(R.string.banner_payment_instruction_2)
        val instructionMessage3 = context.getString(R.string.banner_payment_instruction_3)
        addRecyclerView(
            listOf(
                Instruction(instructionMessage1, R.drawable.ic_banner_i1),
                Instruction(instructionMessage2, R.drawable.ic_banner_i2),
                Instruction(instructionMessage3, R.drawable.ic_banner_i3),
                Instruction(context.getString(R.string.banner_payment_instruction_4), R.drawable.ic_banner_i4)
            )
        )

        addView(createSeparator())

        val separatorMessage = context.getString(R.string.banner_payment_separator)
        addView(
            createTextView(
                text = separatorMessage,
                textAppearance = R.style.TextSmall_Grey5,
                topMarginDimen = R.dimen.yuno_spacing_xlarge
            )
        )
    }

    /**
     * Clearing first means repeated calls replace the banner instead of appending a second copy.
     * Any type other than the enrolled constant, including unknown values, gets the payment
     * layout.
     */
    fun setUpBannerByType(type: String) {
        removeAllViews()
        if (type == ENROLLMENT_TYPE_NUPAY_ENROLLED) setUpEnrollmentBanner() else setUpPaymentBanner()
    }
}
