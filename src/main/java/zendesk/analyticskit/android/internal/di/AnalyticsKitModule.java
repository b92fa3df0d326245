/*
 * Annotated module interface that declares no bindings of its own.
 */
package zendesk.analyticskit.android.internal.di;

import ee.p_2;

@ed.h_2
@p_2
public interface AnalyticsKitModule {
}
