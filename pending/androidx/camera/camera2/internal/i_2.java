/*
 * Lets one Runnable class stand in for many small one-shot jobs that are posted to executors,
 * handlers or views. A caller builds it with up to three argument objects and an integer task id,
 * and run() later casts those objects back to the types its branch needs and does the job once.
 * The branches share no state with each other. Each touches only the objects it was given and the
 * fields reachable from them. The two constructors put their arguments into the slots in different
 * orders, so the constructor a caller uses must match the slots its chosen branch reads.
 */
package androidx.camera.camera2.internal;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.Timebase;
import androidx.camera.video.internal.BufferProvider;
import androidx.camera.video.internal.audio.AudioStream;

import com.google.android.gms.internal.measurement.a5_2;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import app.AppHandle;
import bridge.PluginMessenger;
import camera.FlashUiListener;
import camera.PendingSurface;
import camera.Threads;
import camera.ZoomTarget;
import common.Dimension;
import firebasecore.AppInfo;
import firebasecore.CorePlugin;
import firebasecore.OptionsMessage;
import loading.LoadCallback;
import logging.CrashLog;
import mapping.LocationMapper;
import nodes.ProcessorNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

// Runs one of several deferred tasks: c selects the task, d, e and n hold its arguments.
public final class i_2 implements Runnable {
    /**
     * Fixed at construction. Any value without its own case, including 7, goes to the default
     * branch.
     */
    public final int c;
    public final Object d;
    public final Object e;
    public final Object n;

    /**
     * Arguments land in d, e and n in parameter order, and the task id is the last parameter.
     */
    public i_2(Object arg1, Object arg2, Object arg3, int taskId) {
        this.c = taskId;
        this.d = arg1;
        this.e = arg2;
        this.n = arg3;
    }

    /**
     * Compared with the other constructor, the last two slots are swapped. The executor goes to e
     * and arg2 goes to n. Branches 0, 13, 14, 16 and 17 read their Executor from e and their other
     * object from n.
     */
    public i_2(Object arg1, Object arg2, Executor executor, int taskId) {
        this.c = taskId;
        this.d = arg1;
        this.n = arg2;
        this.e = executor;
    }

    @Override
    public final void run() {
        int task = this.c;
        switch (task) {
            case 0:
                p_2 cameraControl = (p_2) this.d;
                Executor executor = (Executor) this.e;
                androidx.camera.core.impl.r_2 callback = (androidx.camera.core.impl.r_2) this.n;
                // The callback is added to the set in field b of cameraControl.z, and its executor
                // is put into the map in field c. Because both are keyed by the callback,
                // registering the same callback twice leaves one set entry and keeps only the
                // newest executor.
                n_2 callbacks = cameraControl.z;
                ((Set) callbacks.b).add(callback);
                ((Map) callbacks.c).put(callback, executor);
                return;
            case 1:
                g1_2 flashTask = (g1_2) this.d;
                AtomicReference atomicReference = (AtomicReference) this.e;
                androidx.concurrent.futures.b_2 completer = (androidx.concurrent.futures.b_2) this.n;
                int ignored = g1_2.g;
                flashTask.getClass();
                com.google.firebase.crashlytics.internal.common.f_2.X("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi");
                // An absolute wall-clock deadline three seconds ahead. If the clock reads 10 000
                // ms, 13 000 ms is passed on.
                long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(3L);
                // Whatever listener the AtomicReference holds when this runs is used, possibly
                // null if nothing was stored.
                FlashUiListener flashListener = (FlashUiListener) atomicReference.get();
                flashTask.d.a(deadline, flashListener);
                // The completer is resolved with null once flashTask.d.a returns. If that call
                // throws, the completer is left unresolved.
                completer.b(null);
                return;
            case 2:
                z3_2 zoomControl = (z3_2) this.d;
                androidx.concurrent.futures.b_2 zoomCompleter = (androidx.concurrent.futures.b_2) this.e;
                ZoomTarget zoomTarget = (ZoomTarget) this.n;
                // When flag f is false, the zoom is put back to ratio 1.0 and the caller's future
                // fails with OperationCanceledException, so no zoom request is applied.
                if (!zoomControl.f) {
                    androidx.camera.core.internal.b_2 zoomState;
                    // The ratio is written and the snapshot is taken under the same lock on c.
                    // This means the state handed to b is exactly the one just set, not one
                    // changed meanwhile by another thread.
                    synchronized (zoomControl.c) {
                        zoomControl.c.d(1.0f);
                        zoomState = androidx.camera.core.internal.b_2.d(zoomControl.c);
                    }
                    zoomControl.b(zoomState);
                    zoomCompleter.d(new CameraControl.OperationCanceledException("Camera is not active."));
                    return;
                }
                // Otherwise the requested value and the completer go to e, which is left to finish
                // the completer, and then a.B() is invoked.
                zoomControl.e.c(zoomTarget.value(), zoomCompleter);
                zoomControl.a.B();
                return;
            case 3:
                androidx.camera.camera2.internal.compat.h_2 sessionCallback = (androidx.camera.camera2.internal.compat.h_2) this.d;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.e;
                Surface surface = (Surface) this.n;
                // Passes the surface-prepared event through to the wrapped callback a with the
                // same session and surface.
                sessionCallback.a.onSurfacePrepared(cameraCaptureSession, surface);
                return;
            case 4:
                androidx.camera.camera2.internal.compat.workaround.i_2 requestMonitor = (androidx.camera.camera2.internal.compat.workaround.i_2) this.d;
                androidx.camera.camera2.internal.compat.f_2 requestListener = (androidx.camera.camera2.internal.compat.f_2) this.e;
                com.google.common.util.concurrent.k0_2 requestFuture = (com.google.common.util.concurrent.k0_2) this.n;
                requestMonitor.getClass();
                Log.d("RequestMonitor", "RequestListener " + requestListener + " done " + requestMonitor);
                ((List) requestMonitor.d).remove(requestFuture);
                return;
            case 5:
                androidx.camera.core.impl.u1_2 observable = (androidx.camera.core.impl.u1_2) this.d;
                androidx.camera.core.impl.s1_2 oldObserver = (androidx.camera.core.impl.s1_2) this.e;
                androidx.camera.core.impl.s1_2 newObserver = (androidx.camera.core.impl.s1_2) this.n;
                androidx.lifecycle.f0_2 liveData = observable.a;
                // A null old observer means there is nothing to detach. Otherwise it is removed
                // first, so the old and new observers never both receive values.
                if (oldObserver != null) {
                    liveData.removeObserver(oldObserver);
                }
                // observeForever keeps the new observer active, independent of any lifecycle,
                // until removeObserver is called for it.
                liveData.observeForever(newObserver);
                return;
            case 6:
                androidx.camera.core.processing.j_2 surfaceNode = (androidx.camera.core.processing.j_2) this.d;
                Runnable firstAction = (Runnable) this.e;
                Runnable runnable = (Runnable) this.n;
                // Exactly one of the two Runnables runs: the one in e when surfaceNode.j is true,
                // the one in n otherwise.
                if (surfaceNode.j) {
                    firstAction.run();
                    return;
                } else {
                    runnable.run();
                    return;
                }
            default:
                io.flutter.plugins.webviewflutter.z0_2 webViewApi = (io.flutter.plugins.webviewflutter.z0_2) this.d;
                int ignoredDefault = io.flutter.plugins.webviewflutter.z0_2.b;
                webViewApi.getClass();
                new io.flutter.plugins.webviewflutter.o_2(23);
                webViewApi.getClass();
                throw null;
            case 8:
                com.google.firebase.messaging.z_2 entryHandler = (com.google.firebase.messaging.z_2) this.d;
                entryHandler.i((androidx.camera.core.processing.v_2) this.e, (Map.Entry) this.n);
                return;
            case 9:
                ProcessorNode processorNode = (ProcessorNode) this.d;
                Runnable runnable2 = (Runnable) this.e;
                Runnable runnable3 = (Runnable) this.n;
                // Same choice as branch 6, made on processorNode.released: runnable2 if released,
                // runnable3 if not.
                if (processorNode.released) {
                    runnable2.run();
                    return;
                } else {
                    runnable3.run();
                    return;
                }
            case 10:
                androidx.camera.video.i1_2 videoOutput = (androidx.camera.video.i1_2) this.d;
                PendingSurface pendingSurface = (PendingSurface) this.e;
                Timebase timebase = (Timebase) this.n;
                PendingSurface currentSurface = videoOutput.y;
                // A previous pending surface that has not completed yet is cancelled before being
                // replaced, so y never leaves an unfinished request behind. A completed one is
                // just overwritten.
                if (currentSurface != null && !currentSurface.isComplete()) {
                    videoOutput.y.cancel();
                }
                // y and z are updated to the new pair before a is called with that same pair and
                // true.
                videoOutput.y = pendingSurface;
                videoOutput.z = timebase;
                videoOutput.a(pendingSurface, timebase, true);
                return;
            case 11:
                androidx.camera.video.h1_2.a((androidx.camera.video.h1_2) this.d, (PendingSurface) this.e, (Timebase) this.n);
                return;
            case 12:
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.d;
                androidx.camera.core.impl.q2_2 surfaceConfig = (androidx.camera.core.impl.r2_2) this.e;
                androidx.camera.core.impl.r_2 surfaceCallback = (androidx.camera.core.impl.r_2) this.n;
                androidx.camera.video.u1_2 videoDefaults = androidx.camera.video.w1_2.C;
                // The check requires that this branch runs on the main thread.
                Dimension.checkState("Surface update cancellation should only occur on main thread.", Threads.isMainThread());
                // The shared flag is set before the callback is removed from both collections.
                // Code holding the same AtomicBoolean can therefore see the cancellation even when
                // it reads the flag before the removals finish.
                atomicBoolean.set(true);
                // The callback is removed from the e collection of surfaceConfig.b and also from
                // surfaceConfig.e, so no reference to it stays in either place.
                surfaceConfig.b.e.remove(surfaceCallback);
                surfaceConfig.e.remove(surfaceCallback);
                return;
            case 13:
                androidx.camera.video.internal.audio.g_2 audioSource = (androidx.camera.video.internal.audio.g_2) this.d;
                Executor callbackExecutor = (Executor) this.e;
                androidx.camera.video.internal.audio.e_2 audioCallback = (androidx.camera.video.internal.audio.e_2) this.n;
                // Registration is accepted only while g is at ordinal 0, and a later call
                // overwrites the executor and callback stored by an earlier one. Ordinals 1 and 2
                // raise AssertionError. Any higher ordinal returns without storing anything.
                int ordinal = audioSource.g.ordinal();
                if (ordinal == 0) {
                    audioSource.j = callbackExecutor;
                    audioSource.k = audioCallback;
                    return;
                } else if (ordinal != 1 && ordinal != 2) {
                    return;
                } else {
                    throw new AssertionError("The audio recording callback must be registered before the audio source is started.");
                }
            case 14:
                androidx.camera.video.internal.audio.p_2 audioStream = (androidx.camera.video.internal.audio.p_2) this.d;
                // Unlike most branches, the callback comes from n and the executor from e,
                // matching the slot order of the second constructor.
                AudioStream.a_2 streamCallback = (AudioStream.a_2) this.n;
                Executor streamExecutor = (Executor) this.e;
                audioStream.g.a(streamCallback, streamExecutor);
                return;
            case 15:
                androidx.camera.video.internal.encoder.c0_2.h((androidx.camera.video.internal.encoder.c0_2) this.d, (List) this.e, (Runnable) this.n);
                return;
            case 16:
                androidx.camera.video.internal.encoder.y_2 bufferProvider = (androidx.camera.video.internal.encoder.y_2) this.d;
                androidx.camera.core.impl.z1_2.a_2 stateObserver = (androidx.camera.core.impl.z1_2.a_2) this.n;
                Executor observerExecutor = (Executor) this.e;
                Map observers = bufferProvider.a;
                // Calling getClass on both arguments throws NullPointerException if either is
                // null, before the map is changed.
                stateObserver.getClass();
                observerExecutor.getClass();
                // Putting an observer that is already present replaces its executor, and the
                // current state is sent again below.
                observers.put(stateObserver, observerExecutor);
                BufferProvider.State state = bufferProvider.b;
                // The observer is sent the current state b at once on its own executor, so it does
                // not have to wait for the next state change to learn the state.
                observerExecutor.execute(new androidx.camera.core.processing.f_2(13, stateObserver, state));
                return;
            case 17:
                androidx.camera.video.internal.encoder.a0_2.a((androidx.camera.video.internal.encoder.a0_2) this.d, (Executor) this.e, (androidx.camera.video.internal.encoder.n_2) this.n);
                return;
            case 18:
                androidx.emoji2.text.y_2 emojiLoader = (androidx.emoji2.text.y_2) this.d;
                LoadCallback loadCallback = (LoadCallback) this.e;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.n;
                emojiLoader.getClass();
                try {
                    // If createConfig returns null, the branch throws, and the catch below reports
                    // the failure instead of letting it escape the Runnable.
                    androidx.emoji2.text.j_2 emojiConfig = LocationMapper.createConfig((Context) emojiLoader.a);
                    if (emojiConfig == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    androidx.emoji2.text.d0 metadataLoader = (androidx.emoji2.text.d0) emojiConfig.a;
                    // The executor is stored under the lock on metadataLoader.d before the load is
                    // started on the next line, so that call runs after the executor has been set.
                    synchronized (metadataLoader.d) {
                        metadataLoader.f = threadPoolExecutor;
                    }
                    emojiConfig.a.a(new androidx.emoji2.text.t_2(loadCallback, threadPoolExecutor));
                    return;
                } catch (Throwable th) {
                    // Any Throwable from setup goes to onFailed. The thread pool is then shut
                    // down, because on this path no load was started to use it.
                    loadCallback.onFailed(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 19:
                ViewGroup viewGroup = (ViewGroup) this.d;
                View view = (View) this.e;
                androidx.fragment.app.d_2 animationInfo = (androidx.fragment.app.d_2) this.n;
                be.e_2.m(viewGroup, "$container");
                be.e_2.m(animationInfo, "this$0");
                // The transition on the view is ended in the container first, and then
                // animationInfo is passed to c on the object reached through animationInfo.c.c.
                viewGroup.endViewTransition(view);
                ((androidx.fragment.app.v1_2) animationInfo.c.c).c(animationInfo);
                return;
            case 20:
                androidx.fragment.app.v1_2 firstOut = (androidx.fragment.app.v1_2) this.d;
                androidx.fragment.app.v1_2 lastIn = (androidx.fragment.app.v1_2) this.e;
                androidx.fragment.app.m_2 transitionEffect = (androidx.fragment.app.m_2) this.n;
                be.e_2.m(transitionEffect, "this$0");
                androidx.fragment.app.b0_2 inFragment = firstOut.c;
                androidx.fragment.app.b0_2 outFragment = lastIn.c;
                androidx.collection.f_2 sharedElements = transitionEffect.n;
                androidx.fragment.app.l1_2 transitionImpl = androidx.fragment.app.g1_2.a;
                be.e_2.m(inFragment, "inFragment");
                be.e_2.m(outFragment, "outFragment");
                be.e_2.m(sharedElements, "sharedElements");
                return;
            case 21:
                androidx.fragment.app.n1_2 fragmentTransitionImpl = (androidx.fragment.app.n1_2) this.d;
                View epicenterView = (View) this.e;
                Rect epicenterRect = (Rect) this.n;
                be.e_2.m(fragmentTransitionImpl, "$impl");
                be.e_2.m(epicenterRect, "$lastInEpicenterRect");
                androidx.fragment.app.n1_2.j(epicenterRect, epicenterView);
                return;
            case 22:
                com.google.firebase.crashlytics.internal.common.u_2 crashlyticsCore = (com.google.firebase.crashlytics.internal.common.u_2) this.d;
                Throwable throwable = (Throwable) this.e;
                Map keys = (Map) this.n;
                com.google.firebase.crashlytics.internal.common.o_2 controller = crashlyticsCore.h;
                Thread currentThread = Thread.currentThread();
                controller.getClass();
                long nowMillis = System.currentTimeMillis();
                com.google.firebase.crashlytics.internal.common.x_2 crashHandler = controller.n;
                // A non-fatal event is written only when no crash is being handled. If handler n
                // exists and its flag e is set, the event is dropped without any log message.
                boolean handlingCrash = crashHandler != null && crashHandler.e.get();
                if (!handlingCrash) {
                    // Whole seconds by integer division: 1 234 567 ms becomes 1 234 s.
                    long timestampSeconds = nowMillis / 1000;
                    String sessionId = controller.f();
                    CrashLog crashLog = CrashLog.DEFAULT;
                    // Without an open session the event has nothing to be attached to, so a
                    // warning is logged and the throwable is discarded.
                    if (sessionId == null) {
                        crashLog.warn("Tried to write a non-fatal exception while no session was open.", null);
                        return;
                    }
                    com.google.firebase.crashlytics.internal.metadata.c_2 eventMetadata = new com.google.firebase.crashlytics.internal.metadata.c_2(sessionId, timestampSeconds, keys);
                    com.google.firebase.crashlytics.internal.common.g0_2 sessionWriter = controller.m;
                    sessionWriter.getClass();
                    crashLog.debug("Persisting non-fatal event for session " + eventMetadata.a);
                    // The throwable is persisted together with the thread that ran this branch,
                    // the string "error", and metadata built from the session id, the seconds
                    // timestamp and the caller's keys.
                    sessionWriter.e(throwable, currentThread, "error", eventMetadata, false);
                    return;
                }
                return;
            case 23:
                io.flutter.embedding.android.b0_2 keyResponder = (io.flutter.embedding.android.b0_2) this.d;
                androidx.camera.core.impl.utils.u_2 keyData = (androidx.camera.core.impl.utils.u_2) this.e;
                KeyEvent event = (KeyEvent) this.n;
                keyResponder.getClass();
                // Forwards the key data's c and b values and the event's time to keyResponder.c,
                // with false as the first argument.
                keyResponder.c(false, keyData.c, keyData.b, event.getEventTime());
                return;
            case 24:
                com.google.firebase.messaging.z_2 providerRequest = (com.google.firebase.messaging.z_2) this.d;
                Future providerFuture = (com.google.common.util.concurrent.k0_2) this.e;
                io.flutter.plugins.camerax.b3_2 result = (io.flutter.plugins.camerax.b3_2) this.n;
                providerRequest.getClass();
                try {
                    // Future.get blocks this thread until the provider future completes. A failure
                    // there, such as ExecutionException or InterruptedException, goes to
                    // result.error, as does any exception from the registration below.
                    androidx.camera.lifecycle.h_2 cameraProvider = (androidx.camera.lifecycle.h_2) providerFuture.get();
                    PluginMessenger messenger = (PluginMessenger) providerRequest.d;
                    Object manager = providerRequest.e;
                    io.flutter.plugins.camerax.r3_2 instanceManager = (io.flutter.plugins.camerax.r3_2) manager;
                    io.flutter.plugins.camerax.b_2 hostApi = new io.flutter.plugins.camerax.b_2(messenger, instanceManager, 7);
                    // The provider is registered through hostApi only when the instance manager
                    // does not already hold it, so asking twice does not register it twice. result
                    // then receives the value returned by e for that provider.
                    if (!((io.flutter.plugins.camerax.r3_2) manager).d(cameraProvider)) {
                        hostApi.k(cameraProvider, new androidx.camera.core.internal.d_2(5));
                    }
                    result.a(((io.flutter.plugins.camerax.r3_2) providerRequest.e).e(cameraProvider));
                    return;
                } catch (Exception exception) {
                    result.error(exception);
                    return;
                }
            case 25:
                CorePlugin corePlugin = (CorePlugin) this.d;
                AppHandle firebaseApp = (AppHandle) this.e;
                com.google.android.gms.tasks.i_2 taskCompletionSource = (com.google.android.gms.tasks.i_2) this.n;
                HashMap appInstances = CorePlugin.instances;
                corePlugin.getClass();
                try {
                    // Values are gathered on a builder object first and then copied into AppInfo.
                    // A null name, options or plugin constants raises IllegalStateException, and
                    // the catch turns that into a failed task rather than a half-filled result.
                    com.google.firebase.messaging.z_2 builder = new com.google.firebase.messaging.z_2(18);
                    // ensureAlive runs before each read of the app's name and options.
                    firebaseApp.ensureAlive();
                    builder.d = firebaseApp.name;
                    firebaseApp.ensureAlive();
                    builder.n = CorePlugin.toOptionsMessage(firebaseApp.options);
                    builder.e = firebaseApp.isEnabled();
                    Map constants = (Map) (builder.s = (Map) a5_2.d(FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(firebaseApp)));
                    AppInfo appInfo = new AppInfo();
                    String appName = (String) builder.d;
                    if (appName == null) {
                        throw new IllegalStateException("Nonnull field \"name\" is null.");
                    }
                    appInfo.name = appName;
                    OptionsMessage options = (OptionsMessage) builder.n;
                    if (options == null) {
                        throw new IllegalStateException("Nonnull field \"options\" is null.");
                    }
                    appInfo.options = options;
                    appInfo.enabled = (Boolean) builder.e;
                    if (constants == null) {
                        throw new IllegalStateException("Nonnull field \"pluginConstants\" is null.");
                    }
                    appInfo.pluginConstants = constants;
                    // Each run resolves the task exactly once: with the AppInfo on success, or
                    // with the caught exception through a.
                    taskCompletionSource.b(appInfo);
                    return;
                } catch (Exception exception) {
                    taskCompletionSource.a(exception);
                    return;
                }
            case 26:
                io.flutter.plugins.firebase.crashlytics.d_2.a((io.flutter.plugins.firebase.crashlytics.d_2) this.d, (com.google.android.gms.tasks.i_2) this.e, (AppHandle) this.n);
                return;
            case 27:
                io.flutter.plugins.firebase.messaging.k_2.a((io.flutter.plugins.firebase.messaging.k_2) this.d, (Map) this.e, (com.google.android.gms.tasks.i_2) this.n);
                return;
            case 28:
                io.flutter.plugins.webviewflutter.z0_2 webViewHost = (io.flutter.plugins.webviewflutter.z0_2) this.d;
                int ignoredWebView = io.flutter.plugins.webviewflutter.z0_2.b;
                webViewHost.getClass();
                new io.flutter.plugins.webviewflutter.o_2(16);
                webViewHost.getClass();
                throw null;
        }
    }
}
