/*
 * Keeps seven untyped slots whose meaning depends on `mode`, which each constructor sets. The
 * roles are: a crash-report directory layout (0); a cached per-quality video profile resolver that
 * fills in missing dynamic ranges (1); a video encoder config builder (2, through `get`); a
 * component-container wrapper that refuses undeclared dependency requests (4); a metadata holder
 * (5); and injectors that wire two messaging activities (9 and 10). Every method casts the slots
 * to the types its mode stored, so a method is only meaningful on an instance built for the
 * matching mode. No slot is guarded by a lock, apart from the static directory helper.
 */
package app.shared;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.m_2;
import android.text.format.DateFormat;
import android.util.Range;
import android.util.Size;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.i1_2;
import androidx.camera.camera2.internal.compat.workaround.h_2;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.d1_2;
import androidx.camera.core.impl.g1_2;
import androidx.camera.core.impl.g_2;
import androidx.camera.video.internal.encoder.l0_2;
import androidx.camera.video.internal.encoder.m0_2;
import androidx.camera.video.q_2;
import androidx.camera.video.v_2;
import androidx.fragment.app.w0_2;

import app.di.AppComponentImpl;
import app.di.ComponentModule;

import com.google.android.gms.internal.measurement.s4_2;
import com.google.firebase.components.DependencyException;
import com.google.firebase.components.s_2;
import com.google.firebase.components.t_2;
import com.google.firebase.crashlytics.internal.common.f_2;

import checks.Conditions;

import common.MessagingModule;
import common.ProcessInfo;

import compat.StreamSpecDefaults;
import compat.VideoDynamicRange;
import compat.ViewModelSupport;

import coroutines.DispatcherFactory;

import dispatch.IoDispatcher;

import events.MessagingEventDispatcher;

import factory.Factory;

import inject.Injector;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicMarkableReference;

import kotlinx.coroutines.d0;
import kotlinx.coroutines.q0_2;

import logging.CrashLogger;

import messaging.ConversationsListDependency;

import module.MessagingScreenModule;

import process.ProcessInfoProvider;

import provider.ValueProvider;

import provision.InstanceProvider;

import publish.EventPublisher;

import screen.ScreenService;

import state.ChoiceFieldState;

import util.functions.Mapper;
import util.pool.SimplePool;
import util.pool.Supplier;

import app.locale.LocaleResolver;
import app.storage.KeyValueStore;
import lifecycle.state.SavedStateOwner;

import zendesk.messaging.android.internal.analytics.d_2;
import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity;
import zendesk.messaging.android.internal.conversationscreen.b2_2;
import zendesk.messaging.android.internal.conversationscreen.c2_2;
import zendesk.messaging.android.internal.conversationscreen.d2_2;
import zendesk.messaging.android.internal.conversationscreen.u0_2;
import zendesk.messaging.android.internal.conversationscreen.v1_2;
import zendesk.messaging.android.internal.conversationslistscreen.w_2;
import zendesk.messaging.android.internal.l_2;
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity;
import zendesk.messaging.android.internal.o_2;

/**
 * Multi-purpose holder: {@code mode} selects the role an instance plays and what each
 * of the generic slots below holds for that role.
 */
public final class DependencyHolder implements d1_2, Supplier, com.google.firebase.components.b_2, Factory, ValueProvider, Injector, ComponentModule {
    /**
     * The seventh slot. In mode 4 it is the wrapped container that receives every allowed request.
     * In mode 1 it is the per-dynamic-range capability cache, in mode 0 the native-reports
     * directory, and in modes 9 and 10 this instance itself.
     */
    public Object delegate;
    /**
     * Picks the role and, with it, the types that the slots below hold. `get()` branches on it
     * directly. The other methods assume it implicitly through their casts.
     */
    public int mode;
    /**
     * In mode 4 this is the set of dependencies that may be requested directly through `a` and
     * `f`. In mode 0 it is the process name, and in mode 1 the profiles provider that is queried
     * per quality.
     */
    public Object primary;
    /**
     * In mode 4 this is the set-typed dependencies allowed through `d`. In mode 1 it is the
     * requested dynamic ranges, and in mode 0 the open-sessions directory.
     */
    public Object quaternary;
    /**
     * In mode 4 this is the provider-of-set dependencies allowed through `e`. In mode 1 it is the
     * mapper from encoder config to encoder info.
     */
    public Object quinary;
    /**
     * In mode 4 these are the Provider dependencies allowed through `b` and `c`. In mode 1 they
     * are the allowed qualities, and in mode 0 the app files directory.
     */
    public Object secondary;
    /**
     * In mode 4 this is the component's set that is wrapped around `EventPublisher`. In mode 1 it
     * is the result cache keyed by quality value. In mode 0 it is the priority-reports directory.
     */
    public Object senary;
    /**
     * In mode 4 these are the Deferred dependencies allowed through `h`. In mode 1 they are the
     * allowed sizes, and in mode 0 the versioned crash directory that all report folders live
     * under.
     */
    public Object tertiary;

    /**
     * Sets mode 3 and leaves every slot null, so the methods that cast slots would meet nulls on
     * this instance.
     */
    public DependencyHolder() {
        this.mode = 3;
    }

    /**
     * The trailing 0 selects the seven-argument overload that sets mode 9 for the image-viewer
     * injector. Its value is never read.
     */
    public DependencyHolder(AppComponentImpl appComponent, MessagingModule messagingModule, MessagingModule messagingModule2, ImageViewerActivity imageViewerActivity, ImageViewerActivity imageViewerActivity2, Bundle bundle) {
        this(appComponent, messagingModule, messagingModule2, imageViewerActivity, imageViewerActivity2, bundle, 0);
    }

    /**
     * Same pattern as the image-viewer overload. The trailing 0 reaches the overload that sets
     * mode 10 for the messaging-screen injector.
     */
    public DependencyHolder(AppComponentImpl appComponent, MessagingModule messagingModule, MessagingScreenModule screenModule, MessagingActivity messagingActivity, MessagingActivity messagingActivity2, Bundle bundle) {
        this(appComponent, messagingModule, screenModule, messagingActivity, messagingActivity2, bundle, 0);
    }

    /**
     * Sorts the component's declared dependencies into five allow-lists by kind, so each lookup
     * method below can reject anything undeclared before it reaches the container. The kind comes
     * from `dependency.c`: 0 means a direct value, 2 means deferred, and any other value means a
     * provider. For 0 and for the provider kinds, `dependency.a()` then splits the dependency
     * between the single and set-typed groups.
     */
    public DependencyHolder(com.google.firebase.components.a_2 component, com.google.firebase.components.j_2 container) {
        int i = 4;
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        HashSet hashSet3 = new HashSet();
        HashSet hashSet4 = new HashSet();
        HashSet hashSet5 = new HashSet();
        for (com.google.firebase.components.m_2 dependency : (Set<com.google.firebase.components.m_2>) component.c) {
            // `i2` works as a boolean flag. It ends as 1 only when the kind is 2, which sends the
            // dependency to the deferred group whatever `dependency.a()` returns.
            int i2 = 1;
            int i3 = dependency.c;
            boolean z = i3 == 0;
            s_2 qualified = dependency.a;
            if (z) {
                if (dependency.a()) {
                    hashSet4.add(qualified);
                } else {
                    hashSet.add(qualified);
                }
            } else {
                if (i3 != 2) {
                    i2 = 0;
                }
                if (i2 != 0) {
                    hashSet3.add(qualified);
                } else if (dependency.a()) {
                    hashSet5.add(qualified);
                } else {
                    hashSet2.add(qualified);
                }
            }
        }
        // A non-empty `component.g` makes `EventPublisher` requestable directly even though it was
        // not declared. `a(Class)` then wraps the returned publisher together with this same set.
        Set set = component.g;
        if (!set.isEmpty()) {
            hashSet.add(s_2.a(EventPublisher.class));
        }
        // Each group is stored as an unmodifiable view, so the allow-lists cannot be changed
        // through this holder after construction.
        this.primary = Collections.unmodifiableSet(hashSet);
        this.secondary = Collections.unmodifiableSet(hashSet2);
        this.tertiary = Collections.unmodifiableSet(hashSet3);
        this.quaternary = Collections.unmodifiableSet(hashSet4);
        this.quinary = Collections.unmodifiableSet(hashSet5);
        this.senary = set;
        this.delegate = container;
        this.mode = i;
    }

    /**
     * Builds the crash-report directory tree under the app's files directory and creates every
     * folder eagerly. The versioned root (`tertiary`) is created first because the four report
     * folders are nested in it.
     */
    public DependencyHolder(Context context) {
        this.mode = 0;
        this.primary = ((ProcessInfo) ProcessInfoProvider.INSTANCE.getProcessInfo(context)).processName;
        File filesDir = context.getFilesDir();
        this.secondary = filesDir;
        // Chooses the root folder. For example, process name "com.example:remote" has 18
        // characters, at most 40, so ":" becomes "_" and the folder is
        // `.crashlytics.v3/com.example_remote`. Names longer than 40 characters go through
        // `f_2.J0` instead. An empty process name falls back to the single shared
        // `.com.google.firebase.crashlytics.files.v1` folder.
        File file = new File(filesDir, !((String) this.primary).isEmpty() ? ".crashlytics.v3" + File.separator + (((String) this.primary).length() > 40 ? f_2.J0((String) this.primary) : ((String) this.primary).replaceAll("[^a-zA-Z0-9.]", "_")) : ".com.google.firebase.crashlytics.files.v1");
        ensureDirectory(file);
        this.tertiary = file;
        File file2 = new File((File) file, "open-sessions");
        ensureDirectory(file2);
        this.quaternary = file2;
        File file3 = new File((File) this.tertiary, "reports");
        ensureDirectory(file3);
        this.quinary = file3;
        File file4 = new File((File) this.tertiary, "priority-reports");
        ensureDirectory(file4);
        this.senary = file4;
        File file5 = new File((File) this.tertiary, "native-reports");
        ensureDirectory(file5);
        this.delegate = file5;
    }

    /**
     * Sets up the mode-1 resolver. Every dynamic range must be fully specified, otherwise
     * `IllegalArgumentException` is thrown. The qualities, ranges and sizes are copied into new
     * `HashSet`s, so later changes by the caller do not affect the lookups. Both caches start
     * empty.
     */
    public DependencyHolder(m_2 profilesProvider, ArrayList qualities, Set<VideoDynamicRange> dynamicRanges, List sizes) {
        h_2 encoderInfoFinder = m0_2.n;
        this.mode = 1;
        this.senary = new HashMap();
        this.delegate = new HashMap();
        for (VideoDynamicRange dynamicRange : dynamicRanges) {
            if (!dynamicRange.isFullySpecified()) {
                throw new IllegalArgumentException("Contains non-fully specified DynamicRange: " + dynamicRange);
            }
        }
        this.primary = profilesProvider;
        this.secondary = new HashSet(qualities);
        this.quaternary = new HashSet(dynamicRanges);
        this.tertiary = new HashSet(sizes);
        this.quinary = encoderInfoFinder;
    }

    /**
     * Mode 5 stores the id string, a metadata object built over a mode-0 file-layout holder, and
     * the worker. Two `coil.disk.c_2` objects receive this instance. The `AtomicMarkableReference`
     * starts unmarked with a null value.
     */
    public DependencyHolder(String str, DependencyHolder fileHolder, com.google.firebase.crashlytics.internal.concurrency.a_2 worker) {
        this.mode = 5;
        this.quaternary = new coil.disk.c_2(this, false);
        this.quinary = new coil.disk.c_2(this, true);
        this.senary = new SimplePool(128, 2);
        this.delegate = new AtomicMarkableReference(null, false);
        this.primary = str;
        this.secondary = new com.google.firebase.crashlytics.internal.metadata.i_2(fileHolder);
        this.tertiary = worker;
    }

    /**
     * Stores the component and the image-viewer activities for `initImageViewer`. The same
     * activity is passed twice: `tertiary` is later read as the `AppCompatActivity` and
     * `quaternary` as the `SavedStateOwner`.
     */
    public DependencyHolder(AppComponentImpl appComponent, MessagingModule messagingModule, MessagingModule messagingModule2, ImageViewerActivity imageViewerActivity, ImageViewerActivity imageViewerActivity2, Bundle bundle, int i) {
        this.mode = 9;
        this.delegate = this;
        this.senary = appComponent;
        this.primary = messagingModule;
        this.secondary = messagingModule2;
        this.tertiary = imageViewerActivity;
        this.quaternary = imageViewerActivity2;
        this.quinary = bundle;
    }

    /**
     * Stores the slots that `initMessaging` reads. `secondary` and `tertiary` are the saved-state
     * owner and bundle for the view model factory. `quaternary` and `quinary` are the screen
     * module and the activity for the view model provider.
     */
    public DependencyHolder(AppComponentImpl appComponent, MessagingModule messagingModule, MessagingScreenModule screenModule, MessagingActivity messagingActivity, MessagingActivity messagingActivity2, Bundle bundle, int i) {
        this.mode = 10;
        this.delegate = this;
        this.senary = appComponent;
        this.primary = messagingModule;
        this.secondary = messagingActivity2;
        this.tertiary = bundle;
        this.quaternary = screenModule;
        this.quinary = messagingActivity;
    }

    /**
     * General form that fills the slots in order and sets any mode. Mode 2 (encoder config) and
     * the provider-based default branch of `get()` are built only through this constructor.
     */
    public DependencyHolder(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, int i) {
        this.mode = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
        this.quaternary = obj4;
        this.quinary = obj5;
        this.senary = obj6;
        this.delegate = obj7;
    }

    /**
     * Deletes children before their parent, because `File.delete` fails on a non-empty directory.
     * `listFiles` returns null for a plain file or on an I/O error, and then only the file itself
     * is deleted. The result only reports whether the root was deleted, and child failures are
     * ignored.
     */
    public static boolean deleteRecursively(File file) {
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File file2 : listFiles) {
                deleteRecursively(file2);
            }
        }
        return file.delete();
    }

    /**
     * Makes `file` a directory. A plain file already at that path is deleted and replaced. Failure
     * is logged rather than thrown, so callers go on with a path that may not exist. Locking on
     * the class keeps concurrent callers from racing between the exists check and `mkdirs`.
     */
    public static synchronized void ensureDirectory(File file) {
        synchronized (DependencyHolder.class) {
            if (file.exists()) {
                if (file.isDirectory()) {
                    return;
                }
                CrashLogger.INSTANCE.debug("Unexpected non-directory file: " + file + "; deleting file and creating new directory.", null);
                file.delete();
            }
            if (!file.mkdirs()) {
                CrashLogger.INSTANCE.error("Could not create Crashlytics-specific directory: " + file, null);
            }
        }
    }

    /**
     * Returns false for null profiles. Otherwise it returns true as soon as any video profile
     * matches the range according to `b_2.a`.
     */
    public static boolean hasDynamicRange(g1_2 profiles, VideoDynamicRange dynamicRange) {
        if (profiles == null) {
            return false;
        }
        Iterator it = profiles.d().iterator();
        while (it.hasNext()) {
            if (androidx.camera.video.internal.utils.b_2.a((g_2) it.next(), dynamicRange)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null array gives an immutable empty list. Otherwise the result is a fixed-size list backed
     * by the array, so writes to the array show through.
     */
    public static List toList(Object[] objArr) {
        return objArr == null ? Collections.emptyList() : Arrays.asList(objArr);
    }

    /**
     * Reads all seven slots as strings, so it only works on an instance built through the general
     * constructor with string values. `secondary` is passed as the first argument and `primary` as
     * the second.
     */
    public final ChoiceFieldState buildFileNames() {
        return new ChoiceFieldState((String) this.secondary, (String) this.primary, (String) this.tertiary, (String) this.quaternary, (String) this.quinary, (String) this.senary, (String) this.delegate);
    }

    /**
     * Resolves `str` against the files directory in `secondary`, in mode 0. It logs only when the
     * path existed and its root was removed. Otherwise it is silent.
     */
    public final void deleteFileSystem(String str) {
        File file = new File((File) this.secondary, str);
        if (file.exists() && deleteRecursively(file)) {
            CrashLogger.INSTANCE.debug("Deleted previous Crashlytics file system: " + file.getPath(), null);
        }
    }

    /**
     * Creates `open-sessions/<sessionId>` on demand and ignores the result of `mkdirs`. Only the
     * path of `fileName` is returned; the file itself is not created.
     */
    public final File getSessionFile(String sessionId, String fileName) {
        File openSessionsDir = (File) this.quaternary;
        File file = new File(openSessionsDir, sessionId);
        file.mkdirs();
        return new File(file, fileName);
    }

    @Override
    public final Object get() {
        // Mode 2 builds a video encoder config. Every other mode is treated as the messaging-list
        // provider branch.
        switch (this.mode) {
            case 2:
                {
                    int profileFrameRate = ((g_2) this.quinary).d;
                    Range expectedFrameRateRange = (Range) this.delegate;
                    Range unspecifiedRange = StreamSpecDefaults.UNSPECIFIED_FRAME_RATE_RANGE;
                    int frameRate;
                    // Clamps the profile's frame rate into the expected range unless the range is
                    // the unspecified marker. For example, a 60 fps profile with an expected range
                    // of [24, 30] resolves to 30, and with the unspecified range it stays 60.
                    if (!Objects.equals(expectedFrameRateRange, unspecifiedRange)) {
                        frameRate = (Integer) ((Range) this.delegate).clamp(profileFrameRate);
                    } else {
                        frameRate = profileFrameRate;
                    }
                    f_2.X("VidEncVdPrflRslvr", String.format("Resolved frame rate %dfps [Video profile frame rate: %dfps, Expected operating range: %s]", Integer.valueOf(frameRate), Integer.valueOf(profileFrameRate), !Objects.equals((Range) this.delegate, unspecifiedRange) ? (Range) this.delegate : "<UNSPECIFIED>"));
                    f_2.X("VidEncVdPrflRslvr", "Resolved VIDEO frame rate: " + frameRate + "fps");
                    Range bitrateRange = ((v_2) this.tertiary).f;
                    f_2.X("VidEncVdPrflRslvr", "Using resolved VIDEO bitrate from EncoderProfiles");
                    g_2 videoProfile = (g_2) this.quinary;
                    // The bitrate is derived by a helper from the profile values, the requested
                    // bit depth in `senary`, the resolved and profile frame rates, and the
                    // resolution in `quaternary`. It is bounded by the encoder's bitrate range
                    // read from `tertiary`.
                    int bitrate = androidx.camera.video.internal.config.g_2.d(videoProfile.c, ((VideoDynamicRange) this.senary).bitDepth, videoProfile.h, frameRate, videoProfile.d, ((Size) this.quaternary).getWidth(), ((g_2) this.quinary).e, ((Size) this.quaternary).getHeight(), ((g_2) this.quinary).f, bitrateRange);
                    int profile = ((g_2) this.quinary).g;
                    androidx.camera.video.internal.encoder.h_2 encoderSpec = androidx.camera.video.internal.config.g_2.a(profile, (String) this.primary);
                    androidx.camera.video.internal.encoder.f_2 builder = androidx.camera.video.internal.encoder.g_2.d();
                    String mimeType = (String) this.primary;
                    // The required builder fields are checked explicitly, so a missing MIME type,
                    // timebase or resolution fails with a named `NullPointerException` before the
                    // config is built.
                    if (mimeType == null) {
                        throw new NullPointerException("Null mimeType");
                    }
                    builder.a = mimeType;
                    Timebase inputTimebase = (Timebase) this.secondary;
                    if (inputTimebase == null) {
                        throw new NullPointerException("Null inputTimebase");
                    }
                    builder.c = inputTimebase;
                    Size resolution = (Size) this.quaternary;
                    if (resolution == null) {
                        throw new NullPointerException("Null resolution");
                    }
                    builder.d = resolution;
                    builder.i = bitrate;
                    builder.g = frameRate;
                    builder.b = profile;
                    builder.f = encoderSpec;
                    return builder.a();
                }
            default:
                {
                    // Each of the six `InstanceProvider` slots is asked again on every call, so
                    // the new list-screen object gets whatever instances the providers return at
                    // that moment.
                    ConversationsListDependency conversationsListDependency = (ConversationsListDependency) ((InstanceProvider) this.secondary).get();
                    zendesk.lorlavex.android.b_2 lorlaVex = (zendesk.lorlavex.android.b_2) ((InstanceProvider) this.tertiary).get();
                    AppCompatActivity appCompatActivity = (AppCompatActivity) ((InstanceProvider) this.quaternary).get();
                    zendesk.messaging.android.internal.conversationslistscreen.conversation.e_2 repository = (zendesk.messaging.android.internal.conversationslistscreen.conversation.e_2) ((InstanceProvider) this.quinary).get();
                    MessagingEventDispatcher messagingEventDispatcher = (MessagingEventDispatcher) ((InstanceProvider) this.senary).get();
                    d_2 analyticsProcessor = (d_2) ((InstanceProvider) this.delegate).get();
                    zendesk.messaging.android.internal.s_2 messagingInstance = zendesk.messaging.android.internal.s_2.a;
                    return new w_2(conversationsListDependency, lorlaVex, repository, messagingEventDispatcher, analyticsProcessor, appCompatActivity);
                }
        }
    }

    /**
     * Refuses any class missing from the direct allow-list. An allowed `EventPublisher` is not
     * returned bare but wrapped with the component's set from `senary`. Every other class is
     * returned exactly as the container produced it.
     */
    @Override // com.google.firebase.components.b_2
    public final Object a(Class cls) {
        if (!((Set) this.primary).contains(s_2.a(cls))) {
            throw new DependencyException(String.format("Attempting to request an undeclared dependency %s.", cls));
        }
        Object dependency = ((com.google.firebase.components.b_2) this.delegate).a(cls);
        if (!cls.equals(EventPublisher.class)) {
            return dependency;
        }
        return new t_2((Set) this.senary, (EventPublisher) dependency);
    }

    /**
     * Set-typed lookup. Only qualified keys in the set group are forwarded; any other key raises
     * `DependencyException` naming `Set<...>`.
     */
    @Override // com.google.firebase.components.b_2
    public final Set d(s_2 qualified) {
        if (((Set) this.quaternary).contains(qualified)) {
            return ((com.google.firebase.components.b_2) this.delegate).d(qualified);
        }
        throw new DependencyException(String.format("Attempting to request an undeclared dependency Set<%s>.", qualified));
    }

    /**
     * The same direct allow-list check as `a(Class)`, but by qualified key and without the
     * `EventPublisher` wrapping.
     */
    @Override // com.google.firebase.components.b_2
    public final Object f(s_2 qualified) {
        if (!((Set) this.primary).contains(qualified)) {
            throw new DependencyException(String.format("Attempting to request an undeclared dependency %s.", qualified));
        }
        return ((com.google.firebase.components.b_2) this.delegate).f(qualified);
    }

    /**
     * Provider lookup. The key must be in the provider group, otherwise `DependencyException` is
     * raised.
     */
    @Override // com.google.firebase.components.b_2
    public final observer.Supplier b(s_2 qualified) {
        if (((Set) this.secondary).contains(qualified)) {
            return ((com.google.firebase.components.b_2) this.delegate).b(qualified);
        }
        throw new DependencyException(String.format("Attempting to request an undeclared dependency Provider<%s>.", qualified));
    }

    /**
     * Converts the class to its qualified key and applies the same provider check as `b`.
     */
    @Override // com.google.firebase.components.b_2
    public final observer.Supplier c(Class cls) {
        return b(s_2.a(cls));
    }

    /**
     * Reports whether any profiles resolve for the quality. As a side effect it fills the result
     * cache, so a later `v` for the same quality costs only a map lookup.
     */
    @Override // androidx.camera.core.impl.d1_2
    public final boolean l(int i) {
        return resolveVideoConfig(i) != null;
    }

    /**
     * Builds the conversation-screen dependency graph from the component in `senary` and the
     * stored activity and bundle, then writes the results into fields of `activity`. `senary` must
     * hold an `AppComponentImpl`, because almost every step reads it. The mappers, helper and
     * repository are created anew on each call and are not shared with other screens.
     */
    public final void initImageViewer(ImageViewerActivity activity) {
        MessagingModule messagingModule = (MessagingModule) this.primary;
        ConversationsListDependency messagingSettings = ((AppComponentImpl) this.senary).messagingSettings;
        AppCompatActivity appCompatActivity = (AppCompatActivity) this.tertiary;
        c2_2 screenActivity = new c2_2(appCompatActivity);
        AppComponentImpl appComponent = (AppComponentImpl) this.senary;
        Context context = appComponent.context;
        LocaleResolver localeResolver = AppComponentImpl.createLocaleResolver(appComponent);
        // The 24-hour setting is read from the device once per mapper, so each mapper keeps the
        // format in force when this method ran.
        boolean is24HourFormat = DateFormat.is24HourFormat(context);
        d2_2 timestampFormatter = new d2_2(localeResolver, is24HourFormat);
        v1_2 conversationMapper = new v1_2(screenActivity, timestampFormatter);
        AppCompatActivity appCompatActivity2 = (AppCompatActivity) this.tertiary;
        c2_2 screenActivity2 = new c2_2(appCompatActivity2);
        AppComponentImpl appComponent2 = (AppComponentImpl) this.senary;
        Context context2 = appComponent2.context;
        LocaleResolver localeResolver2 = AppComponentImpl.createLocaleResolver(appComponent2);
        boolean is24HourFormat2 = DateFormat.is24HourFormat(context2);
        d2_2 timestampFormatter2 = new d2_2(localeResolver2, is24HourFormat2);
        AppComponentImpl appComponent3 = (AppComponentImpl) this.senary;
        ScreenService screenService = appComponent3.screenService;
        ScreenService secondaryScreenService = appComponent3.secondaryScreenService;
        IoDispatcher ioDispatcher = q0_2.a;
        s4_2.d(ioDispatcher);
        b2_2 conversationScreenHelper = new b2_2(conversationMapper, screenActivity2, timestampFormatter2, screenService, secondaryScreenService, ioDispatcher);
        zendesk.messaging.android.internal.m_2 messagingHandler = new zendesk.messaging.android.internal.m_2();
        AppCompatActivity appCompatActivity3 = (AppCompatActivity) this.tertiary;
        SavedStateOwner savedStateOwner = (SavedStateOwner) this.quaternary;
        Bundle bundle = (Bundle) this.quinary;
        AppComponentImpl appComponent4 = (AppComponentImpl) this.senary;
        d0 coroutineScope = appComponent4.coroutineScope;
        Context context3 = appComponent4.context;
        o_2 contextProvider = new o_2(context3);
        AppComponentImpl appComponent5 = (AppComponentImpl) this.senary;
        zendesk.lorlavex.android.b_2 lorlaVex = appComponent5.lorlaVex;
        // The conversation cache gets its own dispatcher made from the component's coroutines
        // module. The repository below instead gets the IO dispatcher.
        kotlinx.coroutines.d1_2 dispatcher = DispatcherFactory.createDispatcher(appComponent5.coroutinesModule);
        KeyValueStore keyValueStore = (KeyValueStore) ((AppComponentImpl) this.senary).keyValueStoreProvider.get();
        zendesk.messaging.android.internal.conversationscreen.cache.a_2 conversationCache = new zendesk.messaging.android.internal.conversationscreen.cache.a_2(dispatcher, keyValueStore);
        s4_2.d(ioDispatcher);
        MessagingEventDispatcher eventDispatcher = (MessagingEventDispatcher) ((AppComponentImpl) this.senary).messagingEventDispatcherProvider.get();
        u0_2 conversationScreenRepository = new u0_2(lorlaVex, conversationCache, ioDispatcher, eventDispatcher);
        Context context4 = ((AppComponentImpl) this.senary).context;
        LocaleResolver localeResolver3 = new LocaleResolver(context4);
        Context context5 = ((AppComponentImpl) this.senary).context;
        LocaleResolver localeResolver4 = new LocaleResolver(context5);
        Context context6 = ((AppComponentImpl) this.senary).context;
        boolean is24HourFormat3 = DateFormat.is24HourFormat(context6);
        zendesk.messaging.android.internal.conversationslistscreen.conversation.d_2 conversationEntryMapper = new zendesk.messaging.android.internal.conversationslistscreen.conversation.d_2(context5, localeResolver4, is24HourFormat3);
        Context context7 = ((AppComponentImpl) this.senary).context;
        boolean is24HourFormat4 = DateFormat.is24HourFormat(context7);
        zendesk.messaging.android.internal.e_2 messagingEntryMapper = new zendesk.messaging.android.internal.e_2(context4, localeResolver3, conversationEntryMapper, is24HourFormat4);
        AppComponentImpl appComponent6 = (AppComponentImpl) this.senary;
        // Every dependency built above is passed in one call, and its result becomes `activity.e`.
        activity.e = com.quanerex.android.device.sdk.utils.c_2.L0(messagingModule, messagingSettings, conversationScreenHelper, messagingHandler, appCompatActivity3, savedStateOwner, bundle, coroutineScope, contextProvider, conversationScreenRepository, messagingEntryMapper, appComponent6.lorlaVex, (MessagingEventDispatcher) appComponent6.messagingEventDispatcherProvider.get(), ((AppComponentImpl) this.senary).messagingConfig);
        // The settings and both styles are copied last, straight from the component.
        AppComponentImpl appComponent7 = (AppComponentImpl) this.senary;
        activity.n = appComponent7.messagingSettings;
        activity.s = appComponent7.primaryStyle;
        activity.t = appComponent7.secondaryStyle;
    }

    /**
     * Copies the settings and both styles from the component into the activity first. The settings
     * value is reused at once to build the repository behind the screen's view model factory.
     */
    public final void initMessaging(MessagingActivity activity) {
        AppComponentImpl appComponent = (AppComponentImpl) this.senary;
        ConversationsListDependency messagingSettings = activity.d = appComponent.messagingSettings;
        activity.e = appComponent.primaryStyle;
        activity.n = appComponent.secondaryStyle;
        zendesk.lorlavex.android.b_2 lorlaVex = appComponent.lorlaVex;
        l_2 messagingRepository = new l_2(lorlaVex, messagingSettings);
        d_2 analyticsProcessor = (d_2) ((AppComponentImpl) this.senary).analyticsProcessorProvider.get();
        SavedStateOwner savedStateOwner = (SavedStateOwner) this.secondary;
        Bundle bundle = (Bundle) this.tertiary;
        activity.s = new zendesk.messaging.android.internal.messagingscreen.t_2(messagingRepository, analyticsProcessor, savedStateOwner, bundle);
        // The view model provider comes from the stored screen module and activity, and it is
        // wrapped in a pool for `activity.t`.
        w0_2 viewModelProvider = ViewModelSupport.createViewModelProvider((MessagingScreenModule) this.quaternary, (AppCompatActivity) this.quinary);
        activity.t = new SimplePool(viewModelProvider);
    }

    /**
     * Resolves profiles for a quality value in these steps. First it checks the cache. Then it
     * asks the provider, and if the value matches an allowed quality, adds missing dynamic ranges
     * from the first allowed size that yields any. The result is cached, null included.
     */
    public final g1_2 resolveVideoConfig(int i) {
        // `containsKey` is used rather than a null check, so a quality that resolved to null is
        // not queried again.
        if (((Map) this.senary).containsKey(Integer.valueOf(i))) {
            return (g1_2) ((Map) this.senary).get(Integer.valueOf(i));
        }
        g1_2 profiles = ((d1_2) this.primary).v(i);
        Iterator it = ((Set) this.secondary).iterator();
        androidx.camera.video.i0_2 quality;
        while (true) {
            if (!it.hasNext()) {
                quality = null;
                break;
            }
            quality = (androidx.camera.video.i0_2) it.next();
            // Only a quality whose `j` equals `i` counts. With no match, the provider's profiles,
            // null included, are cached and returned unchanged.
            if (((q_2) quality).j == i) {
                break;
            }
        }
        if (quality != null) {
            // True only when the device profiles already support every requested dynamic range.
            boolean coversAllRanges = false;
            if (profiles != null) {
                coversAllRanges = true;
                Iterator it2 = ((Set) this.quaternary).iterator();
                while (it2.hasNext()) {
                    if (!hasDynamicRange(profiles, (VideoDynamicRange) it2.next())) {
                        coversAllRanges = false;
                        break;
                    }
                }
            }
            // Fallback search that runs only when some requested range is unsupported. It covers
            // the case where the provider returned null, and then `coversAllRanges` stays false.
            if (!coversAllRanges) {
                Conditions.checkState(((Set) this.secondary).contains(quality));
                d1_2 profilesProvider = (d1_2) this.primary;
                q_2 constantQuality = (q_2) quality;
                g1_2 qualityProfiles = profilesProvider.v(constantQuality.j);
                // Sizes are tried in the quality's own order. The first size that is allowed and
                // gains at least one range ends the loop, and later sizes are ignored.
                Iterator it3 = constantQuality.l.iterator();
                androidx.camera.core.impl.f_2 backupProfiles;
                while (true) {
                    if (!it3.hasNext()) {
                        backupProfiles = null;
                        break;
                    }
                    Size size = (Size) it3.next();
                    if (!((Set) this.tertiary).contains(size)) {
                        continue;
                    }
                    TreeMap treeMap = new TreeMap(new androidx.camera.core.impl.utils.h_2(false));
                    ArrayList arrayList = new ArrayList();
                    for (VideoDynamicRange dynamicRange : (Set<VideoDynamicRange>) this.quaternary) {
                        // Ranges the quality's profiles already support are skipped, so only the
                        // missing ones are added.
                        if (hasDynamicRange(qualityProfiles, dynamicRange)) {
                            continue;
                        }
                        androidx.camera.video.w_2 capabilities;
                        // Capabilities are cached per dynamic range in `delegate`, so the
                        // range-specific provider wrapper is built at most once for each range
                        // over the holder's lifetime.
                        if (((Map) this.delegate).containsKey(dynamicRange)) {
                            capabilities = (androidx.camera.video.w_2) ((Map) this.delegate).get(dynamicRange);
                            Objects.requireNonNull(capabilities);
                        } else {
                            i1_2 rangeProvider = new i1_2((d1_2) this.primary, dynamicRange);
                            capabilities = new androidx.camera.video.w_2(rangeProvider);
                            ((Map) this.delegate).put(dynamicRange, capabilities);
                        }
                        androidx.camera.video.internal.a_2 sizeProfiles = capabilities.a(size);
                        if (sizeProfiles == null) {
                            continue;
                        }
                        g_2 videoProfile = sizeProfiles.f;
                        androidx.camera.video.internal.encoder.g_2 encoderConfig = androidx.camera.video.internal.config.g_2.e(videoProfile);
                        l0_2 encoderInfo = (l0_2) ((Mapper) this.quinary).apply(encoderConfig);
                        // A size counts for a range only when the mapper yields encoder info and
                        // that info accepts the size's width and height. A null result skips the
                        // range rather than failing.
                        if (encoderInfo != null && encoderInfo.a(size.getWidth(), size.getHeight())) {
                            treeMap.put(new Size(videoProfile.e, videoProfile.f), sizeProfiles);
                            arrayList.add(androidx.camera.core.impl.utils.executor.i_2.m(videoProfile, size, encoderInfo.c()));
                        }
                    }
                    // No range could be added at this size, so the next size in the quality's list
                    // is tried.
                    if (arrayList.isEmpty()) {
                        continue;
                    }
                    Size sizeConstant = androidx.camera.core.internal.utils.d_2.a;
                    // Nearest profiles by area: smallest not below the size, else largest below it.
                    Map.Entry entry = treeMap.ceilingEntry(size);
                    Object nearestValue;
                    if (entry == null && (entry = treeMap.floorEntry(size)) == null) {
                        nearestValue = null;
                    } else {
                        nearestValue = entry.getValue();
                    }
                    g1_2 nearestProfiles = (g1_2) nearestValue;
                    Objects.requireNonNull(nearestProfiles);
                    // The backup takes the non-video values from the nearest candidate and the
                    // video profiles collected for every added range at this size.
                    backupProfiles = androidx.camera.core.impl.f_2.f(nearestProfiles.a(), nearestProfiles.b(), nearestProfiles.c(), arrayList);
                    break;
                }
                // Merge step. When the provider returned profiles, their first three values and
                // video list come first, and the backup's video profiles are appended after them.
                // When it returned null, the backup alone supplies everything.
                if (profiles != null || backupProfiles != null) {
                    int a2 = profiles != null ? profiles.a() : backupProfiles.a;
                    int b = profiles != null ? profiles.b() : backupProfiles.b;
                    List c2 = profiles != null ? profiles.c() : backupProfiles.c;
                    ArrayList arrayList2 = new ArrayList();
                    if (profiles != null) {
                        arrayList2.addAll(profiles.d());
                    }
                    if (backupProfiles != null) {
                        arrayList2.addAll(backupProfiles.d);
                    }
                    profiles = androidx.camera.core.impl.f_2.f(a2, b, c2, arrayList2);
                }
            }
        }
        ((Map) this.senary).put(Integer.valueOf(i), profiles);
        // At this point the cache already holds the value, null included, so repeated calls for
        // the same quality return the same object.
        return profiles;
    }

    /**
     * Deferred lookup. Only keys in the deferred group reach the container; any other key raises
     * `DependencyException`.
     */
    @Override // com.google.firebase.components.b_2
    public final observer.Observable2 h(s_2 qualified) {
        if (((Set) this.tertiary).contains(qualified)) {
            return ((com.google.firebase.components.b_2) this.delegate).h(qualified);
        }
        throw new DependencyException(String.format("Attempting to request an undeclared dependency Deferred<%s>.", qualified));
    }

    /**
     * Class-based form of `h`, with the same deferred allow-list check.
     */
    public final observer.Observable2 k(Class cls) {
        return h(s_2.a(cls));
    }

    /**
     * Provider-of-set lookup. The key must be in the provider-of-set group, otherwise
     * `DependencyException` is raised.
     */
    @Override // com.google.firebase.components.b_2
    public final observer.Supplier e(s_2 qualified) {
        if (((Set) this.quinary).contains(qualified)) {
            return ((com.google.firebase.components.b_2) this.delegate).e(qualified);
        }
        throw new DependencyException(String.format("Attempting to request an undeclared dependency Provider<Set<%s>>.", qualified));
    }

    /**
     * Delegates to the cached resolver, so repeated calls for the same quality return the same
     * object.
     */
    @Override // androidx.camera.core.impl.d1_2
    public final g1_2 v(int i) {
        return resolveVideoConfig(i);
    }
}
