/*
 * Empty interface and nested interface that only carry annotations, including RuntimeMarkerB.
 */
package markers;

import ed.k_2;

import ee.p_2;

@k_2
@p_2
@RuntimeMarkerB
public interface ApiMarkerInterfaceB {

    @k_2.b_2
    @p_2
    interface ApiMarkerNestedB {
    }
}
