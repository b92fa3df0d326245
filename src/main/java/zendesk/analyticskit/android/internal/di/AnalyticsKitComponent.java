/*
 * Marks the analytics kit graph as a component in AnalyticsScope.
 */
package zendesk.analyticskit.android.internal.di;

import ee.p_2;

@ed.d_2
@p_2
@AnalyticsScope
public interface AnalyticsKitComponent {

    @ed.d_2.b_2
    @p_2
    public interface Factory {
    }
}
