/*
 * Member-less interface annotated with RestrictedApi, like ExperimentalOptInMarker beside it.
 */
package optin.markers

import restrictions.RestrictedApi

@RestrictedApi
interface InternalOptInMarker
