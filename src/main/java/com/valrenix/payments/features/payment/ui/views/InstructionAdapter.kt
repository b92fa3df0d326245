/*
 * Binds a fixed list of instructions to RecyclerView rows. It inflates instruction_item without
 * attaching it to the parent and lets each holder fill itself.
 */
package com.valrenix.payments.features.payment.ui.views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrenix.payments.R

internal class InstructionAdapter(private val instructions: List<Instruction>) :
    RecyclerView.Adapter<InstructionViewHolder>() {
    override fun onBindViewHolder(holder: InstructionViewHolder, position: Int) {
        // RecyclerView supplies a position that is always below getItemCount.
        holder.bind(instructions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstructionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.instruction_item, parent, false)
        return InstructionViewHolder(view)
    }

    override fun getItemCount() = instructions.size
}
