/*
 * Lifecycle helper that adds itself to its host on construction and is tied to an ApiManager.
 * clear marks it inactive and, under the manager's lock, detaches it and empties helperKeys only
 * if it is still the active helper. flush registers it with the manager only when pendingKeys is
 * non-empty.
 */
package app.api.core;

import services.ServiceAvailability;

public final class ConnectionlessLifecycleHelper extends LifecycleHelper {
    public final ApiManager manager;

    public final androidx.collection.g_2 pendingKeys = new androidx.collection.g_2(0);

    public ConnectionlessLifecycleHelper(LifecycleHost host, ApiManager manager) {
        super(host);
        Object context = ServiceAvailability.INSTANCE;
        this.manager = manager;
        host.addHelper(this);
    }

    @Override
    public final void clear() {
        active = false;
        ApiManager manager = this.manager;
        synchronized (ApiManager.lock) {
            if (manager.activeHelper == this) {
                manager.activeHelper = null;
                manager.helperKeys.clear();
            }
        }
    }

    public final void flush() {
        if (!pendingKeys.isEmpty()) {
            manager.registerHelper(this);
        }
    }
}
