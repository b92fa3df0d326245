/*
 * Switches a context to a chosen locale by wrapping a configuration context in ContextUtils, and
 * keeps the locale in effect before the switch in a shared companion field that getLocaleLanguage
 * returns once set.
 */
package com.valrenix.payments.base.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import java.util.Locale

class ContextUtils(base: Context) : ContextWrapper(base) {

    companion object {

        var deviceLocale: Locale? = null

        fun getLocaleLanguage(context: Context): Locale {
            val configuration: Configuration = context.resources.configuration
            // Before any updateLocale call this returns the configuration's first locale;
            // afterwards it returns the locale captured before the first switch.
            return deviceLocale ?: configuration.locales[0]
        }

        fun getLocaleLanguageCode(context: Context): String {
            val configuration: Configuration = context.resources.configuration
            // This ignores deviceLocale and always reports the context's current first locale.
            return configuration.locales[0].language
        }

        fun updateLocale(currentContext: Context, localeToSwitchTo: Locale): ContextWrapper {
            var context = currentContext
            val resources: Resources = context.resources
            val configuration: Configuration = resources.configuration
            deviceLocale = deviceLocale ?: configuration.locales[0]
            val localeList = LocaleList(localeToSwitchTo)
            // This also changes the process-wide default locale list, not just the returned
            // context.
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            context = context.createConfigurationContext(configuration)
            return ContextUtils(context)
        }
    }
}
