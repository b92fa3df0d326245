/*
 * Metadata that goes with a message or a request: a map of names to JSON values.
 */
package model

typealias Message = Map<String, Any>
