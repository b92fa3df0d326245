/*
 * Immutable pair where the shared T keeps resourceClass and the o_2 value typed on the same
 * resource.
 */
package app.registry;

import com.bumptech.glide.load.Encoder;

/** An entry holding an encoder together with its resource class. */
public final class EncoderEntry<T> {
  public final Class<T> resourceClass;
  public final Encoder<T> encoder;

  public EncoderEntry(Class<T> resourceClass, Encoder<T> encoder) {
    this.resourceClass = resourceClass;
    this.encoder = encoder;
  }

}
