/*
 * Callbacks of the messaging screens gathered in one class, the kind choosing the body. Kind 22,
 * a form's choice field's selection: the options chosen go to the form's updater (a), then to the
 * field's own onSelected (b, a SelectRendering).
 */
package io.flutter.plugins.webviewflutter;

import app.conversation.form.SelectRendering;

import util.functions.UnaryFunction;

public final class u0_2 implements UnaryFunction {
    public final int kind;
    public final Object a;
    public final Object b;

    public u0_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public Object invoke(Object selected) {
        ((UnaryFunction) a).invoke(selected);
        return ((SelectRendering) b).onSelected.invoke(selected);
    }
}
