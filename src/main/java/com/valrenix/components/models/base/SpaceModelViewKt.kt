/*
 * Factory helpers that build SpaceModelView values, with any side left unset defaulting to zero.
 */
@file:JvmName("SpaceModelViewKt")
package com.valrenix.components.models.base

fun spaceEmpty(): SpaceModelView =
    SpaceModelView(0, 0, 0, 0)

fun spaceAll(all: Int = 0) =
    SpaceModelView(all, all, all, all)

/**
 * Vertical fills top and bottom, so spaceSymmetric(4, 8) gives left 8, top 4, right 8, bottom 4.
 */
fun spaceSymmetric(vertical: Int = 0, horizontal: Int = 0) =
    SpaceModelView(horizontal, vertical, horizontal, vertical)

fun spaceOnly(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) =
    SpaceModelView(left, top, right, bottom)
