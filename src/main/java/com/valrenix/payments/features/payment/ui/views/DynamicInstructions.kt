/*
 * Builds a vertical stack of instruction blocks in code, one block per InstructionModel in the
 * order given. Each block adds a bold title, then a subtitle with a top margin, then a
 * RecyclerView of its items, skipping any part that is null or empty. bindInstructions clears
 * earlier views first, so it can be called again with new data.
 */
package com.valrenix.payments.features.payment.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valrenix.payments.R
import com.valrenix.payments.features.payment.models.InstructionItemModel
import com.valrenix.payments.features.payment.models.InstructionModel

class DynamicInstructions @JvmOverloads constructor(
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

    fun bindInstructions(instructions: List<InstructionModel>) {
        // Without this, each rebind would append a second copy of every block.
        removeAllViews()
        instructions.forEach { model ->
            addTitle(model.title)
            addSubtitle(model.subtitle)
            addInstructionItems(model.items)
        }
    }

    private fun addTitle(title: String?) {
        title?.takeIf { it.isNotEmpty() }?.let {
            addView(createTextView(title, R.style.TextSubTitle_NeutralB_Bold))
        }
    }

    private fun addSubtitle(subtitle: String?) {
        subtitle?.takeIf { it.isNotEmpty() }?.let {
            val subtitleView = createTextView(it, R.style.TextBody_Grey5).apply {
                // The cast succeeds because createTextView already set LinearLayout params.
                // Assigning them back before addView makes the top margin take effect.
                layoutParams = (this.layoutParams as? LayoutParams)?.apply {
                    topMargin = context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_standard)
                }
            }
            addView(subtitleView)
        }
    }

    private fun addInstructionItems(items: List<InstructionItemModel>?) {
        items?.takeIf(List<InstructionItemModel>::isNotEmpty)?.let { validItems ->
            val recyclerView = createRecyclerView(validItems)
            addView(recyclerView)
        }
    }

    private fun createRecyclerView(items: List<InstructionItemModel>): RecyclerView {
        return RecyclerView(context, null).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                // The bottom margin separates this list from the next block's title.
                bottomMargin = context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_standard)
            }
            layoutManager = LinearLayoutManager(context)
            // Turns off nested scrolling so the list does not take part in a scrolling parent's
            // nested scroll.
            isNestedScrollingEnabled = false
            // Null instruction text or icon values become empty strings, so neither field reaches
            // the adapter as null.
            adapter = InstructionAdapter(items.map {
                Instruction(
                    it.instruction.orEmpty(),
                    iconUrl = it.icon.orEmpty()
                )
            })
        }
    }

    private fun createTextView(text: String, style: Int): TextView {
        return TextView(context).apply {
            this.text = text
            setTextAppearance(context, style)
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
    }
}
