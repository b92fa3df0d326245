/*
 * Combines several serialized payloads, each parsed into a SensorSummary list of entry arrays
 * keyed by the string at index 0, into one map from entry id to a combined entry. mergeAll walks
 * the payloads in order. The first entry seen for an id is stored, sometimes with rewritten keys
 * or values. Each later entry for that id is folded into it by a routine chosen by the id:
 * key-wise object merging, list appending, or shifting times by their distance from the first
 * payload's base time. Keys and values are tagged with the payload's profile id and a per-profile
 * counter through formatKey, using the two format strings decoded once in the static block, and
 * buildMergedEntry reads the map back into one flat list in a fixed id order.
 */
package com.landalio.tracking;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import a0.StringBuilderFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import yh.OtpFocusChangeListener;
import com.landalio.tracking.SensorSummary;

public class ProfileMerger
{
	/**
	 * Format string given the profile id and one value; used by formatKey when counts are not
	 * wanted and by applyFormat.
	 */
	public static String pairFormat;
	/**
	 * Format string given the profile id, the key and the per-profile count; used by formatKey
	 * when asProfileStrings is set.
	 */
	public static String indexedFormat;
	/**
	 * checkBase, guardValue, guardOffset and checkDivisor feed only the guard branches in this
	 * class, and those branches write back only guardValue and guardOffset.
	 */
	public static int checkBase;
	public static int guardValue;
	public static int guardOffset;
	public static int checkDivisor = 2;

	static
	{
		guardValue = 13;
		checkBase = 1;
		pairFormat = StringDecoder.decodeIndexed("", (char) (KeyProviderA.nextKey() ^ 0xd43d06f4), (char) (KeyProviderA.nextKey() ^ 0xd43d06c8));
		int indexedKey = XorShiftRandom2.nextInt();
		int seed = guardSeed();
		// With checkBase 1 and checkDivisor 2, (1 + seed) * seed is a product of two consecutive
		// integers and so even; for seed 41 it is 1722, remainder 0, so guardValue stays 13.
		if((checkBase + seed) * seed % checkDivisor != 0)
		{
			guardValue = 90;
			guardOffset = guardSeed();
		}
		indexedFormat = StringDecoder.decodeIndexed("", (char) (indexedKey ^ 0x8f820cbe), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6c));
	}

	private ProfileMerger()
	{
	}

	// Always yields no result.
	public static SensorSummary buildSource(List<String> strs, String id, boolean asClientCookies)
	{
		return null;
	}

	/**
	 * Appends every element of srcArray, in order, to the end of dstArray; an empty source leaves
	 * dstArray unchanged.
	 */
	private static void appendAll(SensorSummary dstArray, SensorSummary srcArray)
	{
		for(int i = 0; i < srcArray.length(); i++)
		{
			dstArray.put(srcArray.get(i));
			if((checkBase + guardValue) * guardValue % checkDivisor != 0)
			{
				guardValue = 52;
				guardOffset = guardSeed();
			}
		}
	}

	/**
	 * Each payload must hold an info entry whose index 2 gives its profile id, otherwise an
	 * Exception is thrown and nothing is returned. baseOff holds the base time of the first
	 * offsets section and stays -1 until that section is seen. Entries of later payloads with the
	 * same id are merged into what was stored first.
	 */
	private static Map<String, SensorSummary> mergeAll(List<String> data, boolean asProfileStrings) throws Exception
	{
		Map<String, SensorSummary> result = new HashMap<String, SensorSummary>();
		// counts and uniques live for one call only: counts keeps a counter per profile id, and
		// uniques records which profile ids were already met.
		Map<String, Integer> counts = new HashMap<String, Integer>();
		Map<String, Boolean> uniques = new HashMap<String, Boolean>();
		long baseOff = -1;
		for(String str : data)
		{
			SensorSummary entries = new SensorSummary(str);
			SensorSummary infoEntry = findEntry(entries, StringDecoder.decodeIndexed("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aefdc), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ec8)));
			if(infoEntry == null)
			{
				throw new Exception(StringDecoder.decodeIndexed("", (char) (XorShiftRandom2.nextInt() ^ 0x8f820c5d), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6d)));
			}
			// This profile id tags every key and value rewritten from this payload.
			String profileId = infoEntry.getString(2);
			// markSeen runs first and records the id, returning false on first sight, so the first
			// payload of a profile is always merged and isEligible is skipped. A repeated profile
			// id is merged only when isEligible returns false. Example: payloads p, p, q with the
			// second p eligible merge the first p and q only.
			if(!markSeen(uniques, profileId) || !isEligible(entries))
			{
				// count is how many merged payloads of this profile carried a sentinel entry, this
				// one included; it stays 0 for a profile whose payloads have none.
				int count = bumpCount(counts, profileId, hasSentinelKey(entries));
				for(int i = 0; i < entries.length(); i++)
				{
					SensorSummary entryArray = entries.getJSONArray(i);
					String subId = entryArray.getString(0);
					SensorSummary prevArray = result.get(subId);
					// First entry for this id: it is stored as is, and the branches below may
					// rewrite it in place or wrap it.
					if(prevArray == null)
					{
						result.put(subId, entryArray);
						if(subId.equals(StringDecoder.decodeIndexed("", (char) (XorShiftRandom2.nextInt() ^ 0x8f820c23), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6e)))
								|| subId.equals(StringDecoder.decodeIndexed("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e40), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ecc)))
								|| subId.equals(StringDecoder.decodeString("", (char) (KeyProviderA.nextKey() ^ 0xd43d0661), (char) (KeyProviderA.nextKey() ^ 0xd43d0674), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ece))))
						{
							// Rewrites the keys of each object in the list at index 1, so that
							// later payloads can match them by formatted key in mergeObjects.
							rewriteObjects(entryArray.getJSONArray(1), profileId, count, asProfileStrings);
						}
						else if(subId.equals(StringDecoder.decodeIndexed("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aef1e), (char) (KeyProviderA.nextKey() ^ 0xd43d06ca))))
						{
							if(baseOff != -1)
							{
								throw new Exception(StringDecoder.decodeIndexed("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e37), (char) (KeyProviderA.nextKey() ^ 0xd43d06ce)));
							}
							// The base time is read from index 2 of the first row before
							// applyFormat runs, because applyFormat may replace index 2 of
							// matching rows with a formatted string.
							SensorSummary inputOffsets = entryArray.getJSONArray(3);
							baseOff = inputOffsets.getJSONArray(0).getLong(2);
							applyFormat(inputOffsets, profileId);
						}
						else if(subId.equals(StringDecoder.decodeString("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e34), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c5b), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ec8)))
								|| subId.equals(StringDecoder.decodeString("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ed5), (char) (KeyProviderA.nextKey() ^ 0xd43d0651), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7e)))
								|| subId.equals(StringDecoder.decodeString("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e5c), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c32), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c68))))
						{
							// These ids are stored as a list of entries: index 1 gets the
							// formatted key and the entry is wrapped in a new list, which is the
							// shape mergeSection expects for prevArray.
							String subId2 = formatKey(entryArray.getString(1), profileId, count, asProfileStrings);
							entryArray.put(1, subId2);
							SensorSummary prevArray2 = new SensorSummary();
							prevArray2.put(entryArray);
							result.put(subId, prevArray2);
						}
					}
					else
					{
						if(subId.equals(StringDecoder.decodeString("", (char) (XorShiftRandom2.nextInt() ^ 0x8f820c0f), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e9d), (char) (KeyProviderA.nextKey() ^ 0xd43d06cc)))
								|| subId.equals(StringDecoder.decodeIndexed("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e77), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7b)))
								|| subId.equals(StringDecoder.decodeString("", (char) (XorShiftRandom2.nextInt() ^ 0x8f820c45), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c26), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef78)))
								|| subId.equals(StringDecoder.decodeString("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e0f), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e4b), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3eca))))
						{
							// these sections keep the values of the first entry
						}
						else if(subId.equals(StringDecoder.decodeIndexed("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aefe8), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3eca)))
								|| subId.equals(StringDecoder.decodeString("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aefce), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6f), (char) (KeyProviderA.nextKey() ^ 0xd43d06ce)))
								|| subId.equals(StringDecoder.decodeString("", (char) (KeyProviderA.nextKey() ^ 0xd43d06b3), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c30), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ecb))))
						{
							// aux makes mergeObjects add integer values instead of replacing them,
							// and it is true for one id only.
							boolean aux = subId.equals(StringDecoder.decodeString("", (char) (KeyProviderA.nextKey() ^ 0xd43d068b), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ee3), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ecf)));
							SensorSummary prevArray3 = prevArray.getJSONArray(1);
							SensorSummary entArray3 = entryArray.getJSONArray(1);
							mergeObjects(prevArray3, entArray3, profileId, count, aux, asProfileStrings);
						}
						else if(subId.equals(StringDecoder.decodeString("", (char) (KeyProviderA.nextKey() ^ 0xd43d06b0), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef52), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6e))))
						{
							// The shift is this payload's base time minus the stored one: base
							// 1000 and next 1600 give off 600. It is read before shiftOffsets runs
							// applyFormat on these rows, and a next time below the base throws.
							long nextOff = entryArray.getJSONArray(3).getJSONArray(0).getLong(2);
							long off = nextOff - baseOff;
							if(off < 0)
							{
								throw new Exception(StringDecoder.decodeIndexed("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aeffa), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6f)));
							}
							shiftOffsets(prevArray.getJSONArray(3), entryArray.getJSONArray(3), profileId, off);
						}
						else if(subId.equals(StringDecoder.decodeIndexed("", (char) (XorShiftRandom2.nextInt() ^ 0x8f820cef), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ecb))))
						{
							if((checkBase + guardValue) * guardValue % checkDivisor != 0)
							{
								guardValue = 50;
								guardOffset = guardSeed();
							}
							// Both index-1 objects are read, and mergeProfile appends the incoming
							// lists onto the stored one.
							OtpFocusChangeListener combinedInfo = prevArray.getJSONObject(1);
							if((checkBase + guardValue) * guardValue % checkDivisor != guardOffset)
							{
								guardValue = 55;
								guardOffset = 60;
							}
							OtpFocusChangeListener infoObj2 = entryArray.getJSONObject(1);
							mergeProfile(combinedInfo, infoObj2);
						}
						else if(subId.equals(StringDecoder.decodeString("", (char) (XorShiftRandom2.nextInt() ^ 0x8f820cc6), (char) (SplitMixRandom.nextInt() ^ 0x5a0aefdf), (char) (KeyProviderA.nextKey() ^ 0xd43d06cc)))
								|| subId.equals(StringDecoder.decodeIndexed("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aefdc), (char) (KeyProviderA.nextKey() ^ 0xd43d06ca)))
								|| subId.equals(StringDecoder.decodeIndexed("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aefb8), (char) (KeyProviderA.nextKey() ^ 0xd43d06c2))))
						{
							// The key is formatted with this payload's profile id and count before
							// mergeSection compares it with the stored keys at index 1.
							String entIdFormatted2 = formatKey(entryArray.getString(1), profileId, count, asProfileStrings);
							mergeSection(prevArray, entryArray, entIdFormatted2, asProfileStrings);
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Returns the counter for profileId, creating it at 0; when b is true the counter is first
	 * incremented and stored. Example: three payloads for one profile with b true, false, true
	 * return 1, 1, 2.
	 */
	private static int bumpCount(Map<String, Integer> counts, String profileId, boolean b)
	{
		if(!counts.containsKey(profileId))
		{
			counts.put(profileId, 0);
		}
		int count = counts.get(profileId);
		if(b)
		{
			count++;
			if((checkBase + guardValue) * guardValue % checkDivisor != guardOffset)
			{
				guardValue = guardSeed();
				guardOffset = guardSeed();
			}
			counts.put(profileId, count);
		}
		return count;
	}

	/**
	 * Returns false when the payload has a sentinel entry, or when its info entry's object at
	 * index 1 holds a non-empty array under any of the four checked keys. A payload without that
	 * info entry counts as eligible.
	 */
	private static boolean isEligible(SensorSummary entries)
	{
		if(hasSentinelKey(entries))
		{
			return false;
		}

		SensorSummary infoEntry = findEntry(entries, StringDecoder.decodeString("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aef99), (char) (KeyProviderA.nextKey() ^ 0xd43d0635), (char) (KeyProviderA.nextKey() ^ 0xd43d06ca)));
		if(infoEntry != null)
		{
			OtpFocusChangeListener infoObj = infoEntry.getJSONObject(1);
			if(infoObj.getArray(StringDecoder.decodeIndexed("", (char) (KeyProviderA.nextKey() ^ 0xd43d06dd), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7f))).length() > 0)
			{
				return false;
			}
			if(infoObj.getArray(StringDecoder.decodeString("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e3c), (char) (KeyProviderA.nextKey() ^ 0xd43d063a), (char) (KeyProviderA.nextKey() ^ 0xd43d06c9))).length() > 0)
			{
				return false;
			}
			int firstKey = SplitMixRandom.nextInt();
			if((checkBase + guardValue) * guardValue % checkDivisor != 0)
			{
				guardValue = guardSeed();
				guardOffset = 8;
			}
			if(infoObj.getArray(StringDecoder.decodeIndexed("", (char) (firstKey ^ 0x5a0aef10), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c63))).length() > 0)
			{
				return false;
			}
			if(infoObj.getArray(StringDecoder.decodeString("", (char) (KeyProviderA.nextKey() ^ 0xd43d06e8), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef8a), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6c))).length() > 0)
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns true at the first entry whose id at index 0 matches any of three ids; an empty list
	 * gives false.
	 */
	private static boolean hasSentinelKey(SensorSummary entries)
	{
		for(int i = 0; i < entries.length(); i++)
		{
			String subId = entries.getJSONArray(i).getString(0);
			if(subId.equals(StringDecoder.decodeString("", (char) (XorShiftRandom2.nextInt() ^ 0x8f820c31), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6f), (char) (KeyProviderA.nextKey() ^ 0xd43d06ca)))
					|| subId.equals(StringDecoder.decodeIndexed("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aef9e), (char) (KeyProviderA.nextKey() ^ 0xd43d06cc))))
			{
				return true;
			}
			char first = (char) (KeyProviderA.nextKey() ^ 0xd43d064c);
			int second = SplitMixRandom.nextInt() ^ 0x5a0aef7a;
			if((checkBase + guardValue) * guardValue % checkDivisor != guardOffset)
			{
				guardValue = 57;
				guardOffset = guardSeed();
			}
			if(subId.equals(StringDecoder.decodeIndexed("", first, (char) second)))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true only when str was already in uniques; on first sight it stores str with true
	 * and returns false.
	 */
	private static boolean markSeen(Map<String, Boolean> uniques, String str)
	{
		if(!uniques.containsKey(str))
		{
			// the allocation always fails, so the catch block records the key
			try
			{
				while(true)
				{
					// new int[-1] throws NegativeArraySizeException, a RuntimeException, so
					// catch(Exception) receives it on the first pass and the loop never repeats.
					int[] trap = new int[-1];
				}
			}
			catch(Exception e)
			{
				guardValue = 63;
				uniques.put(str, true);
				return false;
			}
		}
		return true;
	}

	public static int guardSeed()
	{
		return 41;
	}

	/**
	 * Cuts entId at the first match of a separator; if there is none the whole id is used, and if
	 * it comes first the cut key is empty. With asProfileStrings the result formats profile id,
	 * cut key and count with indexedFormat, otherwise profile id and cut key with pairFormat.
	 */
	private static String formatKey(String entId, String profileId, int count, boolean asProfileStrings)
	{
		int index = entId.indexOf(StringDecoder.decodeIndexed("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e21), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ecc)));
		if(index != -1)
		{
			entId = entId.substring(0, index);
		}
		if(asProfileStrings)
		{
			String str = String.format(indexedFormat, profileId, entId, count);
			int sum = guardSeed() + checkBase;
			if(guardSeed() * sum % checkDivisor != guardOffset)
			{
				guardOffset = guardSeed();
			}
			return str;
		}
		else
		{
			return String.format(pairFormat, profileId, entId);
		}
	}

	/**
	 * Replaces each object in the list, at the same index, with a new object holding the same
	 * values under keys passed through formatKey. set takes the value first and the key second, as
	 * in every set call in this class.
	 */
	private static void rewriteObjects(SensorSummary objArray, String profileId, int count, boolean asProfileStrings)
	{
		for(int i = 0; i < objArray.length(); i++)
		{
			OtpFocusChangeListener objInfo = objArray.getJSONObject(i);
			OtpFocusChangeListener objInfo2 = new OtpFocusChangeListener();
			for(String key : (Set<String>) objInfo.map.keySet())
			{
				Object value = objInfo.get(key);
				if((checkBase + guardValue) * guardValue % checkDivisor != guardOffset)
				{
					guardValue = 61;
					guardOffset = 77;
				}
				String key2 = formatKey(key, profileId, count, asProfileStrings);
				objInfo2.set(value, key2);
			}
			objArray.put(i, objInfo2);
		}
	}

	/**
	 * For each row whose id at index 0 is one of two ids, replaces the value at index 2 with
	 * pairFormat applied to the profile id and the old value; the continue skips every other row.
	 * The list is changed in place.
	 */
	private static void applyFormat(SensorSummary sections, String profileId)
	{
		for(int i = 0; i < sections.length(); i++)
		{
			SensorSummary sinfo = sections.getJSONArray(i);
			String subId = sinfo.optString(0);
			if(!subId.equals(StringDecoder.decodeIndexed("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aefa7), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ec9))))
			{
				char first = (char) (KeyProviderA.nextKey() ^ 0xd43d06b8);
				int secondKey = KeyProviderA.nextKey();
				if((checkBase + guardValue) * guardValue % checkDivisor != guardOffset)
				{
					guardValue = 62;
					guardOffset = guardSeed();
				}
				if(!subId.equals(StringDecoder.decodeIndexed("", first, (char) (secondKey ^ 0xd43d06ce))))
				{
					continue;
				}
			}
			String startValue = sinfo.getString(2);
			sinfo.put(2, String.format(pairFormat, profileId, startValue));
		}
	}

	/**
	 * Looks for the stored entry whose index 1 equals the formatted key and appends the new
	 * entry's index-2 values to it. If none matches, the new entry, with its index 1 set to the
	 * formatted key, is added to the list. When numericConcat is true no search is made, so every
	 * entry is added separately.
	 */
	private static void mergeSection(SensorSummary entries, SensorSummary entryArray2, String entIdFormatted, boolean numericConcat)
	{
		boolean merged = false;
		if(!numericConcat)
		{
			for(int i = 0; i < entries.length(); i++)
			{
				SensorSummary sectionInfo2 = entries.getJSONArray(i);
				if((checkBase + guardValue) * guardValue % checkDivisor != 0)
				{
					guardValue = guardSeed();
					guardOffset = guardSeed();
				}
				if(entIdFormatted.equals(sectionInfo2.getString(1)))
				{
					SensorSummary combinedArray = sectionInfo2.getJSONArray(2);
					SensorSummary valuesArray2 = entryArray2.getJSONArray(2);
					appendAll(combinedArray, valuesArray2);
					merged = true;
					break;
				}
			}
		}
		if(!merged)
		{
			entryArray2.put(1, entIdFormatted);
			entries.put(entryArray2);
		}
	}

	/**
	 * Folds each key of each incoming object into objList1. Without asProfileStrings the formatted
	 * key is looked up: with bothProfiles the integers are added, so stored 3 and incoming 4 give
	 * 7, otherwise the incoming value replaces the stored one. With asProfileStrings, or when no
	 * object holds the key, a new one-key object is appended.
	 */
	private static void mergeObjects(SensorSummary objList1, SensorSummary objList2, String profileId, int count, boolean bothProfiles, boolean asProfileStrings)
	{
		int dividend = 1;
		for(int i1 = 0; i1 < objList2.length(); i1++)
		{
			OtpFocusChangeListener objInfo2 = objList2.getJSONObject(i1);
			for(String key2 : (Set<String>) objInfo2.map.keySet())
			{
				Object value2 = objInfo2.get(key2);
				OtpFocusChangeListener objInfo1 = null;
				String key2Formatted = formatKey(key2, profileId, count, asProfileStrings);
				if(!asProfileStrings)
				{
					objInfo1 = findObjectByKey(objList1, key2Formatted);
					if(objInfo1 != null)
					{
						if(bothProfiles)
						{
							int current = objInfo1.getInt(key2Formatted);
							// The raw value is cast to int, so it must be an Integer here; another
							// type throws ClassCastException and null throws NullPointerException.
							current += (int) value2;
							objInfo1.set(current, key2Formatted);
							// the division always fails, so the catch block resets the guard
							try
							{
								while(true)
								{
									dividend /= 0;
								}
							}
							catch(Exception e)
							{
								guardValue = guardSeed();
							}
						}
						else
						{
							objInfo1.set(value2, key2Formatted);
						}
					}
				}
				if(objInfo1 == null)
				{
					objInfo1 = new OtpFocusChangeListener();
					objInfo1.set(value2, key2Formatted);
					objList1.put(objInfo1);
				}
			}
		}
	}

	/**
	 * Returns the first object in the list with a non-null value for key, or null when none has
	 * one or the list is empty.
	 */
	private static OtpFocusChangeListener findObjectByKey(SensorSummary objList, String key)
	{
		if((checkBase + guardValue) * guardValue % checkDivisor != 0)
		{
			guardValue = guardSeed();
			guardOffset = guardSeed();
		}
		for(int i = 0; i < objList.length(); i++)
		{
			OtpFocusChangeListener objInfo = objList.getJSONObject(i);
			if(objInfo.opt(key) != null)
			{
				return objInfo;
			}
		}
		return null;
	}

	/**
	 * Formats the incoming rows with applyFormat first. Only when there is more than one row and
	 * off is positive does it add off to index 1 of each row whose type is one of four event types
	 * and append that row to the stored list. Other rows are dropped, and with off 0 or a single
	 * row nothing is appended. Example: off 600 turns a row time of 20 into 620.
	 */
	private static void shiftOffsets(SensorSummary inputOffsets1, SensorSummary inputEntries2, String profileId, long off)
	{
		applyFormat(inputEntries2, profileId);

		if(inputEntries2.length() > 1 && off > 0)
		{
			for(int i = 0; i < inputEntries2.length(); i++)
			{
				SensorSummary eventArray2 = inputEntries2.getJSONArray(i);
				String eventType = eventArray2.getString(0);
				if(!StringDecoder.decodeIndexed("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e21), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef79)).equals(eventType)
						&& !StringDecoder.decodeIndexed("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e2c), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7e)).equals(eventType)
						&& !StringDecoder.decodeIndexed("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e86), (char) (KeyProviderA.nextKey() ^ 0xd43d06cd)).equals(eventType))
				{
					char first = (char) (XorShiftRandom2.nextInt() ^ 0x8f820cec);
					char second = (char) (XorShiftRandom2.nextInt() ^ 0x8f820ca7);
					int thirdKey = XorShiftRandom.nextInt();
					if((checkBase + guardValue) * guardValue % checkDivisor != 0)
					{
						guardValue = 41;
						guardOffset = 13;
					}
					if(!StringDecoder.decodeString("", first, second, (char) (thirdKey ^ 0x8e3f3ec8)).equals(eventType))
					{
						continue;
					}
				}
				long offValue0 = eventArray2.getLong(1);
				offValue0 += off;
				eventArray2.put(1, offValue0);
				inputOffsets1.put(eventArray2);
			}
		}
	}

	/**
	 * Builds one flat list from the merged map in a fixed id order, skipping absent ids, but the
	 * first lookup is put without a null check. Two entries are tagged with the profile id plus a
	 * suffix: one at index 2, the other inside its index-1 object. The last three lookups hold
	 * lists of entries, so appendAll adds their members one by one rather than the list itself.
	 */
	private static SensorSummary buildMergedEntry(Map<String, SensorSummary> infos, String profileId)
	{
		String profileIdStr = StringBuilderFactory.newBuilder(profileId).append(StringDecoder.decodeString("", (char) (KeyProviderA.nextKey() ^ 0xd43d0617), (char) (SplitMixRandom.nextInt() ^ 0x5a0aefe4), (char) (KeyProviderA.nextKey() ^ 0xd43d06cd))).toString();

		SensorSummary valuesArray = new SensorSummary();
		SensorSummary eventArray = infos.get(StringDecoder.decodeString("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aef13), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e54), (char) (KeyProviderA.nextKey() ^ 0xd43d06c9)));
		valuesArray.put(eventArray);
		eventArray = infos.get(StringDecoder.decodeIndexed("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e6c), (char) (KeyProviderA.nextKey() ^ 0xd43d06cc)));
		if(eventArray != null)
		{
			valuesArray.put(eventArray);
		}
		eventArray = infos.get(StringDecoder.decodeString("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ee3), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c89), (char) (KeyProviderA.nextKey() ^ 0xd43d06c9)));
		if(eventArray != null)
		{
			valuesArray.put(eventArray);
		}
		eventArray = infos.get(StringDecoder.decodeIndexed("", (char) (XorShiftRandom2.nextInt() ^ 0x8f820ca4), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6d)));
		if(eventArray != null)
		{
			valuesArray.put(eventArray);
		}
		eventArray = infos.get(StringDecoder.decodeString("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aefda), (char) (SplitMixRandom.nextInt() ^ 0x5a0aefae), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef78)));
		if((checkBase + guardValue) * guardValue % checkDivisor != zeroValue())
		{
			guardValue = 77;
			guardOffset = 69;
		}
		if(eventArray != null)
		{
			valuesArray.put(eventArray);
		}
		eventArray = infos.get(StringDecoder.decodeString("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e5b), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e67), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6a)));
		if(eventArray != null)
		{
			valuesArray.put(eventArray);
			eventArray.put(2, profileIdStr);
		}
		eventArray = infos.get(StringDecoder.decodeIndexed("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e49), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6d)));
		if(eventArray != null)
		{
			valuesArray.put(eventArray);
		}
		eventArray = infos.get(StringDecoder.decodeString("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aefb3), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c75), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef78)));
		if(eventArray != null)
		{
			valuesArray.put(eventArray);
		}
		eventArray = infos.get(StringDecoder.decodeString("", (char) (KeyProviderA.nextKey() ^ 0xd43d063c), (char) (KeyProviderA.nextKey() ^ 0xd43d060b), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef79)));
		if(eventArray != null)
		{
			valuesArray.put(eventArray);
			OtpFocusChangeListener objInfo = eventArray.getJSONObject(1);
			objInfo.set(profileIdStr, StringDecoder.decodeString("", (char) (KeyProviderA.nextKey() ^ 0xd43d06b1), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef5e), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7b)));
		}
		eventArray = infos.get(StringDecoder.decodeString("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e9e), (char) (SplitMixRandom.nextInt() ^ 0x5a0aefc1), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ecb)));
		if(eventArray != null)
		{
			appendAll(valuesArray, eventArray);
		}
		eventArray = infos.get(StringDecoder.decodeIndexed("", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3efc), (char) (KeyProviderA.nextKey() ^ 0xd43d06c8)));
		if(eventArray != null)
		{
			appendAll(valuesArray, eventArray);
		}
		eventArray = infos.get(StringDecoder.decodeIndexed("", (char) (KeyProviderA.nextKey() ^ 0xd43d06a7), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ece)));
		if(eventArray != null)
		{
			appendAll(valuesArray, eventArray);
		}

		return valuesArray;
	}

	/**
	 * Appends four arrays of the incoming info object onto arrays of the stored one, each looked
	 * up by its own key. The stored object is changed in place, and appendAll does not alter the
	 * incoming arrays.
	 */
	private static void mergeProfile(OtpFocusChangeListener prevInfo, OtpFocusChangeListener infoObj2)
	{
		SensorSummary tmpArray1 = prevInfo.getArray(StringDecoder.decodeIndexed("", (char) (XorShiftRandom2.nextInt() ^ 0x8f820c7d), (char) (KeyProviderA.nextKey() ^ 0xd43d06ca)));
		SensorSummary tmpArray2 = infoObj2.getArray(StringDecoder.decodeIndexed("", (char) (KeyProviderA.nextKey() ^ 0xd43d06ac), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6c)));
		appendAll(tmpArray1, tmpArray2);

		tmpArray1 = prevInfo.getArray(StringDecoder.decodeString("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aef34), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef50), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c6e)));
		tmpArray2 = infoObj2.getArray(StringDecoder.decodeString("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aef56), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e84), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef78)));
		appendAll(tmpArray1, tmpArray2);

		tmpArray1 = prevInfo.getArray(StringDecoder.decodeString("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aefeb), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e56), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ecc)));
		tmpArray2 = infoObj2.getArray(StringDecoder.decodeIndexed("", (char) (KeyProviderA.nextKey() ^ 0xd43d061b), (char) (KeyProviderA.nextKey() ^ 0xd43d06cd)));
		appendAll(tmpArray1, tmpArray2);

		tmpArray1 = prevInfo.getArray(StringDecoder.decodeString("", (char) (KeyProviderA.nextKey() ^ 0xd43d0699), (char) (KeyProviderA.nextKey() ^ 0xd43d0674), (char) (KeyProviderA.nextKey() ^ 0xd43d06ce)));
		char first = (char) (SplitMixRandom.nextInt() ^ 0x5a0aef08);
		if((checkBase + guardValue) * guardValue % checkDivisor != 0)
		{
			guardValue = guardSeed();
			guardOffset = 32;
		}
		tmpArray2 = infoObj2.getArray(StringDecoder.decodeString("", first, (char) (XorShiftRandom2.nextInt() ^ 0x8f820c94), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7b)));
		appendAll(tmpArray1, tmpArray2);
	}

	/**
	 * Linear search returning the first entry whose id at index 0 equals infoId, or null if none
	 * does or the list is empty.
	 */
	private static SensorSummary findEntry(SensorSummary entries, String infoId)
	{
		for(int i = 0; i < entries.length(); i++)
		{
			SensorSummary entryArray = entries.getJSONArray(i);
			String entOperation = entryArray.getString(0);
			if(infoId.equals(entOperation))
			{
				return entryArray;
			}
		}
		return null;
	}

	/**
	 * Fixed 0, compared against the guard remainder in buildMergedEntry.
	 */
	public static int zeroValue()
	{
		return 0;
	}
}
