/*
 * Looks up the instruction row's text and image views once, then fills them for each Instruction.
 */
package com.valrenix.payments.features.payment.ui.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrenix.components.extensions.loadImageFromUrl
import com.valrenix.payments.R

internal class InstructionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val textViewInstruction: TextView = itemView.findViewById(R.id.textView_instruction)
    private val imageViewInstruction: ImageView = itemView.findViewById(R.id.imageView_instruction)

    fun bind(instruction: Instruction) {
        textViewInstruction.text = instruction.instruction
        // A resource id takes priority over the URL. When neither is set, the URL loader is called
        // with an empty string.
        instruction.iconResId?.let { imageViewInstruction.setImageResource(it) } ?: let {
            imageViewInstruction.loadImageFromUrl(instruction.iconUrl.orEmpty())
        }
    }
}
