/*
 * Shared name: kotlin.text.Charsets under a shrunk name (a = UTF_8).
 */
package kotlin.text;

import java.nio.charset.Charset;

public final class a_2 {
    public static final Charset a = Charsets.UTF_8;

    private a_2() {
    }
}
