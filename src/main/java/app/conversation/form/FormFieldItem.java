/*
 * Base for form field items: keeps one value fixed at construction, while subclasses report an
 * input type and a LocationMapper state.
 */
package app.conversation.form;

import mapper.LocationMapper;

public abstract class FormFieldItem {

    public final Object value;

    public FormFieldItem(Object value) {
        this.value = value;
    }

    public abstract int getInputType();

    public abstract LocationMapper getState();
}
