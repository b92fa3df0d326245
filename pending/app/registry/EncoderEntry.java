/*
 * Immutable pair where the shared T keeps resourceClass and the o_2 value typed on the same
 * resource.
 */
package app.registry;

import com.bumptech.glide.load.o_2;

/** An entry holding an encoder together with its resource class. */
public final class EncoderEntry<T> {
  public final Class<T> resourceClass;
  public final o_2<T> encoder;

  public EncoderEntry(Class<T> resourceClass, o_2<T> encoder) {
    this.resourceClass = resourceClass;
    this.encoder = encoder;
  }

}
