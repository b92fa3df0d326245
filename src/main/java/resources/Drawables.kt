/*
 * Shared name: the drawable lookup the payments views call with the resource id first (also named
 * drawables.loadDrawable there, and drawables.toDrawable as an extension on the id); it hands on to
 * ContextCompat.getDrawable.
 */
package resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object Drawables {
    fun getDrawable(id: Int, context: Context): Drawable? = ContextCompat.getDrawable(context, id)

    fun Int.toDrawable(context: Context): Drawable? = getDrawable(this, context)
}
