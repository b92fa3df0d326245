/*
 * Holds a per-instance f_2 cache and an AtomicReference, plus one LoadPath that every instance
 * shares, typed Object for its data, resource and transcode classes.
 */
package app.registry;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ModelRegistry {
  public final ArrayMap cache =
      new ArrayMap();
  public final AtomicReference
      reference = new AtomicReference<>();

  /**
   * Built once when the class loads; its only DecodePath has an empty decoder list and a
   * UnitTranscoder.
   */
  public static final LoadPath<?, ?, ?> defaultLoader =
      new LoadPath(
          Object.class,
          Object.class,
          Object.class,
          Collections.singletonList(
              new DecodePath(
                  Object.class,
                  Object.class,
                  Object.class,
                  Collections.emptyList(),
                  new UnitTranscoder(),
                  null)),
          null);

}
