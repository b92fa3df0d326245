/*
 * Contract for turning a value of a given class into a String and back again.
 */
package app.storage;

import annotations.DataClassAnnotation;

@DataClassAnnotation
public interface ObjectSerializer {

  String serialize(Class type, Object value);

  Object deserialize(Class type, String serialized);
}
