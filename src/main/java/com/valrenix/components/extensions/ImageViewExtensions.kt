/*
 * Loads a remote image into an ImageView with Glide, choosing the request by how the URL ends.
 */
package com.valrenix.components.extensions

import android.graphics.drawable.PictureDrawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.valrenix.components.ui.imageView.SvgSoftwareLayerSetter

@JvmName("loadImageFromUrlOf")
internal fun loadImageFromUrl(imageView: ImageView, url: String) = imageView.loadImageFromUrl(url)

internal fun ImageView.loadImageFromUrl(url: String) {
    Glide.with(this.context)
        .let { requestManager ->
            if (!url.endsWith(".svg")) {
                requestManager.load(url)
            } else {
                // SVGs are decoded to a PictureDrawable at a fixed 16-by-16 size.
                requestManager
                    .`as`(PictureDrawable::class.java)
                    .listener(SvgSoftwareLayerSetter())
                    .load(url)
                    .override(16, 16)
            }
        }.into(this)
}
