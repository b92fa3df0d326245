/*
 * Converts a decoded SVG resource into a PictureDrawable resource by wrapping the Picture obtained
 * from the SVG.
 */
package com.valrenix.components.ui.imageView

import android.graphics.Picture
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.caverock.androidsvg.SVG
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

class SvgDrawableTranscoder : ResourceTranscoder<SVG?, PictureDrawable?> {
    override fun transcode(
        toTranscode: Resource<SVG?>,
        options: Options
    ): Resource<PictureDrawable?> {
        // The !! throws NullPointerException if the resource holds no SVG.
        val svg = toTranscode.get()!!
        val picture: Picture = svg.renderToPicture()
        val drawable = PictureDrawable(picture)
        return SimpleResource<PictureDrawable?>(drawable)
    }
}
