/*
 * Closes a d3_2 when run and rethrows any IOException without wrapping it.
 */
package androidx.camera.core.processing;

import java.io.Closeable;
import java.io.IOException;

import w.d3_2;

public final class e_2 implements Runnable {
    public final int c;
    public final d3_2 d;
    public e_2(int kind, d3_2 closeable) {
        this.c = kind;
        this.d = closeable;
    }

    @Override
    public final void run() {
        int kind = this.c;
        Closeable closeable = this.d;
        try {
            // Both kinds close the same object; kind 0 only returns early from its own branch.
            switch (kind) {
                case 0:
                    closeable.close();
                    return;
            }
            closeable.close();
        } catch (IOException exception) {
            // sneakyThrow never returns. The throw keyword here only satisfies the compiler, and
            // the original IOException leaves run as is.
            throw sneakyThrow(exception);
        }
    }

    // Rethrows a checked exception without wrapping or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
