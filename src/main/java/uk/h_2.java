/*
 * An article viewer event handed to the viewer's callbacks (placeholder callbacks ignore it).
 */
package uk;

public final class h_2 {
}
