/*
 * Builds a ComponentHolder for one conversation extension. Each call combines the shared
 * AppComponentImpl held since construction with a new DefaultModule, the extension and its Bundle.
 * No holder is cached, so repeated calls give separate graphs.
 */
package app.di;

import android.os.Bundle;

import app.extension.ExtensionComponent;
import app.holders.ComponentHolder;

import modules.DefaultModule;

public final class ExtensionViewModelFactory implements ExtensionComponent.Factory {
    public final AppComponentImpl component;

    public ExtensionViewModelFactory(AppComponentImpl appComponentImpl) {
        this.component = appComponentImpl;
    }

    public final ComponentHolder createViewModel(
            zendesk.messaging.android.internal.conversationscreen.velvelor.j_2 extension,
            Bundle bundle) {
        DefaultModule defaultModule = new DefaultModule();
        AppComponentImpl appComponentImpl = this.component;
        return new ComponentHolder(appComponentImpl, defaultModule, extension, bundle);
    }
}
