/*
 * Member-free annotation that is readable at runtime and carries the e_2 and p_2 meta-annotations.
 */
package app.markers3;

import de.e_2;

import ee.p_2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@e_2
@p_2
public @interface RuntimeMarker {
}
