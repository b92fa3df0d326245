/*
 * The channel's settings as the channel key's URL serves them.
 */
package zendesk.android.internal

import retrofit2.http.GET
import retrofit2.http.Url
import settingsmodel.SettingsResponseDto

interface SettingsApi {
    @GET
    suspend fun getSettings(@Url url: String): SettingsResponseDto
}
