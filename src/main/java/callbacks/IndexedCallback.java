/*
 * Default no-argument callback picked by an index (ConversationModel passes 4 for a row's click
 * listener before its first update): it does nothing.
 */
package callbacks;

import kotlin.Unit;

import util.functions.NullaryFunction;

public final class IndexedCallback implements NullaryFunction {
    public final int index;

    public IndexedCallback(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
