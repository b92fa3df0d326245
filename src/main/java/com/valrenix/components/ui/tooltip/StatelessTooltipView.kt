/*
 * Info icon whose image Glide loads from the model's icon URL. Tapping it shows a balloon tooltip
 * with the model's message, centered above the icon. Every tap builds a new Balloon from a Builder
 * that four extension helpers configure in turn: size, text, arrow, then dismissal. The sizing
 * step also sets the icon view's own padding from the model, so that padding is applied at the
 * moment a tooltip is built, not in init. A null or empty message means taps do nothing.
 */
package com.valrenix.components.ui.tooltip

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.PictureDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonCenterAlign
import com.skydoves.balloon.BalloonSizeSpec
import com.valrenix.components.extensions.findResource
import com.valrenix.components.extensions.setUpStyle
import com.valrenix.components.models.base.SpaceModelView
import com.valrenix.components.models.tooltip.StatelessTooltipComponentViewModelModel
import com.valrenix.components.ui.imageView.SvgSoftwareLayerSetter
import com.valrenix.payments.R

@SuppressLint("ViewConstructor")
internal class StatelessTooltipView(
    context: Context,
    model: StatelessTooltipComponentViewModelModel,
) : AppCompatImageView(context) {

    /**
     * Balloons are built with this application context rather than the view's own context.
     */
    private val appContext = context.applicationContext

    init {
        setUpStyle(this, model)
        setImageIcon(model.icon)
        setOnClickListener { view ->
            model.message?.takeIf { it.isNotEmpty() }?.let { message ->
                val balloon = buildGeneralTooltip(
                    context = appContext,
                    message = message,
                    padding = model.padding,
                )
                // Zero x and y offsets place the balloon exactly centered along the top edge of
                // the icon.
                balloon.showAtCenter(view, 0, 0, BalloonCenterAlign.TOP)
            }
        }
    }

    private fun buildGeneralTooltip(
        context: Context,
        message: String,
        padding: SpaceModelView,
    ): Balloon = Balloon.Builder(context).apply {
        this.setSize(context = context, padding = padding)
        this.setTextProperties(context = context, message = message)
        this.setArrowProperties()
        this.setDismissProperties()
    }.let { config ->
        config.build().apply {
            // INPUT_METHOD_NOT_NEEDED lets the popup be placed as it needs, whether or not the
            // soft keyboard is showing.
            this.bodyWindow.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
        }
    }

    private fun Balloon.Builder.setArrowProperties() {
        this.arrowOrientation = ArrowOrientation.TOP
        this.arrowPositionRules = ArrowPositionRules.ALIGN_ANCHOR
        // Together with ALIGN_ANCHOR, 0.5f aims the arrow at the horizontal middle of the icon.
        this.arrowPosition = 0.5f
        this.setArrowSize(10)
        this.setArrowElevation(15)
        // The 4 dp radius is converted with the system display metrics; for example, at density
        // 3.0 it becomes 12 px.
        this.cornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f,
            Resources.getSystem().displayMetrics,
        )
    }

    private fun Balloon.Builder.setDismissProperties() {
        this.autoDismissDuration = this.autoDismissDuration
        this.dismissWhenTouchOutside = true
        this.dismissWhenShowAgain = true
        val tempAnimation = this.balloonAnimation
        this.balloonAnimation = tempAnimation
        if (tempAnimation == BalloonAnimation.CIRCULAR) {
            this.isFocusable = false
        }
    }

    private fun setImageIcon(icon: String?) {
        // A null icon leaves the image empty. The extension check is case-sensitive, so a URL
        // ending in ".SVG" goes through the plain load path.
        icon?.let { iconUrl ->
            Glide.with(context)
                .let {
                    if (iconUrl.endsWith(".svg")) {
                        // SVGs are decoded as PictureDrawable, and SvgSoftwareLayerSetter is
                        // attached as the request listener before the load starts.
                        it.`as`(PictureDrawable::class.java)
                            .listener(SvgSoftwareLayerSetter())
                            .load(iconUrl)
                    } else {
                        it.load(iconUrl)
                    }
                }
                .into(this)
        }
    }

    private fun Balloon.Builder.setSize(context: Context, padding: SpaceModelView) {
        this.setWidth(BalloonSizeSpec.WRAP)
        this.setHeight(BalloonSizeSpec.WRAP)
        // The padding is applied to the tooltip icon itself
        this@StatelessTooltipView.setPadding(
            padding.left,
            padding.top,
            padding.right,
            padding.bottom,
        )
        // getDimensionPixelSize rounds the xxlarge spacing dimension to whole pixels for the
        // current density.
        this.setMarginHorizontal(context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_xxlarge))
    }

    private fun Balloon.Builder.setTextProperties(context: Context, message: String) {
        this.setTextSizeResource(R.dimen.yuno_font_body)
        // The message is resolved through findResource before display, so it goes through the same
        // lookup as the other components' text.
        this.text = message.findResource(context = context)
        this.textGravity = Gravity.CENTER_VERTICAL
        // Text and background take two colors from the neutral palette.
        this.textColor = ContextCompat.getColor(context, R.color.neutral_b)
        this.backgroundColor = context.getColor(R.color.neutral_w)
    }
}
