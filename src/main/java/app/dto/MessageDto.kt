/*
 * Serializable message record in which only version and subject are required; every other property
 * defaults to null, so a payload missing them still decodes.
 */
package app.dto

import java.time.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * A plain class, so equality is by reference; the Contextual timestamps need a LocalDateTime
 * serializer registered at runtime.
 */
@Serializable
class MessageDto(
    val siteId: Long? = null,
    val active: Boolean? = null,
    @Contextual val createdAt: LocalDateTime? = null,
    val content: String? = null,
    val accessGroups: List<String>? = null,
    val categoryId: Long? = null,
    val description: String? = null,
    @Contextual val updatedAt: LocalDateTime? = null,
    val groupId: Int? = null,
    val portalId: Int? = null,
    val itemId: String? = null,
    val archived: Boolean? = null,
    val version: Long,
    val subject: String,
    val filename: String? = null,
    val tagIds: Boolean? = null,
    val processId: Int? = null,
    val isOutput: Boolean? = null,
    val color: String? = null,
    val localContent: String? = null
)
