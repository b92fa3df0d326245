/*
 * Adds nothing to e_2; h_2 puts instances of it into its map.
 */
package android.support.v4.media.session;

public final class g_2 extends e_2 {
}
