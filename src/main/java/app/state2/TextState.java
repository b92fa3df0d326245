/*
 * State extending v_2 that pairs a plain String with a StringValue, both stored as given.
 */
package app.state2;

import androidx.camera.core.impl.utils.v_2;

public final class TextState extends v_2 {
    public final String text;
    public final StringValue value;

    public TextState(String text, StringValue value) {
        super();
        this.text = text;
        this.value = value;
    }
}
