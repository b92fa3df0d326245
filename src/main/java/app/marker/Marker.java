/*
 * Annotation kept at runtime and having no members, so only its presence carries meaning.
 */
package app.marker;

import meta.DataClassAnnotation;
import annotations.Markers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@DataClassAnnotation
@Retention(RetentionPolicy.RUNTIME)
@Markers.RepeatableMarker
public @interface Marker {
}
