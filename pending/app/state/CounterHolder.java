/*
 * Wraps an initial int in a CounterValue inside snapshot state made by StateFactory; currentValue
 * unwraps it on every read, and source is simply kept as a public field.
 */
package app.state;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import app.snapshot.StateFactory;

import util.functions.UnaryFunction;

public final class CounterHolder implements CounterSource {
    public final UnaryFunction source;
    public final ParcelableSnapshotMutableState stateValue;

    public CounterHolder(int i, UnaryFunction source) {
        this.source = source;
        this.stateValue = StateFactory.createState(new CounterValue(i));
    }

    @Override
    public int currentValue() {
        return ((CounterValue) this.stateValue.getValue()).value;
    }
}
