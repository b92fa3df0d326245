/*
 * A radio group view that adds only one thing to BaseRadioGroupView: it applies the model's
 * visibility flag when it is built.
 */
package com.valrenix.components.ui.radioGroup

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.Lifecycle
import com.valrenix.components.models.radioGroup.StatelessRadioGroupComponentViewModel
import com.valrenix.payments.base.viewModels.dynamicSdk.DynamicRequestViewModel

@SuppressLint("ViewConstructor")
class StatelessRadioGroupView(
  context: Context,
  lifecycle: Lifecycle,
  val model: StatelessRadioGroupComponentViewModel,
  dynamicRequestModel: DynamicRequestViewModel? = null,
) :
  BaseRadioGroupView(context, lifecycle, model, dynamicRequestModel) {
  init {
    // GONE rather than INVISIBLE, so a hidden group takes no layout space; the flag is read only
    // here, at construction.
    this.visibility = if (model.visibility) VISIBLE else GONE
  }
}
