/*
 * Declares an empty, source-only marker annotation that also carries a1_2.
 */
package app.markers2;

import g.a1_2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@a1_2
@Retention(RetentionPolicy.SOURCE)
public @interface SecondMarker {
}
