/*
 * Picks the locale for formatting from the context's current configuration. It falls back to the
 * default locale when that cannot be done, so the result is never null.
 */
package app.locale;

import android.content.Context;

import androidx.core.os.LocaleListCompat;

import be.e_2;

import java.util.Locale;

public final class LocaleResolver {
   public final Context context;

   public LocaleResolver(Context context) {
      e_2.m(context, "context");
      this.context = context;
   }

   // First locale of the current configuration, or the default locale when none can be read.
   public final Locale resolveLocale() {
      Locale locale;
      try {
         locale = LocaleListCompat.wrap(this.context.getResources().getConfiguration().getLocales()).get(0);
         if (locale == null) {
            locale = Locale.getDefault();
         }
      } catch (Exception e) {
         locale = Locale.getDefault();
      }

      return locale;
   }
}
