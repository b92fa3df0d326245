/*
 * Supplies the EdgeEffect objects for the message log list, each tinted with the color held in the
 * MessageLogView's O.o.h.c when it is created.
 */
package app.messagelog;

import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.g1_2;

import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;

public final class MessageLogEdgeEffectFactory extends g1_2 {
    public final MessageLogView messageLogView;

    public MessageLogEdgeEffectFactory(final MessageLogView messageLogView) {
        this.messageLogView = messageLogView;
    }

    @Override
    public EdgeEffect a(final RecyclerView view) {
        be.e_2.m(view, "view");
        // Each call builds a new EdgeEffect from the list's own context, so a later change to
        // O.o.h.c reaches only effects created afterwards.
        final EdgeEffect edgeEffect = new EdgeEffect(view.getContext());
        edgeEffect.setColor(this.messageLogView.O.o.h.c);
        return edgeEffect;
    }
}
