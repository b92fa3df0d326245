/*
 * Immutable triple where the generic T ties the decoder's input type to dataClass, while nothing
 * checks resourceClass against the decoder's output type.
 */
package app.registry;

import com.bumptech.glide.load.ResourceDecoder;

/** An entry holding a resource decoder together with its data and resource classes. */
public final class ResourceEntry<T> {
  public final Class<T> dataClass;

  public final ResourceDecoder<T, ?> decoder;

  public final Class<?> resourceClass;

  public ResourceEntry(Class<T> dataClass, Class<?> resourceClass, ResourceDecoder<T, ?> decoder) {
    this.dataClass = dataClass;
    this.resourceClass = resourceClass;
    this.decoder = decoder;
  }
}
