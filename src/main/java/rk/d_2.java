/*
 * The state of an action button: text, id, enabled, uri, background and text colour, payload,
 * whether it opens a web view, the web view's size, and its corner radius (j).
 */
package rk;

import zendesk.core.ui.android.internal.model.MessageActionSize;

public final class d_2 {
    public final String a;
    public final String b;
    public final boolean c;
    public final String d;
    public final Integer e;
    public final Integer f;
    public final String g;
    public final boolean h;
    public final MessageActionSize i;
    public final Integer j;

    public d_2(String text, String id, boolean enabled, String uri, Integer color, Integer textColor, String payload, boolean webView, MessageActionSize size, Integer radius) {
        this.a = text;
        this.b = id;
        this.c = enabled;
        this.d = uri;
        this.e = color;
        this.f = textColor;
        this.g = payload;
        this.h = webView;
        this.i = size;
        this.j = radius;
    }
}
