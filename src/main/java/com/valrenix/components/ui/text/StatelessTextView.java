/*
 * Text widget whose content is set once. After the base class applies layout and styling from the
 * model, the model's text is resolved through findResource against the given context and set on
 * the view.
 */
package com.valrenix.components.ui.text;

import android.annotation.SuppressLint;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.valrenix.components.extensions.StringExtensionsKt;
import com.valrenix.components.models.text.StatelessTextComponentViewModelModel;

import metadata.DataClassAnnotation;

import org.jetbrains.annotations.NotNull;

@DataClassAnnotation
@SuppressLint({"ViewConstructor"})
public final class StatelessTextView extends BaseTextViewComponent {
    public StatelessTextView(@NotNull Context context, @NotNull StatelessTextComponentViewModelModel statelessTextComponentViewModel) {
        // The base constructor runs first, so styling is in place before the text is set.
        super(context, statelessTextComponentViewModel);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(statelessTextComponentViewModel, "model");
        setText(StringExtensionsKt.findResource(statelessTextComponentViewModel.getText(), context));
    }
}
