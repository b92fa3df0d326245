/*
 * Holds the configuration a behavioural data collector reads at run time: which input channels are
 * on (keyboard, touch, legacy touch, device, location, context, raw), which fields and activities
 * are normal, masked, ignored, included or kept from sending, the batch frequencies, a log level,
 * a PII mode and an optional field callback. The constructor fills every value with a default, and
 * callers then adjust it through enable/disable methods and setters before the collectors query
 * it. Most accessors first run a parity check on the shared static guard fields; the check never
 * changes the value they return. Instances carry no synchronisation.
 */
package com.landalio.tracking;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import com.landalio.rl.android.ILandaLioFieldCallback;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashSet;
import java.util.Set;

/**
 * Object holding all collector settings.
 */
public class CollectionSettings {
	// Shared state of the opaque checks in the accessors below.
	public static int guardCounter = 63;
	public static int guardStep = 1;
	public static int guardModulus = 2;
	/**
	 * Defaults to 0, which matches the parity result. The guarded branches only run when the check
	 * differs from guardValue or 0, so they stay skipped while guardStep, guardModulus and
	 * guardValue keep their initial values.
	 */
	public static int guardValue;

	// CollectionSettings fields
	private String webFieldIdentifierAttribute;
	private boolean hierarchyChangesEnabled;
	private boolean keyboardDataEnabled;
	private boolean touchDataEnabled;
	private boolean legacyTouchDataEnabled;
	private boolean deviceDataEnabled;
	private boolean locationDataEnabled;
	private boolean contextDataEnabled;
	private boolean rawDataEnabled;
	private int logLevel;
	private boolean suffixRemovalEnabled;
	private int piiDataMode;
	private boolean anonymousMaskedCollection;

	/**
	 * Each set is created empty in the constructor. The setters store the caller's set by
	 * reference, and the getters hand out that same object, so edits made through either side
	 * change these settings directly.
	 */
	private Set<String> normalFields;
	private Set<String> maskedFields;
	private Set<String> includedActivities;
	private Set<String> ignoredActivities;
	private Set<String> noSendingActivities;
	private Set<String> ignoredFields;

	private ILandaLioFieldCallback fieldCallback;
	/**
	 * A value of -1 means not set. sendInChunks and sendSeparateChunks compare these against 0 and
	 * -1 to pick the batching mode.
	 */
	private long chunksFrequency;
	private long keystrokesFrequency;
	private long touchFrequency;
	private long bhsOptions;

	private boolean excludeData;
	private boolean javascriptInjected;

	/**
	 * Constructor with default values, except for hierarchyChangesEnabled which is passed in.
	 * @param hierarchyChangesEnabled whether hierarchy changes are listened to
	 */
	public CollectionSettings(boolean hierarchyChangesEnabled) {
		// Every field is given a value here, so no getter ever returns a null set. Only keyboard
		// and touch collection start enabled.
		this.hierarchyChangesEnabled = hierarchyChangesEnabled;
		keyboardDataEnabled = true;
		touchDataEnabled = true;
		legacyTouchDataEnabled = false;
		deviceDataEnabled = false;
		locationDataEnabled = false;
		contextDataEnabled = false;
		rawDataEnabled = false;
		// Integer.MAX_VALUE is the starting log level until setLogLevel replaces it.
		logLevel = Integer.MAX_VALUE;
		suffixRemovalEnabled = false;
		// Default PII mode, returned unchanged by collectPiiDataMode until setPiiDataMode is
		// called.
		piiDataMode = 2;
		anonymousMaskedCollection = false;

		normalFields = new HashSet<String>();
		maskedFields = new HashSet<String>();
		includedActivities = new HashSet<String>();
		ignoredActivities = new HashSet<String>();
		noSendingActivities = new HashSet<String>();
		ignoredFields = new HashSet<String>();

		fieldCallback = null;
		chunksFrequency = -1;
		keystrokesFrequency = -1;
		touchFrequency = -1;
		bhsOptions = -1;

		excludeData = false;
		javascriptInjected = false;
		// The default attribute name is produced at run time by StringDecoder.decode from the
		// literal and three key characters. Each character is an XOR of a generator's output with
		// a constant, so the constructor's result depends on those generators.
		webFieldIdentifierAttribute = StringDecoder.decodeString("hb", (char) (SplitMixRandom.nextInt() ^ 0x5a0aef48), (char) (KeyProviderA.nextKey() ^ 0xd43d0683), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6d));
	}

	/**
	 * Getter for webFieldIdentifierAttribute
	 */
	@NonNull
	public String getWebFieldIdentifierAttribute() {
		// guardOne() returns 1, so this is the same even-product check as the others and evaluates
		// to 0.
		if ((guardOne() + guardCounter) * guardCounter % guardModulus != guardValue) {
			guardCounter = guardSeventyOne();
			guardValue = 66;
		}
		return webFieldIdentifierAttribute;
	}

	/**
	 * Enables injection of the JavaScript collector
	 */
	public void enableJavascriptInjection() {
		if ((guardStep + guardCounter) * guardCounter % guardModulus != guardValue) {
			guardCounter = 43;
			guardValue = 90;
		}
		javascriptInjected = true;
	}

	/**
	 * Returns true, in case the JavaScript collector should be injected, otherwise false
	 */
	public boolean injectJavascriptCollector() {
		return javascriptInjected;
	}

	/**
	 * Getter for hierarchyChangesEnabled
	 */
	public boolean listenHierarchyChanges() {
		if ((guardStep + guardCounter) * guardCounter % guardModulus != guardValue) {
			guardCounter = guardSeventyOne();
			guardValue = guardSeventyOne();
		}
		return hierarchyChangesEnabled;
	}

	/**
	 * Returns true if context data extracting is turned on
	 */
	public boolean collectContextData() {
		if ((guardStep + guardCounter) * guardCounter % guardModulus != guardValue) {
			guardCounter = 55;
			guardValue = guardSeventyOne();
		}
		return contextDataEnabled;
	}
	
	/**
	 * Returns the current PII mode
	 */
	public int collectPiiDataMode() {
		if ((guardStep + guardCounter) * guardCounter % guardModulus != guardValue) {
			guardCounter = 76;
			guardValue = 2;
		}
		return piiDataMode;
	}

	/**
	 * Returns true if raw data extracting is turned on
	 */
	public boolean collectRawData() {
		// This assignment only changes the shared counter. With 33 the later checks still give (1
		// + 33) * 33 % 2 = 0.
		guardCounter = 33;
		return rawDataEnabled;
	}

	/**
	 * Returns true if touch data extracting is turned on
	 */
	public boolean collectTouchData() {
		// Compares against literal 0 rather than guardValue. With guardStep 1 the product is even,
		// so the branch is skipped.
		if ((guardStep + guardCounter) * guardCounter % guardModulus != 0) {
			guardCounter = 74;
			guardValue = 81;
		}
		return touchDataEnabled;
	}

	/**
	 * Returns true if touch (legacy) data extracting is turned on
	 */
	public boolean collectLegacyTouchData() {
		if ((guardStep + guardCounter) * guardCounter % guardModulus != guardZero()) {
			guardCounter = 6;
			guardValue = 71;
		}

		return legacyTouchDataEnabled;
	}

	/**
	 * Returns true if keyboard data extracting is turned on
	 */
	public boolean collectKeyboardData() {
		guardCounter = 24;
		return keyboardDataEnabled;
	}

	/**
	 * Returns true if device data extracting is turned on
	 */
	public boolean collectDeviceData() {
		if ((guardStep + guardCounter) * guardCounter % guardModulus != guardValue) {
			guardCounter = guardSeventyOne();
			guardValue = guardSeventyOne();
		}
		return deviceDataEnabled;
	}

	/**
	 * Returns true if location data extracting is turned on
	 */
	public boolean collectLocationData() {
		// Uses the constant 71 instead of the counter: (1 + 71) * 71 = 5112, and 5112 % 2 = 0, so
		// the branch is skipped whatever guardCounter holds.
		if ((guardStep + guardSeventyOne()) * guardSeventyOne() % guardModulus != guardValue) {
			guardCounter = 28;
			guardValue = guardSeventyOne();
		}
		return locationDataEnabled;
	}

	/**
	 * Returns the set of normal field IDs
	 */
	@NonNull
	public Set<String> getNormalFields() {
		if ((guardOne() + guardCounter) * guardCounter % guardModulus != 0) {
			guardCounter = 66;
			guardValue = 91;
		}
		return normalFields;
	}

	/**
	 * Returns the set of masked field IDs
	 */
	@NonNull
	public Set<String> getMaskedFields() {
		return maskedFields;
	}

	/**
	 * Returns the set of included activity IDs
	 */
	@NonNull
	public Set<String> getIncludedActivities() {
		if ((guardStep + guardCounter) * guardCounter % guardModulus != 0) {
			guardCounter = guardSeventyOne();
			guardValue = 57;
		}
		return includedActivities;
	}

	/**
	 * Returns the set of ignored activity IDs
	 */
	@NonNull
	public Set<String> getIgnoredActivities() {
		return ignoredActivities;
	}

	/**
	 * Returns the set of no-sending activity IDs
	 */
	@NonNull
	public Set<String> getNoSendingActivities() {
		if ((guardStep + guardCounter) * guardCounter % guardModulus != guardValue) {
			guardCounter = 75;
			guardValue = 54;
		}

		return noSendingActivities;
	}

	/**
	 * Returns the set of ignored fields
	 */
	@NonNull
	public Set<String> getIgnoredFields() {
		if ((guardOne() + guardSeventyOne()) * guardSeventyOne() % guardModulus != guardZero()) {
			guardCounter = 39;
			guardValue = guardSeventyOne();
		}

		return ignoredFields;
	}


	/**
	 * Getter for suffixRemovalEnabled
	 */
	public boolean removeSuffix() {
		if ((guardStep + guardCounter) * guardCounter % guardModulus != guardValue) {
			guardCounter = 44;
			guardValue = 17;
		}

		return suffixRemovalEnabled;
	}

	/**
	 * setter for includedActivities
	 */
	public void setIncludedActivities(@NonNull Set<String> includedActivities) {
		if ((guardStep + guardCounter) * guardCounter % guardModulus != 0) {
			guardCounter = guardSeventyOne();
			guardValue = 77;
		}

		// Replaces the whole set rather than merging into it, so any set previously returned by
		// getIncludedActivities is no longer the live one.
		this.includedActivities = includedActivities;
	}

	/**
	 * setter for ignoredActivities
	 */
	public void setIgnoredActivities(@NonNull Set<String> ignoredActivities) {
		if ((guardStep + guardCounter) * guardCounter % guardModulus != 0) {
			guardCounter = 5;
			guardValue = 78;
		}

		this.ignoredActivities = ignoredActivities;
	}

	/**
	 * setter for noSendingActivities
	 */
	public void setNoSendingActivities(@NonNull Set<String> noSendingActivities) {
		guardCounter = 60;
		// The second assignment overrides the first, leaving guardCounter at 71.
		guardCounter = guardSeventyOne();

		this.noSendingActivities = noSendingActivities;
	}

	/**
	 * setter for ignoredFields
	 */
	public void setIgnoredFields(@NonNull Set<String> ignoredFields) {
		guardCounter = guardSeventyOne();

		this.ignoredFields = ignoredFields;
	}

	/**
	 * setter for normalFields
	 */
	public void setNormalFields(@NonNull Set<String> finalFields) {
		// guardTwo() and guardZero() return 2 and 0, so this matches the usual check against
		// literal 0.
		if ((guardStep + guardCounter) * guardCounter % guardTwo() != guardZero()) {
			guardCounter = guardSeventyOne();
			guardValue = 36;
		}

		this.normalFields = finalFields;
	}

	/**
	 * setter for maskedFields
	 */
	public void setMaskedFields(@NonNull Set<String> maskedFields) {
		guardCounter = guardSeventyOne();

		this.maskedFields = maskedFields;
	}

	/**
	 * Returns true, if the collector should anonymize the masked data
	 */
	public boolean isAnonymousMaskedCollection() {
		return anonymousMaskedCollection;
	}

	/**
	 * Enables anonymous collection of masked data
	 */
	public void enableAnonymousMaskedCollection() {
		// Uses the constant form, (1 + 71) * 71 % 2 = 0, so only the flag assignment below takes
		// effect.
		if ((guardStep + guardSeventyOne()) * guardSeventyOne() % guardModulus != 0) {
			guardCounter = 73;
			guardValue = guardSeventyOne();
		}
		anonymousMaskedCollection = true;
	}
	
	/**
	 * Setter for logLevel
	 */
	public void setLogLevel(int logLevel) {
		if ((guardStep + guardCounter) * guardCounter % guardModulus != guardValue) {
			guardCounter = 87;
			guardValue = guardSeventyOne();
		}
		this.logLevel = logLevel;
	}

	/**
	 * Setter for piiDataMode
	 */
	public void setPiiDataMode(int piiDataMode) {
		// The value is stored without any range check.
		this.piiDataMode = piiDataMode;
	}
	
	/**
	 * Getter for logLevel
	 */
	public final int getLogLevel() {
		if ((guardOne() + guardCounter) * guardCounter % guardModulus != guardValue) {
			guardCounter = 14;
			guardValue = guardSeventyOne();
		}
		return logLevel;
	}

	/**
	 * Safely disables context data
	 */
	public void disableContextData() {
		contextDataEnabled = false;
	}

	/**
	 * Safely disables touch data
	 */
	public void disableTouchData() {
		touchDataEnabled = false;
		if ((guardStep + guardCounter) * guardCounter % guardModulus != 0) {
			guardCounter = 10;
			guardValue = 33;
		}
	}

	/**
	 * Safely enables legacy touch data
	 */
	public void enableLegacyTouchData() {
		if ((guardStep + guardCounter) * guardCounter % guardModulus != guardValue) {
			guardCounter = guardSeventyOne();
			guardValue = guardSeventyOne();
		}

		legacyTouchDataEnabled = true;
	}

	/**
	 * Safely enables raw data
	 */
	public void enableRawData() {
		rawDataEnabled = true;
		if ((guardStep + guardCounter) * guardCounter % guardModulus != guardValue) {
			guardCounter = 25;
			guardValue = guardSeventyOne();
		}
	}

	/**
	 * Safely disables keyboard data
	 */
	public void disableKeyboardData() {
		if ((guardStep + guardCounter) * guardCounter % guardModulus != guardValue) {
			guardCounter = 48;
			guardValue = guardSeventyOne();
		}

		keyboardDataEnabled = false;
	}

	/**
	 * Safely disables device data
	 */
	public void disableDeviceData() {
		if ((guardStep + guardCounter) * guardCounter % guardModulus != guardValue) {
			guardCounter = 11;
			guardValue = 21;
		}

		deviceDataEnabled = false;
	}

	/**
	 * Safely disables location data
	 */
	public void disableLocationData() {
		locationDataEnabled = false;
		if ((guardStep + guardCounter) * guardCounter % guardModulus != guardValue) {
			guardCounter = 70;
			guardValue = 41;
		}
	}

	/**
	 * Enables automatic removal of dynamic field id suffixes
	 */
	public void enableSuffixRemoval() {
		suffixRemovalEnabled = true;
	}

	/**
	 * Sets frequency for sending keystrokes and touchs in batch mode
	 */
	public void setKeystrokesAndTouchFrequency(long keystrokesFrequency, long touchFrequency) {
		// Both values are stored as given. Batching into separate chunks needs both to be above 0
		// while chunksFrequency stays -1.
		this.keystrokesFrequency = keystrokesFrequency;
		this.touchFrequency = touchFrequency;
	}
	
	/**
	 * Sets frequency for sending data in one batch
	 */
	public void setChunksFrequency(long chunksFrequency) {
		if ((guardStep + guardCounter) * guardCounter % guardModulus != guardZero()) {
			guardCounter = guardSeventyOne();
			guardValue = guardSeventyOne();
		}

		// Any positive value here makes sendInChunks return true regardless of the keystroke and
		// touch frequencies.
		this.chunksFrequency = chunksFrequency;
	}
	
	/**
	 * Sets the BHS options and the exclude data flag
	 */
	public void setBhsOptions(long bhsOptions, boolean excludeData) {
		// Both values are set together in one call, so excludeData cannot be changed without also
		// passing a bhsOptions value.
		this.bhsOptions = bhsOptions;
		this.excludeData = excludeData;
	}

	/**
	 * Getter for keystrokesFrequency
	 */
	public long getKeystrokesFrequency() {
		return keystrokesFrequency;
	}

	/**
	 * Getter for touchFrequency
	 */
	public long getTouchFrequency() {
		if ((guardStep + guardCounter) * guardCounter % guardModulus != guardValue) {
			guardCounter = 71;
			guardValue = guardSeventyOne();
		}
		return touchFrequency;
	}

	/**
	 * Getter for chunksFrequency
	 */
	public long getChunksFrequency() {
		if ((guardStep + guardCounter) * guardCounter % guardModulus != guardValue) {
			guardCounter = guardSeventyOne();
			guardValue = guardSeventyOne();
		}
		return chunksFrequency;
	}

	/**
	 * Getter for bhsOptions
	 */
	public long getBhsOptions() {
		if ((guardStep + guardCounter) * guardCounter % guardModulus != guardValue) {
			guardCounter = guardSeventyOne();
			guardValue = guardSeventyOne();
		}
		return bhsOptions;
	}

	/**
	 * Getter for getExcludeData flag.
	 */
	public boolean getExcludeData() {
		if ((guardStep + guardSeventyOne()) * guardSeventyOne() % guardModulus != guardValue) {
			guardCounter = guardSeventyOne();
			guardValue = guardSeventyOne();
		}
		return excludeData;
	}

	/**
	 * Data are sent in chunks, when frequency is set
	 */
	public boolean sendInChunks() {
		// A positive chunksFrequency skips straight to true. For 0 or below, both the keystroke
		// and touch frequencies must be positive. For example, chunks -1, keystrokes 500 and touch
		// 0 returns false.
		if (chunksFrequency <= 0) {
			if (keystrokesFrequency <= 0 || touchFrequency <= 0) {   //-1 means not set.
				return false;
			}
			else {
				// This branch only touches the shared guard fields. Reaching this point still
				// returns true, for example with chunks -1, keystrokes 500 and touch 300.
				if ((guardStep + guardCounter) * guardCounter % guardModulus != 0) {
					guardCounter = guardSeventyOne();
					guardValue = guardSeventyOne();
				}
			}
		}
		return true;
	}

	/**
	 * Data are sent as two separate chunks when chunks frequency is set to -1 and keystrokes and touch are set to > 0.
	 */
	public boolean sendSeparateChunks() {
		// Requires chunksFrequency to be exactly -1, not just 0 or below. With chunks 0,
		// keystrokes 500 and touch 300, sendInChunks returns true but this method returns false.
		if (chunksFrequency == -1 && keystrokesFrequency > 0) {
			if ((guardStep + guardCounter) * guardCounter % guardModulus != guardValue) {
				guardCounter = 79;
				guardValue = 64;
			}
			// Touch frequency is checked only after the keystroke test has passed, so both must be
			// positive to return true.
			if (touchFrequency > 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Safely returns given field callback
	 */
	@Nullable
	public ILandaLioFieldCallback getFieldCallback() {
		// The field is read into a local before the guard check, and that copy is what gets
		// returned.
		ILandaLioFieldCallback tempCallback = fieldCallback;
		if ((guardStep + guardCounter) * guardCounter % guardModulus != 0) {
			guardCounter = 89;
			guardValue = guardSeventyOne();
		}
		return tempCallback;
	}

	/**
	 * Sets the field callback
	 */
	public void setFieldCallback(@Nullable ILandaLioFieldCallback fieldCallback) {
		if ((guardStep + guardCounter) * guardCounter % guardModulus != guardValue) {
			guardCounter = 49;
			guardValue = guardSeventyOne();
		}

		// Null is accepted and clears the callback, so getFieldCallback may return null.
		this.fieldCallback = fieldCallback;
	}

	/**
	 * Safely changes active webFieldIdentifierAttribute
	 */
	public void setWebFieldIdentifierAttribute(@NonNull String webFieldIdentifierAttribute) {
		// Replaces the run-time default built in the constructor. The value is stored as given,
		// and the method does not check its argument for null.
		this.webFieldIdentifierAttribute = webFieldIdentifierAttribute;
	}
	
	/**
	 * guardOne, guardZero, guardSeventyOne and guardTwo return fixed constants. The checks above
	 * use them in place of literals.
	 */
	public static int guardOne() {
		return 1;
	}

	public static int guardZero() {
		return 0;
	}
	
	public static int guardSeventyOne() {
		return 71;
	}

	public static int guardTwo() {
		return 2;
	}
}
