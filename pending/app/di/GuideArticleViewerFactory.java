/*
 * Pairs the shared app component with one guide article viewer and its Bundle and returns a new
 * z_2 on every call. The factory keeps no state besides the component reference.
 */
package app.di;

import android.os.Bundle;

import app.guide.GuideArticleViewerComponent;

import com.google.firebase.messaging.z_2;

public final class GuideArticleViewerFactory implements GuideArticleViewerComponent.Factory {
    public final AppComponentImpl component;

    public GuideArticleViewerFactory(AppComponentImpl appComponentImpl) {
        this.component = appComponentImpl;
    }

    public final z_2 createGuideArticleViewer(zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.g_2 guideArticleViewer, Bundle bundle) {
        return new z_2(this.component, guideArticleViewer, bundle);
    }
}
