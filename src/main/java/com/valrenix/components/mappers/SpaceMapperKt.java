/*
 * Converts a SpaceDTO into a SpaceModelView in left, top, right, bottom order, replacing every
 * absent side with 0.
 */
package com.valrenix.components.mappers;

import kotlin.jvm.internal.Intrinsics;

import com.valrenix.components.dtos.SpaceDTO;
import com.valrenix.components.models.base.SpaceModelView;

import metadata.DataClassAnnotation;

import annotations.NeverNull;

@DataClassAnnotation
public final class SpaceMapperKt {
    @NeverNull
    public static final SpaceModelView toMap(@NeverNull SpaceDTO spaceDTO) {
        Intrinsics.checkNotNullParameter(spaceDTO, "<this>");
        Integer left = spaceDTO.getLeft();
        Integer top = spaceDTO.getTop();
        Integer right = spaceDTO.getRight();
        Integer bottom = spaceDTO.getBottom();
        // For example, left 8 with the other sides null gives a view of 8, 0, 0, 0.
        return new SpaceModelView(left != null ? left.intValue() : 0, top != null ? top.intValue() : 0, right != null ? right.intValue() : 0, bottom != null ? bottom.intValue() : 0);
    }
}
