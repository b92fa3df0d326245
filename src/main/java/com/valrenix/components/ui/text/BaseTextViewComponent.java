/*
 * Base text widget that configures itself entirely from a text component model at construction.
 * Style, margins, padding, alignment, text style and line limit are applied in that order, and
 * subclasses set the text content.
 */
package com.valrenix.components.ui.text;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

import com.valrenix.components.extensions.TextViewExtensionsKt;
import com.valrenix.components.extensions.ViewExtensionsKt;
import com.valrenix.components.models.text.BaseTextComponentViewModelModel;

import metadata.DataClassAnnotation;

import org.jetbrains.annotations.NotNull;

@DataClassAnnotation
public abstract class BaseTextViewComponent extends AppCompatTextView {
    public BaseTextViewComponent(@NotNull Context context, @NotNull BaseTextComponentViewModelModel baseTextComponentViewModelModel) {
        // Passes a null attribute set, so no XML attributes reach the view and all appearance
        // comes from the model applied below.
        super(context, null);
        // The checks run after super but before any extension helper reads the model, so a null
        // model fails here first.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(baseTextComponentViewModelModel, "model");
        ViewExtensionsKt.setUpStyle(this, baseTextComponentViewModelModel);
        ViewExtensionsKt.setMargins(this, baseTextComponentViewModelModel.getMargin());
        ViewExtensionsKt.setPadding(this, baseTextComponentViewModelModel.getPadding());
        TextViewExtensionsKt.setDynamicTextAlign(this, baseTextComponentViewModelModel.getTextAlign());
        TextViewExtensionsKt.setDynamicTextStyle(this, baseTextComponentViewModelModel.getStyle());
        TextViewExtensionsKt.setDynamicMaxLines(this, baseTextComponentViewModelModel);
    }
}
