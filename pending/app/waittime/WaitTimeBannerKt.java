/*
 * Renders a bordered, focusable banner that shows an expected wait time and a queue line, driven
 * by a WaitTimeBannerType. waitTimeBanner returns without drawing for ClearedType. For QueuedType
 * it turns the response-time bounds, in seconds, into a minute, hour or day label and a plural
 * queue line; any other type gets two fixed strings. Each text line is drawn through iconText,
 * which places an inline icon before the text, and clockIcon draws the tinted clock drawable.
 * Every function packs per-parameter change flags into an int, skips its body when those flags and
 * the composer allow, and ends by handing a lambda holding its arguments to the scope returned by
 * M(), if there is one.
 */
package app.waittime;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.n0_2;
import androidx.compose.runtime.m2_2;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.graphics.e0_2;
import androidx.compose.ui.semantics.AppendedSemanticsElement;

import com.cubostecnologia.zigcliente.R;

import common.CommonUtils;
import composeutil.ComposeResources;
import util.functions.BinaryFunction;
import util.functions.NullaryFunction;
import util.functions.UnaryFunction;
import coroutines.internal.FieldFocusHandler;
import lambdas.SemanticsBlock;
import nodes.NodeUpdater;
import sentinels.ComposerSentinels;
import shape.CornerShapes;
import shape.FixedCornerSize;
import shape.FourCornerShape;
import strings.StringResources;
import textsemantics.TextSemanticsBlock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import kotlinx.coroutines.f0_2;

public abstract class WaitTimeBannerKt {
    /**
     * Draws the clock drawable tinted with color, sized through an aspect-ratio modifier read from
     * a float resource; changed carries the caller's flags for color in bits 1–3.
     */
    public static final void clockIcon(long color, androidx.compose.runtime.p_2 composer, int changed) {
        androidx.compose.runtime.r_2 restartComposer = composer.i(-2021958978);
        int dirty;
        // The color flags are computed only when the caller left that slot at zero: 4 when
        // e(color) reports a change, 2 otherwise.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.e(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 0 clear and the slot reading 2 lets k() replace drawing, provided j() also returns
        // true; a slot holding 4 always forces the draw.
        if ((dirty & 3) == 2 && restartComposer.j()) {
            restartComposer.k();
        } else {
            // dirty << 9 & 0x1c00 moves the color flags from bits 1–3 to bits 10–12, the slot of
            // the fourth argument, which is where color is passed.
            androidx.compose.material3.h_2.a(android.support.v4.media.session.m_2.y(R.drawable.zuia_ic_clock, restartComposer), null,
                    androidx.compose.foundation.layout.h_2.b(ComposeResources.floatResource(R.dimen.zuia_wait_time_banner_icon_aspect_ratio,
                    restartComposer)), color, restartComposer, dirty << 9 & 0x1c00 | 0x30, 0);
        }
        // M() is reached on both the skipped and the drawn path; when it returns null, no lambda
        // is stored.
        t2_2 scope = restartComposer.M();
        if (scope != null) {
            scope.d = new IconLambda(changed, color);
        }
    }

    /**
     * Lays out the banner for type. defaults has one bit per parameter in argument order, with
     * 0x100 for modifier, and marks parameters left at their default. changed carries the caller's
     * flags in three-bit slots starting at bit 1. isFocused chooses the border, and onFocusChange
     * is passed to a FieldFocusHandler used as the focus callback.
     */
    public static final void waitTimeBanner(WaitTimeBannerType type, long iconColor, long borderColor, long focusedBorderColor,
            long textColor, long subtitleColor, boolean isFocused, UnaryFunction onFocusChange,
            androidx.compose.ui.l_2 modifier, androidx.compose.runtime.p_2 composer, int changed, int defaults) {
        CommonUtils.checkNotNullParameter(type, "type");
        CommonUtils.checkNotNullParameter(onFocusChange, "onFocusChange");
        androidx.compose.runtime.r_2 restartComposer = composer.i(-1731051425);
        int dirty;
        // A set default bit fills the slot with both bits (6, 0x30 and so on), so that parameter
        // never reads as changed. Otherwise the slot is computed only when the caller left it at
        // zero, using 4 for changed and 2 for unchanged, scaled to the slot. The same pattern
        // repeats for every parameter below.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.u(type) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.e(iconColor) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.e(borderColor) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.e(focusedBorderColor) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.e(textColor) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= restartComposer.e(subtitleColor) ? 131072 : 65536;
        }
        if ((defaults & 0x40) != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= restartComposer.A(isFocused) ? 1048576 : 524288;
        }
        if ((defaults & 0x80) != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.g(onFocusChange) ? 8388608 : 4194304;
        }
        // Kept in its own variable because it later decides whether the caller's modifier or the
        // empty k_2.b modifier is used.
        int modifierDefault = defaults & 0x100;
        if (modifierDefault != 0) {
            dirty |= 0x6000000;
        } else if ((0x6000000 & changed) == 0) {
            dirty |= restartComposer.u(modifier) ? 67108864 : 33554432;
        }
        androidx.compose.ui.l_2 actualModifier;
        // The mask 0x2492493 selects bit 0 and the low bit of every parameter slot. The result
        // equals 0x2492492 only when bit 0 is clear and no slot holds the changed value 4 alone,
        // so a single changed parameter rebuilds the whole banner. On the skipped path,
        // actualModifier keeps the caller's value for the stored lambda.
        if ((dirty & 0x2492493) == 38347922 && restartComposer.j()) {
            restartComposer.k();
            actualModifier = modifier;
        } else {
            androidx.compose.ui.k_2 emptyModifier = androidx.compose.ui.k_2.b;
            actualModifier = modifierDefault != 0 ? emptyModifier : modifier;
            // One FixedCornerSize is shared by all four corners, so the border and the e0_2.j call
            // below follow the same radius from the border-radius dimension.
            float cornerRadius = CommonUtils.dimensionResource(R.dimen.zuia_wait_time_banner_border_radius, restartComposer);
            int cornerShapesToken = CornerShapes.token;
            FixedCornerSize cornerSize = new FixedCornerSize(cornerRadius);
            FourCornerShape shape = new FourCornerShape(cornerSize, cornerSize, cornerSize, cornerSize);
            // A ClearedType banner draws nothing. The scope lambda is stored here with final
            // argument 0 because the common ending below is never reached, and the method returns
            // before any layout node is emitted.
            if (type instanceof ClearedType) {
                t2_2 scope = restartComposer.M();
                if (scope != null) {
                    scope.d = new BannerContentLambda(type, iconColor, borderColor, focusedBorderColor, textColor, subtitleColor,
                            isFocused, onFocusChange, actualModifier, changed, defaults, 0);
                }
                return;
            }
            float borderWidth;
            long borderStrokeColor;
            // When focused, the border uses zuia_border_width and focusedBorderColor unchanged.
            // When unfocused, it uses zuia_divider_size and borderColor scaled by the border-alpha
            // float resource.
            if (isFocused) {
                restartComposer.v(2081561351);
                borderWidth = CommonUtils.dimensionResource(R.dimen.zuia_border_width, restartComposer);
                borderStrokeColor = focusedBorderColor;
            } else {
                restartComposer.v(2081714150);
                borderWidth = CommonUtils.dimensionResource(R.dimen.zuia_divider_size, restartComposer);
                borderStrokeColor = androidx.compose.ui.graphics.v_2.a(borderColor,
                        ComposeResources.floatResource(R.dimen.zuia_wait_time_banner_border_alpha, restartComposer));
            }
            androidx.compose.foundation.h_2 border = androidx.compose.foundation.i_2.a(borderWidth, borderStrokeColor);
            restartComposer.I(false);
            // These two flags decide further down which of title and queueText are drawn and in
            // which color.
            boolean showQueue;
            String title;
            String queueText;
            boolean showResponseTime;
            if (type instanceof QueuedType) {
                restartComposer.v(2082150506);
                QueuedType queued = (QueuedType) type;
                ResponseTime responseTime = queued.responseTime;
                long lower = responseTime.lower;
                restartComposer.v(-1769123263);
                long upper = responseTime.upper;
                Pair pair;
                // The bounds may arrive in either order, and the pair always puts the larger one
                // first: lower 300 with upper 90 gives longest 300 and shortest 90.
                if (lower > upper) {
                    Long longest = lower;
                    Long shortest = upper;
                    pair = new Pair<>(longest, shortest);
                } else {
                    Long longest = upper;
                    Long shortest = lower;
                    pair = new Pair<>(longest, shortest);
                }
                long longestSeconds = ((Number) pair.a()).longValue();
                long shortestSeconds = ((Number) pair.b()).longValue();
                // Each step rounds the longest wait up and the shortest down, and derives each
                // unit from the already rounded unit before it, so the range only widens. For
                // shortest 90 and longest 300 seconds this gives minutes 1 and 5, hours 0 and 1,
                // and days 0 and 1.
                int maxMinutes = (int) Math.ceil(longestSeconds / 60.0);
                int minMinutes = (int) Math.floor(shortestSeconds / 60.0);
                int maxHours = (int) Math.ceil(maxMinutes / 60.0);
                int minHours = (int) Math.floor(minMinutes / 60.0);
                int maxDays = (int) Math.ceil(maxHours / 24.0);
                int minDays = (int) Math.floor(minHours / 24.0);
                // Pick the unit from the longest wait, then a single value or a range.
                WaitTimeLabel label;
                // The thresholds are strict, so exactly 86400 seconds falls to hours and exactly
                // 3600 to minutes. Within a unit, a rounded-down minimum below 1 gives a Within
                // label, equal bounds give an About label, and anything else gives a range. Thus
                // 300 and 90 seconds end in MinuteRange(1, 5), while 4000 and 3000 give hours 2
                // and 0 and so WithinHours(2).
                if (longestSeconds > 86400L) {
                    if (minDays < 1) {
                        label = new WithinDays(maxDays);
                    } else if (maxDays == minDays) {
                        label = new AboutDays(maxDays);
                    } else {
                        label = new DailyRange(minDays, maxDays);
                    }
                } else if (longestSeconds > 3600L) {
                    if (minHours < 1) {
                        label = new WithinHours(maxHours);
                    } else if (maxHours == minHours) {
                        label = new AboutHours(maxHours);
                    } else {
                        label = new HourlyRange(minHours, maxHours);
                    }
                } else if (longestSeconds <= 60L) {
                    if (maxMinutes == 1 && minMinutes == 1) {
                        label = new AboutMinute();
                    } else {
                        label = new WithinMinute();
                    }
                } else if (minMinutes < 1) {
                    label = new WithinMinutes(maxMinutes);
                } else if (maxMinutes == minMinutes) {
                    label = new AboutMinutes(maxMinutes);
                } else {
                    label = new MinuteRange(minMinutes, maxMinutes);
                }
                restartComposer.v(1984271312);
                // Each label kind brings its own string id in labelRes and its own fields as
                // format arguments: one number for About and Within labels, and lower then upper
                // for the ranges.
                boolean isAboutDays = label instanceof AboutDays;
                int labelRes = label.labelRes;
                if (isAboutDays) {
                    restartComposer.v(1355958944);
                    title = StringResources.stringResource(labelRes, new Object[]{((AboutDays) label).days}, restartComposer);
                } else if (label instanceof AboutHours) {
                    restartComposer.v(1355961729);
                    title = StringResources.stringResource(labelRes, new Object[]{((AboutHours) label).hours}, restartComposer);
                } else if (label instanceof AboutMinute) {
                    restartComposer.v(1355964573);
                    title = StringResources.stringResource(labelRes, new Object[]{((AboutMinute) label).minute}, restartComposer);
                } else if (label instanceof AboutMinutes) {
                    restartComposer.v(1355967331);
                    title = StringResources.stringResource(labelRes, new Object[]{((AboutMinutes) label).minutes}, restartComposer);
                } else if (label instanceof DailyRange) {
                    restartComposer.v(1355970255);
                    Object[] formatArgs = new Object[2];
                    DailyRange dailyRange = (DailyRange) label;
                    formatArgs[0] = dailyRange.lowerDays;
                    formatArgs[1] = dailyRange.upperDays;
                    title = StringResources.stringResource(labelRes, formatArgs, restartComposer);
                } else if (label instanceof HourlyRange) {
                    restartComposer.v(1355974609);
                    Object[] formatArgs = new Object[2];
                    HourlyRange hourlyRange = (HourlyRange) label;
                    formatArgs[0] = hourlyRange.lowerHours;
                    formatArgs[1] = hourlyRange.upperHours;
                    title = StringResources.stringResource(labelRes, formatArgs, restartComposer);
                } else if (label instanceof MinuteRange) {
                    restartComposer.v(1355979029);
                    Object[] formatArgs = new Object[2];
                    MinuteRange minuteRange = (MinuteRange) label;
                    formatArgs[0] = minuteRange.lowerMinutes;
                    formatArgs[1] = minuteRange.upperMinutes;
                    title = StringResources.stringResource(labelRes, formatArgs, restartComposer);
                } else if (label instanceof WithinDays) {
                    restartComposer.v(1355983488);
                    title = StringResources.stringResource(labelRes, new Object[]{((WithinDays) label).days}, restartComposer);
                } else if (label instanceof WithinHours) {
                    restartComposer.v(1355986305);
                    title = StringResources.stringResource(labelRes, new Object[]{((WithinHours) label).hours}, restartComposer);
                } else if (label instanceof WithinMinute) {
                    restartComposer.v(1355989181);
                    title = StringResources.stringResource(labelRes, new Object[]{((WithinMinute) label).minute}, restartComposer);
                } else {
                    // Every label built above matches an earlier branch; this throw only covers
                    // some other WaitTimeLabel subtype.
                    if (!(label instanceof WithinMinutes)) {
                        restartComposer.v(1355958214);
                        restartComposer.I(false);
                        throw new NoWhenBranchMatchedException();
                    }
                    restartComposer.v(1355991971);
                    title = StringResources.stringResource(labelRes, new Object[]{((WithinMinutes) label).minutes}, restartComposer);
                }
                restartComposer.I(false);
                restartComposer.I(false);
                restartComposer.I(false);
                Object[] queueArgs = new Object[1];
                int queuePosition = queued.queuePosition;
                queueArgs[0] = queuePosition;
                // bannerQueue is a plural resource, and queuePosition both selects the quantity
                // form and fills its single format argument.
                queueText = androidx.camera.core.impl.utils.executor.i_2.E(restartComposer)
                        .getQuantityString(R.plurals.bannerQueue, queuePosition, Arrays.copyOf(queueArgs, 1));
                restartComposer.I(false);
                // For queued banners the type's own flags choose the lines to show; every other
                // type shows both.
                showResponseTime = queued.shouldShowResponseTime;
                showQueue = queued.shouldShowQueue;
            } else {
                // Any type other than ClearedType and QueuedType, AssignedType for example, gets
                // these two fixed strings with both lines enabled.
                restartComposer.v(2082609027);
                title = androidx.camera.core.impl.utils.executor.i_2.E(restartComposer)
                        .getString(R.string.zuia_static_wait_time_banner_will_be_shortly);
                queueText = androidx.camera.core.impl.utils.executor.i_2.E(restartComposer)
                        .getString(R.string.zuia_static_wait_time_banner_you_are_up_next);
                restartComposer.I(false);
                showQueue = true;
                showResponseTime = true;
            }
            androidx.compose.ui.c_2 horizontalAlignment = androidx.compose.ui.a_2.l;
            // The caller's modifier, or the empty one, gets the min-height and medium-spacing
            // dimensions before focus, border and semantics are added.
            androidx.compose.ui.l_2 sizedModifier = n0_2.b(androidx.compose.foundation.layout.h_2.e(n0_2.a(actualModifier,
                    CommonUtils.dimensionResource(R.dimen.zuia_wait_time_banner_min_height, restartComposer)),
                    CommonUtils.dimensionResource(R.dimen.zuia_spacing_medium, restartComposer)));
            restartComposer.v(-1318272805);
            // True only when the onFocusChange slot holds exactly the changed value 4. Otherwise
            // the handler read back from c() is reused, unless c() returns the empty sentinel, in
            // which case a new one is built and stored with r().
            boolean onFocusChangeChanged = (0x1c00000 & dirty) == 8388608;
            Object focusCallback = restartComposer.c();
            androidx.compose.foundation.text.modifiers.j_2 empty = ComposerSentinels.empty;
            if (onFocusChangeChanged || focusCallback == empty) {
                focusCallback = new FieldFocusHandler(9, onFocusChange);
                restartComposer.r(focusCallback);
            }
            UnaryFunction focusHandler = (UnaryFunction) focusCallback;
            restartComposer.I(false);
            androidx.compose.ui.l_2 focusableModifier = androidx.compose.foundation.q_2.a(androidx.compose.ui.focus.b_2.t(sizedModifier, focusHandler));
            androidx.compose.ui.graphics.q_2 borderBrush = border.b;
            float borderStrokeWidth = border.a;
            // The border element and the e0_2.j call share the same shape so they follow the same
            // corners; the medium spacing is added last.
            androidx.compose.ui.l_2 borderedModifier = androidx.compose.foundation.layout.h_2.d(e0_2.j(focusableModifier.d(new BorderModifierNodeElement(borderStrokeWidth,
                    borderBrush, shape)), shape, true, 124927), CommonUtils.dimensionResource(R.dimen.zuia_spacing_medium, restartComposer));
            restartComposer.v(-1318259209);
            // SemanticsBlock(24) takes no banner input, so it is built only when c() returns the
            // empty sentinel and is reused afterwards.
            Object semanticsCallback = restartComposer.c();
            if (semanticsCallback == empty) {
                semanticsCallback = new SemanticsBlock(24);
                restartComposer.r(semanticsCallback);
            }
            UnaryFunction semanticsProperties = (UnaryFunction) semanticsCallback;
            restartComposer.I(false);
            AtomicInteger semanticsIds = androidx.compose.ui.semantics.k_2.a;
            // The fixed ZUIWaitTimeBannerTag string is attached after the semantics element, and
            // any lookup of the banner by tag must use that same text.
            androidx.compose.ui.l_2 bannerModifier = androidx.compose.ui.platform.e0_2.E(borderedModifier.d(new AppendedSemanticsElement(semanticsProperties,
                    true)), "ZUIWaitTimeBannerTag");
            androidx.compose.foundation.layout.c_2 arrangement = androidx.compose.foundation.layout.g_2.a;
            androidx.compose.foundation.layout.p_2 outerPolicy = androidx.compose.foundation.layout.o_2.a(horizontalAlignment, restartComposer, 48);
            // The outer node gets its measure policy, local map, composite key and then the
            // materialized modifier, in that order; the nested node below repeats the sequence.
            int compositeKey = restartComposer.M;
            m2_2 localMap = restartComposer.E();
            androidx.compose.ui.l_2 materializedModifier = androidx.compose.ui.h_2.b(restartComposer, bannerModifier);
            androidx.compose.ui.node.h_2.g.getClass();
            NullaryFunction nodeFactory = androidx.compose.ui.node.g_2.b;
            androidx.compose.runtime.e_2 applier = restartComposer.a;
            if (!(applier instanceof androidx.compose.runtime.e_2)) {
                f0_2.j();
                throw null;
            }
            restartComposer.k0();
            // With L set, a new node is created from nodeFactory; otherwise s0() is called
            // instead.
            if (restartComposer.L) {
                restartComposer.D(nodeFactory);
            } else {
                restartComposer.s0();
            }
            BinaryFunction setMeasurePolicy = androidx.compose.ui.node.g_2.e;
            NodeUpdater.set(restartComposer, outerPolicy, setMeasurePolicy);
            BinaryFunction setLocalMap = androidx.compose.ui.node.g_2.d;
            NodeUpdater.set(restartComposer, localMap, setLocalMap);
            BinaryFunction setCompositeKey = androidx.compose.ui.node.g_2.f;
            // The composite key is written only when L is set or the value from c() differs from
            // it, so an unchanged key triggers no update.
            if (restartComposer.L || !CommonUtils.areEqual(restartComposer.c(), compositeKey)) {
                restartComposer.r(compositeKey);
                restartComposer.l(compositeKey, setCompositeKey);
            }
            BinaryFunction setModifier = androidx.compose.ui.node.g_2.c;
            NodeUpdater.set(restartComposer, materializedModifier, setModifier);
            // There are four outcomes. Both flags give the icon title line plus the queue line
            // inside a nested node. Only the response time gives the title line. Only the queue
            // puts the queue text in the icon line. Neither leaves the banner empty inside its
            // border.
            if (showResponseTime && showQueue) {
                restartComposer.v(-35313828);
                androidx.compose.foundation.layout.p_2 innerPolicy = androidx.compose.foundation.layout.o_2.a(androidx.compose.ui.a_2.k,
                        restartComposer, 0);
                int innerCompositeKey = restartComposer.M;
                m2_2 innerLocalMap = restartComposer.E();
                androidx.compose.ui.l_2 innerModifier = androidx.compose.ui.h_2.b(restartComposer, emptyModifier);
                if (!(applier instanceof androidx.compose.runtime.e_2)) {
                    f0_2.j();
                    throw null;
                }
                restartComposer.k0();
                if (restartComposer.L) {
                    restartComposer.D(nodeFactory);
                } else {
                    restartComposer.s0();
                }
                NodeUpdater.set(restartComposer, innerPolicy, setMeasurePolicy);
                NodeUpdater.set(restartComposer, innerLocalMap, setLocalMap);
                if (restartComposer.L || !CommonUtils.areEqual(restartComposer.c(), innerCompositeKey)) {
                    restartComposer.r(innerCompositeKey);
                    restartComposer.l(innerCompositeKey, setCompositeKey);
                }
                NodeUpdater.set(restartComposer, innerModifier, setModifier);
                // The shifts move iconColor's flags from 0x30 to 0x6 and textColor's from 0x6000
                // to 0x180, matching iconText's first and third slots. The text slot stays zero,
                // so iconText checks the text itself.
                iconText(iconColor, title, textColor, restartComposer, dirty >> 3 & 0xe | dirty >> 6 & 0x380);
                // The queue line uses subtitleColor scaled by an alpha read through floatResource
                // from an integer resource, while the title keeps textColor as given.
                long queueTextColor = androidx.compose.ui.graphics.v_2.a(subtitleColor,
                        ComposeResources.floatResource(R.integer.zuia_wait_time_banner_subtitle_alpha, restartComposer));
                androidx.compose.ui.l_2 alignedModifier = new HorizontalAlignElement();
                restartComposer.v(-434979386);
                // The queue text's semantics block is rebuilt whenever u(queueText) reports a
                // change, so it always carries the text that is shown.
                boolean queueTextChanged = restartComposer.u(queueText);
                Object queueSemantics = restartComposer.c();
                if (queueTextChanged || queueSemantics == empty) {
                    queueSemantics = new TextSemanticsBlock(queueText, 1);
                    restartComposer.r(queueSemantics);
                }
                UnaryFunction queueSemanticsProperties = (UnaryFunction) queueSemantics;
                restartComposer.I(false);
                androidx.compose.material3.r_2.a(queueText, alignedModifier.d(new AppendedSemanticsElement(queueSemanticsProperties, false)), queueTextColor,
                        0L, null, null, null, 0L, null, new androidx.compose.ui.text.style.f_2(3), 0L, 0, false, 0, 0,
                        null, null, restartComposer, 0, 0, 130552);
                restartComposer.I(true);
            } else {
                long lineColor;
                int lineChanged;
                if (showResponseTime) {
                    restartComposer.v(-34540595);
                    lineColor = textColor;
                    lineChanged = dirty >> 3 & 0xe | dirty >> 6 & 0x380;
                    iconText(iconColor, title, lineColor, restartComposer, lineChanged);
                } else if (!showQueue) {
                    restartComposer.v(-34164999);
                } else {
                    restartComposer.v(-34336057);
                    // Here subtitleColor's flags at 0x30000 are shifted by 9 into iconText's
                    // textColor slot 0x180, because the queue text is drawn with subtitleColor.
                    lineChanged = dirty >> 3 & 0xe | dirty >> 9 & 0x380;
                    title = queueText;
                    lineColor = subtitleColor;
                    iconText(iconColor, title, lineColor, restartComposer, lineChanged);
                }
            }
            restartComposer.I(false);
            restartComposer.I(true);
        }
        // Every path except the ClearedType return ends here. The lambda gets final argument 1 and
        // actualModifier, which is the caller's modifier when skipped and the defaulted one
        // otherwise.
        t2_2 scope = restartComposer.M();
        if (scope != null) {
            scope.d = new BannerContentLambda(type, iconColor, borderColor, focusedBorderColor, textColor, subtitleColor,
                    isFocused, onFocusChange, actualModifier, changed, defaults, 1);
        }
    }

    /**
     * Draws text in textColor with the clock icon placed inline before it; changed carries flags
     * for iconColor, text and textColor in the slots 0x6, 0x30 and 0x180.
     */
    public static final void iconText(long iconColor, String text, long textColor, androidx.compose.runtime.p_2 composer, int changed) {
        androidx.compose.runtime.r_2 restartComposer = composer.i(176156886);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.e(iconColor) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.u(text) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.e(textColor) ? 256 : 128;
        }
        // 0x93 selects bit 0 and the low bit of each of the three slots, and 146 (0x92) means no
        // slot holds the changed value alone.
        if ((dirty & 0x93) == 146 && restartComposer.j()) {
            restartComposer.k();
        } else {
            // The clock icon is placed inline before the text through an "image" placeholder.
            androidx.compose.ui.text.c_2 builder = new androidx.compose.ui.text.c_2();
            StringBuilder textBuilder = builder.c;
            // The range key "image" must equal the key of the inlineContent map below, or the
            // placeholder has nothing to show. The range opens at the current end of the text.
            androidx.compose.ui.text.b_2 inlineRange = new androidx.compose.ui.text.b_2("image", textBuilder.length(), 0,
                    "androidx.compose.foundation.text.inlineContent", 4);
            ArrayList rangeStack = builder.s;
            rangeStack.add(inlineRange);
            builder.n.add(inlineRange);
            rangeStack.size();
            // A single U+FFFD character stands for the icon, and the range closed below covers
            // exactly that character.
            textBuilder.append("\ufffd");
            boolean stackEmpty = rangeStack.isEmpty();
            // The range pushed just above is still on the stack, so this exception is not reached
            // on this path.
            if (stackEmpty) {
                throw new IllegalStateException("Nothing to pop.");
            }
            ((androidx.compose.ui.text.b_2) rangeStack.remove(rangeStack.size() - 1)).c = textBuilder.length();
            // The caller's text is appended after the placeholder, so the icon always comes first.
            textBuilder.append(text);
            androidx.compose.ui.text.e_2 annotatedText = builder.c();
            // The placeholder's width and height come from relative float resources converted to
            // em, so the icon follows the text's font size.
            androidx.compose.foundation.text.e_2 inlineIcon = new androidx.compose.foundation.text.e_2(new androidx.compose.ui.text.y_2(
                    ComposeResources.toEm(ComposeResources.floatResource(R.dimen.zuia_wait_time_banner_icon_relative_width, restartComposer)),
                    ComposeResources.toEm(ComposeResources.floatResource(R.dimen.zuia_wait_time_banner_icon_relative_height, restartComposer))),
                    ComposeResources.composableLambda(1392451830, new LabelLambda(iconColor), restartComposer));
            Map inlineContent = androidx.camera.core.impl.utils.v_2.K(new Pair<>("image", inlineIcon));
            restartComposer.v(1787466268);
            // True only when the text slot holds exactly the changed value 32. Otherwise the
            // TextSemanticsBlock read from c() is reused, unless c() returns the empty sentinel.
            boolean textChanged = (dirty & 0x70) == 32;
            Object textSemantics = restartComposer.c();
            if (textChanged || textSemantics == ComposerSentinels.empty) {
                textSemantics = new TextSemanticsBlock(text, 2);
                restartComposer.r(textSemantics);
            }
            UnaryFunction semanticsProperties = (UnaryFunction) textSemantics;
            restartComposer.I(false);
            AtomicInteger semanticsIds = androidx.compose.ui.semantics.k_2.a;
            // dirty & 0x380 forwards only the textColor slot of the flags; the icon-color and text
            // slots are masked off.
            androidx.compose.material3.r_2.b(annotatedText, new AppendedSemanticsElement(semanticsProperties, false), textColor, 0L, null, null, null, 0L,
                    null, new androidx.compose.ui.text.style.f_2(3), 0L, 0, false, 0, 0, inlineContent, null, null, restartComposer,
                    dirty & 0x380, 0, 228856);
        }
        // The stored lambda keeps the caller's original changed value rather than dirty.
        t2_2 scope = restartComposer.M();
        if (scope != null) {
            scope.d = new DetailLambda(iconColor, textColor, text, changed);
        }
    }
}
