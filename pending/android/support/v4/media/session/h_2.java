/*
 * Wraps a platform MediaController built from the token and keeps a lock object, a list and a map.
 * When the token has no extra binder yet, the constructor asks the session for it with a command
 * whose result receiver holds this instance. a() returns early until the token's d field is set,
 * and clears the list afterwards.
 */
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSession;

import text.StringBuilderFactory;

import java.util.ArrayList;
import java.util.HashMap;

public final class h_2 implements f_2 {
    public final Object b;
    public final ArrayList c;
    public final HashMap d;
    public final MediaSessionCompat$Token e;
    public final MediaController a;

    public h_2(Context context, MediaSessionCompat$Token mediaSessionCompat$Token) {
        super();
        this.b = new Object();
        this.c = new ArrayList();
        this.d = new HashMap();
        this.e = mediaSessionCompat$Token;
        // The token's c field is cast to MediaSession.Token, so any other type there throws
        // ClassCastException.
        this.a = new MediaController(context, (MediaSession.Token) mediaSessionCompat$Token.c);
        if (mediaSessionCompat$Token.d == null) {
            this.a.sendCommand("android.support.v4.media.session.command.GET_EXTRA_BINDER", null, new MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver(this));
        }
    }

    public final void a() {
        if (this.e.d == null) {
            return;
        }
        ArrayList pendingCallbacks = this.c;
        for (Object o : pendingCallbacks) {
            StringBuilderFactory.consume(o);
            this.d.put(null, new g_2());
            throw null;
        }
        pendingCallbacks.clear();
    }
}
