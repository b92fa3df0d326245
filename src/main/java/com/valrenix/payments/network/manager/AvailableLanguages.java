/*
 * Holds language header constants and a singleton whose mapper narrows any requested language to a
 * header value that the switch below accepts.
 */
package com.valrenix.payments.network.manager;

import markers.DataClassAnnotation;

import org.jetbrains.annotations.NotNull;

@DataClassAnnotation
public final class AvailableLanguages {

    @NotNull
    public static final String ENGLISH_HEADER = "en";

    @NotNull
    public static final AvailableLanguages INSTANCE = new AvailableLanguages();

    @NotNull
    public static final String INDONESIAN_HEADER = "id";

    @NotNull
    public static final String MALAYSIAN_HEADER = "ms";

    @NotNull
    public static final String PORTUGUESE_HEADER = "pt";

    @NotNull
    public static final String SPANISH_HEADER = "es";

    private AvailableLanguages() {
    }

    // Only English, Spanish and Portuguese are passed through; anything else falls back to English.
    @NotNull
    public static String mapLanguageHeader(@NotNull String language) {
        // The switch compares String.hashCode first (for example, "es" is 101*31+115 = 3246), and
        // equals then rules out other strings with the same hash. Matching is case-sensitive, so
        // "ES" returns "en", as do the declared "id" and "ms" constants. A null argument throws
        // NullPointerException.
        switch (language.hashCode()) {
            case 3241:
                if (language.equals("en")) {
                    return language;
                }
                break;
            case 3246:
                if (language.equals("es")) {
                    return language;
                }
                break;
            case 3588:
                if (language.equals("pt")) {
                    return language;
                }
                break;
        }
        return "en";
    }
}
