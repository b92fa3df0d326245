/*
 * Runtime-retained scope annotation, placed on AnalyticsKitComponent.
 */
package zendesk.analyticskit.android.internal.di;

import ee.p_2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@de.e_2
@p_2
@Retention(RetentionPolicy.RUNTIME)
public @interface AnalyticsScope {
}
