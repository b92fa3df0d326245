/*
 * Builds one of two analytics bindings from a single upstream provider, with caseId choosing
 * which. Case 0 reads the base URL out of AnalyticsSettings. Any other value wraps a
 * StorageSerializer in a SerializedStorage. The upstream provider must yield the type its case
 * expects, or the cast in get_2 throws ClassCastException. ChatHelper is only touched through
 * getClass(), which throws NullPointerException when it is null.
 */
package zendesk.analyticskit.android.internal.di;

import com.google.android.gms.internal.measurement.s4_2;

import analytics.model.AnalyticsSettings;

import app.storage.SerializedStorage;

import app.messaging2.ChatHelper;

import zendesk.analyticskit.android.internal.storage.StorageSerializer;

public final class SettingsStorageProvider implements gd.e_2 {
    // Selects which binding get_2() builds.
    public final int caseId;
    public final ChatHelper module;
    public final de.c_2 provider;

    public SettingsStorageProvider(ChatHelper moduleChatHelper, gd.e_2 providerProvider, int i) {
        this.caseId = i;
        this.module = moduleChatHelper;
        this.provider = providerProvider;
    }

    @Override // gd.e_2
    public final Object get_2() {
        switch (this.caseId) {
            case 0:
                AnalyticsSettings settings = (AnalyticsSettings) this.provider.get_2();
                ChatHelper module = this.module;
                module.getClass();
                be.e_2.m(settings, "settings");
                String strD = settings.baseUrl;
                s4_2.d(strD);
                return strD;
            // Every caseId other than 0 lands here, so 1 and any unexpected value both produce
            // storage.
            default:
                StorageSerializer analyticsStorageSerializer = (StorageSerializer) this.provider.get_2();
                ChatHelper module2 = this.module;
                module2.getClass();
                be.e_2.m(analyticsStorageSerializer, "analyticsStorageSerializer");
                return new SerializedStorage(analyticsStorageSerializer);
        }
    }
}
