/*
 * Interface with no members that only extends SdkEventListener under another name.
 */
package app.messaging.factory;

import integration.SdkEventListener;

import lang.DataClassAnnotation;
import lang.InternalMarker;

@InternalMarker
@DataClassAnnotation
public interface SdkErrorHandler extends SdkEventListener {
}
