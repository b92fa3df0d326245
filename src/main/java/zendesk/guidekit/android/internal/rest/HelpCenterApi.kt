/*
 * Retrofit declaration of the help centre's article calls, on the brand's host: an article in a
 * locale, and a reader's vote (direction "up" or "down") on whether it helped.
 */
package zendesk.guidekit.android.internal.rest

import app.dto.ArticleResponseDto
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface HelpCenterApi {
    @GET("api/v2/help_center/{locale}/articles/{articleId}.json")
    suspend fun getArticle(@Path("locale") locale: String, @Path("articleId") articleId: Long): ArticleResponseDto

    @POST("api/v2/help_center/articles/{articleId}/{direction}.json")
    suspend fun vote(@Path("articleId") articleId: Long, @Path("direction") direction: String)
}
