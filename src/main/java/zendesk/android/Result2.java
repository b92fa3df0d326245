/*
 * Declares the common base of the Success and Failure outcome types.
 */
package zendesk.android;

public abstract class Result2 {
}
