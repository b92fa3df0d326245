/*
 * Typed key-value storage contract, with per-key removal and a clear that empties the whole store.
 */
package app.storage;

import annotations.DataClassAnnotation;

@DataClassAnnotation
public interface KeyValueStore {

  Object get(Class type, String key);

  void put(Class type, String key, Object value);

  void remove(String key);

  void clear();
}
