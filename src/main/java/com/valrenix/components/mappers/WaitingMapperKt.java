/*
 * Turns a ViewDTO into a waiting view model, stateless or stateful. Unlike the radio-group mapper,
 * the state subject may be null and the visibility attribute may hold any type. toWaitingView
 * chooses createStateWaitingView only when visibility is a String from which takeKeys yields at
 * least one key and a subject is supplied. Every other case, including a non-String visibility,
 * ends in createStatelessWaitingView. Both builders share the same layout defaults and differ only
 * in how visibility is supplied.
 */
package com.valrenix.components.mappers;

import kotlin.jvm.internal.Intrinsics;

import com.valrenix.components.dtos.SpaceDTO;
import com.valrenix.components.dtos.ViewDTO;
import com.valrenix.components.extensions.StringExtensionsKt;
import com.valrenix.components.models.base.SpaceModelView;
import com.valrenix.components.models.base.SpaceModelViewKt;
import com.valrenix.components.models.waiting.BaseWaitingComponentViewModel;
import com.valrenix.components.models.waiting.StateWaitingComponentViewModel;
import com.valrenix.components.models.waiting.StatelessWaitingComponentViewModel;

import metadata.DataClassAnnotation;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.Map;

import annotations.MaybeNull;
import annotations.NeverNull;

@DataClassAnnotation
public final class WaitingMapperKt {
    @NeverNull
    public static final BaseWaitingComponentViewModel toWaitingView(@NeverNull ViewDTO viewDTO, @MaybeNull BehaviorSubject<Map<String, ?>> behaviorSubject) {
        Intrinsics.checkNotNullParameter(viewDTO, "<this>");
        // Built from the attribute map alone; the subject reaches it only later, through
        // getStreamVisibility on the stateful path.
        WaitingAttributes waitingAttributes = new WaitingAttributes(viewDTO.getAttributes());
        Object visibilityValue = viewDTO.getAttributes().get("visibility");
        boolean isTextOrMissing = true;
        // An instanceof test instead of a cast, so an Integer visibility of 5 just leaves
        // isTextOrMissing false and yields the stateless view without an exception.
        if (visibilityValue != null && !(visibilityValue instanceof String)) {
            isTextOrMissing = false;
        }
        if (isTextOrMissing) {
            String visibility = (String) visibilityValue;
            // A missing visibility gives null keys, which also falls through to the stateless
            // view.
            List<String> keys = visibility != null ? StringExtensionsKt.takeKeys(visibility) : null;
            // The stateful view is used only when visibility refers to state keys and a subject is given.
            if (keys != null && !keys.isEmpty()) {
                if (behaviorSubject != null) {
                    return createStateWaitingView(viewDTO, waitingAttributes, behaviorSubject);
                }
                // Keys exist but there is no subject to resolve them against, so the fixed
                // visibility from WaitingAttributes is used.
                return createStatelessWaitingView(viewDTO, waitingAttributes);
            }
        }
        return createStatelessWaitingView(viewDTO, waitingAttributes);
    }

    private static final BaseWaitingComponentViewModel createStatelessWaitingView(ViewDTO viewDTO, WaitingAttributes waitingAttributes) {
        String key = viewDTO.getKey();
        Integer width = viewDTO.getWidth();
        // Same defaults as the radio-group builders: absent width -1, absent height -2, and absent
        // or unmappable margin and padding become spaceEmpty.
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
        // Title and message come from the attributes; visibility is a fixed value from
        // getVisibility.
        return new StatelessWaitingComponentViewModel(key, widthValue, heightValue, marginSpace, paddingSpace, null, waitingAttributes.getTitle(), waitingAttributes.getMessage(), waitingAttributes.getVisibility());
    }

    private static final BaseWaitingComponentViewModel createStateWaitingView(ViewDTO viewDTO, WaitingAttributes waitingAttributes, BehaviorSubject<Map<String, ?>> behaviorSubject) {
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
        // Identical to the stateless builder except that visibility is the stream returned by
        // getStreamVisibility for the given subject.
        return new StateWaitingComponentViewModel(key, widthValue, heightValue, marginSpace, paddingSpace, null, waitingAttributes.getTitle(), waitingAttributes.getMessage(), waitingAttributes.getStreamVisibility(behaviorSubject));
    }
}
