/*
 * Freezes a MessageLogStateBuilder into an immutable snapshot. The constructor copies every
 * builder field into a final field, so later reassignments on the builder never reach an existing
 * view state. The referenced objects are shared rather than cloned, so the builder and the view
 * state see the same callbacks and the same MessageLogState instance.
 */
package app.messagelog;

import util.functions.BinaryFunction;
import util.functions.NullaryFunction;
import util.functions.UnaryFunction;

import zendesk.messaging.android.internal.p_2;
import zendesk.messaging.android.internal.t_2;

public final class MessageLogViewState {
    public final UnaryFunction onNewMessagesBanner;
    public final UnaryFunction onSeeLatestBanner;
    public final p_2 scrollState;
    public final t_2 inputState;
    public final UnaryFunction onSeeLatestBannerRendering;
    public final BinaryFunction onAnnounceMessage;
    public final UnaryFunction onBrasaRa;
    public final BinaryFunction onFocusChanged;
    public final UnaryFunction onBannerRendering;
    public final NullaryFunction onRenderingAction;
    public final NullaryFunction onScrollAction;
    public final BinaryFunction onBannerUpdate;
    /**
     * Filled from the builder's onVisibilityChange field.
     */
    public final UnaryFunction onVisibility;
    public final UnaryFunction onThemeChange;
    public final MessageLogState messageLogState;

    /**
     * Reads the builder only once, so the builder must be fully configured before this call;
     * nothing re-syncs the two afterwards.
     */
    public MessageLogViewState(MessageLogStateBuilder messageLogStateBuilder) {
        this.onNewMessagesBanner = messageLogStateBuilder.onNewMessagesBanner;
        this.onSeeLatestBanner = messageLogStateBuilder.onSeeLatestBanner;
        this.scrollState = messageLogStateBuilder.scrollState;
        this.inputState = messageLogStateBuilder.inputState;
        this.onSeeLatestBannerRendering = messageLogStateBuilder.onSeeLatestBannerRendering;
        this.onAnnounceMessage = messageLogStateBuilder.onAnnounceMessage;
        this.onBrasaRa = messageLogStateBuilder.onBrasaRa;
        this.onFocusChanged = messageLogStateBuilder.onFocusChanged;
        this.onBannerRendering = messageLogStateBuilder.onBannerRendering;
        this.onRenderingAction = messageLogStateBuilder.onRenderingAction;
        this.onScrollAction = messageLogStateBuilder.onScrollAction;
        // Here onRendering becomes onBannerUpdate. The constructor maps each field by hand, so
        // when adding or renaming fields, keep both classes in step.
        this.onBannerUpdate = messageLogStateBuilder.onRendering;
        this.onVisibility = messageLogStateBuilder.onVisibilityChange;
        this.onThemeChange = messageLogStateBuilder.onThemeChange;
        this.messageLogState = messageLogStateBuilder.messageLogState;
    }
}
