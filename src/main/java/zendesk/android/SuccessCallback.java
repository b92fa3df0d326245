/*
 * Declares a callback that receives a result object when an operation succeeds.
 */
package zendesk.android;

import lang.DataClassAnnotation;

@DataClassAnnotation
public interface SuccessCallback<T> {
    void onSuccess(Object obj);
}
