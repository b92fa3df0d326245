package app.tags

import ee.k0_2
import ee.w_2

/**
 * The `Labeled` interface.
 * <p>
 * Marker interface.
 * </p>
 */
@k0_2
@w_2
interface Labeled {

    /**
     * The `LabeledChild` interface.
     * <p>
     * Nested subtype of [Labeled].
     * </p>
     */
    @k0_2
    @w_2
    interface LabeledChild : Labeled
}
