package app.tags

import ee.k0_2
import ee.w_2

/**
 * The `Ordered` interface.
 * <p>
 * A [Tagged] item that is comparable to other [Ordered] items.
 * </p>
 */
@k0_2
@w_2
interface Ordered : Tagged, Comparable<Ordered>
