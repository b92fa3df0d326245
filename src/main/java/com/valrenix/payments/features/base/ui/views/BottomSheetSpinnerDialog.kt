/*
 * Shows a searchable list of ListItem options in a bottom sheet and reports the one the user taps.
 * Callers pass options and an optional selected index through setOptionsByCode, then register a
 * callback. setContentView must run before show, typing in the search field or setItemSelected,
 * because it finds the views and creates the adapter those use. Search text is lowercased and
 * stripped of diacritics, then matched against each item's code and description, and an empty
 * field restores the full list. A tap reports the item's index in the full list, fires the by-code
 * callback and dismisses the dialog, and dismissing clears the search text.
 */
package com.valrenix.payments.features.base.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valrenix.payments.R
import com.valrenix.payments.base.extensions.removeDiacritics
import com.valrenix.payments.features.payment.ui.views.YunoStyles
import com.valrenix.payments.features.payment.ui.views.YunoStylesImpl
import unnamed.SpinnerAdapter

@SuppressLint("InflateParams")
class BottomSheetSpinnerDialog(
    context: Context,
    @StyleRes theme: Int,
) : BottomSheetDialog(context, theme), YunoStyles by YunoStylesImpl(context, null) {

    /**
     * Created only in setContentView, so any method that touches it throws
     * UninitializedPropertyAccessException if that has not run yet.
     */
    private lateinit var spinnerAdapter: SpinnerAdapter

    private var onSelectedItem: ((String, Int) -> Unit)? = null
    private var onSelectedItemByCode: ((ListItem, Int) -> Unit)? = null
    private var optionsByCode = listOf<ListItem>()
    private var filteredOptionsByCode = listOf<ListItem>()

    private var filteredOptions = listOf<String>()
    /**
     * Holds a position in optionsByCode, never in the filtered list, and null means no selection.
     */
    private var selectedIndex: Int? = null

    private var textViewNotItems: TextView? = null
    private var recyclerViewContent: RecyclerView? = null
    private var textEditBackground: ConstraintLayout? = null
    private var searchEditText: EditText? = null
    private var clearSearchIcon: AppCompatImageView? = null

    private fun showNoResults() {
        textViewNotItems?.isVisible = true
        recyclerViewContent?.isVisible = false
    }

    private fun clearFilter() {
        filteredOptions = listOf()
        filteredOptionsByCode = listOf()
        // With no options the visibility is left unchanged, but the adapter is still handed the
        // empty full list.
        if (optionsByCode.isNotEmpty()) {
            textViewNotItems?.isVisible = false
            recyclerViewContent?.isVisible = true
        }
        spinnerAdapter.updateItems(optionsByCode, selectedIndex)
    }

    private fun fillRecyclerViewByCode(options: List<ListItem>, selectedIndex: Int) {
        if (options.isNotEmpty()) {
            textViewNotItems?.isVisible = false
            recyclerViewContent?.isVisible = true
            spinnerAdapter.updateItems(options, selectedIndex)
        } else {
            textViewNotItems?.isVisible = true
            recyclerViewContent?.isVisible = false
        }
    }

    // Keeps items whose code or description contains the search text, and the
    // currently selected item's position within the filtered list.
    private fun filterOptions(search: String) {
        // When there are no options, nothing is updated, so the previous view state stays on
        // screen.
        if (optionsByCode.isNotEmpty()) {

            var selectedItem: ListItem? = null

            // Indexes here are positions in the full list, which is why they can be compared with
            // selectedIndex. For example, with options [A, B, C], selectedIndex 2 and a search
            // matching B and C, the filtered list is [B, C] and the adapter receives position 1.
            // If the selected item is filtered out, or nothing is selected, indexOf returns -1.
            filteredOptionsByCode = optionsByCode.filterIndexed { index, item ->
                if (selectedIndex != null && index == selectedIndex) {
                    selectedItem = item
                }
                val normalCodeIgnoreCase = item.code.lowercase().removeDiacritics()
                val normalDescriptionIgnoreCase = (item.description?.lowercase() ?: "").removeDiacritics()

                // The caller has already normalized the search text, so both sides are compared
                // lowercased and without diacritics.
                normalCodeIgnoreCase.contains(search, true) ||
                    normalDescriptionIgnoreCase.contains(search, true)
            }

            if (filteredOptionsByCode.isNotEmpty()) {
                textViewNotItems?.isVisible = false
                recyclerViewContent?.isVisible = true
                spinnerAdapter.updateItems(filteredOptionsByCode, filteredOptionsByCode.indexOf(selectedItem))
            } else {
                showNoResults()
            }
        }
    }


    /**
     * Clearing the text fires onTextChanged with empty input, which calls clearFilter, so the next
     * show starts unfiltered.
     */
    override fun dismiss() {
        super.dismiss()
        searchEditText?.let {
            if (it.text.isNotEmpty()) {
                it.setText("")
            }
        }
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        recyclerViewContent = findViewById(R.id.recyclerView_spinner_content)
        recyclerViewContent?.layoutManager = LinearLayoutManager(context)

        // The tapped item is looked up in the full list, so the reported index stays correct while
        // a filter is active. The let block always runs because the index has just been assigned.
        spinnerAdapter = SpinnerAdapter(context, optionsByCode) { selectedItem, _ ->
            val index = optionsByCode.indexOf(selectedItem)
            selectedIndex = index
            selectedIndex?.let {
                onSelectedItemByCode?.invoke(selectedItem, it)
            }
            dismiss()
        }
        recyclerViewContent?.adapter = spinnerAdapter

        textViewNotItems = findViewById(R.id.textView_not_found)
        textEditBackground = findViewById(R.id.constraintLayout_search_bar)
        searchEditText = findViewById(R.id.editText_search)
        clearSearchIcon = findViewById(R.id.imageView_ic_clear_search)

        textEditBackground?.background = backgroundNormalDrawable

        searchEditText?.let {
            it.setTextAppearance(R.style.TextSubTitle_NeutralB)
            it.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    recyclerViewContent?.scrollToPosition(selectedIndex ?: 0)
                }
            }

            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Null or empty text restores the full list instead of filtering on an empty
                    // string, which would match every item.
                    if (s.isNullOrEmpty()) {
                        clearFilter()
                    } else {
                        val search = s.toString().lowercase().removeDiacritics()
                        filterOptions(search)
                    }
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
        }

        clearSearchIcon?.setOnClickListener {
            this.dismiss()
        }
    }

    override fun show() {
        super.show()
        if (optionsByCode.isNotEmpty()) {
            // If no selection was given, -1 is passed in its place.
            fillRecyclerViewByCode(optionsByCode, selectedIndex ?: -1)
        }
    }

    fun setOnSelectedItem(onSelectedItem: ((String, Int) -> Unit)) {
        this.onSelectedItem = onSelectedItem
    }

    fun setOnSelectedItemByCode(onSelectedItem: ((ListItem, Int) -> Unit)) {
        this.onSelectedItemByCode = onSelectedItem
    }

    /**
     * Only stores the values and does not refresh the list; the change becomes visible at the next
     * show or search.
     */
    fun setOptionsByCode(options: List<ListItem>, selectedIndex: Int? = null) {
        this.optionsByCode = options
        this.selectedIndex = selectedIndex
    }

    fun setItemSelected(index: Int) {
        selectedIndex = index
        // Sets the adapter's selection directly as well as the stored index, so this requires
        // setContentView to have run.
        spinnerAdapter.selectedPosition = index
        recyclerViewContent?.scrollToPosition(index)
    }
}
