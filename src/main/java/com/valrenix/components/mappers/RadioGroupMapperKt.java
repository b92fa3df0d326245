/*
 * Turns a ViewDTO into a radio-group view model, picking a stateless or a stateful variant.
 * toRadioGroupView wraps the attributes once in RadioGroupAttributes together with the parent
 * state subject, then reads the visibility attribute. When takeKeys finds at least one key in it,
 * createContainerViewWithState builds a model whose visibility is a stream derived from that
 * subject; otherwise createContainerView builds one with a fixed visibility. Both builders apply
 * the same size and spacing defaults to the DTO's layout fields.
 */
package com.valrenix.components.mappers;

import kotlin.jvm.internal.Intrinsics;

import com.valrenix.components.dtos.SpaceDTO;
import com.valrenix.components.dtos.ViewDTO;
import com.valrenix.components.extensions.StringExtensionsKt;
import com.valrenix.components.models.base.SpaceModelView;
import com.valrenix.components.models.base.SpaceModelViewKt;
import com.valrenix.components.models.radioGroup.BaseRadioGroupComponentViewModel;
import com.valrenix.components.models.radioGroup.StateRadioGroupComponentViewModel;
import com.valrenix.components.models.radioGroup.StatelessRadioGroupComponentViewModel;

import metadata.DataClassAnnotation;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.Map;

import annotations.NeverNull;

@DataClassAnnotation
public final class RadioGroupMapperKt {
    @NeverNull
    private static final String VERTICAL_PARAM = "vertical";

    @NeverNull
    public static final BaseRadioGroupComponentViewModel toRadioGroupView(@NeverNull ViewDTO viewDTO, @NeverNull BehaviorSubject<Map<String, ?>> parentState) {
        boolean hasStateKeys;
        Intrinsics.checkNotNullParameter(viewDTO, "<this>");
        Intrinsics.checkNotNullParameter(parentState, "parentState");
        // Built before the branch so both builders read orientation, radio position, children and
        // selected key from one instance; it already holds parentState, which only the stateful
        // path reads.
        RadioGroupAttributes radioGroupAttributes = new RadioGroupAttributes(viewDTO.getAttributes(), parentState);
        // Only a String value is read for keys; a value of another type is treated as absent
        // and falls back to the stateless view.
        Object visibilityValue = viewDTO.getAttributes().get("visibility");
        String visibility = visibilityValue instanceof String ? (String) visibilityValue : null;
        if (visibility != null) {
            List<String> keys = StringExtensionsKt.takeKeys(visibility);
            // A null result from takeKeys is treated the same as an empty list, so only a
            // non-empty key list selects the stateful model.
            if (keys == null) {
                hasStateKeys = false;
            } else {
                hasStateKeys = !keys.isEmpty();
            }
        } else {
            hasStateKeys = false;
        }
        if (hasStateKeys) {
            return createContainerViewWithState(viewDTO, radioGroupAttributes, parentState);
        }
        return createContainerView(viewDTO, radioGroupAttributes);
    }

    private static final BaseRadioGroupComponentViewModel createContainerView(ViewDTO viewDTO, RadioGroupAttributes radioGroupAttributes) {
        String key = viewDTO.getKey();
        Integer width = viewDTO.getWidth();
        // Absent width becomes -1 and absent height -2; given values pass through unchanged, so a
        // width of 120 stays 120.
        int widthValue = width != null ? width.intValue() : -1;
        Integer height = viewDTO.getHeight();
        int heightValue = height != null ? height.intValue() : -2;
        SpaceDTO margin = viewDTO.getMargin();
        // A missing margin, or one that maps to null, is replaced by spaceEmpty, so the model
        // never receives a null margin or padding.
        SpaceModelView marginSpace = margin != null ? SpaceMapperKt.toMap(margin) : null;
        if (marginSpace == null) {
            marginSpace = SpaceModelViewKt.spaceEmpty();
        }
        SpaceDTO padding = viewDTO.getPadding();
        SpaceModelView paddingSpace = padding != null ? SpaceMapperKt.toMap(padding) : null;
        if (paddingSpace == null) {
            paddingSpace = SpaceModelViewKt.spaceEmpty();
        }
        // Argument order here is orientation, radio position, children; the stateful constructor
        // takes children before radio position, so keep each call matched to its own constructor.
        return new StatelessRadioGroupComponentViewModel(key, widthValue, heightValue, marginSpace, paddingSpace, radioGroupAttributes.getOrientation(), radioGroupAttributes.getRadioPosition(), radioGroupAttributes.getChildren(), radioGroupAttributes.getKeySelected(), null, radioGroupAttributes.getVisibility());
    }

    private static final BaseRadioGroupComponentViewModel createContainerViewWithState(ViewDTO viewDTO, RadioGroupAttributes radioGroupAttributes, BehaviorSubject<Map<String, ?>> behaviorSubject) {
        String key = viewDTO.getKey();
        Integer width = viewDTO.getWidth();
        int widthValue = width != null ? width.intValue() : -1;
        Integer height = viewDTO.getHeight();
        int heightValue = height != null ? height.intValue() : -2;
        SpaceDTO margin = viewDTO.getMargin();
        SpaceModelView marginSpace = margin != null ? SpaceMapperKt.toMap(margin) : null;
        if (marginSpace == null) {
            marginSpace = SpaceModelViewKt.spaceEmpty();
        }
        SpaceDTO padding = viewDTO.getPadding();
        SpaceModelView paddingSpace = padding != null ? SpaceMapperKt.toMap(padding) : null;
        if (paddingSpace == null) {
            paddingSpace = SpaceModelViewKt.spaceEmpty();
        }
        // Visibility comes from getStreamVisibility on the subject instead of getVisibility, so
        // this model receives a stream tied to the state subject rather than a fixed value.
        return new StateRadioGroupComponentViewModel(key, widthValue, heightValue, marginSpace, paddingSpace, radioGroupAttributes.getOrientation(), radioGroupAttributes.getChildren(), radioGroupAttributes.getRadioPosition(), radioGroupAttributes.getKeySelected(), null, radioGroupAttributes.getStreamVisibility(behaviorSubject));
    }
}
