/*
 * Runs one of many unrelated deferred actions, picked by the int kind given at construction.
 * Payload and argument are cast to the types that kind expects, so a mismatched pair fails with
 * ClassCastException when run. Several kinds build input surfaces from a renderer texture and hand
 * them to a request, and several relay encoder, audio and buffer-state events to callbacks. The
 * rest forward a value to a listener, tag views, finish a job, set a date-field error or fill a
 * provider holder. Case 15 posts a case 16 task to another executor, so those two work as a pair.
 */
package androidx.camera.core.processing;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import androidx.camera.core.impl.z1_2;
import androidx.camera.video.internal.BufferProvider;
import androidx.camera.video.internal.encoder.a0_2;
import androidx.camera.video.internal.encoder.c0_2;
import androidx.camera.video.internal.encoder.g0_2;
import androidx.fragment.app.strictmode.Violation;

import com.cubostecnologia.zigcliente.R;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.datepicker.e0_2;
import com.google.android.material.textfield.TextInputLayout;

import g2.d0;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import w.d3_2;
import w.h3_2;
import w.l3_2;
import w.n3_2;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public final class f_2 implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;
    public f_2(
            int kind, Object payload, Object argument) {
        this.c = kind;
        this.d = payload;
        this.e = argument;
    }

    @Override
    public final void run() {
int kind = this.c;
// Selects which of the merged callbacks runs.
switch (kind) {
// Bumps processor.i and prepares renderer.a and renderer.c through a0.j_2. It then wraps texture
// renderer.m in a SurfaceTexture and sets its buffer size to request.b before the Surface is made
// from it.
case 0: {
        j_2 processor = (j_2) this.d;
        n3_2 request = (n3_2) this.e;
        processor.i++;
        m_2 renderer = processor.a;
        a0.j_2.d(renderer.a, true);
        a0.j_2.c(renderer.c);
        int textureName = renderer.m;
        SurfaceTexture surfaceTexture = new SurfaceTexture(textureName);
        surfaceTexture.setDefaultBufferSize(request.b.getWidth(), request.b.getHeight());
        Surface surface = new Surface(surfaceTexture);
        androidx.camera.core.impl.utils.executor.e_2 executor = processor.c;
        androidx.camera.camera2.internal.w_2 listener = new androidx.camera.camera2.internal.w_2(6, processor, request);
        l3_2 info;
        // The listener and executor are stored and request.m is read under the same request.a
        // lock. A value set before registration is therefore delivered at once instead of being
        // missed.
        synchronized (request.a) {
            request.n = listener;
            request.o = executor;
            info = request.m;
        }
        if (info != null) {
            executor.execute(new h3_2(listener, info, 0));
        }
        // The request gets the surface together with an h_2 holding the texture and the surface.
        // The frame listener is attached only after the request has the surface.
        request.b(surface, executor, new h_2(processor, request, surfaceTexture, surface));
        surfaceTexture.setOnFrameAvailableListener(processor, processor.d);
        return;
    }
// The consumer is read from the reference when this runs, so the one held at that moment gets the
// new w.k_2. An empty reference throws NullPointerException.
case 1: {
            w_2 source =
                    (w_2) this.d;
            AtomicReference atomicReference =
                    (AtomicReference) this.e;
            ((u2.a_2) atomicReference.get())
                    .accept(new w.k_2(source));
            return;
  }
// The surface from output.P is registered with processor.a and stored in processor.h under its
// output, so it can later be looked up by output. A second run for the same output replaces that
// map entry.
case 2: {
        z.f_2 processor = (z.f_2) this.d;
        d3_2 output = (d3_2) this.e;
        Surface surface = output.P(processor.c, new androidx.camera.core.internal.e_2(2, processor, output));
        processor.a.g(surface);
        processor.h.put(output, surface);
        return;
    }
// Mirrors case 0 for z.f_2, except request.f picks texture n or o. Only the texture stored in
// processor.j gets a frame listener; the one stored in processor.i never triggers frame callbacks
// itself.
case 3: {
        z.f_2 processor = (z.f_2) this.d;
        n3_2 request = (n3_2) this.e;
        processor.e++;
        boolean useFirst = request.f;
        z.c_2 renderer = processor.a;
        a0.j_2.d(renderer.a, true);
        a0.j_2.c(renderer.c);
        int textureName = useFirst ? renderer.n : renderer.o;
        SurfaceTexture surfaceTexture = new SurfaceTexture(textureName);
        Size size = request.b;
        surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
        Surface surface = new Surface(surfaceTexture);
        request.b(surface, processor.c, new z.d_2(processor, surfaceTexture, surface));
        if (request.f) {
            processor.i = surfaceTexture;
            return;
        }
        processor.j = surfaceTexture;
        surfaceTexture.setOnFrameAvailableListener(processor, processor.d);
        return;
    }
// Ordinals 0 and 1 swap in the provider only when it differs from audioSource.l, ordinal 2 fails
// with AssertionError, and any higher ordinal does nothing.
case 4: {
        androidx.camera.video.internal.audio.g_2 audioSource = (androidx.camera.video.internal.audio.g_2) this.d;
        BufferProvider bufferProvider = (BufferProvider) this.e;
        int ordinal = audioSource.g.ordinal();
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal == 2) {
                throw new AssertionError("AudioSource is released");
            }
        } else if (audioSource.l != bufferProvider) {
            audioSource.d(bufferProvider);
        }
        return;
    }
case 5:
        androidx.camera.video.internal.audio.g_2.b((androidx.camera.video.internal.audio.g_2) this.d,
                (Completer) this.e);
        return;
// audioSource.t is read when this runs, not when the task was built.
case 6: {
        androidx.camera.video.internal.audio.g_2 audioSource = (androidx.camera.video.internal.audio.g_2) this.d;
        androidx.camera.video.internal.audio.e_2 callback = (androidx.camera.video.internal.audio.e_2) this.e;
        callback.b(audioSource.t);
        return;
    }
case 7:
        ((androidx.camera.video.internal.audio.e_2) this.d).onError((Throwable) this.e);
        return;
// Case 10 does the same removal for a g0_2 in encoder.m.
case 8: {
        c0_2 encoder = (c0_2) this.d;
        Completer completer = (Completer) this.e;
        encoder.l.remove(completer);
        return;
    }
// c0_2.E is read and discarded. Only the compat.w_2 task with tag 18, posted to the given
// executor, uses the callback.
case 9: {
    Executor executor = (Executor) this.d;
    a0_2 callback = (a0_2) this.e;
    Range range = c0_2.E;
    executor.execute(new androidx.camera.camera2.internal.compat.w_2(callback, 18));
    return;
}
case 10: {
        c0_2 encoder = (c0_2) this.d;
        g0_2 pending = (g0_2) this.e;
        encoder.m.remove(pending);
        return;
    }
case 11: {
            Map.Entry entry = (Map.Entry) this.d;
            BufferProvider.State state = (BufferProvider.State) this.e;
            ((z1_2.a_2) entry.getKey()).a(state);
            return;
  }
case 12: {
        androidx.camera.video.internal.encoder.y_2 provider = (androidx.camera.video.internal.encoder.y_2) this.d;
        z1_2.a_2 observer = (z1_2.a_2) this.e;
        Map map = provider.a;
        map.remove(observer);
        return;
    }
case 13:
        ((z1_2.a_2) this.d).a((BufferProvider.State) this.e);
        return;
// Errors are ignored in encoder states with ordinals 0, 7 and 8. In ordinals 1 to 6 they go to
// encoder.j with the message, the constant 1 and the exception. Any other ordinal throws, so each
// added state needs a branch here.
case 14: {
        a0_2 callback = (a0_2) this.d;
        MediaCodec.CodecException codecException = (MediaCodec.CodecException) this.e;
        c0_2 encoder = callback.k;
        switch (encoder.t.ordinal()) {
            case 0:
            case 7:
            case 8:
                return;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                encoder.j(codecException.getMessage(), 1, codecException);
                return;
            default:
                throw new IllegalStateException("Unknown state: " + encoder.t);
        }
    }
// A format change that arrives after a reset is logged and dropped. Otherwise the same ordinal
// gating as case 14 applies. r and s are read together under lock b, so the callback and its
// executor posted to case 16 belong together.
case 15: {
        a0_2 callback = (a0_2) this.d;
        MediaFormat mediaFormat = (MediaFormat) this.e;
        if (callback.j) {
            com.google.firebase.crashlytics.internal.common.f_2.W0(callback.k.a,
                    "Receives onOutputFormatChanged after codec is reset.");
            return;
        }
        switch (callback.k.t.ordinal()) {
            case 0:
            case 7:
            case 8:
                return;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
        androidx.camera.video.internal.encoder.n_2 encoderCallback;
        Executor executor;
        synchronized (callback.k.b) {
            c0_2 encoder = callback.k;
            encoderCallback = encoder.r;
            executor = encoder.s;
        }
        try {
            executor.execute(new f_2(16, encoderCallback, mediaFormat));
            return;
        } catch (RejectedExecutionException e) {
            com.google.firebase.crashlytics.internal.common.f_2.a0(callback.k.a,
                    "Unable to post to the supplied executor.", e);
            return;
        }
        default:
                throw new IllegalStateException("Unknown state: " + callback.k.t);
        }
    }
case 16: {
        androidx.camera.video.internal.encoder.n_2 encoderCallback = (androidx.camera.video.internal.encoder.n_2) this.d;
        MediaFormat mediaFormat = (MediaFormat) this.e;
        // Wraps the format in a5.c_2 with tag 6 before passing it to g; a0_2.l is read and unused.
        int unused = a0_2.l;
        encoderCallback.g(new a5.c_2(mediaFormat, 6));
        return;
    }
case 17: {
        androidx.camera.video.internal.encoder.n_2 encoderCallback = (androidx.camera.video.internal.encoder.n_2) this.d;
        androidx.camera.video.internal.encoder.l_2 outputData = (androidx.camera.video.internal.encoder.l_2) this.e;
        int unused = a0_2.l;
        encoderCallback.f(outputData);
        return;
    }
case 18:
        ((androidx.camera.video.internal.encoder.m_2.c_2.a_2) this.d).a((Surface) this.e);
        return;
case 19:
        androidx.compose.ui.contentcapture.a_2.a((androidx.compose.ui.contentcapture.b_2) this.d,
                (LongSparseArray) this.e);
        return;
// A key of -1 turns its step off. Key p stamps every view with System.nanoTime and key q clears
// every view's tag, and both steps can run on the same views.
case 20: {
        d0 owner = (d0) this.d;
        View[] views = (View[]) this.e;
        if (owner.p != -1) {
            for (View view : views) {
                view.setTag(owner.p, Long.valueOf(System.nanoTime()));
            }
        }
        if (owner.q == -1) {
            return;
        }
        for (View view : views) {
            view.setTag(owner.q, null);
        }
        return;
    }
case 21:
        ((l7.d_2) this.d).t((Typeface) this.e);
        return;
// Runs policy.b.a(); the violation and e3.c_2.a are read but never passed on.
case 22: {
            e3.b_2 policy = (e3.b_2) this.d;
    Violation violation = (Violation) this.e;
    e3.b_2 unused = e3.c_2.a;
    policy.b.a();
    return;
  }
// Logs before rethrowing so the message is recorded even though the throw leaves run. This
// compiles only because Violation is unchecked.
case 23: {
            String fragmentName = (String) this.d;
    Violation violation = (Violation) this.e;
    e3.b_2 unused = e3.c_2.a;
    Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
    throw violation;
  }
case 24: {
            l4.g_2 adapter = (l4.g_2) this.d;
    androidx.window.layout.n_2 newLayoutInfo = (androidx.window.layout.n_2) this.e;
    adapter.c.accept(newLayoutInfo);
    return;
  }
// Passing false to jobFinished tells the system not to reschedule this job.
case 25: {
            JobService jobService = (JobInfoSchedulerService) this.d;
            JobParameters jobParameters = (JobParameters) this.e;
            int unused = JobInfoSchedulerService.c;
            jobService.jobFinished(jobParameters, false);
            return;
  }
// Builds a three-line error: the invalid-format notice, the notice with the entered text, and an
// example made by formatting the e0_2.f() time with picker.e. Spaces become non-breaking spaces so
// neither value wraps across lines. picker.a() runs after the error is set.
case 26: {
        com.google.android.material.datepicker.f_2 picker = (com.google.android.material.datepicker.f_2) this.d;
        String text = (String) this.e;
        TextInputLayout textInputLayout = picker.c;
        Context context = textInputLayout.getContext();
        String invalidFormat = context.getString(R.string.mtrl_picker_invalid_format);
        String format = String.format(context.getString(R.string.mtrl_picker_invalid_format_use), new Object[]{text.replace(' ', '\u00a0')});
        String example = context.getString(R.string.mtrl_picker_invalid_format_example);
        long timeInMillis = e0_2.f().getTimeInMillis();
        Date date = new Date(timeInMillis);
        textInputLayout.setError(invalidFormat + "\n" + format + "\n" + String.format(example, new Object[]{picker.e.format(date).replace(' ', '\u00a0')}));
        picker.a();
        return;
    }
// A provider is accepted only while holder.b still holds the sentinel q_2.d. The handler is taken
// out and b is set under the holder's lock, and the handler receives the provider after the lock
// is released.
case 27: {
        com.google.firebase.components.q_2 holder = (com.google.firebase.components.q_2) this.d;
        ua.b_2 provider = (ua.b_2) this.e;
        if (holder.b != com.google.firebase.components.q_2.d) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        ua.a_2.a_3 handler;
        synchronized (holder) {
            handler = holder.a;
            holder.a = null;
            holder.b = provider;
        }
        handler.g(provider);
        return;
    }
// While holder.b is null each provider itself is queued in holder.a. Once b exists, the provider's
// get() value is added to b instead.
case 28: {
        com.google.firebase.components.p_2 holder = (com.google.firebase.components.p_2) this.d;
        ua.b_2 provider = (ua.b_2) this.e;
        synchronized (holder) {
            (holder.b == null
                    ? holder.a
                    : holder.b).add(holder.b == null ? provider : provider.get());
        }
        return;
    }
// Every kind outside 0 to 28 lands here and treats the payload as a map entry whose key receives
// the event.
default:
    final Map.Entry entry = (Map.Entry) this.d;
    final ra.a_2 event = (ra.a_2) this.e;
        ((ra.b_2) entry.getKey()).a(event);
}
    }
}
