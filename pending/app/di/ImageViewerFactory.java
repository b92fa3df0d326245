/*
 * Builds a DependencyHolder for the image viewer from the shared component, two new
 * DefaultModules, the activity passed twice and a Bundle.
 */
package app.di;

import android.os.Bundle;

import app.conversation.ImageViewerComponent;
import app.shared.DependencyHolder;

import modules.DefaultModule;

import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity;

public final class ImageViewerFactory implements ImageViewerComponent.Factory {
    public final AppComponentImpl component;

    public ImageViewerFactory(AppComponentImpl appComponentImpl) {
        this.component = appComponentImpl;
    }

    public final DependencyHolder createImageViewer(ImageViewerActivity imageViewerActivity, ImageViewerActivity imageViewerActivity2, Bundle bundle) {
        // Both getClass calls throw NullPointerException on a null activity, so bad input fails
        // before any holder is made.
        imageViewerActivity.getClass();
        imageViewerActivity2.getClass();
        return new DependencyHolder(this.component, new DefaultModule(), new DefaultModule(), imageViewerActivity, imageViewerActivity2, bundle);
    }
}
