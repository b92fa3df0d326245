/*
 * Empty interface whose only feature is the RestrictedApi annotation on it.
 */
package optin.markers

import restrictions.RestrictedApi

@RestrictedApi
interface ExperimentalOptInMarker
