/*
 * Empty interface and nested interface that only carry annotations, including RuntimeMarkerA.
 */
package markers;

import ed.k_2;

import ee.p_2;

@k_2
@p_2
@RuntimeMarkerA
public interface ApiMarkerInterface {

    @k_2.b_2
    @p_2
    interface ApiMarkerNested {
    }
}
