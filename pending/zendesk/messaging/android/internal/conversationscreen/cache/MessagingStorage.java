/*
 * Loads, saves and updates MessagingUIPersistence records in a KeyValueStore as suspend calls.
 * Each method builds a generated coroutine block holding this instance and its arguments, then
 * passes it with the caller's continuation and the scope field to c_2.l1. The store and scope are
 * fixed at construction and shared by all three calls.
 */
package zendesk.messaging.android.internal.conversationscreen.cache;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.storage.KeyValueStore;

import com.quanerex.android.device.sdk.utils.c_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.d1_2;
import kotlinx.coroutines.z_2;

import zendesk.messaging.android.internal.conversationscreen.MessagingUiState;

public final class MessagingStorage {
    public final KeyValueStore storage;
    public final z_2 scope;

    public MessagingStorage(d1_2 scope, KeyValueStore storage) {
        Intrinsics.checkNotNullParameter(storage, "storage");
        this.storage = storage;
        this.scope = scope;
    }

    public final Object getMessagingPersistence(String conversationId, Continuation continuation) {
        // Returns whatever c_2.l1 yields unchanged, unlike the two writers below.
        return c_2.l1(continuation, this.scope, new MessagingStorage$getMessagingPersistence$2(this, conversationId, null));
    }

    public final Object setMessagingPersistence(MessagingUIPersistence messagingUIPersistence, Continuation continuation) {
        Object object = c_2.l1(continuation, this.scope, new MessagingStorage$setMessagingPersistence$2(this, messagingUIPersistence, null));
        // A writer has no result of its own: if the call suspended, the marker is passed up so the
        // caller suspends too; otherwise Unit is returned.
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }

    public final Object updateMessagingUIPersistence(String conversationId, MessagingUiState messagingUiState, Continuation continuation) {
        Object object = c_2.l1(continuation, this.scope, new MessagingStorage$updateMessagingUIPersistence$2(this, conversationId, messagingUiState, null));
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }
}
