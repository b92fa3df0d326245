/*
 * Sets horizontal margins on a LinearLayout.LayoutParams according to message direction; kind 0
 * and every other kind run the same steps.
 */
package app.messaging.ui;

import android.widget.LinearLayout;

import util.Done;
import util.functions.UnaryFunction;

import zendesk.core.ui.android.internal.model.MessageDirection;

public final class MarginApplier implements UnaryFunction {
    public final int kind;
    public final MessageDirection direction;
    public final int inboundMarginEnd;
    public final int outboundMarginStart;
    public final int outboundMarginEnd;

    @Override
    public final Object invoke(Object object) {
        int i = this.inboundMarginEnd;
        Object unit = Done.INSTANCE;
        int i2 = this.kind;
        int i3 = this.outboundMarginEnd;
        int i4 = this.outboundMarginStart;
        MessageDirection messageDirection = this.direction;
        // Inbound rows only get an end margin of inboundMarginEnd and keep their start margin,
        // while outbound rows get outboundMarginStart and outboundMarginEnd; for example, with 8,
        // 16 and 24, an inbound row ends at 8 and an outbound row gets 16 and 24.
        switch (i2) {
            case 0:
                LinearLayout.LayoutParams edgeToEdge = (LinearLayout.LayoutParams) object;
                if (messageDirection != MessageDirection.INBOUND) {
                    edgeToEdge.setMarginStart(i4);
                    i = i3;
                }
                edgeToEdge.setMarginEnd(i);
                break;
            default:
                LinearLayout.LayoutParams wrap = (LinearLayout.LayoutParams) object;
                if (messageDirection != MessageDirection.INBOUND) {
                    wrap.setMarginStart(i4);
                    i = i3;
                }
                wrap.setMarginEnd(i);
                break;
        }
        // The parameters are changed in place, so only Done.INSTANCE is returned.
        return unit;
    }

    /**
     * The last int is kind, not a margin.
     */
    public MarginApplier(MessageDirection messageDirection, int i, int i2, int i3, int i4) {
        this.kind = i4;
        this.direction = messageDirection;
        this.inboundMarginEnd = i;
        this.outboundMarginStart = i2;
        this.outboundMarginEnd = i3;
    }
}
