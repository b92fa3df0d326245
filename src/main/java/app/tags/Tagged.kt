package app.tags

import ee.k0_2
import ee.w_2

/**
 * The `Tagged` interface.
 * <p>
 * Marker interface.
 * </p>
 */
@k0_2
@w_2
interface Tagged
