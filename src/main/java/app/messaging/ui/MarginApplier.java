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
        int marginEnd = this.inboundMarginEnd;
        Object unit = Done.INSTANCE;
        int kind = this.kind;
        int outboundMarginEnd = this.outboundMarginEnd;
        int outboundMarginStart = this.outboundMarginStart;
        MessageDirection messageDirection = this.direction;
        // Inbound rows only get an end margin of inboundMarginEnd and keep their start margin,
        // while outbound rows get outboundMarginStart and outboundMarginEnd; for example, with 8,
        // 16 and 24, an inbound row ends at 8 and an outbound row gets 16 and 24.
        switch (kind) {
            case 0:
                LinearLayout.LayoutParams edgeToEdge = (LinearLayout.LayoutParams) object;
                if (messageDirection != MessageDirection.INBOUND) {
                    edgeToEdge.setMarginStart(outboundMarginStart);
                    marginEnd = outboundMarginEnd;
                }
                edgeToEdge.setMarginEnd(marginEnd);
                break;
            default:
                LinearLayout.LayoutParams wrap = (LinearLayout.LayoutParams) object;
                if (messageDirection != MessageDirection.INBOUND) {
                    wrap.setMarginStart(outboundMarginStart);
                    marginEnd = outboundMarginEnd;
                }
                wrap.setMarginEnd(marginEnd);
                break;
        }
        // The parameters are changed in place, so only Done.INSTANCE is returned.
        return unit;
    }

    /**
     * The last int is kind, not a margin.
     */
    public MarginApplier(MessageDirection messageDirection, int inboundMarginEnd, int outboundMarginStart, int outboundMarginEnd, int kind) {
        this.kind = kind;
        this.direction = messageDirection;
        this.inboundMarginEnd = inboundMarginEnd;
        this.outboundMarginStart = outboundMarginStart;
        this.outboundMarginEnd = outboundMarginEnd;
    }
}
