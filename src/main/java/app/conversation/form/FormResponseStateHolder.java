/*
 * Mutable box starting from a state with zero colors and no responses.
 */
package app.conversation.form;

import kotlin.collections.EmptyList;

public final class FormResponseStateHolder {
    public FormResponseState state = new FormResponseState(0, 0, 0, EmptyList.INSTANCE);
}
