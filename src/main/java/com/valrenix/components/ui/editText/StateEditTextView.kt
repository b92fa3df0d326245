/*
 * Builds an editable text field whose settings arrive as reactive streams on the model instead of
 * fixed values. Construction applies the allowed characters, installs a text-change callback and
 * sets any initial text. Validators, focus clearing and visibility are subscribed on each resume
 * and handled on the main thread. The last accepted validator list is kept so that a repeated
 * equal list is not applied again.
 */
package com.valrenix.components.ui.editText

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.valrenix.components.extensions.findResource
import com.valrenix.components.models.editText.StateEditTextComponentViewModelModel
import com.valrenix.components.models.editText.TextValidator
import com.valrenix.components.ui.adapters.StateViewLifecycleObserver
import com.valrenix.payments.base.extensions.ui.TextWatcherAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@SuppressLint("ViewConstructor")
internal class StateEditTextView(
    context: Context,
    private val model: StateEditTextComponentViewModelModel,
    lifecycle: Lifecycle
) : BaseEditTextView(context, lifecycle, model), StateViewLifecycleObserver {

    override val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Holds the unfiltered list from the latest accepted validator emission; it stays null until
     * one is accepted and is used only to skip equal re-emissions.
     */
    private var currentValidators: List<TextValidator>? = null

    init {
        this.setAllowCharacters(model.allowedCharacters)
        this.addListeners()
        model.text?.let { this.setStateText(it.findResource(context = context)) }
    }

    private fun addListeners() {
        this.editText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(text: Editable) {
                // Reports the full current text after every change; nothing is sent when the model
                // has no callback.
                model.onChangeText?.invoke(text.toString())
            }
        })
    }

    override fun onCreate(owner: LifecycleOwner) = Unit

    @SuppressLint("CheckResult")
    override fun onResume(owner: LifecycleOwner) {
        super<StateViewLifecycleObserver>.onResume(owner)

        model.streamValidator?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
                // An emission is ignored entirely unless at least one validator has a non-empty
                // error message plus a non-empty regex or function, so a list holding only [error
                // "", regex "x"] is dropped.
                val isValidRegexList = it.any { validator ->
                    validator.errorMessage.isNotEmpty() && (validator.regex.isNotEmpty() || validator.function.isNotEmpty())
                }
                if (isValidRegexList) {
                    if (this.currentValidators != it) {
                        this.currentValidators = it
                        // Only qualifying entries are applied: from [A with an empty error, B with
                        // an error and a function], only B is set, while the comparison above
                        // still uses the full list.
                        this.validators = (it.filter { validator ->
                            validator.errorMessage.isNotEmpty() && (validator.regex.isNotEmpty() || validator.function.isNotEmpty())
                        })
                    }
                }
            }?.let { disposables.add(it) }


        model.clearFocus?.observeOn(AndroidSchedulers.mainThread())?.subscribe {
            if (it) {
                this.clearFocus()
            }
        }?.let { disposables.add(it) }

        model.visibility?.observeOn(AndroidSchedulers.mainThread())?.subscribe {
            // True shows the field; false uses GONE, so the field also gives up its layout space.
            this.visibility = if (it) VISIBLE else GONE
        }?.let { disposables.add(it) }

    }

    override fun onStart(owner: LifecycleOwner) = Unit
    override fun onPause(owner: LifecycleOwner) {
        super<StateViewLifecycleObserver>.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) = Unit
    override fun onDestroy(owner: LifecycleOwner) = Unit
}
