/*
 * Holds the key-value store for saved colors and a coroutine dispatcher backed by one thread, so
 * blocks run on this dispatcher execute one at a time, never concurrently.
 */
package zendesk.android.internal.usercolors;

import helpers.KotlinHelpers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

import app.storage.KeyValueStore;

public final class UserColorsStorage {
    public final KeyValueStore dataStore;
    public final ExecutorCoroutineDispatcherImpl dispatcher;

    public UserColorsStorage(KeyValueStore keyValueStore) {
        this.dataStore = keyValueStore;
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        KotlinHelpers.checkNotNullExpressionValue(newSingleThreadExecutor, "newSingleThreadExecutor(...)");
        this.dispatcher = new ExecutorCoroutineDispatcherImpl(newSingleThreadExecutor);
    }
}
