/*
 * Reads, replaces and clears the stored light and dark color scheme by passing UserColorsStorage
 * blocks along with the storage's dispatcher. updateUserColors turns two provider objects into
 * UserColorsPersistence values and saves them as one UserColorsSchemePersistence, or clears
 * storage when both are null.
 */
package zendesk.android.internal.usercolors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import app.messaging.SolsaVelProvider;

public final class UserColorsRepository {
    public final UserColorsStorage storage;

    public UserColorsRepository(UserColorsStorage userColorsStorage) {
        this.storage = userColorsStorage;
    }

    public final Object getUserColors(Continuation continuation) {
        return com.quanerex.android.device.sdk.utils.c_2.l1(continuation, this.storage.dispatcher, new UserColorsStorage$getUserColors$2(this.storage, null));
    }

    public final Object updateUserColors(SolsaVelProvider solsaVelProvider, SolsaVelProvider solsaVelProvider2, Continuation continuation) {
        UserColorsPersistence obj;
        UserColorsPersistence userColorsPersistence = null;
        Unit unit = Unit.INSTANCE;
        // Both null means there are no colors at all, so the stored scheme is removed rather than
        // saving an all-null scheme.
        if (solsaVelProvider == null && solsaVelProvider2 == null) {
            Object clearResult = com.quanerex.android.device.sdk.utils.c_2.l1(continuation, this.storage.dispatcher, new UserColorsStorage$clear$2(this.storage, null));
            // A COROUTINE_SUSPENDED result is returned unchanged so the caller suspends; any other
            // result means the work finished and Unit is returned.
            if (clearResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return clearResult;
            }
            return unit;
        }
        if (solsaVelProvider != null) {
            // Provider fields are cast to Integer, so a provider holding a non-Integer value
            // throws ClassCastException here.
            obj = new UserColorsPersistence((Integer) solsaVelProvider.onMessage, (Integer) solsaVelProvider.onAction, (Integer) solsaVelProvider.onPrimary);
        } else {
            obj = null;
        }
        if (solsaVelProvider2 != null) {
            userColorsPersistence = new UserColorsPersistence((Integer) solsaVelProvider2.onMessage, (Integer) solsaVelProvider2.onAction, (Integer) solsaVelProvider2.onPrimary);
        }
        // The first provider becomes the light scheme and the second the dark one; either may be
        // null when only one is given.
        Object setResult = com.quanerex.android.device.sdk.utils.c_2.l1(continuation, this.storage.dispatcher, new UserColorsStorage$setUserColors$2(this.storage, new UserColorsSchemePersistence(obj, userColorsPersistence), null));
        if (setResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return setResult;
        }
        return unit;
    }
}
