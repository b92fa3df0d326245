/*
 * Shared name: com.bumptech.glide.annotation.GlideModule (shrunk name; a marker here).
 */
package c5;

public @interface c_2 {
}
