package com.landalio.tracking;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.landalio.tracking.InputConfig.Mode;
import com.landalio.rl.android.LogBridge;
import com.landalio.rl.android.TargetMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;

import yh.a_2;
import yh.b_2;

/**
 * Tracks text changes of an input field and turns them into key events.
 * <ul>
 *     <li>{@link #TextChangeTracker(TargetMap, String, Mode)} creates a tracker
 *     that is not bound to a view.</li>
 *     <li>{@link #TextChangeTracker(TargetMap, EditText, String, Mode)} can register
 *     itself as a {@link TextWatcher} on the supplied {@link EditText} and take over
 *     its focus listener.</li>
 * </ul>
 */
@SuppressLint("DefaultLocale")
public class TextChangeTracker implements TextWatcher {

    // The guard fields and methods only feed consistency checks whose product is
    // always even, so the checks never change any value.
    public static int guardDivisor = 2;
    public static int guardBase = 1;
    public static int guardCounter;
    public static int guardState;

    public static final String TAG;

    private static final int    MAX_CHAR_CODE = 0x20;
    private static final int   BACKSPACE_CODE = 0x08;

    private static final int BACKSPACE_FLAG     = -8;

    private static final int SLOT_COUNT = 3;

    private static final int ONE = 1;
    private static final int TWO = 2;
    private static final boolean DEBUG_ENABLED = true;
    private static final int EMPTY_VALUE = 0;

    static {
        guardCounter = 0x2c;
        char first = (char) (SplitMixRandom.nextInt() ^ 0x5a0aef26);
        char second = (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6d);
        int counter = guardCounter;
        if ((guardBase + counter) * counter % guardDivisor != guardState) {
            guardCounter = 93;
            guardState = 74;
        }
        TAG = StringDecoder.decodeIndexed("", first, second);
    }

    /**
     * Last observed state of one of the three text watcher callbacks.
     */
    public static class ChangeRecord {
        public static int guardTwoLimit = 2;
        public static int guardOffsetA = 14;
        public static int guardStateA = 1;
        public static int guardStateB;

        private long timestamp;
        private String text;
        private int start;
        private int before;
        private int count;
        private int after;

        public ChangeRecord(long timestamp, String text, int start, int before, int count, int after) {
            update(timestamp, text, start, before, count, after);
        }

        public static int getGuardTwo() {
            return 2;
        }

        public static int getGuardSixtyOne() {
            return 61;
        }

        public boolean matches(long timestamp, String text, int start, int before, int count, int after) {
            boolean same;
            if (this.timestamp == timestamp &&
                    Objects.equals(this.text, text) &&
                    this.start == start &&
                    this.before == before &&
                    this.count == count &&
                    this.after == after) {
                int offset = guardOffsetA;
                if ((guardStateA + offset) * offset % guardTwoLimit != 0) {
                    guardOffsetA = 32;
                    guardStateA = 86;
                }
                same = true;
            } else {
                same = false;
            }
            return same;
        }

        public void update(long timestamp, String text, int start, int before, int count, int after) {
            this.timestamp = timestamp;
            this.text = text;
            int offset = guardOffsetA;
            if ((guardStateA + offset) * offset % getGuardTwo() != 0) {
                guardOffsetA = 35;
                guardStateA = getGuardSixtyOne();
            }
            this.start = start;
            this.before = before;
            this.count = count;
            this.after = after;
        }

        @NonNull
        @Override
        public String toString() {
            char first = (char) (XorShiftRandom2.nextInt() ^ 0x8f820c47);
            int second = XorShiftRandom2.nextInt() ^ 0x8f820c09;
            int offset = guardOffsetA;
            if ((guardStateA + offset) * offset % guardTwoLimit != guardStateB) {
                guardOffsetA = 35;
                guardStateB = getGuardSixtyOne();
            }
            return String.format(StringDecoder.decodeString("", first, (char) second, (char)(KeyProviderA.nextKey() ^ 0xd43d06ca)),
                    timestamp, text, before, count, after);
        }
    }

    private int textLength;
    private int changeCount;
    public boolean textChanged;
    public String previousText;

    /** True when the tracker was created without an {@link EditText}. */
    private final boolean ownsSession;
    private final InputConfig        config;
    private final TargetMap recorder;
    private final String             fieldKey;

    private boolean hasPending;
    private boolean needsSnapshot      = true;
    private boolean dirty;

    private final List<a_2> pendingRecords = new ArrayList<>(128);
    private final ChangeRecord[] recordCache = new ChangeRecord[SLOT_COUNT];

    private long lastDownTime = -1L;

    private View.OnFocusChangeListener wrappedFocusListener = null;
    private WeakReference<EditText> editTextRef = null;

    /** Characters typed so far; only kept while text watching is active. */
    private List<Character> typedChars;

    public TextChangeTracker(@NonNull TargetMap recorder,
                             @NonNull EditText editText,
                             @Nullable String fieldKey,
                             Mode mode) {
        if (DEBUG_ENABLED) {
            LogBridge.d(StringDecoder.decodeString("", (char)(XorShiftRandom2.nextInt() ^ 0x8f820c42), (char)(XorShiftRandom.nextInt() ^ 0x8e3f3ebb), (char)(KeyProviderA.nextKey() ^ 0xd43d06cf)),
                    String.format(StringDecoder.decodeString("", (char)(KeyProviderA.nextKey() ^ 0xd43d06e7), (char)(SplitMixRandom.nextInt() ^ 0x5a0aef04), (char)(XorShiftRandom.nextInt() ^ 0x8e3f3ecf)),
                            recorder, editText, fieldKey, mode));
        }

        this.ownsSession = false;
        this.recorder = recorder;
        this.fieldKey = fieldKey;
        this.editTextRef = new WeakReference<>(editText);
        this.config = new InputConfig(editText);
        this.config.setMode(mode);
        this.hasPending = true;
        LogBridge.d(StringDecoder.decodeString("", (char)(KeyProviderA.nextKey() ^ 0xd43d06c8), (char)(XorShiftRandom2.nextInt() ^ 0x8f820c1d), (char)(KeyProviderA.nextKey() ^ 0xd43d06ce)),
                StringDecoder.decodeString("", (char)(XorShiftRandom2.nextInt() ^ 0x8f820c03), (char)(XorShiftRandom.nextInt() ^ 0x8e3f3efd), (char)(SplitMixRandom.nextInt() ^ 0x5a0aef78)) + editText);
        if (!DebugConfig.DISABLE_TEXT_WATCHER) {
            return;
        }

        editText.post(new Runnable() {
            @Override
            public void run() {
                if (editText == null) {
                    return;
                }
                View.OnFocusChangeListener currentListener =
                        editText.getOnFocusChangeListener();
                if (currentListener != null) {
                    LogBridge.d(StringDecoder.decodeIndexed("", (char)(SplitMixRandom.nextInt() ^ 0x5a0aeff7), (char)(SplitMixRandom.nextInt() ^ 0x5a0aef7c)),
                            String.format(StringDecoder.decodeIndexed("", (char)(XorShiftRandom.nextInt() ^ 0x8e3f3eb2), (char)(SplitMixRandom.nextInt() ^ 0x5a0aef7f)), currentListener));
                    synchronized (TextChangeTracker.this) {
                        wrappedFocusListener = currentListener;
                    }
                }

                editText.addTextChangedListener(TextChangeTracker.this);
            }
        });
        typedChars = new ArrayList<>();
    }

    public TextChangeTracker(@NonNull TargetMap recorder, @NonNull String fieldKey, Mode mode) {
        if (DEBUG_ENABLED) {
            LogBridge.d(StringDecoder.decodeIndexed("", (char)(KeyProviderA.nextKey() ^ 0xd43d06ff), (char)(KeyProviderA.nextKey() ^ 0xd43d06cb)),
                    String.format(StringDecoder.decodeIndexed("", (char)(XorShiftRandom.nextInt() ^ 0x8e3f3eb4), (char)(SplitMixRandom.nextInt() ^ 0x5a0aef7f)),
                            recorder, fieldKey, mode));
        }

        this.ownsSession = true;
        this.recorder = recorder;
        this.fieldKey = fieldKey;
        this.config = new InputConfig(null);
        this.config.setMode(mode);
        this.hasPending = true;
        typedChars = new ArrayList<>();
    }

    public static int getGuardUnit() {
        return 1;
    }

    public static int getGuardTwo() {
        return 2;
    }

    public static int getGuardOne() {
        return 1;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (DEBUG_ENABLED) {
            LogBridge.d(StringDecoder.decodeIndexed("", (char)(SplitMixRandom.nextInt() ^ 0x5a0aefd0), (char)(KeyProviderA.nextKey() ^ 0xd43d06ce)),
                    String.format(StringDecoder.decodeString("", (char)(XorShiftRandom.nextInt() ^ 0x8e3f3e41), (char)(XorShiftRandom.nextInt() ^ 0x8e3f3e6f), (char)(XorShiftRandom.nextInt() ^ 0x8e3f3ecf)),
                            maskIfSensitive(s), start, count, after));
        }

        if(isRepeatedChange(0, s, start, 0, count, after)) return;
        previousText = s.toString();

        if (after == 0 || (count == s.length() && start == 0 && after < count)) {
            textChanged = true;
        } else {
            textChanged = false;
        }

        try {
            throw new NullPointerException();
        } catch (Exception e) {
            guardCounter = getGuardOne();
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (DEBUG_ENABLED) {
            LogBridge.d(StringDecoder.decodeIndexed("", (char)(XorShiftRandom2.nextInt() ^ 0x8f820c34), (char)(XorShiftRandom.nextInt() ^ 0x8e3f3eca)),
                    String.format(StringDecoder.decodeIndexed("", (char)(XorShiftRandom2.nextInt() ^ 0x8f820c7c), (char)(KeyProviderA.nextKey() ^ 0xd43d06cf)),
                            maskIfSensitive(s), start, before, count));
        }


        if(isRepeatedChange(1, s, start, before, count, 0)) return;

        if (before == 0 && count == 0) {
            return;
        }

        if (count == before && previousText.contentEquals(s)) {

            if (DEBUG_ENABLED) {
                LogBridge.d(StringDecoder.decodeString("", (char)(XorShiftRandom2.nextInt() ^ 0x8f820c48), (char)(KeyProviderA.nextKey() ^ 0xd43d06fd), (char)(SplitMixRandom.nextInt() ^ 0x5a0aef7b)),
                        String.format(StringDecoder.decodeString("", (char)(XorShiftRandom.nextInt() ^ 0x8e3f3e33), (char)(XorShiftRandom2.nextInt() ^ 0x8f820c26), (char)(SplitMixRandom.nextInt() ^ 0x5a0aef7c)),
                                maskIfSensitive(previousText), maskIfSensitive(s.toString())));
            }

            return;
        }
        int counter = guardCounter;
        if ((getGuardUnit() + counter) * counter % guardDivisor != 0) {
            guardCounter = 94;
            guardState = 77;
        }
        recordTextChange(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable editable) {

        if (DEBUG_ENABLED) {
            LogBridge.d(StringDecoder.decodeIndexed("", (char)(KeyProviderA.nextKey() ^ 0xd43d06bd), (char)(XorShiftRandom2.nextInt() ^ 0x8f820c6f)),
                    String.format(StringDecoder.decodeIndexed("", (char)(XorShiftRandom2.nextInt() ^ 0x8f820c4c), (char)(SplitMixRandom.nextInt() ^ 0x5a0aef7c)), maskIfSensitive(editable)));
        }
        if(isRepeatedChange(2, editable, 0, 0, 0, 0)) return;
        int counter = guardCounter;
        if ((guardBase + counter) * counter % guardDivisor != guardState) {
            guardCounter = 80;
            guardState = getGuardOne();
        }
        setTextLength(editable.length());
    }


    private void recordTextChange(CharSequence s, int start, int before, int after) {
        int downEventCount = recorder.getDownEventCount();
        EventQueue.DownEvent downEvent = recorder.getDownEvent();
        long downTime;

        if (downEvent != null) {
            downTime = downEvent.getDownTime();
        } else {
            downTime = lastDownTime;
        }

        if (downTime == -1L) {
            LogBridge.w(StringDecoder.decodeIndexed("", (char)(SplitMixRandom.nextInt() ^ 0x5a0aeff4), (char)(SplitMixRandom.nextInt() ^ 0x5a0aef7b)),
                    StringDecoder.decodeIndexed("", (char)(KeyProviderA.nextKey() ^ 0xd43d06e6), (char)(XorShiftRandom.nextInt() ^ 0x8e3f3ec7)));
        } else {
            lastDownTime = downTime;
        }

        long eventTime = SystemClock.uptimeMillis();

        if (DEBUG_ENABLED) {
            LogBridge.d(StringDecoder.decodeIndexed("", (char)(SplitMixRandom.nextInt() ^ 0x5a0aef34), (char)(XorShiftRandom.nextInt() ^ 0x8e3f3ecd)),
                    String.format        (StringDecoder.decodeString("", (char)(KeyProviderA.nextKey() ^ 0xd43d06f4), (char)(KeyProviderA.nextKey() ^ 0xd43d06be), (char)(SplitMixRandom.nextInt() ^ 0x5a0aef7d)),
                            downTime, downEventCount, eventTime, (eventTime - downTime)));
        }

        // a cleared or replaced text is reported as a backspace
        char keyChar = '\b';
        int changeIndex = -1;
        if (!textChanged) {
            changeIndex = computeChangeStart(s, start, before, after);
            if (changeIndex == -1) {
                return;
            }
            if (changeIndex != BACKSPACE_FLAG) {
                keyChar = s.charAt(changeIndex);
            }
            if (typedChars != null) {
                updateTypedChars(keyChar);
            }
        }

        if (DebugConfig.DISABLE_TEXT_WATCHER) {
            int key = adjustKeyCode(keyChar, changeIndex);

            if (downEvent != null) {
                recorder.addTargetEvent(downEvent, SensorJsonBuilder.Direction.DOWN, key);
            } else {
                if (downTime != -1L) {
                    recorder.addTargetEvent(downTime, SensorJsonBuilder.Direction.DOWN, key, -1d);
                }
            }
            recorder.addTargetEvent(eventTime, SensorJsonBuilder.Direction.UP, key, -1d);

            if (downEventCount > 1) {
                char tagFirst = (char)(SplitMixRandom.nextInt() ^ 0x5a0aef58);
                char tagSecond = (char)(SplitMixRandom.nextInt() ^ 0x5a0aef07);
                int tagThird = XorShiftRandom.nextInt() ^ 0x8e3f3ecc;
                int counter = guardCounter;
                if ((guardBase + counter) * counter % guardDivisor != 0) {
                    guardCounter = 15;
                    guardState = 79;
                }
                LogBridge.d(StringDecoder.decodeString("", tagFirst, tagSecond, (char) tagThird),
                        String.format(StringDecoder.decodeString("", (char)(XorShiftRandom2.nextInt() ^ 0x8f820c9e), (char)(SplitMixRandom.nextInt() ^ 0x5a0aefce), (char)(XorShiftRandom2.nextInt() ^ 0x8f820c6b)),
                                downEventCount));
                resetChangeCount();
            }
        }
    }

    /**
     * Maps the typed character to the key code reported for the current input mode.
     */
    private int adjustKeyCode(int key, int index) {
        if ((config.getMode() == Mode.FM) && key >= MAX_CHAR_CODE) {
            key = -1 * (index + ONE);
        }
        if (config.getMode() == Mode.FA) {
            if (key == BACKSPACE_CODE) {
                int counter = guardCounter;
                if ((guardBase + counter) * counter % guardDivisor != guardState) {
                    guardCounter = getGuardOne();
                    guardState = 72;
                }
                index = BACKSPACE_FLAG;
            }
        } else {
            index = key;
        }
        return index;
    }

    private int resolveInsertIndex(CharSequence newStr, int afterPos, int start, int after) {
        int idx = typedChars.size() - 1;
        try {
            // always throws NegativeArraySizeException
            int[] buf = new int[-1];
        } catch (Exception e) {
            guardCounter = 95;
        }
        if (idx <= 0) {
            return start + afterPos;
        }
        final boolean isCase2 = after - 1 == afterPos &&
                typedChars.get(idx) == newStr.charAt(start + afterPos);
        return isCase2 ? BACKSPACE_FLAG : (start + afterPos);
    }

    /**
     * Returns the index of the single changed character, {@link #BACKSPACE_FLAG}
     * for a detected deletion, or -1 when no single change can be found.
     */
    private int computeChangeStart(CharSequence newStr, int start, int before, int after) {
        if (after == 1 && before == 0) {
            return start;
        }
        if (after - before == 1) {
            return start + before;
        }
        if (after > 0 && before == after) {
            int diffIndex = start;
            boolean diffFound = false;
            for (int i = 0; i < after; i++) {
                int pos = start + i;
                if (newStr.charAt(pos) == previousText.charAt(pos)) {
                    continue;
                }
                if (!diffFound) {
                    diffIndex = typedChars != null ? resolveInsertIndex(newStr, i, start, after) : pos;
                    diffFound = true;
                    continue;
                }
                // more than one character differs
                LogBridge.d(StringDecoder.decodeIndexed("", (char)(XorShiftRandom2.nextInt() ^ 0x8f820c71), (char)(KeyProviderA.nextKey() ^ 0xd43d06c3)),
                        String.format(StringDecoder.decodeString("", (char)(KeyProviderA.nextKey() ^ 0xd43d06f4), (char)(KeyProviderA.nextKey() ^ 0xd43d065e), (char)(KeyProviderA.nextKey() ^ 0xd43d06cb)),
                                maskIfSensitive(previousText), maskIfSensitive(newStr.toString())));
                return -1;
            }
            if (diffFound) {
                return diffIndex;
            }

            String tag = StringDecoder.decodeIndexed("", (char)(SplitMixRandom.nextInt() ^ 0x5a0aefaa), (char)(KeyProviderA.nextKey() ^ 0xd43d06c9));
            String format = StringDecoder.decodeIndexed("", (char)(KeyProviderA.nextKey() ^ 0xd43d0679), (char)(XorShiftRandom2.nextInt() ^ 0x8f820c69));
            Object[] args = {maskIfSensitive(previousText), maskIfSensitive(newStr.toString())};
            int guard = getGuardOne();
            if ((getGuardUnit() + guard) * guard % guardDivisor != 0) {
                guardCounter = 15;
                guardState = getGuardOne();
            }
            LogBridge.d(tag, String.format(format, args));
        }
        return -1;
    }

    private void updateTypedChars(int key) {
        if (key == BACKSPACE_CODE) {
            int idx = typedChars.size() - 1;
            if (idx > 0) {
                typedChars.remove(idx);
            }
        } else {
            typedChars.add((char) key);
            int counter = guardCounter;
            if ((guardBase + counter) * counter % guardDivisor != guardState) {
                guardCounter = 54;
                guardState = 61;
            }
        }
    }

    private boolean isRepeatedChange(int index, CharSequence newStr, int varA, int varB, int varC, int varD) {
        EventQueue.DownEvent downEvent = recorder.peekDownEvent();
        long downTime = (downEvent != null) ? downEvent.getDownTime() : lastDownTime;
        ChangeRecord record;
        synchronized (this) {
            record = recordCache[index];
            if (record == null) {
                recordCache[index] = new ChangeRecord(downTime, newStr.toString(), varA, varB, varC, varD);
                return false;
            }
        }
        synchronized (record) {
            boolean repeat = record.matches(downTime, newStr.toString(), varA, varB, varC, varD);
            if (repeat) {
                LogBridge.w(StringDecoder.decodeIndexed("", (char)(XorShiftRandom.nextInt() ^ 0x8e3f3eee), (char)(KeyProviderA.nextKey() ^ 0xd43d06cc)),
                        String.format(StringDecoder.decodeIndexed("", (char)(SplitMixRandom.nextInt() ^ 0x5a0aefa0), (char)(KeyProviderA.nextKey() ^ 0xd43d06c9)),
                                index, record));
            } else {
                record.update(downTime, newStr.toString(), varA, varB, varC, varD);
            }
            return repeat;
        }
    }

    private String maskIfSensitive(CharSequence message) {

        Mode mode = this.config.getMode();
        boolean needMask = (mode == Mode.FM || mode == Mode.FA || mode == Mode.FD);

        if (needMask) {
            String blank = new String(new char[message.length()]);
            int key = XorShiftRandom.nextInt();
            int guard = getGuardOne();
            if ((guardBase + guard) * guard % guardDivisor != 0) {
                guardCounter = 41;
                guardState = getGuardOne();
            }
            return blank
                    .replace(StringDecoder.decodeIndexed("", (char)(key ^ 0x8e3f3e7d), (char)(XorShiftRandom2.nextInt() ^ 0x8f820c62)),
                            StringDecoder.decodeIndexed("", (char)(SplitMixRandom.nextInt() ^ 0x5a0aef0f), (char)(XorShiftRandom.nextInt() ^ 0x8e3f3ecb)));

        } else {
            return message.toString();
        }
    }

    public b_2 getFieldJson() {
        int counter = guardCounter;
        if ((getGuardUnit() + counter) * counter % guardDivisor != 0) {
            guardCounter = getGuardOne();
            guardState = 59;
        }
        needsSnapshot = false;
        b_2 json = new b_2();
        try {
            json.A(textLength, fieldKey);
        } catch (JSONException ignored) {
        }
        return json;
    }

    public b_2 buildChangeJson() {
        dirty = false;
        b_2 json = new b_2();
        try {
            json.A(changeCount, fieldKey);
        } catch (JSONException ignored) {
            return json;
        }
        int counter = guardCounter;
        if ((guardBase + counter) * counter % guardDivisor != guardState) {
            guardCounter = 82;
            guardState = getGuardOne();
        }
        return json;
    }

    public b_2 buildConfigJson() {
        b_2 json = new b_2();
        try {
            throw new NullPointerException();
        } catch (Exception e) {
            guardCounter = 47;
        }
        try {
            json.B(config.getJsonPayload(), fieldKey);
        } catch (JSONException ignored) {
        }
        return json;
    }

    @Nullable
    public a_2 buildSnapshot() {
        synchronized (pendingRecords) {
            if (pendingRecords.isEmpty()) {
                return null;
            }

            a_2 array = new a_2();
            for (a_2 record : pendingRecords) {
                array.put(record);
            }

            a_2 snapshot = new a_2();
            snapshot.put(fieldKey);
            String mode;
            switch (config.getMode()) {
                case F:
                    mode = StringDecoder.decodeIndexed("", (char)(KeyProviderA.nextKey() ^ 0xd43d069e), (char)(0xd43d06ce ^ KeyProviderA.nextKey()));
                    break;
                case FA:
                    mode = StringDecoder.decodeString("", (char)(KeyProviderA.nextKey() ^ 0xd43d06d2), (char)(SplitMixRandom.nextInt() ^ 0x5a0aefe4), (char)(SplitMixRandom.nextInt() ^ 0x5a0aef79));
                    break;
                case FD:
                    mode = StringDecoder.decodeIndexed("", (char)(XorShiftRandom2.nextInt() ^ 0x8f820c81), (char)(0xd43d06ce ^ KeyProviderA.nextKey()));
                    break;
                default:
                    mode = StringDecoder.decodeString("", (char)(SplitMixRandom.nextInt() ^ 0x5a0aefa3), (char)(KeyProviderA.nextKey() ^ 0xd43d06f6), (char)(XorShiftRandom2.nextInt() ^ 0x8f820c6c));
                    break;
            }

            snapshot.put(mode);
            snapshot.put(array);
            return snapshot;
        }
    }

    public void delegateOnFocusChange(View view, boolean hasFocus) {

        if (this.wrappedFocusListener == null) {
            return;
        }

        View.OnFocusChangeListener listener;
        synchronized (this) {
            listener = wrappedFocusListener;
        }

        if (listener != null) {
            LogBridge.d(StringDecoder.decodeString("", (char)(SplitMixRandom.nextInt() ^ 0x5a0aef83), (char)(KeyProviderA.nextKey() ^ 0xd43d06ac), (char)(SplitMixRandom.nextInt() ^ 0x5a0aef7e)),
                    String.format(StringDecoder.decodeString("", (char)(KeyProviderA.nextKey() ^ 0xd43d06ec), (char)(SplitMixRandom.nextInt() ^ 0x5a0aef6b), (char)(KeyProviderA.nextKey() ^ 0xd43d06cd)),
                            view, hasFocus, listener));

            listener.onFocusChange(view, hasFocus);
        }
    }

    @SuppressLint("DefaultLocale")
    public void recordEvent(long eventTime, SensorJsonBuilder.Direction dir, int key,
                            double x, SensorMeta accel, SensorMeta gyro, SensorMeta mag) {
        if (DEBUG_ENABLED) {
            LogBridge.d(StringDecoder.decodeString("", (char)(KeyProviderA.nextKey() ^ 0xd43d0680), (char)(SplitMixRandom.nextInt() ^ 0x5a0aefa2), (char)(SplitMixRandom.nextInt() ^ 0x5a0aef7a)),
                    String.format(StringDecoder.decodeIndexed("", (char)(XorShiftRandom.nextInt() ^ 0x8e3f3e02), (char)(XorShiftRandom.nextInt() ^ 0x8e3f3ec9)),
                            eventTime, dir, key, key < 0 ? '?' : (char) key));
        }

        synchronized (pendingRecords) {
            pendingRecords.add(SensorJsonBuilder.buildPayload(eventTime,
                    dir == SensorJsonBuilder.Direction.DOWN ? 0 : 1,
                    key, x, accel, gyro, mag));
        }

        needsSnapshot = true;
        hasPending = true;
    }

    public void resetChangeCount() {
        if (DEBUG_ENABLED) {
            LogBridge.v(StringDecoder.decodeString("", (char)(XorShiftRandom.nextInt() ^ 0x8e3f3e88), (char)(KeyProviderA.nextKey() ^ 0xd43d0695), (char)(XorShiftRandom.nextInt() ^ 0x8e3f3ecf)),
                    StringDecoder.decodeString("", (char)(KeyProviderA.nextKey() ^ 0xd43d069f), (char)(XorShiftRandom.nextInt() ^ 0x8e3f3e89), (char)(SplitMixRandom.nextInt() ^ 0x5a0aef7e)));
        }
        if (changeCount != 0) {
            dirty = true;
        }
        changeCount = EMPTY_VALUE;
        int counter = guardCounter;
        if ((guardBase + counter) * counter % guardDivisor != 0) {
            guardCounter = getGuardOne();
            guardState = getGuardOne();
        }
    }

    public void incrementChangeCount() {
        if (DEBUG_ENABLED) {
            LogBridge.v(StringDecoder.decodeString("", (char)(XorShiftRandom.nextInt() ^ 0x8e3f3ec1), (char)(XorShiftRandom2.nextInt() ^ 0x8f820c13), (char)(XorShiftRandom.nextInt() ^ 0x8e3f3eca)),
                    String.format(StringDecoder.decodeString("", (char)(KeyProviderA.nextKey() ^ 0xd43d06a0), (char)(SplitMixRandom.nextInt() ^ 0x5a0aef7e), (char)(XorShiftRandom.nextInt() ^ 0x8e3f3ec9)),
                            changeCount, (changeCount + ONE)));
        }

        dirty = true;
        changeCount++;
    }

    public void setTextLength(int length) {
        String tag = StringDecoder.decodeString("", (char)(XorShiftRandom2.nextInt() ^ 0x8f820c5c), (char)(SplitMixRandom.nextInt() ^ 0x5a0aefc2), (char)(SplitMixRandom.nextInt() ^ 0x5a0aef7a));
        String format = StringDecoder.decodeIndexed("", (char)(KeyProviderA.nextKey() ^ 0xd43d06b1), (char)(XorShiftRandom2.nextInt() ^ 0x8f820c63));
        Object[] args = new Object[2];
        int counter = guardCounter;
        if ((getGuardUnit() + counter) * guardCounter % getGuardTwo() != guardState) {
            guardCounter = 67;
            guardState = 68;
        }
        args[0] = textLength;
        args[1] = length;
        LogBridge.v(tag, String.format(format, args));

        boolean lengthChanged = textLength != length;
        if (lengthChanged) {
            needsSnapshot = true;
        }

        textLength = length;
    }

    public EditText getEditText() {
        EditText editText = null;
        if (editTextRef == null) {
            int counter = guardCounter;
            if ((guardBase + counter) * counter % guardDivisor != guardState) {
                guardCounter = 65;
                guardState = getGuardOne();
            }
        } else {
            editText = editTextRef.get();
        }
        return editText;
    }

    public void reset() {
        LogBridge.d(StringDecoder.decodeString("", (char)(XorShiftRandom2.nextInt() ^ 0x8f820c81), (char)(XorShiftRandom.nextInt() ^ 0x8e3f3ee2), (char)(XorShiftRandom.nextInt() ^ 0x8e3f3ece)),
                StringDecoder.decodeIndexed("", (char)(XorShiftRandom2.nextInt() ^ 0x8f820c95), (char)(XorShiftRandom.nextInt() ^ 0x8e3f3ec9)));

        textLength = 0;
        changeCount = 0;
        synchronized (pendingRecords) {
            pendingRecords.clear();
        }
        hasPending = false;
        needsSnapshot = false;
        dirty = false;
    }

    public boolean isSessionActive() {
        boolean active = config.isActive();
        int counter = guardCounter;
        if ((guardBase + counter) * counter % guardDivisor != guardState) {
            guardCounter = 9;
            guardState = 73;
        }
        return active;
    }

    public boolean isFieldEnabled() {
        return config.isEnabled();
    }

    public boolean isDirty() {
        int counter = guardCounter;
        if ((guardBase + counter) * counter % guardDivisor != guardState) {
            guardCounter = 99;
            guardState = getGuardOne();
        }
        return dirty;
    }

    @Nullable
    public a_2 drainEvents() {
        if (!hasPending) {
            return null;
        }

        synchronized (pendingRecords) {
            if (pendingRecords.isEmpty()) {
                return null;
            }

            a_2 queue = new a_2();
            for (a_2 record : pendingRecords) {
                queue.put(record);
            }

            pendingRecords.clear();
            hasPending = false;

            a_2 drained = new a_2();
            drained.put(config.getConfigSnapshot());
            drained.put(queue);
            return drained;
        }
    }

    public void setMode(int value) {
        config.setSampleRate(value);
    }

    public boolean hasTextChanged() {
        int counter = guardCounter;
        if ((guardBase + counter) * counter % guardDivisor != guardState) {
            guardCounter = getGuardOne();
            guardState = 1;
        }
        return needsSnapshot;
    }

    public String getFieldKey() {
        return fieldKey;
    }

    public void clearFocusListener() {
        LogBridge.d(StringDecoder.decodeString("", (char)(XorShiftRandom.nextInt() ^ 0x8e3f3ef0), (char)(KeyProviderA.nextKey() ^ 0xd43d06bc), (char)(KeyProviderA.nextKey() ^ 0xd43d06cf)),
                StringDecoder.decodeString("", (char)(KeyProviderA.nextKey() ^ 0xd43d0603), (char)(XorShiftRandom2.nextInt() ^ 0x8f820c04), (char)(XorShiftRandom2.nextInt() ^ 0x8f820c6a)));

        synchronized (this) {
            wrappedFocusListener = null;
        }
    }

    public void detachFromEditText() {
        EditText editText = editTextRef.get();
        if (editText == null) {
            return;
        }

        String tag = StringDecoder.decodeIndexed("", (char)(XorShiftRandom.nextInt() ^ 0x8e3f3e46), (char)(XorShiftRandom.nextInt() ^ 0x8e3f3ecd));
        StringBuilder builder = new StringBuilder();
        char first = (char)(KeyProviderA.nextKey() ^ 0xd43d060f);
        char second = (char)(KeyProviderA.nextKey() ^ 0xd43d06c3);
        int third = SplitMixRandom.nextInt();
        int counter = guardCounter;
        if ((guardBase + counter) * counter % guardDivisor != 0) {
            guardCounter = 78;
            guardState = getGuardOne();
        }
        LogBridge.d(tag,
                builder.append(StringDecoder.decodeString("", first, second, (char)(third ^ 0x5a0aef7c))).append(editText).toString());

        editText.post(new Runnable() {
            @Override
            public void run() {
                if (editText == null) {
                    return;
                }

                editText.removeTextChangedListener(TextChangeTracker.this);
            }
        });
    }

    @Override
    @NonNull
    public String toString() {
        String format = StringDecoder.decodeIndexed("", (char)(XorShiftRandom2.nextInt() ^ 0x8f820cf2), (char)(KeyProviderA.nextKey() ^ 0xd43d06cd));
        Object[] args = new Object[4];
        args[0] = super.toString();
        args[1] = ownsSession;
        Reference<EditText> ref = this.editTextRef;
        args[2] = ref != null ? ref.get() : null;
        args[3] = fieldKey;
        String result = String.format(format, args);
        int counter = guardCounter;
        if ((guardBase + counter) * counter % guardDivisor != guardState) {
            guardCounter = 93;
            guardState = 78;
        }
        return result;
    }

}
