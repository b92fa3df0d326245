/*
 * Empty interface with no methods; h_2 implements it.
 */
package android.support.v4.media.session;

interface f_2 {
}
