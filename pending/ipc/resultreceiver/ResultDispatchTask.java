/*
 * A Runnable that does one of several deliveries, picked by kind, using the three values target,
 * code and payload, whose meaning depends on that kind. Kind 0 hands code and a Bundle to a
 * ResultReceiver, 1 records one future's result into an aggregate, 2 checks permissions and
 * reports them to an activity, 3 passes code to a ResultCallback, and 4 notifies a list of l_2
 * callbacks. Any other kind calls Q on a BottomSheetBehavior. All constructors fix the kind except
 * the four-argument one, where the caller chooses it.
 */
package ipc.resultreceiver;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.media.session.m_2;
import android.support.v4.os.ResultReceiver;
import android.view.View;

import androidx.camera.core.impl.utils.futures.r_2;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.e_2;
import androidx.emoji2.text.l_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.k0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import futures.FutureUtils;
import callbacks.ResultCallback;
import preconditions.Dimension;

public final class ResultDispatchTask
implements Runnable
{
    // Selects which action run() performs.
    public int kind;
    /**
     * Receiver, aggregate, activity or behavior depending on kind; the list constructor stores its
     * Throwable here.
     */
    public final Object target;
    /**
     * Result code, slot index, permission request code or load state, depending on kind.
     */
    public final int code;
    public final Object payload;

    /**
     * Chains to the list constructor with no Throwable, which already sets kind 4.
     */
    public ResultDispatchTask(int loadState, ArrayList<l_2> callbacks) {
        this(callbacks, loadState, (Throwable)null);
        this.kind = 4;
    }

    public ResultDispatchTask(l_2 callback, int loadState) {
        this(singleCallback(callback), loadState, (Throwable)null);
        this.kind = 4;
    }

    /**
     * Kind 1: the aggregate, the slot index for this future's value, and the future itself.
     */
    public ResultDispatchTask(Object object, int index, k0_2 future) {
        this.kind = 1;
        this.target = object;
        this.code = index;
        this.payload = future;
    }

    public ResultDispatchTask(Object object, Object object2, int code, int kind) {
        this.kind = kind;
        this.target = object;
        this.payload = object2;
        this.code = code;
    }

    public ResultDispatchTask(List list, int code, Throwable throwable) {
        this.kind = 4;
        Dimension.checkNotNull(list, "initCallbacks cannot be null");
        // The list is copied, so later changes to the caller's list do not alter which callbacks
        // run.
        ArrayList<Object> arrays = new ArrayList<Object>(list);
        this.payload = arrays;
        this.code = code;
        this.target = throwable;
    }

    // Wraps a single checked callback in a list.
    private static List<l_2> singleCallback(l_2 callback) {
        l_2[] callbacks = new l_2[1];
        Dimension.checkNotNull(callback, "initCallback cannot be null");
        callbacks[0] = callback;
        return Arrays.asList(callbacks);
    }

    @Override
    public final void run() {
        int index = 0;
        int kind = this.kind;
        Object object = this.target;
        Object object2 = this.payload;
        int code = this.code;
        switch (kind) {
            default: {
                BottomSheetBehavior behavior = (BottomSheetBehavior)object;
                behavior.Q((View)object2, code, false);
                return;
            }
            case 4: {
                List arrayList = (List)object2;
                int size = arrayList.size();
                // Load state 1 calls b on every callback in list order; any other state calls a.
                if (code != 1) {
                    for (; index < size; ++index) {
                        ((l_2) arrayList.get(index)).a();
                    }
                    return;
                }
                while (index < size) {
                    ((l_2) arrayList.get(index)).b();
                    ++index;
                }
                return;
            }
            case 3: {
                // The payload is read through its q field, and a null q means there is nothing to
                // notify.
                ResultCallback callback = ((e_2)(m_2)object2).q;
                if (callback == null) return;
                callback.onResult(code);
                return;
            }
            case 2: {
                String[] permissions = (String[])object2;
                int[] grantResults = new int[permissions.length];
                Context context = (Activity)object;
                PackageManager packageManager = context.getPackageManager();
                String name = context.getPackageName();
                int length = permissions.length;
                while (index < length) {
                    // Each permission is checked for this package in order, so grantResults lines
                    // up with permissions index by index.
                    grantResults[index] = packageManager.checkPermission(permissions[index], name);
                    ++index;
                }
                ((ActivityCompat.OnRequestPermissionsResultCallback)context).onRequestPermissionsResult(code, permissions, grantResults);
                return;
            }
            case 1: {
                r_2 aggregate = (r_2)object;
                Future future = (k0_2)object2;
                AtomicInteger remaining = aggregate.n;
                ArrayList values = aggregate.d;
                boolean done = aggregate.isDone();
                boolean allMustSucceed = aggregate.e;
                // A value is recorded only while the aggregate is unfinished and its values list
                // is still present.
                if (!done && values != null) {
                    try {
                        Dimension.checkState("Tried to set value from future which is not done", future.isDone());
                        // The finished future's value fills slot code, so with three inputs index
                        // 2 fills the third entry.
                        values.set(code, FutureUtils.getDone(future));
                    } catch (CancellationException exception) {
                        // A cancelled input cancels the aggregate only when all inputs must
                        // succeed; otherwise its slot is left unchanged.
                        if (allMustSucceed) {
                            aggregate.cancel(false);
                        }
                    } catch (ExecutionException exception) {
                        if (allMustSucceed) {
                            aggregate.t.d(exception.getCause());
                        }
                    } catch (RuntimeException exception) {
                        if (allMustSucceed) {
                            aggregate.t.d(exception);
                        }
                    } catch (Error exception) {
                        // Errors are always passed to t.d, whatever allMustSucceed is.
                        aggregate.t.d(exception);
                    } finally {
                        // The counter drops even when recording failed, so the last of three
                        // inputs reaches 0 and completes t.b with a copy of the collected values.
                        int left = remaining.decrementAndGet();
                        Dimension.checkState("Less than 0 remaining futures", left >= 0);
                        if (left == 0) {
                            ArrayList current = aggregate.d;
                            if (current != null) {
                                aggregate.t.b(new ArrayList<>(current));
                            } else {
                                Dimension.checkState(null, aggregate.isDone());
                            }
                        }
                    }
                } else {
                    // Reaching here with the aggregate already done or its list gone passes the
                    // check only when allMustSucceed is true.
                    Dimension.checkState("Future was done before all dependencies completed", allMustSucceed);
                }
                return;
            }
            // Kind 0 falls out of the switch to the delivery below, passing code and the Bundle to
            // the receiver's method a.
            case 0: 
        }
        ((ResultReceiver)object).a(code, (Bundle)object2);
    }
}
