/*
 * Collects the callbacks, the scroll and input states and the MessageLogState that a
 * MessageLogViewState copies when it is constructed. Every field is public and mutable and starts
 * at a default, mostly taken from MessageLogDefaults. Callers therefore overwrite only the fields
 * they need before building the view state.
 */
package app.messagelog;

import app.messaging.model.MessagingTheme;

import defaults.MessageLogDefaults;

import inputstate.DefaultInputState;

import java.util.LinkedHashMap;

import kotlin.collections.EmptyList;

import scrollstate.DefaultScrollState;

import util.functions.BinaryFunction;
import util.functions.NullaryFunction;
import util.functions.UnaryFunction;

import zendesk.messaging.android.internal.conversationscreen.p0_2;
import zendesk.messaging.android.internal.conversationscreen.q0_2;
import zendesk.messaging.android.internal.p_2;
import zendesk.messaging.android.internal.t_2;

public final class MessageLogStateBuilder {
    public UnaryFunction onNewMessagesBanner = MessageLogDefaults.ON_NEW_MESSAGES_BANNER;
    public UnaryFunction onSeeLatestBanner = MessageLogDefaults.ON_SEE_LATEST_BANNER;
    public p_2 scrollState = DefaultScrollState.INSTANCE;
    public t_2 inputState = DefaultInputState.INSTANCE;
    public BinaryFunction onAnnounceMessage = MessageLogDefaults.ON_ANNOUNCE_MESSAGE;
    public UnaryFunction onSeeLatestBannerRendering = MessageLogDefaults.ON_SEE_LATEST_BANNER_RENDERING;
    public UnaryFunction onBrasaRa = MessageLogDefaults.ON_CONNECTION_BANNER;
    /**
     * Starts with no entries, every flag false, a fresh LinkedHashMap, the default theme and a
     * null authorization token.
     */
    public MessageLogState messageLogState = new MessageLogState(EmptyList.INSTANCE, false, new LinkedHashMap(), false, false, false, "", MessagingTheme.DEFAULT, null);
    public BinaryFunction onFocusChanged = MessageLogDefaults.ON_FOCUS_CHANGED;
    /**
     * These three defaults are built inline from q0_2 and p0_2 with integer arguments, not taken
     * from MessageLogDefaults.
     */
    public NullaryFunction onRenderingAction = new q0_2(4);
    public NullaryFunction onScrollAction = new q0_2(5);
    public UnaryFunction onBannerRendering = new p0_2(17);
    /**
     * MessageLogViewState copies this callback into its onBannerUpdate field, not into a field
     * named onRendering.
     */
    public BinaryFunction onRendering = MessageLogDefaults.ON_RENDERING;
    public UnaryFunction onVisibilityChange = MessageLogDefaults.ON_VISIBILITY_CHANGE;
    public UnaryFunction onThemeChange = MessageLogDefaults.ON_THEME_CHANGE;
}
