/*
 * Lets the user type, paste or keep a bundled JSON screen description and then render it as a live
 * dynamic screen. onCreate sets the layout, and initViews then binds the views, fills the editor
 * from a raw resource and wires the Paste and Done buttons. Done parses the editor text with Gson
 * into a ScreenDTO, maps it to a ScreenModelView, and hosts a ScreenView in the container while
 * hiding the editor. Every subscription goes into one CompositeDisposable, which onDestroy clears.
 */
package com.valrenix.payments.features.base.ui.activities

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.valrenix.components.dtos.ScreenDTO
import com.valrenix.components.extensions.orFalse
import com.valrenix.components.extensions.updateStateMap
import com.valrenix.components.mappers.toScreen
import com.valrenix.components.models.ScreenModelView
import com.valrenix.components.models.base.ActionModel
import com.valrenix.components.ui.ScreenView
import com.valrenix.payments.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.Reader
import java.io.StringWriter
import java.io.Writer

class DynamicActivity : AppCompatActivity() {

    /**
     * Holds the current screen's subscriptions through screenDisposables, so that clearing it in
     * onDestroy stops every stream from calling back into this activity.
     */
    private val disposables = CompositeDisposable()

    /**
     * Collects the subscriptions passed into toScreen and the state subscription from setUpView
     * for the screen currently shown; cleared before each new screen is built.
     */
    private val screenDisposables = CompositeDisposable().also { disposables.add(it) }

    private lateinit var textViewPaste: TextView
    private lateinit var textViewDone: TextView
    private lateinit var editTextJson: EditText
    private lateinit var layoutViewJson: LinearLayout

    /**
     * Removes the previously rendered screen, so the container only ever shows the screen built
     * from the latest Done.
     */
    private fun clearLayoutViewJson() {
        layoutViewJson.removeAllViews()
    }

    private fun initListeners() {
        textViewPaste.setOnClickListener { pasteJson() }
        textViewDone.setOnClickListener { takeStringToValidate() }
    }

    /**
     * Must run after setContentView, since each findViewById resolves against that layout and the
     * lateinit fields throw if used before this assigns them.
     */
    private fun initViews() {
        textViewPaste = findViewById(R.id.button_paste_json)
        textViewDone = findViewById(R.id.button_done)
        editTextJson = findViewById(R.id.editText_input_json)
        layoutViewJson = findViewById(R.id.linear_layout_view)
        layoutViewJson.visibility = View.VISIBLE

        // Prefill the editor with the bundled example JSON
        val rawResource = resources.openRawResource(R.raw.dynamic_json_example)
        val writer: Writer = StringWriter()
        val buffer = CharArray(1024)
        try {
            val reader: Reader = BufferedReader(InputStreamReader(rawResource, "UTF-8"))
            var n: Int
            // Copies the resource in 1024-char chunks. read returns -1 at end of stream and may
            // fill only part of the buffer on the last chunk, so only the first n chars are
            // written.
            while (reader.read(buffer).also { n = it } != -1) {
                writer.write(buffer, 0, n)
            }
        } finally {
            // Closing the raw stream in finally releases it even if decoding throws, and the
            // reader wraps that same stream.
            rawResource.close()
        }
        val textJson = writer.toString()
        editTextJson.setText(textJson)
        initListeners()
    }

    /**
     * Shows the editor and replaces its text with the first clipboard item; with no primary clip,
     * the editor keeps its current text.
     */
    private fun pasteJson() {
        layoutViewJson.visibility = View.GONE
        editTextJson.visibility = View.VISIBLE
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val primaryClip = clipboardManager.primaryClip
        if (primaryClip != null) {
            val item = primaryClip.getItemAt(0)
            val jsonString = item.text
            editTextJson.setText(jsonString)
        }
    }

    private fun setToJson(jsonStr: String) {
        // Gson fills ScreenDTO fields by matching JSON keys, and toScreen builds the model with
        // the current screen's disposables and a fresh action subject.
        val json = Gson().fromJson(jsonStr, ScreenDTO::class.java)
            ?: throw JsonParseException("Empty JSON")
        screenDisposables.clear()
        val screenModelView =
            json.toScreen(this, screenDisposables, BehaviorSubject.create<ActionModel>())
        setUpView(screenModelView)
    }

    private fun setUpView(screenModelView: ScreenModelView) {
        val screenView = ScreenView(this, this.lifecycle, screenModelView)
        clearLayoutViewJson()
        layoutViewJson.addView(
            screenView.view,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )

        screenDisposables.add(
            screenModelView.state!!.subscribe {
                // A missing key or a non-Boolean value counts as false. For example, a map with
                // click_submit=true shows the toast once, and every emission is logged.
                val clickSubmit = (it["click_submit"] as? Boolean).orFalse()
                if (clickSubmit) {
                    // Reset the submit flag so the click is handled only once
                    screenModelView.state.onNext(it.updateStateMap(listOf("click_submit"), false))
                    Toast.makeText(this, "Click Submit", Toast.LENGTH_SHORT).show()
                }
                Log.d("STATE", Gson().toJson(it.toString()).toString())
            }
        )
    }

    private fun takeStringToValidate() {
        val jsonStr = editTextJson.text.toString()
        // Only an empty string is skipped; whitespace-only text still goes to Gson, and the views
        // switch only after setToJson returns.
        if (jsonStr.isNotEmpty()) {
            try {
                setToJson(jsonStr)
                editTextJson.visibility = View.GONE
                layoutViewJson.visibility = View.VISIBLE
            } catch (e: JsonParseException) {
                Toast.makeText(this, "Invalid JSON", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dinamic_sdk)
        initViews()
    }

    override fun onDestroy() {
        // Disposes all collected subscriptions before the activity is torn down by
        // super.onDestroy.
        disposables.clear()
        super.onDestroy()
    }
}
