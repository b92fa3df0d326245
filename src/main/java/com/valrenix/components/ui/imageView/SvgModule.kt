/*
 * An AppGlideModule that adds SVG support to Glide. The transcoder maps SVG to PictureDrawable,
 * and SvgDecoder is handed to the registry with the InputStream and SVG classes and the
 * legacy_append bucket name.
 */
package com.valrenix.components.ui.imageView

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.Glide
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.Registry
import com.caverock.androidsvg.SVG
import java.io.InputStream

@GlideModule
class SvgModule : AppGlideModule() {
    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        registry.register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
        registry.append("legacy_append", InputStream::class.java, SVG::class.java, SvgDecoder())
    }

    /**
     * Returning false stops Glide from also scanning the manifest for GlideModule entries.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
