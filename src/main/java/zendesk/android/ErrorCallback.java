/*
 * Declares a callback that receives a Throwable when an operation fails.
 */
package zendesk.android;

import lang.DataClassAnnotation;

@DataClassAnnotation
public interface ErrorCallback<E extends Throwable> {
    void onError(Throwable th);
}
