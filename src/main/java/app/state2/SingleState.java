/*
 * State extending v_2 that holds one StringValue, stored as given.
 */
package app.state2;

import androidx.camera.core.impl.utils.v_2;

public final class SingleState extends v_2 {
    public final StringValue value;

    public SingleState(StringValue value) {
        super();
        this.value = value;
    }
}
