/*
 * Annotation type with no members and no declared retention or target, so Java defaults apply.
 */
package app.annotations6;

public @interface MarkerL {
}
