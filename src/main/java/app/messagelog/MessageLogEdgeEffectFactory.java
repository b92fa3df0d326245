/*
 * Supplies the EdgeEffect objects for the message log list, each tinted with the color held in the
 * theme's messageColor of the MessageLogView when it is created.
 */
package app.messagelog;

import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;

public final class MessageLogEdgeEffectFactory extends RecyclerView.EdgeEffectFactory {
    public final MessageLogView messageLogView;

    public MessageLogEdgeEffectFactory(final MessageLogView messageLogView) {
        this.messageLogView = messageLogView;
    }

    @Override
    public EdgeEffect createEdgeEffect(final RecyclerView view, final int direction) {
        be.e_2.m(view, "view");
        // Each call builds a new EdgeEffect from the list's own context, so a later change to
        // messageColor reaches only effects created afterwards.
        final EdgeEffect edgeEffect = new EdgeEffect(view.getContext());
        edgeEffect.setColor(this.messageLogView.theme.messageColor);
        return edgeEffect;
    }
}
