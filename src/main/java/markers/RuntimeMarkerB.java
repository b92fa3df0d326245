/*
 * Member-less annotation kept at run time and itself marked with e_2 and p_2.
 */
package markers;

import de.e_2;

import ee.p_2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@e_2
@p_2
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarkerB {}
