/*
 * A quick reply option button's rendering: the option, what choosing it does (called with its id
 * and text) and its colour.
 */
package quickreply;

import util.functions.BinaryFunction;

public final class QuickReplyOptionState {
    public final QuickReplyOptionData option;
    public final BinaryFunction onOptionSelected;
    public final Integer color;

    public QuickReplyOptionState(QuickReplyOptionData option, BinaryFunction onOptionSelected, Integer color) {
        this.option = option;
        this.onOptionSelected = onOptionSelected;
        this.color = color;
    }
}
