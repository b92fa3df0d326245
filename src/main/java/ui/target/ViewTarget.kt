/*
 * Drawable callbacks tied to a view of type T, exposed as view.
 */
package ui.target

import android.view.View

interface ViewTarget<T : View> : DrawableCallback {

	val view: T
}
