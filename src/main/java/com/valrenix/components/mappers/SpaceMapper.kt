/*
 * Maps a margin or padding DTO to its view model; a side the server leaves out is zero.
 */
@file:JvmName("SpaceMapper")
package com.valrenix.components.mappers

import com.valrenix.components.dtos.SpaceDTO
import com.valrenix.components.models.base.SpaceModelView

fun SpaceDTO.toMap(): SpaceModelView = SpaceModelView(left ?: 0, top ?: 0, right ?: 0, bottom ?: 0)

@JvmName("toMapOf")
fun toMap(space: SpaceDTO): SpaceModelView = space.toMap()
