/*
 * Serializable attachment record in which articleId and id are required and everything else
 * defaults to null.
 */
package app.dto

import java.time.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * As a data class it compares by value; both timestamps rely on a contextual LocalDateTime
 * serializer.
 */
@Serializable
data class AttachmentDto(
    val articleId: Long,
    val contentType: String? = null,
    val contentUrl: String? = null,
    @Contextual val createdAt: LocalDateTime? = null,
    val displayFileName: String? = null,
    val fileName: String? = null,
    val relativePath: String? = null,
    @Contextual val updatedAt: LocalDateTime? = null,
    val id: Long,
    val inline: Boolean? = null,
    val size: Long? = null,
    val url: String? = null
)
