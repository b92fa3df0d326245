/*
 * Marker interface with no members, carrying one unconstrained type parameter T.
 */
package app.messaging.factory;

import lang.DataClassAnnotation;
import lang.InternalMarker;

@InternalMarker
@DataClassAnnotation
public interface GenericMarker<T> {
}
