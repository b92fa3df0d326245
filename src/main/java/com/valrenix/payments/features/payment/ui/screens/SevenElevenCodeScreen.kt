/*
 * Shows a store payment code as text and as a barcode image, along with an icon, a name, a close
 * button and a copy button. Constructing it inflates the layout and finds the views. The caller
 * then calls setUpView with the action code and a close callback to fill them in. No events are
 * reported from this screen.
 */
package com.valrenix.payments.features.payment.ui.screens

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valrenix.components.extensions.copyToClipboard
import com.valrenix.components.extensions.generateBarcode
import com.valrenix.components.extensions.loadImageFromUrl
import com.valrenix.payments.R
import com.valrenix.payments.features.payment.models.PaymentActionCode

internal class SevenElevenCodeScreen(private val context: Context) {

    val view: View = View.inflate(context, R.layout.screen_seven_eleven, null)
    private val textViewType: TextView = view.findViewById(R.id.textView_seven_eleven)
    private val imageViewIcon: ImageView = view.findViewById(R.id.imageView_logo)
    private val imageQr : ImageView = view.findViewById(R.id.imageView_code_QR)
    private val textCode : TextView = view.findViewById(R.id.textView_pin_code)


    /**
     * The context parameter shadows the field, and the only caller passes the field itself.
     */
    private fun copyPaymentCode(context: Context,paymentCode: String) {
        paymentCode.copyToClipboard(
            context,
            view,
            true
        )

    }
    /**
     * The code string is captured by the copy listener, so later changes to the text view do not
     * change what is copied.
     */
    private fun initListener(onClose: () -> Unit,code : String) {
        view.findViewById<View>(R.id.imageView_close)
            .setOnClickListener {
                onClose()
            }

        val buttonCopyCode: ImageView = view.findViewById(R.id.button_boleto_copy_code)
        buttonCopyCode.setOnClickListener {
            copyPaymentCode(context, code)
        }
    }

    private fun setUpBarCode(code : PaymentActionCode) {
        // Without a server-provided image the barcode is generated locally from the code
        if(code.imageValue.isNullOrEmpty()) {
            val barcodeImage = generateBarcode(context = context,code.code)
            imageQr.setImageBitmap(barcodeImage)
            } else {
                // The remote image is requested at 700 by 700 pixels into the same view that a
                // generated barcode would fill.
                Glide.with(context).load(code.imageValue).apply(RequestOptions().override(700, 700)).into(imageQr)
            }
        
        
    }
    
    private fun setUpCode(code : PaymentActionCode) {
        textCode.text = code.code
    }

    /**
     * Listeners are attached first, then the code text, barcode, icon and name; a null icon
     * becomes an empty URL.
     */
    fun setUpView(actionCode: PaymentActionCode, onClose: () -> Unit) {
        initListener(onClose,actionCode.code)
        setUpCode(actionCode)
        setUpBarCode(actionCode)
        imageViewIcon.loadImageFromUrl(actionCode.icon ?: "")
        textViewType.text = actionCode.name
    }
}
