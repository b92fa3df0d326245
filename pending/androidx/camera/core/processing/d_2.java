/*
 * Bundles three untyped references and an int kind behind several callback interfaces, so one
 * object can be passed as whichever of those callbacks is needed. Each interface method casts the
 * three references to the types it expects. Only k reads the kind, to choose between two processor
 * types; the other methods ignore it. The callbacks run or cancel a transition action, record an
 * event before a scheduling call, start a processor's initialization, settle a task completion
 * from another task, and handle a location settings failure.
 */
package androidx.camera.core.processing;

import android.app.Activity;
import android.content.IntentSender;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.transition.Transition;

import com.baseflow.geolocator.errors.ErrorCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.internal.measurement.a5_2;
import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import w.i0_2;

public final class d_2 implements z1.g_2, androidx.core.os.e_2, com.google.android.gms.tasks.e_2, m6.a_2.a_3,
        com.google.android.gms.tasks.b_2 {
    public final int c;
    public final Object n;
    public final Object d;
    public final Object e;
    public d_2(
            Object first, Object second, Object third,
            int kind) {
        this.c = kind;
        this.n = first;
        this.d = second;
        this.e = third;
    }

    /**
     * When the first reference is non-null only that runnable runs. When it is null the transition
     * is cancelled first and then the third runnable runs, so the second and third references must
     * be non-null in that case.
     */
    @Override
    public final void a() {
        Object first = this.n;
        Object second = this.d;
        Object third = this.e;
        Runnable runnable = (Runnable) first;
        Transition transition = (Transition) second;
        Runnable onCancel = (Runnable) third;
        if (runnable == null) {
            transition.cancel();
            onCancel.run();
            return;
        }
        runnable.run();
    }

    /**
     * Calls uploader.d.n0 with the context and event before uploader.a.a(context, 1) and always
     * returns null. There is no error handling, so a throw from the first call skips the second.
     */
    @Override
    public final Object execute() {
        Object first = this.n;
        Object second = this.d;
        Object third = this.e;
        k6.a_2 uploader = (k6.a_2) first;
        com.google.android.datatransport.runtime.y_2 context =
                (com.google.android.datatransport.runtime.y_2) second;
        com.google.android.datatransport.runtime.i_2 event =
                (com.google.android.datatransport.runtime.i_2) third;
        uploader.d.n0(context, event);
        uploader.a.a(context, 1);
        return null;
    }

    /**
     * Both branches hand a compat.d_2 task to the processor's e method: tag 4 for a j_2 when kind
     * is 0, tag 5 for a z.f_2 for any other kind. The second argument is a g_2 that does nothing.
     * The completer is only passed on, never completed here, and the same label is returned either
     * way.
     */
    @Override
    public final Object k(Completer completer) {
        int kind = this.c;
        Object first = this.n;
        Object second = this.d;
        Object third = this.e;
        switch (kind) {
            case 0:
                j_2 processor = (j_2) first;
                i0_2 inputConfig = (i0_2) second;
                Map map = (Map) third;
                processor.e(new androidx.camera.camera2.internal.compat.d_2(processor, inputConfig, map, completer, 4),
                        new g_2(0));
                return "Init GlRenderer";
            default:
                z.f_2 otherProcessor = (z.f_2) first;
                i0_2 otherInputConfig = (i0_2) second;
                Map otherMap = (Map) third;
                otherProcessor.e(new androidx.camera.camera2.internal.compat.d_2(otherProcessor, otherInputConfig,
                        otherMap, completer, 5), new g_2(1));
                return "Init GlRenderer";
        }
    }

    /**
     * A successful task's result goes to completion.d, and a failed task's exception goes to
     * completion.c. Otherwise getAndSet returns the old flag, so the pending task is marked only
     * when this branch is reached after the flag was already set. A task that is already marked is
     * left alone. Always returns a5_2.o(null).
     */
    @Override
    public final Object o(Task task) {
        com.google.android.gms.tasks.i_2 completion = (com.google.android.gms.tasks.i_2) this.n;
        AtomicBoolean atomicBoolean = (AtomicBoolean) this.d;
        com.google.android.gms.tasks.k_2 token = (com.google.android.gms.tasks.k_2) this.e;
        done:
        {
            if (task.h()) {
                completion.d(task.e());
            } else if (task.d() != null) {
                completion.c(task.d());
            } else if (atomicBoolean.getAndSet(true)) {
                com.google.android.gms.tasks.u_2 pending = ((com.google.android.gms.tasks.n_2) token.d).a;
                // Marks the pending task only once; the follow-up call runs outside the lock.
                synchronized (pending.a) {
                    if (pending.c) {
                        break done;
                    }
                    pending.c = true;
                    pending.e = null;
                }
                pending.b.b(pending);
            }
        }
        return a5_2.o(null);
    }

    /**
     * A non-resolvable exception must be an ApiException; status 8502 hands manager.f to manager.h
     * and stops. A resolvable one with status 6 and a non-null activity starts resolution with
     * manager.e and stops. Every other case reports locationServicesDisabled to errorCallback,
     * including a resolution start that throws.
     */
    @Override
    public final void q(Exception exc) {
        a5.e_2 manager = (a5.e_2) this.n;
        Activity activity = (Activity) this.d;
        z4.a_2 errorCallback = (z4.a_2) this.e;
        ErrorCodes errorCode = ErrorCodes.locationServicesDisabled;
        if (!(exc instanceof ResolvableApiException)) {
            if (((ApiException) exc).b() == 8502) {
                manager.h(manager.f);
                return;
            }
        } else if (activity != null) {
            ResolvableApiException resolvableApiException = (ResolvableApiException) exc;
            if (resolvableApiException.b() == 6) {
                try {
                    resolvableApiException.c(activity, manager.e);
                    return;
                } catch (IntentSender.SendIntentException ignored) {
                    // Falls through to report the error.
                }
            }
        }
        errorCallback.e(errorCode);
    }
}
