/*
 * Resolves chat theme colors, rewrites HTML list tags, and acts as a JSON message codec for method
 * calls, success and error replies and events, packed into and read from ByteBuffers through
 * n_2.a. Theme strings go through parseColorOrDefault, which falls back to packaged color
 * resources. Decoders treat yh.b_2.c as null. No state is kept, so the six static instances are
 * interchangeable.
 */
package app.messaging2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;

import com.cubostecnologia.zigcliente.R;
import com.google.android.gms.internal.measurement.s4_2;

import app.messaging.SolsaVelProvider;

import app.messaging.model.m_2;

import gd.e_2;

import io.flutter.plugin.common.FlutterException;

import java.nio.ByteBuffer;

import kotlin.text.Regex;

import org.json.JSONException;

import wd.n_2;
import wd.w_2;

import zendesk.android.messaging.UrlSource;
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.d_2;
import zendesk.messaging.android.internal.p_2;

public final class ChatHelper implements rj.a_2, w_2, e_2, p_2, zendesk.messaging.android.internal.conversationscreen.velvelor.e_2, d_2 {
    public static final ChatHelper Alternate;
    public static final ChatHelper Named;
    public static final ChatHelper Secondary;
    public static final ChatHelper Silent;
    public static final ChatHelper Standard;
    public static final ChatHelper Tertiary;

    public ChatHelper(int i) {
    }

    public ChatHelper(Matrix matrix) {
    }

    static {
        // All six come from the private no-argument constructor and, having no fields, differ only
        // by identity.
        Standard = new ChatHelper();
        Alternate = new ChatHelper();
        Secondary = new ChatHelper();
        Named = new ChatHelper();
        Silent = new ChatHelper();
        Tertiary = new ChatHelper();
    }

    private ChatHelper() {
    }

    /**
     * Resolves nineteen colors in constructor order from colorTheme fields a through s; only the
     * on-primary, on-message and on-action slots can be preset through entity.
     */
    public static m_2 themeToColors(Context context, ti.a_2 colorTheme, SolsaVelProvider entity) {
        be.e_2.m(context, "context");
        be.e_2.m(colorTheme, "colorTheme");
        // A non-null Integer in delegate, value or storage wins and its theme string is never
        // parsed; null falls back to the theme string and then to its resource default.
        Integer num = (Integer) entity.delegate;
        int N = num != null ? num.intValue() : ChatHelper.parseColorOrDefault(context, colorTheme.b, R.color.zma_color_on_primary);
        Integer num2 = (Integer) entity.value;
        int N2 = num2 != null ? num2.intValue() : ChatHelper.parseColorOrDefault(context, colorTheme.d, R.color.zma_color_on_message);
        Integer num3 = (Integer) entity.storage;
        return new m_2(ChatHelper.parseColorOrDefault(context, colorTheme.a, R.color.zma_color_primary), N, ChatHelper.parseColorOrDefault(context, colorTheme.c, R.color.zma_color_message), N2, ChatHelper.parseColorOrDefault(context, colorTheme.e, R.color.zma_color_action), num3 != null ? num3.intValue() : ChatHelper.parseColorOrDefault(context, colorTheme.f, R.color.zma_color_on_action), ChatHelper.parseColorOrDefault(context, colorTheme.g, R.color.zma_color_inbound_message), ChatHelper.parseColorOrDefault(context, colorTheme.h, R.color.zma_color_system_message), ChatHelper.parseColorOrDefault(context, colorTheme.i, R.color.zma_color_background), ChatHelper.parseColorOrDefault(context, colorTheme.j, R.color.zma_color_on_background), ChatHelper.parseColorOrDefault(context, colorTheme.k, R.color.zma_color_elevated), ChatHelper.parseColorOrDefault(context, colorTheme.l, R.color.zma_color_notify), ChatHelper.parseColorOrDefault(context, colorTheme.m, R.color.zma_color_success), ChatHelper.parseColorOrDefault(context, colorTheme.n, R.color.zma_color_danger), ChatHelper.parseColorOrDefault(context, colorTheme.o, R.color.zma_color_on_danger), ChatHelper.parseColorOrDefault(context, colorTheme.p, R.color.zma_color_disabled), ChatHelper.parseColorOrDefault(context, colorTheme.q, R.color.zma_color_icon_color_default), ChatHelper.parseColorOrDefault(context, colorTheme.r, R.color.zma_color_action_background), ChatHelper.parseColorOrDefault(context, colorTheme.s, R.color.zma_color_on_action_background));
    }

    /**
     * Returns what Color.parseColor gives, e.g. "#FF0000" becomes 0xFFFF0000; a string rejected
     * with IllegalArgumentException or StringIndexOutOfBoundsException yields the color resource
     * id from context instead, and other exceptions propagate.
     */
    public static int parseColorOrDefault(Context context, String stringOrElseString, int id) {
        int parseColor;
        try {
            parseColor = Color.parseColor(stringOrElseString);
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException unused) {
            Object lock = androidx.core.content.b_2.a;
            parseColor = context.getColor(id);
        }
        return parseColor;
    }

    /**
     * Six case-insensitive patterns run in sequence, each on the previous result; [^>]* lets
     * opening tags carry attributes, e.g. <UL class="a"><li>x</li></UL> gives
     * <unordered><listitem>x</listitem></unordered>.
     */
    public static String convertHtmlLists(String str) {
        return new Regex("(?i)</li>").e(new Regex("(?i)<li[^>]*>").e(new Regex("(?i)</ol>").e(new Regex("(?i)<ol[^>]*>").e(new Regex("(?i)</ul>").e(new Regex("(?i)<ul[^>]*>").e(str, "<unordered>"), "</unordered>"), "<ordered>"), "</ordered>"), "<listitem>"), "</listitem>");
    }

    /**
     * Only passes uri and its name to be.e_2.m; urlSource and isInternalDeeplink are unused.
     */
    @Override
    public void d(String uri, UrlSource urlSource, boolean isInternalDeeplink) {
        be.e_2.m(uri, "uri");
    }

    @Override
    public Object get_2() {
        return l7.d_2.x();
    }

    /**
     * Packs a call under keys "method" and "args", args converted by s4_2.j; a JSONException
     * surfaces as IllegalArgumentException.
     */
    @Override
    public ByteBuffer f(wd.p_2 methodCall) {
        try {
            yh.b_2 json = new yh.b_2();
            json.B(methodCall.a, "method");
            json.B(s4_2.j(methodCall.b), "args");
            return n_2.a.a(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    /**
     * A success reply is a one-entry list, the shape g returns as a result.
     */
    @Override
    public ByteBuffer b(Object result) {
        return n_2.a.a(new yh.a_2().put(s4_2.j(result)));
    }

    /**
     * An error reply lists the code, the message and a converted null, in that order.
     */
    @Override
    public ByteBuffer c(String errorCode, String errorMessage) {
        return n_2.a.a(new yh.a_2().put(s4_2.j(errorCode)).put(s4_2.j(errorMessage)).put(s4_2.j(null)));
    }

    /**
     * An event lists eventName, then streamId and eventArgs, both converted through s4_2.j.
     */
    @Override
    public ByteBuffer e(String eventName, Object eventArgs, String streamId) {
        return n_2.a.a(new yh.a_2().put(eventName).put(s4_2.j(streamId)).put(s4_2.j(eventArgs)));
    }

    /**
     * Accepts only a decoded yh.b_2 whose "method" entry is a String; anything else ends in an
     * IllegalArgumentException naming the decoded value.
     */
    @Override
    public wd.p_2 a(ByteBuffer message) {
        try {
            Object decoded = n_2.a.b(message);
            if (decoded instanceof yh.b_2) {
                yh.b_2 json = (yh.b_2) decoded;
                Object method = json.a("method");
                Object args = json.s("args");
                // Maps the sentinel to null so wd.p_2 never receives it.
                if (args == yh.b_2.c) {
                    args = null;
                }
                if (method instanceof String) {
                    return new wd.p_2((String) method, args);
                }
            }
            throw new IllegalArgumentException("Invalid method call: " + decoded);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    /**
     * Decides by list length: one entry is returned as the result, three entries are thrown as
     * FlutterException, and every other shape is rejected.
     */
    @Override
    public Object g(ByteBuffer envelope) {
        try {
            Object decoded = n_2.a.b(envelope);
            if (decoded instanceof yh.a_2) {
                yh.a_2 array = (yh.a_2) decoded;
                if (array.length() == 1) {
                    Object result = array.opt(0);
                    return result == yh.b_2.c ? null : result;
                } else if (array.length() == 3) {
                    Object code = array.get(0);
                    Object message = array.opt(1);
                    if (message == yh.b_2.c) {
                        message = null;
                    }
                    Object rawDetails = array.opt(2);
                    Object details = rawDetails != yh.b_2.c ? rawDetails : null;
                    // Throws only when the first entry is a String and the second is null or a
                    // String; e.g. ["bad", 5, x] falls through to IllegalArgumentException.
                    if (code instanceof String) {
                        if (message == null || (message instanceof String)) {
                            throw new FlutterException((String) code, details, (String) message);
                        }
                    }
                }
            }
            throw new IllegalArgumentException("Invalid envelope: " + decoded);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }
}
