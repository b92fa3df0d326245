/*
 * Maps field-response rendering data: kind 0 rebuilds a FieldResponseStateRef by passing its state
 * through a kind 1 mapper with the same theme and view, and kind 1 makes a fresh
 * FieldResponseState from the theme's label and response and a color read from the view.
 */
package app.conversation.form;

import util.functions.UnaryFunction;
import util.Checks;
import zendesk.ui.android.conversation.form.FormResponseView;

public final class FormResponseMapper implements UnaryFunction {
    /** 0 maps a {@link FieldResponseStateRef}, otherwise a {@link FieldResponseState}. */
    public final int kind;
    public final FieldResponse theme;
    public final FormResponseView view;

    public FormResponseMapper(FieldResponse theme, FormResponseView view, int kind) {
        this.kind = kind;
        this.theme = theme;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                FieldResponseStateRef renderingUpdate = (FieldResponseStateRef) obj;
                Checks.checkNotNullParameter(renderingUpdate, "fieldResponseRendering");
                FieldResponseStateHolder stateHolder = new FieldResponseStateHolder();
                stateHolder.state = renderingUpdate.state;
                // The new holder first takes the incoming state, then its replacement; the
                // returned ref wraps this new holder and leaves the input's holder untouched.
                stateHolder.state = (FieldResponseState) new FormResponseMapper(this.theme, this.view, 1).invoke(stateHolder.state);
                return new FieldResponseStateRef(stateHolder);
            default:
                FieldResponseState state = (FieldResponseState) obj;
                int tColor;
                Checks.checkNotNullParameter(state, "state");
                // The incoming state is only null-checked; its contents are ignored and the result
                // depends solely on theme and view.
                String str = this.theme.label;
                tColor = this.view.c.state.textColor;
                Checks.checkNotNullParameter(str, "title");
                String str2 = this.theme.response;
                Checks.checkNotNullParameter(str2, "response");
                return new FieldResponseState(tColor, str, str2);
        }
    }
}
