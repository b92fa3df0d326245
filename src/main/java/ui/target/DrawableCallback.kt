/*
 * Drawable callbacks for start, success and error; each defaults to doing nothing.
 */
package ui.target

import android.graphics.drawable.Drawable

interface DrawableCallback {

	fun onStart(placeholder: Drawable?) {}

	fun onSuccess(result: Drawable?) {}

	fun onError(error: Drawable?) {}
}
