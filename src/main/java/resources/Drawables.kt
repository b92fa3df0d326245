/*
 * Shared name: the drawable lookup the payments views call as resources.Drawables; it hands on to
 * drawables.DrawableLoader.
 */
package resources

import android.content.Context
import android.graphics.drawable.Drawable
import drawables.DrawableLoader

object Drawables {
    fun getDrawable(id: Int, context: Context): Drawable? = DrawableLoader.getDrawable(id, context)
}
