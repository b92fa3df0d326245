/*
 * The form cell's normalize: a field's state becomes the value the form sends, the field's name
 * with what the user gave (the text, the email, or the chosen option's id).
 */
package zendesk.messaging.android.internal.conversationscreen;

import java.util.AbstractMap;
import java.util.List;

import app.conversation.form.EmailState;
import app.conversation.form.SelectOption;
import app.conversation.form.SelectState;
import app.conversation.form.TextState;

import util.functions.UnaryFunction;

public final class h2_2 implements UnaryFunction {
    public final String name;

    public h2_2(String name) {
        this.name = name;
    }

    @Override
    public Object invoke(Object state) {
        String value = null;
        if (state instanceof TextState) {
            value = ((TextState) state).text;
        } else if (state instanceof EmailState) {
            value = ((EmailState) state).email;
        } else if (state instanceof SelectState) {
            List select = ((SelectState) state).select;
            value = select == null || select.isEmpty() ? null : ((SelectOption) select.get(0)).id;
        }
        return new AbstractMap.SimpleEntry<>(name, value == null ? "" : value);
    }
}
