/*
 * Holds eight untyped slots whose meaning depends on which constructor filled them, so each
 * instance serves one purpose only. The Context constructor reads calendar style attributes into
 * seven values and a fill Paint. The eight-argument constructor stores providers that get()
 * resolves on every call, so each call returns a new proactive messaging object. The
 * seven-argument constructor stores an app component, two screen modules, the activity, the
 * fragment, a helper and a saved-state bundle, which a(fragment) casts back and uses to fill the
 * fragment's fields. Each method casts the slots to the types its own constructor stored, so it
 * relies on being called on an instance built that way.
 */
package android.support.v4.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.w0_2;

import app.chat.ChatRepository;
import app.di.AppComponentImpl;
import app.featureflags.FeatureFlags;
import app.locale.LocaleResolver;
import app.messaging2.ChatHelper;
import app.storage.KeyValueStore;
import util.functions.NullaryFunction;
import lifecycle.state.SavedStateOwner;
import markers.ApiMarkerInterface;
import factory.InstanceFactory;
import provision.InstanceProvider;
import resources.Dimension;
import styleable.StyleableArrays;
import settingsmodel.UiHelpers;
import modules.ConversationScreenModule;
import conversations.ConversationsListDependency;
import dispatch.BackgroundDispatcher;
import async.JobFactory;
import provider.MessagingProvider;
import data.ChatDataProvider;

import com.cubostecnologia.zigcliente.R;
import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.material.datepicker.MaterialCalendar;

import kotlinx.coroutines.d0;
import kotlinx.coroutines.d1_2;
import kotlinx.coroutines.q0_2;

import zendesk.messaging.android.internal.conversationscreen.ConversationFragment;
import zendesk.messaging.android.internal.conversationscreen.b2_2;
import zendesk.messaging.android.internal.conversationscreen.c2_2;
import zendesk.messaging.android.internal.conversationscreen.d2_2;
import zendesk.messaging.android.internal.conversationscreen.u0_2;
import zendesk.messaging.android.internal.conversationscreen.v1_2;

public final class o_2 implements InstanceFactory, ApiMarkerInterface {

    /**
     * Role by constructor: a calendar style value, the push provider, or this instance itself.
     */
    public Object u;

    /**
     * Role by constructor: a calendar style value, the chat data provider, or the module that a()
     * keeps as widg.
     */
    public Object c;

    public Object d;

    public Object e;

    /**
     * Role by constructor: a calendar style value, a provider, or the fragment that a() reads back
     * as a SavedStateOwner.
     */
    public Object n;

    public Object s;

    /**
     * Role by constructor: a calendar style value, a provider, or the app component that nearly
     * every step of a() reads from.
     */
    public Object t;

    /**
     * Role by constructor: the fill Paint, the analytics provider, or the saved-state Bundle.
     */
    public Object w_3;



    public o_2(Context context) {
        // Resolves the calendar style from the theme and reads the MaterialCalendar styleable with
        // it; the array is recycled only after every index has been read.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Dimension.resolveAttribute(context, MaterialCalendar.class.getCanonicalName(), R.attr.materialCalendarStyle).data, StyleableArrays.MaterialCalendar);
        // A missing attribute yields resource id 0, and that 0 is passed on unchanged with the
        // context.
        c = androidx.camera.video.internal.config.a_2.a(obtainStyledAttributes.getResourceId(4, 0), context);
        u = androidx.camera.video.internal.config.a_2.a(obtainStyledAttributes.getResourceId(2, 0), context);
        d = androidx.camera.video.internal.config.a_2.a(obtainStyledAttributes.getResourceId(3, 0), context);
        e = androidx.camera.video.internal.config.a_2.a(obtainStyledAttributes.getResourceId(5, 0), context);
        // This color list only seeds the Paint below and is not stored in a field.
        ColorStateList colorStateList = UiHelpers.getColorStateList(context, obtainStyledAttributes, 7);
        n = androidx.camera.video.internal.config.a_2.a(obtainStyledAttributes.getResourceId(9, 0), context);
        s = androidx.camera.video.internal.config.a_2.a(obtainStyledAttributes.getResourceId(8, 0), context);
        t = androidx.camera.video.internal.config.a_2.a(obtainStyledAttributes.getResourceId(10, 0), context);
        Paint paint = new Paint();
        // Only the default color of the list is used, so colors for other states are dropped.
        paint.setColor(colorStateList.getDefaultColor());
        w_3 = paint;
        obtainStyledAttributes.recycle();
    }

    /**
     * get() reads each slot back by position, so the slot a provider goes into matters; for
     * example, the push provider goes into u and the analytics provider into w_3.
     */
    public o_2(Object chatDependency, Object pageDependency, Object activityDependency, Object screenDependency,
                                 Object lorlaVexDependency, Object proactiveDependency, Object pushDependency, Object analyticsDependency) {
        this.c = chatDependency;
        this.d = pageDependency;
        this.e = activityDependency;
        this.n = screenDependency;
        this.s = lorlaVexDependency;
        this.t = proactiveDependency;
        this.u = pushDependency;
        this.w_3 = analyticsDependency;
    }

    /**
     * a() casts every slot set here, so leaving one null makes a() fail when it reaches that slot.
     */
    public o_2(AppComponentImpl appComponentImpl, ConversationScreenModule chatDependency,
        ConversationScreenModule pageDependency, ChatHelper chatHelper, AppCompatActivity appCompatActivity, ConversationFragment conversationFragment,
        Bundle savedStateDependency) {
        this.u = this;
        this.t = appComponentImpl;
        this.c = chatDependency;
        this.d = pageDependency;
        this.e = appCompatActivity;
        this.n = conversationFragment;
        this.w_3 = savedStateDependency;
        this.s = chatHelper;
    }

    /**
     * Builds the conversation screen's collaborators from the stored component, modules and
     * activity, then assigns the results to the fragment's fields q0 through w0.
     */
    public final void a(ConversationFragment fragment) {
        ConversationScreenModule widg = (ConversationScreenModule) this.c;
        ConversationsListDependency conversationsListComponent = ((AppComponentImpl) this.t).conversationsListDependency;
        ConversationScreenModule pageTrackingHelper = (ConversationScreenModule) d;
        AppCompatActivity activity = (AppCompatActivity) this.e;
        // Calling getClass() on a null module throws NullPointerException, so a missing module
        // stops the build here before anything is created.
        pageTrackingHelper.getClass();
        be.e_2.m(activity, "activity");
        // The activity-based object and the time formatter built from the locale resolver and the
        // 24-hour flag are combined into screenHelper.
        c2_2 conversationListTrackingHelper = new c2_2(activity);
        ConversationScreenModule screenModule = (ConversationScreenModule) d;
        Context context = ((AppComponentImpl) this.t).context;
        LocaleResolver localeResolver = AppComponentImpl.createLocaleResolver((AppComponentImpl) this.t);
        screenModule.getClass();
        be.e_2.m(context, "context");
        // The clock preference is read when a() runs, so a later change to the device setting does
        // not reach these formatters.
        boolean is24HourFormat = DateFormat.is24HourFormat(context);
        d2_2 conversationTimeFormatter = new d2_2(localeResolver, is24HourFormat);
        pageTrackingHelper.getClass();
        v1_2 screenHelper = new v1_2(conversationListTrackingHelper, conversationTimeFormatter);
        ConversationScreenModule screenModule2 = (ConversationScreenModule) d;
        AppCompatActivity appCompatActivity = (AppCompatActivity) this.e;
        screenModule2.getClass();
        be.e_2.m(appCompatActivity, "activity");
        // A second activity-based object and a second time formatter are built instead of reusing
        // the first pair, so screenRenderer gets its own instances alongside screenHelper.
        c2_2 conversationFormattingHelper = new c2_2(appCompatActivity);
        ConversationScreenModule screenModule3 = (ConversationScreenModule) d;
        Context context2 = ((AppComponentImpl) this.t).context;
        LocaleResolver localeResolver2 = AppComponentImpl.createLocaleResolver((AppComponentImpl) this.t);
        screenModule3.getClass();
        be.e_2.m(context2, "context");
        boolean is24HourFormat2 = DateFormat.is24HourFormat(context2);
        d2_2 conversationTimeFormattingHelper = new d2_2(localeResolver2, is24HourFormat2);
        AppComponentImpl appComponentImpl = (AppComponentImpl) this.t;
        NullaryFunction imageLoader = appComponentImpl.imageLoader;
        NullaryFunction lazyLoader = appComponentImpl.lazyLoader;
        appComponentImpl.dispatchers.getClass();
        // The dispatcher comes from a static field; the component's dispatchers holder is only
        // null-checked. The same value is reused for loggerFactoryImpl below.
        BackgroundDispatcher dispatcher = q0_2.a;
        s4_2.d(dispatcher);
        b2_2 screenRenderer = new b2_2(screenHelper, conversationFormattingHelper, conversationTimeFormattingHelper, imageLoader, lazyLoader,
                dispatcher);
        zendesk.messaging.android.internal.m_2 messagingPageViewTracker = new zendesk.messaging.android.internal.m_2();
        AppCompatActivity appCompatActivity2 = (AppCompatActivity) this.e; //activity
        // The stored fragment serves as the saved-state owner, and the stored Bundle is the saved
        // state. Both go into the call that fills q0.
        SavedStateOwner savedStateOwner = (SavedStateOwner) this.n;
        Bundle bundle = (Bundle) this.w_3;
        AppComponentImpl component = (AppComponentImpl) this.t;
        d0 coroutineScope = component.coroutineScope; //coroutine scope
        ((ConversationScreenModule) this.c).getClass();
        Context context3 = component.context; //context
        be.e_2.m(context3, "context");
        zendesk.messaging.android.internal.o_2 messagingResourceProvider = new zendesk.messaging.android.internal.o_2(context3);
        AppComponentImpl appComponentImpl2 = (AppComponentImpl) this.t;
        zendesk.lorlavex.android.b_2 lorlaVex = appComponentImpl2.lorlaVex;
        // A job from the component's dispatchers and the key-value store together form the cache
        // object. That object, the conversation kit, the dispatcher and the messaging provider
        // then form loggerFactoryImpl.
        d1_2 jobTask = JobFactory.create(appComponentImpl2.dispatchers);
        // keyValueStore is a provider, so get() is called where it is used; messagingProvider and
        // chatRepository below are resolved the same way.
        KeyValueStore messagingStorage = (KeyValueStore) ((AppComponentImpl) this.t).keyValueStore.get();
        zendesk.messaging.android.internal.conversationscreen.cache.a_2 messagingStorage2 = new zendesk.messaging.android.internal.conversationscreen.cache.a_2(jobTask, messagingStorage);

        ((AppComponentImpl) this.t).dispatchers.getClass();
        s4_2.d(dispatcher);
        MessagingProvider messagingProvider = (MessagingProvider) ((AppComponentImpl) this.t).messagingProvider.get();
        u0_2 loggerFactoryImpl = new u0_2(lorlaVex, messagingStorage2, dispatcher, messagingProvider);
        Context context4 = ((AppComponentImpl) this.t).context;
        // These two resolvers are constructed directly from the context, unlike the earlier ones
        // from createLocaleResolver. The fourth goes to eventFormatter and the fifth to the list
        // time formatter nested inside it.
        LocaleResolver localeResolver4 = new LocaleResolver(context4);
        Context context5 = ((AppComponentImpl) this.t).context;
        LocaleResolver localeResolver5 = new LocaleResolver(context5);
        AppComponentImpl appComponentImpl3 = (AppComponentImpl) this.t;
        appComponentImpl3.listScreenModule.getClass();
        Context context6 = appComponentImpl3.context;
        be.e_2.m(context6, "context");
        boolean is24HourFormat3 = DateFormat.is24HourFormat(context6);
        // The list time formatter uses the fifth resolver with the third 24-hour flag;
        // eventFormatter wraps it with the fourth resolver and the fourth flag.
        zendesk.messaging.android.internal.conversationslistscreen.conversation.d_2 conversationListEventTimeFormatter = new zendesk.messaging.android.internal.conversationslistscreen.conversation.d_2(context5, localeResolver5, is24HourFormat3);
        AppComponentImpl appComponentImpl4 = (AppComponentImpl) this.t;
        appComponentImpl4.listScreenModule.getClass();
        Context context7 = appComponentImpl4.context;
        be.e_2.m(context7, "context");
        boolean is24HourFormat4 = DateFormat.is24HourFormat(context7);
        zendesk.messaging.android.internal.e_2 eventFormatter = new zendesk.messaging.android.internal.e_2(context4, localeResolver4, conversationListEventTimeFormatter, is24HourFormat4);
        AppComponentImpl app = (AppComponentImpl) this.t;
        // Every collaborator built above is passed positionally to one call whose result becomes
        // q0. messagingProvider.get() is asked again here rather than reusing the value given to
        // loggerFactoryImpl.
        fragment.q0 = com.quanerex.android.device.sdk.utils.c_2.L0(widg, conversationsListComponent, screenRenderer, messagingPageViewTracker, appCompatActivity2, savedStateOwner, bundle, coroutineScope, messagingResourceProvider, loggerFactoryImpl, eventFormatter, app.lorlaVex, (MessagingProvider) app.messagingProvider.get(), ((AppComponentImpl) this.t).screenOptions);
        fragment.r0 = ((AppComponentImpl) this.t).conversationsListDependency;
        fragment.s0 = ((AppComponentImpl) this.t).messagingComponent;
        fragment.t0 = ((AppComponentImpl) this.t).lorlaVexComponent;
        fragment.u0 = (ChatRepository) ((AppComponentImpl) this.t).chatRepository.get();
        // The fragment manager is obtained from the helper and the activity and then wrapped into
        // v0.
        w0_2 supportFragmentManager = UiHelpers.getFragmentManager((ChatHelper) this.s, (AppCompatActivity) this.e);

        ((ChatHelper) this.s).getClass();

        fragment.v0 = new u2.f_2(supportFragmentManager);
        AppComponentImpl appComponentImpl6 = ((AppComponentImpl) this.t);
        zendesk.lorlavex.android.b_2 lorlaVex1 = appComponentImpl6.lorlaVex;
        ConversationsListDependency conversationsListDependency = appComponentImpl6.conversationsListDependency;
        // w0 pairs the conversation kit with the conversations list dependency, the same
        // dependency that r0 also holds.
        fragment.w0 = new zendesk.messaging.android.internal.messagingscreen.a_2(lorlaVex1, conversationsListDependency);
        FeatureFlags featureFlagsComponent = ((AppComponentImpl) this.t).featureFlags;
    }

    // Builds the proactive messaging object from the held providers.
    @Override
    public final Object get() {
        // The slots are resolved in the order c, d, e, n, s, t, u, w_3. Because this runs on every
        // call, each call builds a new object from whatever the providers return at that time.
        ChatDataProvider chatDataProvider = (ChatDataProvider) ((InstanceProvider) c).get();
        d0 coroutineScope = (d0) ((InstanceProvider) d).get();
        LocaleResolver localeResolver = (LocaleResolver) ((InstanceProvider) e).get();
        zendesk.android.internal.solsavel.g_2 solsaVelProcessor = (zendesk.android.internal.solsavel.g_2) ((InstanceProvider) n).get();

        zendesk.lorlavex.android.b_2 lorlaVexData = (zendesk.lorlavex.android.b_2) ((InstanceProvider) s).get();
        zendesk.android.internal.solsavel.b_2 solsaVelManager = (zendesk.android.internal.solsavel.b_2) ((InstanceProvider) t).get();
        NullaryFunction conversationPushHandler = (NullaryFunction) ((InstanceProvider) u).get();
        zendesk.android.internal.frontendevents.analyticsevents.a_2 analyticsGlobalEventDispatcher =
                (zendesk.android.internal.frontendevents.analyticsevents.a_2) ((InstanceProvider) w_3).get();
        // The arguments follow the parameter order of the provider constructor: chat data first
        // and analytics last.
        return new zendesk.android.internal.solsavel.a_2(chatDataProvider, coroutineScope, localeResolver, solsaVelProcessor, lorlaVexData,
                solsaVelManager, conversationPushHandler, analyticsGlobalEventDispatcher);
    }



}
