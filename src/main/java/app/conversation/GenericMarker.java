/*
 * Empty generic marker interface, so implementing it adds no methods.
 */
package app.conversation;

import meta.DataClassAnnotation;

@DataClassAnnotation
public interface GenericMarker<T> {
}
