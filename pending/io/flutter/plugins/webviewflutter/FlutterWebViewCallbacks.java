/*
 * Bundles twenty-three unrelated one-argument callbacks into a single class. The constructor
 * captures a selector and two values, and invoke casts those values and its argument to the types
 * the chosen branch expects before running that branch. Side-effect branches return the shared
 * unit value, except branch 0, which returns null. The other branches return a new rendering or
 * state object built from the argument and the captured values. Branches share no state: each call
 * reads only the three final fields and the argument, so one instance can be invoked repeatedly.
 */
package io.flutter.plugins.webviewflutter;

import android.content.SharedPreferences;
import android.text.Spanned;
import android.webkit.JsPromptResult;

import fa.r2_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import app.conversation.model.l2_2;

import zendesk.android.messaging.UrlSource;
import zendesk.conversationkit.android.internal.q2_2;
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenStatus;
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView;
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenView;
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListState;
import zendesk.ui.android.common.buttonbanner.ButtonBannerViewType;
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentView;
import zendesk.ui.android.conversation.composer.MessageComposerView;
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView;
import zendesk.ui.android.conversation.form.FormView;

// One-argument callback whose body is selected by callbackId; receiver and extra are the captured values.
public final class FlutterWebViewCallbacks implements util.functions.UnaryFunction {
    /**
     * Picks the branch of invoke: values 0 through 21 have their own case and any other value runs
     * the default case, so the captured values must have the types that branch casts to or the
     * call fails with ClassCastException.
     */
    public final int callbackId;
    /**
     * Cast differently by every branch; its type is fixed only together with callbackId.
     */
    public final Object receiver;
    /**
     * Second captured value, also cast per branch; branch 17 reads it as the preference key.
     */
    public final Object extra;

    public FlutterWebViewCallbacks(final int callbackId, final Object receiver, final Object extra) {
        this.callbackId = callbackId;
        this.receiver = receiver;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object arg2) {
        // Returned by every branch that acts only for its side effect.
        final ee.i0_2 unit = ee.i0_2.a;
        final int callbackId = this.callbackId;
        // Stays false unless branch 4 or 15 sees a LOADING status; it then becomes the flag of the
        // new progress state.
        boolean conditionsResult = false;
        switch (callbackId) {
            case 0: {
                final v0_2 extraCallback = (v0_2) this.receiver;
                final JsPromptResult extraWebResult = (JsPromptResult) this.extra;
                final p0_2 callbackResult = (p0_2) arg2;
                // A set failure flag d sends the throwable in c to o0_2.b and leaves the prompt
                // unresolved; requireNonNull makes a failure that carries no throwable fail fast
                // with NullPointerException instead.
                if (callbackResult.d) {
                    final Throwable error = callbackResult.c;
                    Objects.requireNonNull(error);
                    o0_2.b(error);
                } else {
                    final String inputText = (String) callbackResult.b;
                    // A non-null text confirms the page's prompt with that text, while null
                    // cancels it, so exactly one of confirm or cancel is called per successful
                    // result.
                    if (inputText != null) {
                        extraWebResult.confirm(inputText);
                    } else {
                        extraWebResult.cancel();
                    }
                }
                return null;
            }
            case 1: {
                final gf.d_2 extraCallback2 = (gf.d_2) this.receiver;
                final Runnable extraRunnable = (Runnable) this.extra;
                final Throwable exception = (Throwable) arg2;
                // The throwable argument is ignored; whatever the outcome, the captured runnable
                // is removed from e, so work scheduled with it does not run afterwards.
                extraCallback2.e.removeCallbacks(extraRunnable);
                return unit;
            }
            case 2: {
                final kf.c_2 extraEmitter = (kf.c_2) this.receiver;
                final kf.b_2 extraPayload = (kf.b_2) this.extra;
                final Throwable extraThrowable = (Throwable) arg2;
                // The throwable is ignored; field d of the captured payload is passed on to the
                // emitter's c.
                extraEmitter.c(extraPayload.d);
                return unit;
            }
            case 3: {
                final zendesk.messaging.android.internal.conversationscreen.j0_2 extraHolder = (zendesk.messaging.android.internal.conversationscreen.j0_2) this.receiver;
                final zendesk.messaging.android.internal.conversationscreen.x0_2 extraNewState = (zendesk.messaging.android.internal.conversationscreen.x0_2) this.extra;
                // Only three values come from live sources: g.d(), g.c() and k.k. Every other
                // position gets a null or false placeholder, so the order of the positional
                // arguments, the final constant included, must match x0_2.a exactly.
                final boolean enabled = extraHolder.g.d();
                return zendesk.messaging.android.internal.conversationscreen.x0_2.a(extraNewState, null, null, null, null,
                    null, false, null,
                    extraHolder.g.c(),
                    enabled,
                    null,
                    null, null,
                    false,
                    null, false, false,
                    extraHolder.k.k,
                    null,
                    false, null, false,
                    null, null, null, null, false, null, 268303615);
            }
            case 4: {
                final ConversationScreenStatus extraScreenStatus = (ConversationScreenStatus) this.receiver;
                final ConversationScreenView extraView = (ConversationScreenView) this.extra;
                final pl.c_2 progressState = (pl.c_2) arg2;
                // Reading the static N does not affect the result.
                int i3 = ConversationScreenView.N;
                // The incoming progress state is ignored. The result takes its value from the
                // view's nested rendering and is flagged true only while the status is LOADING.
                if (extraScreenStatus == ConversationScreenStatus.LOADING) {
                    conditionsResult = true;
                }
                return new pl.c_2(extraView.c.z.a.a, conditionsResult);
            }
            case 5: {
                final ConversationScreenView extraView = (ConversationScreenView) this.receiver;
                final Spanned extraProperty = (Spanned) this.extra;
                final zendesk.ui.android.common.buttonbanner.c_2 holder = (zendesk.ui.android.common.buttonbanner.c_2) arg2;
                int i4 = ConversationScreenView.N;
                // Builds a FAILED_BANNER rendering from holder. extraView.c.z.v is passed twice,
                // once boxed and once as a primitive, and a.o is also used twice, together with
                // a.n and the captured Spanned. The trailing 18 is passed through unchanged.
                return zendesk.ui.android.common.buttonbanner.c_2.a(holder,
                    ButtonBannerViewType.FAILED_BANNER,
                    null, Boolean.valueOf(extraView.c.z.v), extraView.c.z.a.o, null, extraView.c.z.a.n, extraView.c.z.a.o, extraProperty, extraView.c.z.v, 18);
            }
            case 6: {
                final util.functions.UnaryFunction extraFunction = (util.functions.UnaryFunction) this.receiver;
                final ek.b_2 extraContainer = (ek.b_2) this.extra;
                final String text = (String) arg2;
                // The string argument is ignored; the captured function runs with the container's
                // field i and its result is discarded.
                int i5 = vj.m_2.f;
                extraFunction.invoke(extraContainer.i);
                return unit;
            }
            case 7: {
                final zendesk.messaging.android.internal.p_2 extraCallback3 = (zendesk.messaging.android.internal.p_2) this.receiver;
                final l2_2 extraImage = (l2_2) this.extra;
                final String url = (String) arg2;
                int i6 = vj.y_2.f;
                // Forwards the received URL tagged as UrlSource.FILE, along with the value r2_2.k0
                // derives from the captured image.
                extraCallback3.d(url, UrlSource.FILE, r2_2.k0(extraImage));
                return unit;
            }
            case 8: {
                final vj.a0_2 extraHolder2 = (vj.a0_2) this.receiver;
                final ek.e_2 extraItem = (ek.e_2) this.extra;
                final ok.b_2 extraRenderState = (ok.b_2) arg2;
                int value = vj.a0_2.c;
                // The builder starts from the incoming state's b. Its a is set to a q2_2 over the
                // holder with selector 16, and b is then passed through an f_2 that captures the
                // item (selector 25), so that transform sees the incoming b. The argument object
                // itself is never modified.
                final ok.a_2 builder = new ok.a_2();
                builder.b = extraRenderState.b;
                builder.a = new q2_2(extraHolder2, 16);
                builder.b = (ok.c_2) new zendesk.android.internal.f_2(extraItem, 25).invoke(builder.b);
                return new ok.b_2(builder);
            }
            case 9: {
                final ek.h_2 extractTranslation = (ek.h_2) this.receiver;
                final vj.e0_2 extraHolder3 = (vj.e0_2) this.extra;
                final kl.h_2 extraReplyState = (kl.h_2) arg2;
                int i7 = vj.e0_2.d;
                Object item;
                final Iterable sums = (Iterable) extractTranslation.b;
                // The incoming reply state is ignored; the result is rebuilt from the captured
                // translation's list and the holder's fields.
                final ArrayList destination = new ArrayList(kotlin.collections.y_2.k0(sums, 10));
                // Maps each yi.h1_2 to one kl.a_2 of its d and f and keeps their order; an empty
                // source gives an empty list.
                for (final Object next : sums) {
                    final yi.h1_2 reply = (yi.h1_2) next;
                    final kl.a_2 quickReplyItem = new kl.a_2(reply.d, reply.f);
                    destination.add(quickReplyItem);
                }
                // Position and the second field come from the captured holder, not from the
                // argument.
                final int adapterPosition = extraHolder3.a;
                item = new kl.h_2(adapterPosition, extraHolder3.b, destination);
                return item;
            }
            case 10: {
                final util.functions.UnaryFunction extraListener2 = (util.functions.UnaryFunction) this.receiver;
                final ek.h_2 extraQuickReply = (ek.h_2) this.extra;
                final kl.a_2 extraQuickReplyItem = (kl.a_2) arg2;
                int i8 = vj.e0_2.d;
                // Linear search for the first reply whose d equals the clicked item's a under
                // be.e_2.g. When several match, the earliest one wins.
                final Iterator clicked = ((Iterable) extraQuickReply.b).iterator();
                Object clicked2;
                while (true) {
                    if (!clicked.hasNext()) {
                        // With no match the listener is never called and this exception reaches
                        // the caller of invoke.
                        final NoSuchElementException ex = new NoSuchElementException("Collection contains no element matching the predicate.");
                        throw ex;
                    }
                    final Object obj = clicked.next();
                    clicked2 = obj;
                    if (be.e_2.g(((yi.h1_2) obj).d, extraQuickReplyItem.a)) {
                        break;
                    }
                }
                // The listener receives the original yi.h1_2 object, not the kl.a_2 item that was
                // clicked.
                extraListener2.invoke(clicked2);
                return unit;
            }
            case 11: {
                final zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.g_2 extraContext = (zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.g_2) this.receiver;
                final zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.n_2 extraHandler = (zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.n_2) this.extra;
                final tk.c_2 baseRendering = (tk.c_2) arg2;
                int id = zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.g_2.W0;
                // Copies the base rendering into a builder, installs an f_2 over the handler with
                // selector 27, and takes the two listeners from T0 and U0 of the captured context.
                final tk.b_2 builder2 = new tk.b_2(baseRendering);
                builder2.a(new zendesk.android.internal.f_2(extraHandler, 27));
                final zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.f_2 extraListener = extraContext.T0;
                builder2.b = extraListener;
                final zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.f_2 extraListener2 = extraContext.U0;
                builder2.c = extraListener2;
                return new tk.c_2(builder2);
            }
            case 12: {
                final zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.g_2 extraContext2 = (zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.g_2) this.receiver;
                final zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.l_2 retryHandler = (zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.l_2) this.extra;
                final tk.c_2 baseRendering2 = (tk.c_2) arg2;
                int id2 = zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.g_2.W0;
                // Same construction as branch 11, but with the retry handler and selector 28. It
                // also sets d from the context's R0.
                final tk.b_2 builder3 = new tk.b_2(baseRendering2);
                builder3.a(new zendesk.android.internal.f_2(retryHandler, 28));
                final zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.f_2 extraListener3 = extraContext2.T0;
                builder3.b = extraListener3;
                final zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.f_2 extraListener4 = extraContext2.U0;
                builder3.c = extraListener4;
                final q2_2 actionWrapper = extraContext2.R0;
                builder3.d = actionWrapper;
                return new tk.c_2(builder3);
            }
            case 13: {
                final MessageLogView extraView2 = (MessageLogView) this.receiver;
                final List extraMessages = (List) this.extra;
                final zendesk.ui.android.common.buttonbanner.b_2 extraBannerRendering = (zendesk.ui.android.common.buttonbanner.b_2) arg2;
                int i9 = MessageLogView.U;
                // Starts from the banner's own builder, so fields not touched here keep their
                // current values. Field a gets an r2_2 (selector 5) over the view and messages,
                // and a zj.e_2 (selector 6) is passed to the builder's a method.
                final zendesk.ui.android.common.buttonbanner.a_2 builder4 = extraBannerRendering.a();
                builder4.a = new zendesk.conversationkit.android.internal.r2_2(5, extraView2, extraMessages);
                builder4.a(new zj.e_2(6, extraView2));
                return new zendesk.ui.android.common.buttonbanner.b_2(builder4);
            }
            case 14: {
                final zendesk.messaging.android.internal.conversationslistscreen.p_2 extraHeaderState = (zendesk.messaging.android.internal.conversationslistscreen.p_2) this.receiver;
                final zendesk.messaging.android.internal.conversationslistscreen.d_2 extraFragment = (zendesk.messaging.android.internal.conversationslistscreen.d_2) this.extra;
                final zendesk.messaging.android.internal.conversationslistscreen.o_2 oldParams = (zendesk.messaging.android.internal.conversationslistscreen.o_2) arg2;
                // First copies every field of oldParams except f. Only i keeps a value derived
                // from oldParams, after going through an f_2 over the header state (selector 29).
                // Fields a through h, f included, are then overwritten with handlers bound to the
                // fragment, so the copies of a through h are replaced.
                final zendesk.messaging.android.internal.conversationslistscreen.n_2 builder5 = new zendesk.messaging.android.internal.conversationslistscreen.n_2();
                builder5.a = oldParams.a;
                builder5.b = oldParams.b;
                builder5.c = oldParams.c;
                builder5.d = oldParams.d;
                builder5.e = oldParams.e;
                builder5.g = oldParams.g;
                builder5.h = oldParams.h;
                builder5.i = oldParams.i;
                builder5.i = (zendesk.messaging.android.internal.conversationslistscreen.p_2) new zendesk.android.internal.f_2(extraHeaderState, 29).invoke(builder5.i);
                // Each slot gets a distinct selector: a_2 uses 0 to 5 and b_2 uses 0 and 1.
                // Swapping two selectors would wire a slot to the wrong action.
                final zendesk.messaging.android.internal.conversationslistscreen.a_2 backHandler = new zendesk.messaging.android.internal.conversationslistscreen.a_2(extraFragment, 0);
                builder5.a = backHandler;
                final zendesk.messaging.android.internal.conversationslistscreen.a_2 backHandler2 = new zendesk.messaging.android.internal.conversationslistscreen.a_2(extraFragment, 1);
                builder5.b = backHandler2;
                final zendesk.messaging.android.internal.conversationslistscreen.b_2 listHandler = new zendesk.messaging.android.internal.conversationslistscreen.b_2(extraFragment, 0);
                builder5.c = listHandler;
                final zendesk.messaging.android.internal.conversationslistscreen.a_2 backHandler3 = new zendesk.messaging.android.internal.conversationslistscreen.a_2(extraFragment, 2);
                builder5.d = backHandler3;
                final zendesk.messaging.android.internal.conversationslistscreen.b_2 listHandler2 = new zendesk.messaging.android.internal.conversationslistscreen.b_2(extraFragment, 1);
                builder5.e = listHandler2;
                final zendesk.messaging.android.internal.conversationslistscreen.a_2 backHandler4 = new zendesk.messaging.android.internal.conversationslistscreen.a_2(extraFragment, 3);
                builder5.g = backHandler4;
                final zendesk.messaging.android.internal.conversationslistscreen.a_2 backHandler5 = new zendesk.messaging.android.internal.conversationslistscreen.a_2(extraFragment, 4);
                builder5.h = backHandler5;
                final zendesk.messaging.android.internal.conversationslistscreen.a_2 backHandler6 = new zendesk.messaging.android.internal.conversationslistscreen.a_2(extraFragment, 5);
                builder5.f = backHandler6;
                return new zendesk.messaging.android.internal.conversationslistscreen.o_2(builder5);
            }
            case 15: {
                final ConversationsListState extraState = (ConversationsListState) this.receiver;
                final ConversationsListScreenView extraListScreen = (ConversationsListScreenView) this.extra;
                final pl.c_2 progressState2 = (pl.c_2) arg2;
                int i10 = ConversationsListScreenView.d0;
                // Mirrors branch 4 for the list screen: the incoming state is ignored, and the
                // flag is true only for LOADING.
                if (extraState == ConversationsListState.LOADING) {
                    conditionsResult = true;
                }
                return new pl.c_2(extraListScreen.K.i.a.a, conditionsResult);
            }
            case 16: {
                final bk.e_2 extraHolder4 = (bk.e_2) this.receiver;
                final hj.b_2 extraCallbacks = (hj.b_2) this.extra;
                final ok.b_2 extraRenderState2 = (ok.b_2) arg2;
                int viewType2 = bk.e_2.c;
                // Same builder sequence as branch 8. Field a gets an r2_2 (selector 7) over the
                // holder and callbacks, and b is transformed by conversation.a_2 (selector 1) over
                // the same callbacks.
                final ok.a_2 builder6 = new ok.a_2();
                builder6.b = extraRenderState2.b;
                builder6.a = new zendesk.conversationkit.android.internal.r2_2(7, extraHolder4, extraCallbacks);
                builder6.b = (ok.c_2) new zendesk.messaging.android.internal.conversationslistscreen.conversation.a_2(extraCallbacks, 1).invoke(builder6.b);
                return new ok.b_2(builder6);
            }
            case 17: {
                final Object webState = this.receiver;
                final String key = (String) this.extra;
                final SharedPreferences.Editor editor = (SharedPreferences.Editor) arg2;
                // A null value removes the key. Only the edit is recorded here; the caller still
                // has to apply or commit the editor for it to persist.
                if (webState == null) {
                    editor.remove(key);
                } else {
                    // Only String, Integer, Boolean, Float and Long are written, each with its
                    // matching put method. The type check order does not matter because these
                    // classes are unrelated.
                    if (webState instanceof String) {
                        editor.putString(key, (String) webState);
                    } else if (webState instanceof Integer) {
                        editor.putInt(key, (Integer) webState);
                    } else if (webState instanceof Boolean) {
                        editor.putBoolean(key, (Boolean) webState);
                    } else if (webState instanceof Float) {
                        editor.putFloat(key, (Float) webState);
                    } else if (webState instanceof Long) {
                        editor.putLong(key, (Long) webState);
                    } else {
                        // Any other value type, for example a Double or a set, writes nothing and
                        // leaves any stored entry unchanged.
                        int ignored = rj.b_2.a;
                    }
                }
                return unit;
            }
            case 18: {
                final ArticleContentView articleContentView = (ArticleContentView) this.receiver;
                final String retryMessageText = (String) this.extra;
                final pk.c_2 retryState = (pk.c_2) arg2;
                int i11 = ArticleContentView.T;
                // The same K.e.b color is passed twice, and the incoming retry state is ignored.
                // The result combines the captured text with the localized tap-to-retry label.
                final int retryColor = articleContentView.K.e.b;
                final String tapToRetry = articleContentView.getContext().getString(com.cubostecnologia.zigcliente.R.string.zuia_guide_article_view_tap_to_retry_label);
                return pk.c_2.a(retryMessageText, articleContentView.K.e.b, retryColor, tapToRetry);
            }
            case 19: {
                final MessageComposerView extraView3 = (MessageComposerView) this.receiver;
                final com.google.android.material.bottomsheet.l_2 extraBottomSheet = (com.google.android.material.bottomsheet.l_2) this.extra;
                // Unboxing throws NullPointerException if the argument is null.
                final int i12 = ((Integer) arg2).intValue();
                // The index goes to the composer's callback before the bottom sheet is dismissed,
                // so the handler runs while the sheet is still showing.
                extraView3.s.b.invoke(i12);
                extraBottomSheet.dismiss();
                return unit;
            }
            case 20: {
                final ConversationExtensionView extensionView = (ConversationExtensionView) this.receiver;
                final String text2 = (String) this.extra;
                final pk.c_2 state3 = (pk.c_2) arg2;
                int i13 = ConversationExtensionView.S;
                // Same pattern as branch 18, using the extension view's K.i.e as both colors.
                final int textColor2 = extensionView.K.i.e;
                final String label = extensionView.getContext().getString(com.cubostecnologia.zigcliente.R.string.zuia_guide_article_view_tap_to_retry_label);
                return pk.c_2.a(text2, extensionView.K.i.e, textColor2, label);
            }
            case 21: {
                final FormView extraView4 = (FormView) this.receiver;
                final util.functions.NullaryFunction extraFunction2 = (util.functions.NullaryFunction) this.extra;
                final mk.b_2 formButtonRendering = (mk.b_2) arg2;
                int formId = FormView.C;
                // Starts from the rendering's own builder and replaces only a, with an r2_2
                // (selector 8) over the form view and the captured function.
                final mk.a_2 builder7 = formButtonRendering.a();
                builder7.a = new zendesk.conversationkit.android.internal.r2_2(8, extraView4, extraFunction2);
                return new mk.b_2(builder7);
            }
            default: {
                final util.functions.UnaryFunction extraListener5 = (util.functions.UnaryFunction) this.receiver;
                final el.l_2 extraFormField = (el.l_2) this.extra;
                final List extraSelectedOptions = (List) arg2;
                // The same list goes first to the captured listener and then to the form field's
                // d. The field must actually be an el.h_2, otherwise the cast throws after the
                // listener has already run.
                extraListener5.invoke(extraSelectedOptions);
                ((el.h_2) extraFormField).d.invoke(extraSelectedOptions);
                return unit;
            }
        }
    }
}
