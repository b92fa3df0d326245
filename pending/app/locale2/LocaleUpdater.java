/*
 * Sends the configuration's locales over channel as one flat list of strings, and turns language
 * tags into Locale objects. The constructor gives channel.e a b_2 built around this instance, so
 * the channel holds a reference back to it. updateLocales keeps the configuration's locale order
 * and calls setLocale once with the whole list.
 */
package app.locale2;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import hc.d_2;

import java.util.ArrayList;
import java.util.IllformedLocaleException;
import java.util.List;
import java.util.Locale;

import app.registry.b_2;

import wd.v_2;

public final class LocaleUpdater {

  public final Context context;
  public final d_2 channel;

  public LocaleUpdater(Context context, d_2 channel) {
    this.context = context;
    this.channel = channel;
    channel.e = new b_2(this, 28);
  }

  public final void updateLocales(Configuration config) {
    List<Locale> systemLocales = new ArrayList<>();
    LocaleList localeList = config.getLocales();
    // LocaleList follows the user's preference order, and copying index by index keeps that order.
    for (int i = 0; i < localeList.size(); i++) {
      systemLocales.add(localeList.get(i));
    }
    d_2 localeChannel = this.channel;
    // Each locale is sent as four consecutive entries: language, country, script, variant.
    List<String> locales = new ArrayList<>();
    for (Locale locale : systemLocales) {
      locale.getLanguage();
      locale.getCountry();
      locale.getVariant();
      // A locale with language en, country US and no script or variant adds en, US and two empty
      // strings.
      locales.add(locale.getLanguage());
      locales.add(locale.getCountry());
      locales.add(locale.getScript());
      locales.add(locale.getVariant());
    }
    ((v_2) localeChannel.d).a("setLocale", locales, null);
  }

  public static Locale parseLocale(String languageTag) {
    languageTag = languageTag.replace('_', '-');
    // A limit of -1 keeps trailing empty segments, so "en-" splits into en and an empty segment
    // that is neither script nor country.
    String[] languageTags = languageTag.split("-", -1);
    String lang = languageTags[0];
    String script = "";
    byte positionAfterLanguage = 1;
    // Example: "zh_Hant_TW" becomes zh, Hant, TW. Hant has four letters, so it is taken as the
    // script and the country lookup moves to index 2.
    if (languageTags.length > 1 && languageTags[1].length() == 4) {
      script = languageTags[1];
      positionAfterLanguage = 2;
    }
    String country = "";
    // The length check comes before indexing. A two- or three-character segment such as US or 419
    // becomes the country, and any later segments are dropped.
    if ((languageTags.length > positionAfterLanguage)
        && languageTags[positionAfterLanguage].length() >= 2
        && languageTags[positionAfterLanguage].length() <= 3) {
      country = languageTags[positionAfterLanguage];
    }
    try {
      return new Locale.Builder().setLanguage(lang).setRegion(country).setScript(script).build();
    } catch (IllformedLocaleException e) {
      return new Locale(lang, country);
    }
  }
}
