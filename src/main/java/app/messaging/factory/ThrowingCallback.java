/*
 * Marker interface with no members, parameterized by a Throwable subtype E.
 */
package app.messaging.factory;

import lang.DataClassAnnotation;
import lang.InternalMarker;

@InternalMarker
@DataClassAnnotation
public interface ThrowingCallback<E extends Throwable> {
}
