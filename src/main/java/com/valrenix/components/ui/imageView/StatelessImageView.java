/*
 * An image component view that styles itself from its model, loads its picture and carries the
 * model's click action. The constructor picks one image source in priority order: a remote URL
 * through Glide, then a drawable named by the resource id, then the placeholder. A
 * ModelClickListener holding the model and context is attached. onImageClick runs the model's
 * click event against the model's screen state.
 */
package com.valrenix.components.ui.imageView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.valrenix.components.extensions.UtilsKt;
import com.valrenix.components.extensions.ViewExtensionsKt;
import com.valrenix.components.models.base.ActionModel;
import com.valrenix.components.models.imageView.StatelessImageComponentViewModelModel;

import androidx.core.content.ContextCompat;

import meta.DataClassAnnotation;

import io.reactivex.subjects.BehaviorSubject;

import clicks.ModelClickListener;

import org.jetbrains.annotations.NotNull;

@SuppressLint({"ViewConstructor"})
@DataClassAnnotation
public final class StatelessImageView extends AppCompatImageView {

    public StatelessImageView(@NotNull Context context, @NotNull StatelessImageComponentViewModelModel model) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(model, "model");
        ViewExtensionsKt.setUpStyle(this, model);
        setOnClickListener(new ModelClickListener(0, model, context));
        String resourceUrl = model.getResourceUrl();
        Drawable drawable = null;
        if (resourceUrl != null) {
            // Glide fills the view asynchronously, and returning here means the later branches and
            // setImageDrawable are never reached for a URL.
            Glide.with(getContext()).load(resourceUrl).into(this);
            return;
        }
        String resourceId = model.getResourceId();
        if (resourceId != null) {
            Context resourceContext = getContext();
            Intrinsics.checkNotNullExpressionValue(resourceContext, "this.context");
            // resourceId is a drawable name that is looked up to a numeric identifier in this
            // context's resources before the drawable is loaded.
            drawable = ContextCompat.getDrawable(getContext(), UtilsKt.getResourceIdentifier(resourceContext, resourceId, "drawable"));
        } else {
            drawable = ContextCompat.getDrawable(getContext(), model.getPlaceholder());
        }
        setImageDrawable(drawable);
    }

    public static void handleImageClick(StatelessImageComponentViewModelModel model, Context context, View view) {
        onImageClick(model, context, view);
    }

    private static final void onImageClick(StatelessImageComponentViewModelModel model, Context context, View view) {
        Intrinsics.checkNotNullParameter(model, "$model");
        Intrinsics.checkNotNullParameter(context, "$context");
        ActionModel clickEvent = model.getClickEvent();
        // Without a click event the click does nothing; the event is fetched a second time only to
        // read its storage parameters.
        if (clickEvent != null) {
            BehaviorSubject screenState = model.getScreenState();
            ActionModel clickEvent2 = model.getClickEvent();
            clickEvent.execute$Yuno_release(context, screenState, clickEvent2 != null ? clickEvent2.getStorageEventParams() : null);
        }
    }
}
