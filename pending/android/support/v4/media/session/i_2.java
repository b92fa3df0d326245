/*
 * Rejects a null session token with IllegalArgumentException before anything else is built, then
 * hands the token and context to an h_2 kept in a.
 */
package android.support.v4.media.session;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public final class i_2 {
    public final h_2 a;

    public i_2(Context context, MediaSessionCompat$Token mediaSessionCompat$Token) {
        super();
        new ConcurrentHashMap<>();
        if (mediaSessionCompat$Token == null) {
            throw new IllegalArgumentException("sessionToken must not be null");
        }
        this.a = new h_2(context, mediaSessionCompat$Token);
    }

}
