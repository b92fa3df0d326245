/*
 * Maps one Bitmap to another; implementations also expose a cacheKey string.
 */
package image.transform

import android.graphics.Bitmap

interface BitmapTransform {

    val cacheKey: String

    /** Returns a transformed version of [input]. */
    fun transform(input: Bitmap) : Bitmap
}
