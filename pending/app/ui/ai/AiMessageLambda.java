/*
 * Restart block for AiGeneratedMessage. It captures the arguments of one call, including the
 * already-resolved modifier, text and style, and replays that call with the composer it is given.
 */
package app.ui.ai;

import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.p_2;
import androidx.compose.ui.l_2;
import androidx.compose.ui.text.n0_2;

import util.functions.BinaryFunction;

import kotlin.Unit;

public final class AiMessageLambda implements BinaryFunction {
    public final long backgroundColor;
    /**
     * This is the caller's original changed mask. invoke ORs in 1 before b0_2.k, and
     * AiGeneratedMessage tests that bit to keep the captured text and style instead of resolving
     * defaults again.
     */
    public final int changed;
    public final long color;
    public final int flags;
    public final l_2 modifier;
    public final String text;
    public final n0_2 textStyle;

    public AiMessageLambda(long color, long backgroundColor, l_2 modifier, String text, n0_2 textStyle, int changed, int flags) {
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.modifier = modifier;
        this.text = text;
        this.textStyle = textStyle;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long color = this.color;
        long backgroundColor = this.backgroundColor;
        l_2 modifier = this.modifier;
        String text = this.text;
        n0_2 textStyle = this.textStyle;
        int flags = this.flags;
        p_2 composer = (p_2) obj;
        ((Integer) obj2).intValue();
        AiMessageKt.AiGeneratedMessage(color, backgroundColor, modifier, text, textStyle, composer, b0_2.k(this.changed | 1), flags);
        return Unit.INSTANCE;
    }
}
