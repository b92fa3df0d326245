/*
 * Implements many unrelated callback interfaces in one class, and each instance serves one role
 * chosen by its kind and payload. Most methods cast payload straight to the type their role needs,
 * such as a floating action button, bottom app bar, app bar layout, navigation rail, camera state,
 * accessibility channel, Galois field or encoder config. A caller must therefore only invoke
 * methods that match the payload it was built with, or a ClassCastException follows. Only E, h, m
 * and toString branch on kind. Reed–Solomon correction runs on two levels: correctInterleavedData
 * on an outer instance collects symbols and calls correctErrors on its payload, an inner instance
 * that holds the Galois field.
 */
package app.datafetch;

import android.app.PendingIntent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.collection.l0_2;
import androidx.core.view.g3_2;
import androidx.core.view.o0_2;
import androidx.core.view.z1_2;
import androidx.recyclerview.widget.k1_2;

import app.accessibility.AccessibilityChannel;
import app.accessibility.MessageHandler;
import app.analytics.AnalyticsEventReceiver;
import app.api.client.ApiClient;
import app.api.client.CancelToken;
import app.api.core.ListenerCallback;
import app.api.core.ListenerHolder;
import app.api.core.ListenerKey;
import app.api.core.RemoteOperation;
import app.api.core.WeakSetRegistry;
import app.binder.BinderProxy;
import app.breadcrumbs.BreadcrumbHandler;
import app.breadcrumbs.BreadcrumbSource;
import app.callbacks.ActionCallback;
import app.camera.ChoiceFieldState;
import app.camera.PreviewCallback;
import app.camera.PreviewFrame;
import app.channels.ChannelCodec;
import app.channels.ChannelHandler;
import app.channels.MessageChannel;
import app.channels.MessageReply;
import app.components.ComponentListener;
import app.cursor.CursorRequestHandler;
import app.delegates.ViewDelegate;
import app.encoding.EncoderConfig;
import app.encoding.JsonEncoderContext;
import app.errorcorrection.GaloisField;
import app.errorcorrection.GaloisPolynomial;
import app.json.JsonMap;
import app.location.LocationAvailabilityListener;
import app.location.LocationEventListener;
import app.location.LocationUpdateListener;
import app.logging.Logger;
import app.mapping.LocationMapper;
import app.payload.DefaultPayload;
import app.runnables.DelayedTask;
import app.serialization.ProactiveCampaignAnalyticsDtoSerializer;
import app.signin.SignInLoader;
import app.wallet.ParcelHelper;
import app.wallet.PaymentDataCallback;
import app.wallet.WalletClient;
import app.wallet.WalletService;

import com.bumptech.glide.load.data.e_2;
import com.bumptech.glide.manager.o_2;
import com.bumptech.glide.manager.v_2;
import com.cubostecnologia.zigcliente.R;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.a0_2;
import com.google.android.gms.internal.location.d_2;
import com.google.android.gms.internal.location.t_2;
import com.google.android.gms.internal.location.w_2;
import com.google.android.gms.internal.location.zzee;
import com.google.android.gms.internal.location.zzei;
import com.google.android.gms.internal.location.zzj;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.tasks.g_2;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomappbar.h_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.internal.r0_2;
import com.google.android.material.navigationrail.NavigationRailView;
import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.journeyapps.barcodescanner.CameraPreview;

import io.flutter.embedding.engine.dart.f_2;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONException;

public final class MultiPurposeHandler implements e_2, o_2, ActionCallback, RemoteOperation, ListenerCallback, g_2, o0_2, ViewDelegate, r0_2, ComponentListener, AnalyticsEventReceiver, BreadcrumbSource, com.google.firebase.encoders.a_2, PreviewCallback, CursorRequestHandler, ChannelHandler, MessageHandler {
    /**
     * Read only by E (16 versus the rest), h (6, 7, rest), m (3, 4, 5, rest) and toString (1);
     * every other method ignores it.
     */
    public final int kind;
    /**
     * Not final, because a() replaces it after construction; every other method casts it without
     * checking its type.
     */
    public Object payload;

    public MultiPurposeHandler(int i) {
        this.kind = i;
        // Any kind except 23 gets a nested kind-21 handler over the default Galois field, which is
        // the shape correctInterleavedData needs, since it calls correctErrors on that inner
        // instance.
        if (i != 23) {
            this.payload = new MultiPurposeHandler(GaloisField.DEFAULT_FIELD, 21);
            return;
        }
        // Kind 23 gets the shared DefaultPayload singleton instead of a decoder.
        this.payload = DefaultPayload.INSTANCE;
    }

    /**
     * Leaves payload null; r() tolerates that until a() stores a handler.
     */
    public MultiPurposeHandler(int i, int i1) {
        this.kind = i;
    }

    public MultiPurposeHandler(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Picked when the argument's static type is Parcelable; it has the same effect as the (Object,
     * int) overload.
     */
    public MultiPurposeHandler(Parcelable parcelable, int i) {
        this.kind = i;
        this.payload = parcelable;
    }

    /**
     * Always kind 10; the wrapper passes through LocationMapper.checkNotNull before it is stored.
     */
    public MultiPurposeHandler(com.google.android.gms.dynamic.b_2 wrapper) {
        this.kind = 10;
        LocationMapper.checkNotNull(wrapper);
        this.payload = wrapper;
    }

    /**
     * Always kind 27; the "flutter/system" channel on the given executor is built once here and
     * kept as the payload.
     */
    public MultiPurposeHandler(f_2 executor) {
        this.kind = 27;
        this.payload = new MessageChannel(executor, "flutter/system", ChannelCodec.INSTANCE, null);
    }

    public MultiPurposeHandler(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Builds an object of the form name plus parameters, where parameters holds one entry per
     * bundle key. JsonMap.put takes the value first and the key second, as the literal keys show.
     * Any JSONException from put reaches the caller.
     */
    public static String serializeEvent(String str, Bundle bundle) throws JSONException {
        JsonMap json = new JsonMap();
        JsonMap params = new JsonMap();
        // Values are copied as bundle.get returns them, so nested bundles or arrays go to JsonMap
        // unconverted.
        for (String key : bundle.keySet()) {
            params.put(bundle.get(key), key);
        }
        json.put(str, "name");
        json.put(params, "parameters");
        return json.toString();
    }

    /**
     * Window-insets callback that adds system insets to the padding captured before insets, then
     * applies the result with setPaddingRelative, so the fields map as a start, b top, c end, d
     * bottom.
     */
    @Override
    public g3_2 E(View view, g3_2 insets, k1_2 initialPadding) {
        int i = this.kind;
        // Kind 16 runs the generic branch further down; every other kind treats payload as a
        // NavigationRailView.
        if (i != 16) {
            // Each of the three edge checks below adds the matching side of this inset only when
            // NavigationRailView.b accepts the rail's C, D or E field respectively.
            androidx.core.graphics.b_2 f = insets.a(7);
            NavigationRailView navigationRailView = (NavigationRailView) this.payload;
            if (NavigationRailView.b(navigationRailView, navigationRailView.C)) {
                initialPadding.b += f.b;
            }
            NavigationRailView navigationRailView2 = (NavigationRailView) this.payload;
            if (NavigationRailView.b(navigationRailView2, navigationRailView2.D)) {
                initialPadding.d += f.d;
            }
            NavigationRailView navigationRailView3 = (NavigationRailView) this.payload;
            if (NavigationRailView.b(navigationRailView3, navigationRailView3.E)) {
                // The start edge takes the right-hand component f.c in RTL layouts and the
                // left-hand f.a otherwise.
                initialPadding.a += ProactiveCampaignAnalyticsDtoSerializer.isLayoutRtl(view) ? f.c : f.a;
            }
            WeakHashMap weakHashMap = z1_2.a;
            // End padding c is never changed in this branch.
            view.setPaddingRelative(initialPadding.a, initialPadding.b, initialPadding.c, initialPadding.d);
            return insets;
        }
        int i3 = initialPadding.d;
        // Adds insets.b() to the bottom padding.
        initialPadding.d = insets.b() + i3;
        WeakHashMap weakHashMap = z1_2.a;
        // Direction 1 is View.LAYOUT_DIRECTION_RTL.
        boolean z = view.getLayoutDirection() == 1;
        int c = insets.c();
        int d = insets.d();
        // In RTL the two horizontal insets swap sides. Example: c=10 and d=20 give start +10 and
        // end +20 left-to-right, but start +20 and end +10 right-to-left.
        initialPadding.a += z ? d : c;
        int i6 = initialPadding.c + (z ? c : d);
        initialPadding.c = i6;
        view.setPaddingRelative(initialPadding.a, initialPadding.b, i6, initialPadding.d);
        return insets;
    }

    /**
     * Stores the handler that r() forwards events to; a second call replaces the first.
     */
    @Override
    public void a(BreadcrumbHandler handler) {
        this.payload = handler;
        Logger.INSTANCE.debug("Registered Firebase Analytics event receiver for breadcrumbs", null);
    }

    /**
     * Cancels the stored token.
     */
    @Override
    public void b() {
        CancelToken token = (CancelToken) this.payload;
        // A RemoteException from cancel is swallowed, so callers never see a failed cancel.
        try {
            token.cancel();
        } catch (RemoteException unused) {
        }
    }

    /**
     * A null drawable is ignored and leaves the button untouched.
     */
    @Override
    public void c(Drawable drawable) {
        if (drawable != null) {
            FloatingActionButton.c((FloatingActionButton) this.payload, drawable);
        }
    }

    @Override
    public void d() {
    }

    /**
     * Accessibility channel callback: decodes a message map into a call on the channel's handler
     * and always answers with a null reply.
     */
    @Override
    public void e(Object obj, MessageReply reply) {
        // With no handler registered, the message is not read at all.
        if (((AccessibilityChannel) this.payload).handler == null) {
            reply.send(null);
            return;
        }
        HashMap hashMap = (HashMap) obj;
        // Only tooltip and announce use the nested "data" map.
        String str = (String) hashMap.get("type");
        HashMap hashMap2 = (HashMap) hashMap.get("data");
        int i;
        // Maps the type to codes 0–4; any other string becomes -1 and matches none of the branches
        // below.
        switch (str) {
            case "tooltip":
                i = 0;
                break;
            case "announce":
                i = 1;
                break;
            case "tap":
                i = 2;
                break;
            case "focus":
                i = 3;
                break;
            case "longPress":
                i = 4;
                break;
            default:
                i = -1;
                break;
        }
        if (i == 0) {
            String str2 = (String) hashMap2.get("message");
            if (str2 != null) {
                ((AccessibilityChannel) this.payload).handler.onTooltip(str2);
            }
        } else if (i == 1) {
            String str3 = (String) hashMap2.get("message");
            if (str3 != null) {
                ((AccessibilityChannel) this.payload).handler.announce(str3);
            }
        } else if (i == 2) {
            // tap, focus and longPress read "nodeId" from the outer map, not from "data"; a
            // missing id skips the call.
            Integer num = (Integer) hashMap.get("nodeId");
            if (num != null) {
                ((AccessibilityChannel) this.payload).handler.onTap(num);
            }
        } else if (i == 3) {
            Integer num2 = (Integer) hashMap.get("nodeId");
            if (num2 != null) {
                ((AccessibilityChannel) this.payload).handler.onFocus(num2);
            }
        } else if (i == 4) {
            Integer num3 = (Integer) hashMap.get("nodeId");
            if (num3 != null) {
                ((AccessibilityChannel) this.payload).handler.onLongPress(num3);
            }
        }
        // Unknown types and missing values still reach this reply, so the sender always gets an
        // answer.
        reply.send(null);
    }

    /**
     * Checking running under the state's lock means a frame that arrives after running is cleared
     * is dropped rather than queued as zxing_decode.
     */
    @Override
    public void f(PreviewFrame frame) {
        synchronized (((ChoiceFieldState) this.payload).lock) {
            if (((ChoiceFieldState) this.payload).running) {
                ((ChoiceFieldState) this.payload).handler.obtainMessage(R.id_2.zxing_decode, frame).sendToTarget();
            }
        }
    }

    @Override
    public boolean g() {
        return ((FloatingActionButton) this.payload).E;
    }

    /**
     * Dispatches to a listener by kind: kind 6 calls onEvent, kind 7 passes the stored
     * LocationAvailability, and every other kind calls onUpdate without touching payload.
     */
    @Override
    public void h(Object obj) {
        switch (this.kind) {
            case 6:
                ((LocationEventListener) obj).onEvent();
                break;
            case 7:
                ((LocationAvailabilityListener) obj).onAvailabilityChanged((LocationAvailability) this.payload);
                break;
            default:
                ((LocationUpdateListener) obj).onUpdate();
                break;
        }
    }

    @Override
    public void i() {
    }

    /**
     * Resets position to 0 on the stored buffer and returns that same object, so each call hands
     * out data from its start; limit is left as it was.
     */
    @Override
    public Object j() {
        ((Buffer) (ByteBuffer) this.payload).position(0);
        return (ByteBuffer) this.payload;
    }

    /**
     * The result argument is ignored.
     */
    @Override
    public void k(Object result) {
        SignInHubActivity signInHubActivity = (SignInHubActivity) this.payload;
        // setResult has to come before finish for the result to reach the calling activity.
        signInHubActivity.setResult(signInHubActivity.s, signInHubActivity.t);
        ((SignInHubActivity) this.payload).finish();
    }

    /**
     * Resolves the pointer icon for the name with the plugin's static helper and applies it
     * through setPointerIcon on the plugin's a.
     */
    @Override
    public void l(String str) {
        io.flutter.plugin.mouse.b_2 plugin = (io.flutter.plugin.mouse.b_2) this.payload;
        plugin.a.setPointerIcon(io.flutter.plugin.mouse.b_2.a(plugin, str));
    }

    /**
     * Runs a remote call on the connected client and completes the task source passed as obj; kind
     * picks which call is made.
     */
    @Override
    public void m(ApiClient client, Object obj) {
        switch (this.kind) {
            // Kind 3 asks the location client for the last location using the stored request.
            case 3: {
                com.google.android.gms.tasks.i_2 taskSource = (com.google.android.gms.tasks.i_2) obj;
                a0_2 locationClient = (a0_2) client;
                com.google.android.gms.common.api.e_2 api = d_2.k;
                locationClient.A((LastLocationRequest) this.payload, taskSource);
                return;
            }
            // Kind 4 unregisters the listener stored under the holder's key.
            case 4: {
                com.google.android.gms.tasks.i_2 taskSource = (com.google.android.gms.tasks.i_2) obj;
                a0_2 locationClient = (a0_2) client;
                com.google.android.gms.common.api.e_2 api = d_2.k;
                // When the key is null the method returns without touching taskSource.
                ListenerKey key = ((ListenerHolder) this.payload).key;
                if (key != null) {
                    l0_2 listeners = locationClient.D;
                    // Holding the client's listener map lock keeps the removal and the transport
                    // teardown atomic with respect to other code that locks the same map.
                    synchronized (listeners) {
                        w_2 transport = (w_2) locationClient.D.remove(key);
                        // No registration under this key completes the task with false and sends
                        // nothing to the service.
                        if (transport == null) {
                            taskSource.b(Boolean.FALSE);
                        } else {
                            // The transport is torn down under its own lock before the unregister
                            // request is sent; the q_2 callback then completes the task with true.
                            synchronized (transport) {
                                transport.m.a();
                            }
                            com.google.android.gms.internal.location.l0_2 service = (com.google.android.gms.internal.location.l0_2) locationClient.p();
                            com.google.android.gms.internal.location.q_2 callback = new com.google.android.gms.internal.location.q_2(Boolean.TRUE, taskSource);
                            service.u(new zzj(2, null, transport, callback));
                        }
                    }
                }
                return;
            }
            // Kind 5 removes updates tied to the stored PendingIntent.
            case 5: {
                com.google.android.gms.tasks.i_2 taskSource = (com.google.android.gms.tasks.i_2) obj;
                a0_2 locationClient = (a0_2) client;
                com.google.android.gms.common.api.e_2 api = d_2.k;
                PendingIntent pendingIntent = (PendingIntent) this.payload;
                // The client's feature check picks the request form: zzee with a t_2 callback when
                // it passes, zzei with a q_2 callback otherwise; both complete taskSource with
                // null.
                boolean z = locationClient.z(com.google.firebase.crashlytics.internal.common.f_2.j);
                com.google.android.gms.internal.location.l0_2 service = (com.google.android.gms.internal.location.l0_2) locationClient.p();
                if (z) {
                    service.m(new zzee(3, null, null, pendingIntent, null), new t_2(null, taskSource));
                } else {
                    com.google.android.gms.internal.location.q_2 callback = new com.google.android.gms.internal.location.q_2(null, taskSource);
                    service.M(new zzei(2, null, null, null, pendingIntent, callback, null));
                }
                return;
            }
            // Every other kind requests payment data, with payload as the PaymentDataRequest and
            // client as the WalletClient.
            default: {
                PaymentDataRequest request = (PaymentDataRequest) this.payload;
                WalletClient walletClient = (WalletClient) client;
                com.google.android.gms.tasks.i_2 taskSource = (com.google.android.gms.tasks.i_2) obj;
                Bundle bundle = walletClient.createOptionsBundle();
                // The flag must be set before the bundle is parceled below.
                bundle.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true);
                PaymentDataCallback callback = new PaymentDataCallback(1, taskSource);
                // Parcel contents are read back in the order written, so request, options bundle
                // and callback binder must stay in this order for transaction 19.
                try {
                    BinderProxy service = (WalletService) walletClient.p();
                    Parcel parcel = service.obtainData();
                    ParcelHelper.writeParcelable(parcel, request);
                    ParcelHelper.writeParcelable(parcel, bundle);
                    parcel.writeStrongBinder(callback);
                    service.transact(parcel, 19);
                } catch (RemoteException e) {
                    // A RemoteException is logged and the callback is completed with Status.u and
                    // no data, so taskSource completes even when the transaction fails.
                    Log.e("WalletClientImpl", "RemoteException getting payment data", e);
                    Status status = Status.u;
                    Bundle emptyExtras = Bundle.EMPTY;
                    callback.deliverResult(status, null);
                }
                return;
            }
        }
    }

    /**
     * Records the four values in the button's F, then pads each side by that value plus the
     * button's C.
     */
    @Override
    public void o(int i, int i2, int i3, int i4) {
        ((FloatingActionButton) this.payload).F.set(i, i2, i3, i4);
        FloatingActionButton fab = (FloatingActionButton) this.payload;
        int i5 = fab.C;
        // Example: C=8 and values (4, 0, 4, 0) give padding (12, 8, 12, 8).
        fab.setPadding(i + i5, i2 + i5, i3 + i5, i4 + i5);
    }

    /**
     * Keeps the bottom bar's cradle in line with the button, but only while the bar's x0 is 1.
     */
    @Override
    public void n(FloatingActionButton fab) {
        // Each offset triggers invalidateSelf only when it actually changes, which avoids needless
        // redraws.
        if (((BottomAppBar) this.payload).x0 == 1) {
            float translationX = fab.getTranslationX();
            if (BottomAppBar.x((BottomAppBar) this.payload).u != translationX) {
                BottomAppBar.x((BottomAppBar) this.payload).u = translationX;
                ((BottomAppBar) this.payload).s0.invalidateSelf();
            }
            // Upward translation becomes a positive offset and downward movement clamps to 0.
            // Example: translationY -12 gives 12, and +5 gives 0.
            float max = Math.max(0.0f, -fab.getTranslationY());
            if (BottomAppBar.x((BottomAppBar) this.payload).t != max) {
                h_2 treatment = BottomAppBar.x((BottomAppBar) this.payload);
                if (max < 0.0f) {
                    throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
                }
                treatment.t = max;
                ((BottomAppBar) this.payload).s0.invalidateSelf();
            }
            ((BottomAppBar) this.payload).s0.p(fab.getVisibility() == 0 ? fab.getScaleY() : 0.0f);
        }
    }

    /**
     * Same lock and running check as f(); it posts zxing_preview_failed without any frame.
     */
    @Override
    public void p() {
        synchronized (((ChoiceFieldState) this.payload).lock) {
            if (((ChoiceFieldState) this.payload).running) {
                ((ChoiceFieldState) this.payload).handler.obtainMessage(R.id_2.zxing_preview_failed).sendToTarget();
            }
        }
    }

    /**
     * Schedules a kind-21 DelayedTask wrapping this handler on the preview's e after 250 ms.
     */
    @Override
    public void q() {
        ((CameraPreview) this.payload).e.postDelayed(new DelayedTask(this, 21), 250L);
    }

    /**
     * Forwards an analytics event as a breadcrumb; nothing happens until a() has stored a handler.
     */
    @Override
    public void r(String str, Bundle bundle) {
        BreadcrumbHandler handler = (BreadcrumbHandler) this.payload;
        if (handler != null) {
            try {
                // The "$A$:" prefix is followed by the JSON from serializeEvent; a JSONException
                // only logs a warning and drops the event.
                handler.handleBreadcrumb("$A$:" + serializeEvent(str, bundle));
            } catch (JSONException unused) {
                Logger.INSTANCE.warn("Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * App-bar insets callback: it records the insets the bar should react to and redraws only when
     * they change.
     */
    @Override
    public g3_2 s(View view, g3_2 insets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.payload;
        WeakHashMap weakHashMap = z1_2.a;
        boolean fitsSystemWindows = appBarLayout.getFitsSystemWindows();
        g3_2 applied = insets;
        // A bar that does not fit system windows records null, so a later switch back to fitting
        // still counts as a change.
        if (!fitsSystemWindows) {
            applied = null;
        }
        // Objects.equals handles the null cases, so repeating the same insets causes no relayout.
        if (!Objects.equals(appBarLayout.u, applied)) {
            appBarLayout.u = applied;
            boolean z = false;
            // Drawing is enabled only when P is set and the top inset is positive.
            if (appBarLayout.P != null && appBarLayout.getTopInset() > 0) {
                z = true;
            }
            appBarLayout.setWillNotDraw(!z);
            appBarLayout.requestLayout();
        }
        // The original insets are returned even when null was stored.
        return insets;
    }

    /**
     * Sets the bar's s0.p to the button's scaleY when the button is VISIBLE and x0 is 1, otherwise
     * to 0.
     */
    @Override
    public void t(FloatingActionButton fab) {
        float f;
        if (fab.getVisibility() == 0 && ((BottomAppBar) this.payload).x0 == 1) {
            f = fab.getScaleY();
        } else {
            f = 0.0f;
        }
        ((BottomAppBar) this.payload).s0.p(f);
    }

    /**
     * Only kind 1 adds the payload as a fragment; that kind requires a v_2 payload or the cast
     * throws.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return super.toString() + "{fragment=" + ((v_2) this.payload) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Corrects one Reed–Solomon block in place within bArr. It starts at offset i, with i2 data
     * bytes followed by i3 error-correction bytes. i4 selects the layout: 0 takes every byte,
     * while 1 or 2 take only the even or odd positions of an interleaved pair.
     */
    public void correctInterleavedData(byte[] bArr, int i, int i2, int i3, int i4) throws ChecksumException {
        int i5 = i2 + i3;
        // Interleaved blocks hold half the symbols. Example: i2=4, i3=2, i4=2 give 6 bytes, an
        // array of 3 filled from positions 1, 3 and 5, and 1 error-correction symbol.
        int[] iArr = new int[i5 / (i4 == 0 ? 1 : 2)];
        for (int i6 = 0; i6 < i5; i6++) {
            // The & 255 turns signed bytes into symbols from 0 to 255.
            if (i4 == 0 || i6 % 2 == i4 - 1) {
                iArr[i6 / (i4 == 0 ? 1 : 2)] = bArr[i6 + i] & 255;
            }
        }
        try {
            ((MultiPurposeHandler) this.payload).correctErrors(iArr, i3 / (i4 == 0 ? 1 : 2));
        } catch (ReedSolomonException unused) {
            // Any decoding failure reaches the caller as a ChecksumException.
            throw ChecksumException.a();
        }
        // Only the data part is written back; corrected error-correction symbols are discarded. In
        // the example above, positions 1 and 3 get iArr[0] and iArr[1].
        for (int i7 = 0; i7 < i2; i7++) {
            if (i4 == 0 || i7 % 2 == i4 - 1) {
                bArr[i7 + i] = (byte) iArr[i7 / (i4 != 0 ? 2 : 1)];
            }
        }
    }

    /**
     * Encodes through writeTo; any IOException is dropped, and whatever text was written so far is
     * returned.
     */
    public String format(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            writeTo(stringWriter, obj);
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    /**
     * Reed–Solomon decoding in place over the payload's Galois field, where i is the number of
     * error-correction symbols. It computes syndromes, runs the Euclidean algorithm for the
     * locator and evaluator, finds roots by exhaustive search, applies Forney's formula and XORs
     * the corrections into iArr.
     */
    public void correctErrors(int[] iArr, int i) throws ReedSolomonException {
        GaloisPolynomial received = new GaloisPolynomial((GaloisField) this.payload, iArr);
        int[] syndromes = new int[i];
        int errorIndex = 0;
        int noError = 1;
        // Syndrome j is the received polynomial at exp[generatorBase + j], stored in reverse
        // order; if every syndrome is 0 the word already checks and is left untouched.
        for (int i3 = 0; i3 < i; i3++) {
            GaloisField field = (GaloisField) this.payload;
            int i4 = field.generatorBase + i3;
            int value = received.evaluateAt(field.expTable[i4]);
            syndromes[i - 1 - i3] = value;
            if (value != 0) {
                noError = 0;
            }
        }
        if (noError != 0) {
            return;
        }
        // Starts the Euclidean algorithm with x^i and the syndrome polynomial, putting the
        // higher-degree one in rLast.
        GaloisPolynomial r = new GaloisPolynomial((GaloisField) this.payload, syndromes);
        GaloisPolynomial rLast = ((GaloisField) this.payload).buildMonomial(i, 1);
        if (rLast.coefficients.length - 1 < r.coefficients.length - 1) {
            GaloisPolynomial temp = rLast;
            rLast = r;
            r = temp;
        }
        GaloisField baseField = (GaloisField) this.payload;
        GaloisPolynomial tLast = baseField.zero;
        GaloisPolynomial t = baseField.one;
        // Euclidean algorithm until the remainder degree drops below i / 2.
        while (r.coefficients.length - 1 >= i / 2) {
            // A zero remainder before the loop ends means no locator exists.
            if (r.isZero()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }
            // Long division of rLast by r: each pass cancels rLast's leading term, and the
            // quotient collects the monomials used.
            GaloisPolynomial quotient = ((GaloisField) this.payload).zero;
            int[] rCoefficients = r.coefficients;
            int leading = r.getCoefficient(rCoefficients.length - 1);
            int inverseLeading = ((GaloisField) this.payload).inverse(leading);
            int[] remainderCoefficients;
            while (true) {
                remainderCoefficients = rLast.coefficients;
                if (remainderCoefficients.length - 1 < rCoefficients.length - 1 || rLast.isZero()) {
                    break;
                }
                int degreeDiff = remainderCoefficients.length - 1 - (rCoefficients.length - 1);
                // scale is lead(rLast) divided by lead(r), using the inverse computed once per
                // outer pass.
                int scale = ((GaloisField) this.payload).multiply(rLast.getCoefficient(remainderCoefficients.length - 1), inverseLeading);
                quotient = quotient.addOrSubtract(((GaloisField) this.payload).buildMonomial(degreeDiff, scale));
                rLast = rLast.addOrSubtract(r.multiplyByMonomial(degreeDiff, scale));
            }
            // In a characteristic-2 field addition and subtraction coincide, so q·t + tLast is the
            // usual update of the Bézout coefficient.
            GaloisPolynomial nextT = quotient.multiply(t).addOrSubtract(tLast);
            // The remainder must end up with a lower degree than the divisor.
            if (remainderCoefficients.length - 1 >= rCoefficients.length - 1) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
            }
            GaloisPolynomial remainder = rLast;
            rLast = r;
            r = remainder;
            tLast = t;
            t = nextT;
        }
        // Both t and r are divided by t(0), so the locator has constant term 1; a zero there
        // cannot be normalized.
        int sigmaTildeAtZero = t.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }
        GaloisPolynomial[] results = new GaloisPolynomial[2];
        int inverse = ((GaloisField) this.payload).inverse(sigmaTildeAtZero);
        results[0] = t.multiplyScalar(inverse);
        results[1] = r.multiplyScalar(inverse);
        GaloisPolynomial errorLocator = results[0];
        GaloisPolynomial errorEvaluator = results[1];
        // The locator's degree gives the number of errors.
        int numErrors = errorLocator.coefficients.length - 1;
        int[] locations;
        // With one error the normalized locator is 1 + X·x, so X is read directly and the search
        // is skipped.
        if (numErrors == 1) {
            locations = new int[]{errorLocator.getCoefficient(1)};
        } else {
            locations = new int[numErrors];
            int found = 0;
            // Tries every non-zero field element and stops once numErrors roots are found; each
            // root's inverse is an error location.
            for (int i5 = 1; i5 < ((GaloisField) this.payload).size && found < numErrors; i5++) {
                if (errorLocator.evaluateAt(i5) == 0) {
                    locations[found] = ((GaloisField) this.payload).inverse(i5);
                    found++;
                }
            }
            // Fewer roots than the degree means the locator does not split over the field and the
            // word cannot be corrected.
            if (found != numErrors) {
                throw new ReedSolomonException("Error locator degree does not match number of roots");
            }
        }
        int length = locations.length;
        int[] magnitudes = new int[length];
        // Forney's formula: the magnitude is Ω(Xi⁻¹) divided by the product over j≠i of (1 +
        // Xj·Xi⁻¹).
        for (int i4 = 0; i4 < length; i4++) {
            int xiInverse = ((GaloisField) this.payload).inverse(locations[i4]);
            int denominator = 1;
            for (int i6 = 0; i6 < length; i6++) {
                if (i4 != i6) {
                    int term = ((GaloisField) this.payload).multiply(locations[i6], xiInverse);
                    // Adding 1 in GF(2^m) flips the lowest bit. Example: 6 becomes 7 and 7 becomes
                    // 6.
                    int termPlusOne = (term & 1) == 0 ? term | 1 : term & ~1;
                    denominator = ((GaloisField) this.payload).multiply(denominator, termPlusOne);
                }
            }
            int magnitude = magnitudes[i4] = ((GaloisField) this.payload).multiply(errorEvaluator.evaluateAt(xiInverse), ((GaloisField) this.payload).inverse(denominator));
            GaloisField currentField = (GaloisField) this.payload;
            // A non-zero generator base needs one more factor of Xi⁻¹.
            if (currentField.generatorBase != 0) {
                magnitudes[i4] = currentField.multiply(magnitude, xiInverse);
            }
        }
        // Location α^k is the coefficient of x^k, and index 0 holds the highest degree. Example:
        // length 10 and k=3 correct iArr[6].
        while (errorIndex < locations.length) {
            int lastIndex = iArr.length - 1;
            GaloisField currentField = (GaloisField) this.payload;
            int location = locations[errorIndex];
            // Zero has no logarithm, so it cannot name a position.
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            // When k exceeds lastIndex the error would lie before the start of the array, so
            // decoding fails.
            int position = lastIndex - currentField.logTable[location];
            if (position < 0) {
                throw new ReedSolomonException("Bad error location");
            }
            // XOR both adds and subtracts in this field, so it cancels the error.
            iArr[position] ^= magnitudes[errorIndex];
            errorIndex++;
        }
    }

    /**
     * Builds a fresh encoder context on each call from the stored EncoderConfig's encoders,
     * fallback and null-value setting.
     */
    public void writeTo(Writer writer, Object obj) throws IOException {
        EncoderConfig config = (EncoderConfig) this.payload;
        JsonEncoderContext context = new JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
        context.encode(obj);
        context.finish();
        // Flushing makes all encoded text reach writer before returning, which format depends on.
        context.jsonWriter.flush();
    }

    @Override
    public void y() {
    }

    /**
     * Builds a sign-in loader for the stored activity over the registry's shared client set.
     */
    public SignInLoader createSignInLoader() {
        SignInHubActivity activity = (SignInHubActivity) this.payload;
        Set clients = WeakSetRegistry.entries;
        synchronized (clients) {
        }
        return new SignInLoader(activity, clients);
    }
}
