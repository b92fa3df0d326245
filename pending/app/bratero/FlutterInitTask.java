/*
 * Runs Flutter loader setup in two steps of one task class: index 0 reads the loader's field g,
 * then posts an index-1 copy to the main looper; that copy calls loader.a with the application
 * context and paths and then posts callback to the supplied handler, so callback runs only after
 * both steps succeed.
 */
package app.bratero;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.bratero.f_2;

public final class FlutterInitTask implements Runnable {

    public final int index;
    public final f_2 loader;
    public final Context context;
    public final String[] paths;
    public final Handler handler;
    public final Runnable callback;

    public FlutterInitTask(f_2 brateRo, Context context, String[] paths, Handler handler, Runnable callback, int index) {
        this.index = index;
        this.loader = brateRo;
        this.context = context;
        this.paths = paths;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void run() {
        f_2 brateRo = this.loader;
        // Step 0 waits for the loader's pending result, then re-posts itself as step 1 on the main looper.
        switch (this.index) {
            case 0:
                Context context = this.context;
                String[] paths = this.paths;
                Handler handler = this.handler;
                Runnable runnable = this.callback;
                try {
                    // The value read is unused; any exception is logged under "BrateRo" and
                    // rethrown wrapped, so step 1 is never posted.
                    StringPair stringPair = (StringPair) brateRo.g.get();
                } catch (Exception exception) {
                    Log.e("BrateRo", "Flutter initialization failed.", exception);
                    throw new RuntimeException(exception);
                }
                com.google.firebase.crashlytics.internal.common.f_2.U(Looper.getMainLooper()).post(new FlutterInitTask(brateRo, context, paths, handler, runnable, 1));
                return;
            default:
                // Every index other than 0 lands here, so only 0 triggers the wait.
                brateRo.a(this.context.getApplicationContext(), this.paths);
                this.handler.post(this.callback);
                return;
        }
    }
}
