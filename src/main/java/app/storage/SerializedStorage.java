/*
 * Storage variant that holds the ObjectSerializer it is given, rejecting null in its constructor
 * through a not-null parameter check.
 */
package app.storage;

import kotlin.jvm.internal.Intrinsics;

public final class SerializedStorage extends Storage {
  public final ObjectSerializer serializer;

  public SerializedStorage(ObjectSerializer serializer) {
    super();
    Intrinsics.checkNotNullParameter(serializer, "serializer");
    this.serializer = serializer;
  }
}
