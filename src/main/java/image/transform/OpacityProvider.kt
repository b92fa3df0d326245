/*
 * API-marked contract exposing a PixelOpacity value through opacity.
 */
package image.transform

import api.ApiMarker
import coil.transform.PixelOpacity

@ApiMarker
interface OpacityProvider {

    val opacity: PixelOpacity
}
