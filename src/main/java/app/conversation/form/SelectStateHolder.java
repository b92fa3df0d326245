/*
 * Holds a mutable TextItem built from the given onSubmit function and 55.
 */
package app.conversation.form;

import zendesk.messaging.android.internal.conversationscreen.h2_2;

public final class SelectStateHolder {
    public TextItem state;

    public SelectStateHolder(h2_2 onSubmit) {
        this.state = new TextItem(null, onSubmit, 55);
    }
}
