/*
 * Converts a StylePropsDTO into a BoxColorDecorator by passing border, background, color and
 * stroke through in that order. A null DTO yields null rather than a default decorator.
 */
package com.valrenix.components.dtos;

import com.valrenix.components.models.base.BoxColorDecorator;

public final class StyleDTOsKt {
    public static final BoxColorDecorator toBoxColorDecorator(StylePropsDTO dto) {
        if (dto == null) {
            return null;
        }
        return new BoxColorDecorator(
                dto.getBorderColor(),
                dto.getBackgroundColor(),
                dto.getColor(),
                dto.getStroke());
    }
}
