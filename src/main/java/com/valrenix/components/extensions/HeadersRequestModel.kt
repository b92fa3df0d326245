/*
 * Carries the content type of a request's headers as a non-null string.
 */
package com.valrenix.components.extensions

data class HeadersRequestModel(
    val contentType: String
)
