/*
 * The help centre's answer for one article ({"article": {...}}), read by HelpCenterApi.getArticle.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArticleResponseDto(val article: ArticleDto)

@Serializable
data class ArticleDto(
    val id: Long,
    val locale: String,
    @SerialName("html_url") val htmlUrl: String? = null,
    val title: String? = null,
    val body: String? = null,
)
