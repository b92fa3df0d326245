/*
 * Inflates and fills an info screen for a payment that is waiting on an outside step. setUpView
 * binds the payment name and icon, the tag text and the close action. It then uses the action's
 * statusScreen to pick an icon, a title and a set of instructions. Each status setup replaces the
 * adapter of the instructions RecyclerView with a new InstructionAdapter. An unrecognized or null
 * status leaves the icon, title and list as they were inflated from the layout.
 */
package com.valrenix.payments.features.payment.ui.screens

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrenix.components.extensions.loadImageFromUrl
import com.valrenix.payments.R
import com.valrenix.payments.base.extensions.ui.getYunoTag
import com.valrenix.payments.features.payment.models.PaymentInfoAction
import com.valrenix.payments.features.payment.ui.views.Instruction
import com.valrenix.payments.features.payment.ui.views.InstructionAdapter

internal class KoinInfoScreen(val context: Context) {
    /**
     * Inflated without a parent, so the caller must attach this view to a container.
     */
    val view: View = View.inflate(context, R.layout.screen_info_koin, null)

    private val paymentName = view.findViewById<TextView>(R.id.textView_payment_type)
    private val imageViewPaymentMethod = view.findViewById<ImageView>(R.id.imageView_payment_method)
    private val instructionsContainer = view.findViewById<RecyclerView>(R.id.instructions_container)
    private val textViewSecurePayment: TextView = view.findViewById(R.id.textView_secure_payment)
    private val imageViewClose: ImageView = view.findViewById(R.id.imageView_close)
    private val imageViewInfoKoin: ImageView = view.findViewById(R.id.imageView_info_koin)
    private val textViewTitle: TextView = view.findViewById(R.id.textView_title_instructions)

    /**
     * Each call replaces the whole adapter, so the last status setup decides the list that is
     * shown.
     */
    private fun addInstructions(instructions: List<Instruction>) {
        instructionsContainer.adapter = InstructionAdapter(instructions = instructions)
    }

    private fun setUpCloseButton(onClose: () -> Unit) {
        imageViewClose.setOnClickListener {
            onClose.invoke()
        }
    }

    private fun setUpDelayedStatusScreen() {
        imageViewInfoKoin.setImageResource(R.drawable.ic_delayed_koin)
        textViewTitle.text = context.getString(R.string.payment_action_info_koin_instructions_title_delayed)
        val delayedInstructionsOne = context.getString(R.string.payment_action_info_koin_instructions_one_delayed).run {
            Instruction(this)
        }
        addInstructions(instructions = listOf(delayedInstructionsOne))
    }

    /**
     * Only these three status strings change the screen, and matching is exact and case-sensitive;
     * any other value does nothing.
     */
    private fun setUpInstructionsByStatus(actionInfo: PaymentInfoAction) {
        when(actionInfo.statusScreen) {
            "PENDING_PROVIDER_CONFIRMATION" -> setUpWaitingOtpStatusScreen()
            "PENDING_REVIEW" -> setUpReviewStatusScreen()
            "DELAYED_PROVIDER_RESPONSE" -> setUpDelayedStatusScreen()
        }
    }

    private fun setUpReviewStatusScreen() {
        imageViewInfoKoin.setImageResource(R.drawable.ic_pending_koin)
        textViewTitle.text = context.getString(R.string.payment_action_info_koin_instructions_title_pending)
        val reviewInstructionsOne = context.getString(R.string.payment_action_info_koin_instructions_one_pending).run {
            Instruction(this)
        }
        addInstructions(instructions = listOf(reviewInstructionsOne))
    }

    private fun setUpViewComponents(name: String, icon: String) {
        paymentName.text = name
        imageViewPaymentMethod.loadImageFromUrl(icon)
    }

    /**
     * The approval status is the only one that gives two instructions, in the order one then two.
     */
    private fun setUpWaitingOtpStatusScreen() {
        imageViewInfoKoin.setImageResource(R.drawable.ic_approval_koin)
        textViewTitle.text = context.getString(R.string.payment_action_info_koin_instructions_title_approval)
        val otpInstructionsOne = context.getString(R.string.payment_action_info_koin_instructions_one_approval).run {
            Instruction(this)
        }
        val otpInstructionsTwo = context.getString(R.string.payment_action_info_koin_instructions_two_approval).run {
            Instruction(this)
        }
        addInstructions(instructions = listOf(otpInstructionsOne, otpInstructionsTwo))
    }

    /**
     * A null name or icon is passed on as an empty string.
     */
    internal fun setUpView(actionInfo: PaymentInfoAction, onClose: () -> Unit) {
        setUpViewComponents(actionInfo.name.orEmpty(), actionInfo.icon.orEmpty())
        textViewSecurePayment.text = context.getYunoTag()
        setUpCloseButton(onClose)
        setUpInstructionsByStatus(actionInfo)
    }
}
