/*
 * Wraps a plain dropdown model with a stream of card information and callbacks for setting or
 * clearing an installments code. It also carries the shared component fields for size, margin and
 * padding.
 */
package com.valrenix.components.models.dropdown

import android.view.ViewGroup
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.base.SpaceModelView
import com.valrenix.components.models.base.spaceEmpty
import com.valrenix.components.models.cardNumberEditText.CardInformation
import io.reactivex.Observable

data class InstallmentsDropdownComponentViewModel(
	override val key: String? = null,
	override var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
	override var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
	override var margin: SpaceModelView = spaceEmpty(),
	override var padding: SpaceModelView = spaceEmpty(),
	val dropdownComponentViewModel: DropdownComponentViewModel,
	val cardIinKey: Observable<CardInformation>?,
	val defaultSelectedIndex: Int?,
	val setInstallmentsCode: ((String?) -> Unit)? = null,
	val clearInstallments: (() -> Unit)? = null,
) : ComponentViewModel()
