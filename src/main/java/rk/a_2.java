/*
 * A message action shown as a button in a text cell: its text (a), id (b), whether it is enabled
 * (d), its uri (e), its payload (f), whether it opens in a web view (g) and the web view's size (h).
 */
package rk;

import zendesk.core.ui.android.internal.model.MessageActionSize;

public final class a_2 {
    public final String a;
    public final String b;
    public final boolean d;
    public final String e;
    public final String f;
    public final boolean g;
    public final MessageActionSize h;

    public a_2(String text, String id, boolean enabled, String uri, String payload, boolean webView, MessageActionSize size) {
        this.a = text;
        this.b = id;
        this.d = enabled;
        this.e = uri;
        this.f = payload;
        this.g = webView;
        this.h = size;
    }
}
