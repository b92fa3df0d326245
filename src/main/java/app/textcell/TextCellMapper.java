/*
 * Rebuilds action-button renderings for a TextCellView from the cell's current snapshot. Kind 0
 * takes an rk.c_2 rendering, copies it through an rk.b_2 builder, remaps its d part with a kind-1
 * mapper and swaps in the view's three click callbacks. Kind 1 builds a fresh rk.d_2 from the
 * action in cellState, choosing colors by its enabled flag and keeping only j from the incoming
 * state.
 */
package app.textcell;

import be.e_2;

import util.functions.BinaryFunction;
import util.functions.TernaryFunction;
import util.functions.UnaryFunction;

import zendesk.core.ui.android.internal.model.MessageActionSize;
import zendesk.ui.android.conversation.textcell.TextCellView;

public final class TextCellMapper implements UnaryFunction {
    public final int kind;
    public final rk.a_2 cellState;
    public final TextCellView cellView;

    /**
     * Argument order alone picks the kind: (cellState, cellView) gives kind 1 and the reverse
     * gives kind 0, so swapping the arguments changes the behaviour.
     */
    public TextCellMapper(rk.a_2 cellState, TextCellView cellView) {
        super();
        this.kind = 1;
        this.cellState = cellState;
        this.cellView = cellView;
    }

    public TextCellMapper(TextCellView cellView, rk.a_2 cellState) {
        super();
        this.kind = 0;
        this.cellView = cellView;
        this.cellState = cellState;
    }

    @Override
    public final Object invoke(Object input) {
        TextCellView view = this.cellView;
        rk.a_2 action = this.cellState;
        switch(this.kind) {
            case 0: {
                rk.c_2 rendering = (rk.c_2)input;
                int ignored = TextCellView.F;
                e_2.m(rendering, "it");
                rk.b_2 builder = new rk.b_2();
                builder.a = rendering.a;
                builder.c = rendering.b;
                builder.b = rendering.c;
                rk.d_2 buttonState = rendering.d;
                builder.d = buttonState;
                // The d just copied is replaced at once by a kind-1 mapping of it, so only its j
                // value survives.
                builder.d = (rk.d_2)new TextCellMapper(action, view).invoke(buttonState);
                BinaryFunction onActionButtonClicked = view.c.onActionButtonClicked;
                e_2.m(onActionButtonClicked, "onActionButtonClicked");
                // These assignments overwrite the values copied from the rendering above, so the
                // result always carries the view's callbacks as they are at invoke time.
                builder.a = onActionButtonClicked;
                BinaryFunction onPostbackButtonClicked = view.c.onPostbackButtonClicked;
                e_2.m(onPostbackButtonClicked, "onPostbackButtonClicked");
                builder.c = onPostbackButtonClicked;
                TernaryFunction onWebViewActionButtonClicked = view.c.onWebViewActionButtonClicked;
                e_2.m(onWebViewActionButtonClicked, "onWebViewActionButtonClicked");
                builder.b = onWebViewActionButtonClicked;
                return new rk.c_2(builder);
            }
            default: {
                rk.d_2 buttonState = (rk.d_2)input;
                int ignored = TextCellView.F;
                e_2.m(buttonState, "state");
                String text = action.a;
                boolean enabled = action.d;
                // Example: when action.d is false, the button gets disabledTextColor and
                // disabledColor from the view's TextCellState; when true, actionTextColor and
                // actionColor.
                Integer textColor = enabled ? view.c.state.actionTextColor : view.c.state.disabledTextColor;
                Integer color = enabled ? view.c.state.actionColor : view.c.state.disabledColor;
                String firstValue = action.b;
                String secondValue = action.e;
                String thirdValue = action.f;
                boolean extraFlag = action.g;
                Integer stateValue = buttonState.j;
                e_2.m(text, "text");
                MessageActionSize size = action.h;
                e_2.m(size, "size");
                return new rk.d_2(text, firstValue, enabled, secondValue, color, textColor, thirdValue, extraFlag, size, stateValue);
            }
        }
    }
}
