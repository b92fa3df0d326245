/*
 * Collects what a tooltip needs from an attribute map and an optional StylePropsDTO. Message, icon
 * and corner radius are read once in the constructor and cached; decorator, width, height, margin
 * and padding are recomputed from the styles on every getter call and come back null when the
 * styles or that part is missing, so callers supply their own defaults.
 */
package com.valrenix.components.mappers;

import kotlin.jvm.internal.Intrinsics;

import com.valrenix.components.dtos.CornerDecoratorDTO;
import com.valrenix.components.dtos.DecoratorDTO;
import com.valrenix.components.dtos.SpaceDTO;
import com.valrenix.components.dtos.StylePropsDTO;
import com.valrenix.components.models.base.BoxDecorator;
import com.valrenix.components.models.base.CornerRadius;
import com.valrenix.components.models.base.SpaceModelView;

import metadata.DataClassAnnotation;

import java.util.Map;

import annotations.MaybeNull;
import annotations.NeverNull;

@DataClassAnnotation
final class TooltipAttributes {

    /**
     * Kept alongside the parsed fields but read only in the constructor.
     */
    @NeverNull
    private final Map<String, ?> attributes;

    @MaybeNull
    private final String icon;

    @MaybeNull
    private final String message;

    @MaybeNull
    private final StylePropsDTO styles;

    @NeverNull
    private final CornerRadius cornerRadius;

    public TooltipAttributes(@NeverNull Map<String, ?> attributes, @MaybeNull StylePropsDTO styles) {
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        this.attributes = attributes;
        this.styles = styles;
        // Both casts assume String or null; any other value type throws ClassCastException during
        // construction.
        this.message = (String) attributes.get("message");
        this.icon = (String) attributes.get("icon");
        StylePropsDTO currentStyles = this.styles;
        CornerDecoratorDTO cornerDecorator = currentStyles != null ? currentStyles.getCornerRadius() : null;
        CornerRadius radius = cornerDecorator != null ? DecoratorMapperKt.toView(cornerDecorator) : null;
        // Without styles or a corner decorator the radius falls back to a CornerRadius built with
        // four 0.0f values, so getCornerRadius never returns null.
        this.cornerRadius = radius == null ? new CornerRadius(0.0f, 0.0f, 0.0f, 0.0f) : radius;
    }

    @NeverNull
    public final CornerRadius getCornerRadius() {
        return this.cornerRadius;
    }

    @MaybeNull
    public final BoxDecorator getDecorator() {
        StylePropsDTO stylePropsDTO = this.styles;
        DecoratorDTO decorator = stylePropsDTO != null ? stylePropsDTO.getDecorator() : null;
        if (decorator != null) {
            // The mapper receives the whole styles object as well as the decorator itself.
            return DecoratorMapperKt.toView(decorator, this.styles);
        }
        return null;
    }

    /**
     * Width and height are passed through exactly as the DTO holds them, null included.
     */
    @MaybeNull
    public final Integer getHeight() {
        StylePropsDTO stylePropsDTO = this.styles;
        if (stylePropsDTO != null) {
            return stylePropsDTO.getHeight();
        }
        return null;
    }

    @MaybeNull
    public final String getIcon() {
        return this.icon;
    }

    @MaybeNull
    public final SpaceModelView getMargin() {
        StylePropsDTO stylePropsDTO = this.styles;
        // Unlike the view mappers, there is no spaceEmpty fallback here: a missing margin yields
        // null, and padding below behaves the same way.
        SpaceDTO margin = stylePropsDTO != null ? stylePropsDTO.getMargin() : null;
        if (margin != null) {
            return SpaceMapperKt.toMap(margin);
        }
        return null;
    }

    @MaybeNull
    public final String getMessage() {
        return this.message;
    }

    @MaybeNull
    public final SpaceModelView getPadding() {
        StylePropsDTO stylePropsDTO = this.styles;
        SpaceDTO padding = stylePropsDTO != null ? stylePropsDTO.getPadding() : null;
        if (padding != null) {
            return SpaceMapperKt.toMap(padding);
        }
        return null;
    }

    @MaybeNull
    public final Integer getWidth() {
        StylePropsDTO stylePropsDTO = this.styles;
        if (stylePropsDTO != null) {
            return stylePropsDTO.getWidth();
        }
        return null;
    }
}
