package zendesk.analyticskit.android.internal.di

import app.locale.LocaleResolver

/**
 * Returns the current locale as a language tag.
 *
 * Example: "en", "en-US", "zh-Hans-CN"
 */
internal fun localeHeaderValue(localeProvider: LocaleResolver): suspend () -> String =
    { localeProvider.resolveLocale().toLanguageTag() }
