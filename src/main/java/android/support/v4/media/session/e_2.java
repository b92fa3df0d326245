/*
 * Base of the per-callback entries (g_2) that h_2 keeps in its map.
 */
package android.support.v4.media.session;

public class e_2 {
}
