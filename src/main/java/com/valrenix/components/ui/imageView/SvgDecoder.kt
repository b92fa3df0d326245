/*
 * A Glide ResourceDecoder that builds an SVG from an InputStream and wraps the result as a
 * Resource. When Glide requests a concrete size, that width and height are written onto the
 * document root first.
 */
package com.valrenix.components.ui.imageView

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.request.target.Target
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import com.bumptech.glide.load.resource.SimpleResource
import java.io.IOException
import java.io.InputStream

internal class SvgDecoder : ResourceDecoder<InputStream?, SVG?> {
    override fun handles(source: InputStream, options: Options): Boolean {
        // TODO: Can we tell?
        return true
    }

    @Throws(IOException::class)
    override fun decode(
        source: InputStream,
        width: Int,
        height: Int,
        options: Options
    ): Resource<SVG?>? {
        return try {
            val svg = SVG.getFromInputStream(source)
            // Target.SIZE_ORIGINAL means the document keeps its own size. A missing root throws
            // IllegalArgumentException ("SVG document is empty"), which the catch below does not
            // turn into an IOException.
            if (width != Target.SIZE_ORIGINAL) {
                svg.setDocumentWidth(width.toFloat())
            }
            if (height != Target.SIZE_ORIGINAL) {
                svg.setDocumentHeight(height.toFloat())
            }
            SimpleResource(svg)
        } catch (ex: SVGParseException) {
            throw IOException("Cannot load SVG from stream", ex)
        }
    }


}
