/*
 * Sets up Glide for the app: applyOptions passes the builder a g_2 made from a 10 MB byte count,
 * and registerComponents adds SVG support to the registry.
 */
package com.misaren.base.glide

import android.content.Context
import android.graphics.drawable.PictureDrawable
import svg.SvgDecoder
import svg.SvgDrawableTranscoder
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule
import com.caverock.androidsvg.SVG
import i.g_2
import java.io.InputStream

class CustomAppGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 10 MB
        builder.b(g_2(10485760L))
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Only the middle call is Glide's standard register, which adds SvgDrawableTranscoder from
        // SVG to PictureDrawable; the d and c calls take the String-to-InputStream and
        // InputStream-to-SVG type pairs.
        registry.d(String::class.java, InputStream::class.java, a2.a.b())
            .register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
            .c(InputStream::class.java, SVG::class.java, SvgDecoder())
    }

    // Glide modules declared in the manifest are not parsed
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
