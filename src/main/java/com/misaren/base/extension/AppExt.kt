package com.misaren.base.extension

import android.content.Context
import android.content.res.Configuration
import com.misaren.base.BaseApp
import java.util.Locale

object LocaleUtils {
    /**
     * A context whose resources follow the locale given.
     */
    fun applyLocale(context: Context, locale: Locale): Context {
        // A copy, so the given context's own configuration is left as it was. Only the returned
        // context uses the locale.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}

/**
 * The locales that the server answers in English; it answers every other one in Chinese.
 */
fun supportedLocales(): List<Locale> = listOf(Locale.ENGLISH, Locale.US, Locale.UK)

/**
 * In pixels, from the app context's metrics, so the value follows the orientation current when it
 * is read.
 */
fun screenWidth(): Int = BaseApp.context.resources.displayMetrics.widthPixels

fun screenHeight(): Int = BaseApp.context.resources.displayMetrics.heightPixels
