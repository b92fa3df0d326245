/*
 * Marker interfaces that carry only annotations. The nested Variant uses k_2.b_2 instead of
 * RuntimeMarker.
 */
package app.markers3;

import ed.k_2;

import ee.p_2;

@k_2
@p_2
@RuntimeMarker
public interface ComponentMarker {

    @k_2.b_2
    @p_2
    interface Variant {

    }
}
