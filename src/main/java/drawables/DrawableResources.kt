/*
 * Shared name: a drawable resource lookup; DrawableLoader.getDrawable, findDrawableResource,
 * toDrawable and loadDrawable hand
 * on to ContextCompat.getDrawable (null when the resource can't be loaded).
 */
package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object DrawableLoader {
    @JvmStatic
    fun getDrawable(id: Int, context: Context): Drawable? = ContextCompat.getDrawable(context, id)
}

fun Int.findDrawableResource(context: Context): Drawable? = DrawableLoader.getDrawable(this, context)

fun Int.toDrawable(context: Context): Drawable? = DrawableLoader.getDrawable(this, context)

fun loadDrawable(id: Int, context: Context): Drawable? = DrawableLoader.getDrawable(id, context)
