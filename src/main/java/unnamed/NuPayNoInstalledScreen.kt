/*
 * The screen shown when the payment app an enrollment redirects to is not installed: the app's
 * logo, a title and description, the install instructions, a button that opens url (the store or
 * web page) and a close icon that runs onCloseAction.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.valrenix.payments.R

internal class NuPayNoInstalledScreen(val context: Context) {
    val root: View = LayoutInflater.from(context).inflate(R.layout.screen_nupay_no_installed, null)
    val imageViewLogo: ImageView = root.findViewById(R.id.imageView_info_not_installed)
    val titleText: TextView = root.findViewById(R.id.textView_title_info_not_installed)
    val descriptionText: TextView = root.findViewById(R.id.textView_instruction_1_info_not_installed)
    var url: String = ""
    var onCloseAction: () -> Unit = {}

    init {
        root.findViewById<TextView>(R.id.textView_instruction_2_info_not_installed)
            .setText(R.string.enrollment_nupay_enrollment_instruction_2_no_installed)
        root.findViewById<Button>(R.id.button_intent_nubank).apply {
            setText(R.string.enrollment_nupay_enrollment_button_no_installed)
            setOnClickListener { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        }
        root.findViewById<ImageView>(R.id.imageView_close).setOnClickListener { onCloseAction() }
    }
}
