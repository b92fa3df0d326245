/*
 * Stateless comparator for list items: one method matches items by full equality, the other only
 * by id.
 */
package app.conversationlist;

import kotlin.jvm.internal.Intrinsics;

import conversationentries.ListItem;

public final class ConversationsDiffCallback extends org.chromium.support_lib_boundary.util.a_2 {

    /**
     * Shared single instance; the class holds no state, so one copy is enough.
     */
    public static final ConversationsDiffCallback INSTANCE;

    static {
        ConversationsDiffCallback conversationsDiffCallback = new ConversationsDiffCallback();
        INSTANCE = conversationsDiffCallback;
    }

    /**
     * Null-safe full equality of the two items; arguments that are not ListItem throw
     * ClassCastException.
     */
    @Override // org.chromium.support_lib_boundary.util.a_2
    public final boolean a(Object obj, Object obj2) {
        return Intrinsics.areEqual((ListItem) obj, (ListItem) obj2);
    }

    /**
     * Compares only getId(), so two versions of the same item still match here even when their
     * contents differ.
     */
    @Override // org.chromium.support_lib_boundary.util.a_2
    public final boolean b(Object obj, Object obj2) {
        return Intrinsics.areEqual(((ListItem) obj).getId(), ((ListItem) obj2).getId());
    }
}
