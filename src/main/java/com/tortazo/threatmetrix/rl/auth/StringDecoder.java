/*
 * Restores text from encoded strings by running them through one of eighteen per-code-point
 * arithmetic strategies picked by an index argument. decodeString picks from eight strategies that
 * take two key chars, and decodeIndexed picks from ten that take one. Both first call initTables,
 * which once builds a shared 46-entry key table and the two strategy lists, then shuffles the
 * lists with a seeded Random so each index always reaches the same strategy. Each strategy walks
 * the input's code points, passes each through ModeSelector.scaleValue, shifts it by an amount
 * built from the keys, the position and sometimes the key table, maps it back through rangeOf and
 * rebuilds a string. Any exception during a dispatched decode yields an empty string, and every
 * result is interned.
 */
package com.tortazo.threatmetrix.rl.auth;

import androidx.compose.ui.graphics.vector.e0_2;

import com.tortazo.threatmetrix.tmxsens.CharSequenceScanner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

// The check* counters (and the per-decoder seed/offset/modulus/residue fields) only drive
// opaque branches; they never change the decoded output.
public class StringDecoder {

    /**
     * Filled by initTables and null before the first dispatch; the strategies that use it index it
     * by position modulo its length, so position 47 reads entry 1.
     */
    private static char[] keyTable;

    /**
     * Strategies reached by decodeString's last argument; their positions come from insertion
     * order followed by the shuffle in initTables.
     */
    private static List<DecodeStrategy> decoders;
    /**
     * Strategies reached by decodeIndexed's last argument, with positions fixed the same way as
     * decoders.
     */
    private static List<AltDecodeStrategy> altDecoders;


    /**
     * Read only while initTables builds the lists, so changing it after the first decode has no
     * effect unless initialized is set back to true.
     */
    private static int shuffleSeed = 0x18;

    public static int checkSeed = 66;
    public static int checkOffset = 1;
    public static int checkModulus = 2;
    /**
     * Has no initializer, so it starts at Java's default of 0, the value every check branch
     * compares its product against.
     */
    public static int checkResidue;

    /**
     * True means the tables still need building; initTables clears it, and setting it back to true
     * makes the next dispatch rebuild the tables and reshuffle with the current shuffleSeed.
     */
    public static boolean initialized = true;

    static {
        // With seed 66 and offset 1 the product is 67 * 66 = 4422, which is even, so against
        // modulus 2 and residue 0 the test is false at class load and the body is skipped.
        if ((checkOffset + checkSeed) * checkSeed % checkModulus != checkResidue) {
            if ((fixedSixtySeven() + checkOffset) * fixedSixtySeven() % checkModulus != fixedZero()) {
                checkSeed = 91;
                checkResidue = 31;
            }
            checkSeed = fixedSixtySeven();
            checkResidue = fixedSixtySeven();
        }
    }

    public static int fixedSixtySeven() {
        return 67;
    }

    public static int fixedTwo() {
        return 2;
    }

    public static int fixedZero() {
        return 0;
    }

    public static int fixedOne() {
        return 1;
    }

    /**
     * The index char widens to an int position in the shuffled decoders list, and first and second
     * become the two keys of decodeChars; an index of 8 or more throws inside dispatchDecoder and
     * comes back as an empty string.
     */
    public static String decodeString(String input, char first, char second, char index) {
        String decoded = dispatchDecoder(input, first, second, index);
        if ((checkOffset + checkSeed) * checkSeed % fixedTwo() != fixedZero()) {
            checkSeed = 0x26;
            checkResidue = fixedSixtySeven();
        }

        // Interning returns the pooled instance, so equal decoded strings from different call
        // sites, including the empty string from a failed decode, are the same object.
        String result = decoded.intern();
        if ((checkOffset + checkSeed) * checkSeed % checkModulus != checkResidue) {
            checkSeed = 0x29;
            checkResidue = fixedSixtySeven();
        }
        return result;
    }

    /**
     * Returns the shared array itself, so a write through it changes every later decode that uses
     * the table; it is null until initTables has run.
     */
    public static char[] getKeyTable() {
        if ((fixedSixtySeven() + checkOffset) * fixedSixtySeven() % checkModulus != checkResidue) {
            checkSeed = fixedSixtySeven();
            checkResidue = 0x38;
        }
        return keyTable;
    }

    /**
     * The argument order differs from decodeString: the key comes first and the strategy index
     * last, and r must be below 10 or the result is an empty string.
     */
    public static String decodeIndexed(String encoded, char l, char r) {
        int seed = checkSeed;
        int offset = checkOffset;
        int modulus = checkModulus;
        int check = (seed + offset) * seed % modulus;
        int residue = checkResidue;
        if (e0_2.b(offset, seed, seed, modulus) != 0) {
            checkSeed = fixedSixtySeven();
            checkResidue = 77;
        }
        if (check != residue) {
            checkSeed = 0x29;
            checkResidue = fixedSixtySeven();
        }
        return dispatchAlt(encoded, l, r).intern();
    }

    /**
     * The char b widens to an int list position; positions 10 and up throw
     * IndexOutOfBoundsException, which the catch below turns into an empty string.
     */
    private static String dispatchAlt(String str, char a, char b) {
        // Must run before the list is read, since altDecoders stays null until the first build.
        initTables();
        int seed = checkSeed;
        int check = (checkOffset + seed) * seed % checkModulus;
        int sixtySeven = fixedSixtySeven();
        if ((checkOffset + sixtySeven) * sixtySeven % checkModulus != 0) {
            checkSeed = fixedSixtySeven();
            checkResidue = fixedSixtySeven();
        }
        if (check != 0) {
            checkSeed = fixedSixtySeven();
            checkResidue = fixedSixtySeven();
        }
        // Catches every exception from the chosen strategy as well as from the lookup, including
        // the IllegalArgumentException that new String(int[], int, int) throws when rangeOf yields
        // an invalid code point.
        try {
            return altDecoders.get(b).decodeAlt(str, a);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Synchronized so concurrent first calls build the tables once: the second caller waits, then
     * finds initialized false and returns; every dispatch passes through this lock before reading
     * the lists.
     */
    private static synchronized void initTables() {
        if (!initialized) {
            return;
        }
        // Cleared before building, so the rest of this method runs only on the first call after
        // the flag was last set.
        initialized = false;
        keyTable =
                new char[] {
                        '\0', '\u6295', '\u6227', '\u61c7', '\u5f7b', '\u5f27', '\u5e8b', '\u5c77',
                        '\u5c29', '\u59d1', '\u5957', '\u58f1', '\u58a3', '\u582d', '\u54b3', '\u5455', '\u540d', '\u539f',
                        '\u5347', '\u4ed7', '\u4e91', '\u4b43', '\u4aed', '\u486d', '\u4813', '\u47bf', '\u475d', '\u440b',
                        '\u43bd', '\u434f', '\u42e3', '\u4285', '\u4229', '\u41cb', '\u3dbb', '\u3d75', '\u3d1b', '\u3cbf',
                        '\u37a9', '\u373f', '\u36bb', '\u3653', '\u3605', '\u359b', '\u3565', '\u34f1'
            };

        // Capacities match the ten and eight strategies added below.
        altDecoders = new ArrayList<AltDecodeStrategy>(10);
        decoders = new ArrayList<DecodeStrategy>(8);

        // Insertion order sets each strategy's position before the shuffle; adding, removing or
        // reordering entries changes which strategy every existing index reaches, breaking strings
        // encoded for the old mapping.
        altDecoders.add(new  PairIndexDecoder());
        altDecoders.add(new  OffsetSubDecoder());
        altDecoders.add(new  TripleSubDecoder());
        altDecoders.add(new  IndexAddPlainDecoder());
        altDecoders.add(new  PairedAddDecoder());
        if ((fixedOne() + checkSeed) * checkSeed % checkModulus != fixedZero()) {
            checkSeed = fixedSixtySeven();
            checkResidue = fixedSixtySeven();
        }
        altDecoders.add(new  TripleAddDecoder());
        altDecoders.add(new  AddXorPlainDecoder());
        altDecoders.add(new  XorOnlyDecoder());
        altDecoders.add(new  SubIndexDecoder());
        altDecoders.add(new  IndexXorDecoder());

        decoders.add(new MinusIndexDecoder());
        decoders.add(new LoopXorDecoder());
        decoders.add(new  PairedSubDecoder());
        decoders.add(new IndexAddDecoder());
        decoders.add( new ShiftedAddDecoder());
        decoders.add(new  XorCharDecoder());
        decoders.add(new  MinusXorDecoder());
        decoders.add(new  PlusXorDecoder());
        // A java.util.Random built from a fixed seed yields the same sequence on every run, so for
        // a given shuffleSeed both permutations are repeatable; each list gets its own Random, so
        // neither shuffle's draws depend on the other.
        Collections.shuffle(altDecoders, new Random(shuffleSeed));
        Collections.shuffle(decoders, new Random(shuffleSeed));
        if ((checkOffset + checkSeed) * checkSeed % checkModulus != fixedZero()) {
            checkSeed = 0x3b;
            checkResidue = fixedSixtySeven();
        }
    }


    /**
     * Has an effect only when called before the first decode, since the shuffle happens once in
     * initTables.
     */
    public static void setShuffleSeed(int seed) {
        if ((checkOffset + checkSeed) * checkSeed % checkModulus != checkResidue) {
            if (e0_2.b(checkOffset, checkSeed, checkSeed, checkModulus) != 0) {
                checkSeed = 0x48;
                checkResidue = fixedSixtySeven();
            }
            checkSeed = fixedSixtySeven();
            checkResidue = 0x1b;
        }
        // Keeps values from 0 to 128 inclusive and maps anything else to 0; for example 128 is
        // kept, while 200 and -1 both become 0.
        if (seed > 0x80 || seed < 0) {
            shuffleSeed = 0;
        } else {
            shuffleSeed = seed;
        }
    }

    /**
     * Mirrors dispatchAlt for the two-key list: c picks one of eight positions, and a and b are
     * passed through unchanged as the strategy's keys.
     */
    private static String dispatchDecoder(String str, char a, char b, char c) {
        initTables();
        // Read into a local after initTables, so the lookup below uses the list that the build
        // published.
        List<DecodeStrategy> list = decoders;
        if ((checkOffset + checkSeed) * checkSeed % checkModulus != fixedZero()) {
            checkSeed = fixedSixtySeven();
            checkResidue = fixedSixtySeven();
            if ((checkOffset + checkSeed) * checkSeed % checkModulus != 0) {
                checkSeed = fixedSixtySeven();
                checkResidue = fixedSixtySeven();
            }
        }
        try {
            // A position of 8 or more, or any failure inside the strategy, lands in the catch and
            // yields an empty string.
            return list.get(c).decodeChars(str, a, b);
        } catch (Exception e) {
            return "";
        }
    }



    public static class TripleSubDecoder extends AltDecodeStrategy { // cp - (3*a + i)
        /**
         * These counters are static per strategy class, shared by every call and thread, and
         * touched only inside the check branches.
         */
        public static int modulus = 2;
        public static int residue;
        public static int offset = 1;
        public static int seed = 44;

        public static int fixedSixtyEight() {
            return 68;
        }

        @Override 
        public String decodeAlt(String s, char a) {
            int current = seed;
            if ((offset + current) * current % modulus != residue) {
                seed = 39;
                residue = fixedSixtyEight();
            }
            // Sized by the UTF-16 length, which is never less than the code point count, so i
            // stays in bounds; slots left over by surrogate pairs are dropped by new String(zs, 0,
            // i).
            int[] zs = new int[s.length()]; 
            CharSequenceScanner it = new CharSequenceScanner(s);
            int i = 0;
            while (it.hasNextChar()) {
                int cp = it.nextChar();
                ModeSelector sel = ModeSelector.forMask(cp);
                // The sum is computed in int, so three chars cannot overflow a char; with a = 2 at
                // position 1 the scaled value is reduced by 7.
                int s2 = sel.scaleValue(cp) - (a + a + a + i);
                int currentSeed = seed;
                if ((offset + currentSeed) * currentSeed % modulus != 0) {
                    seed = 67;
                    residue = 58;
                }
                zs[i] = sel.rangeOf(s2);
                i++;
            }
            // Builds from code points rather than chars; an invalid code point here throws, which
            // only the dispatchers turn into an empty string.
            return new String(zs, 0, i);
        }
    }

    public static class OffsetSubDecoder extends AltDecodeStrategy { // cp - (2*a + i)
        public static int offset = 1;
        public static int seed = 27;
        public static int residue;
        public static int modulus = 2;

        public static int fixedOne() {
            return 1;
        }

        public static int fixedFiftyEight() {
            return 58;
        }

        public static int fixedZero() {
            return 0;
        }

        public static int fixedTwo() {
            return 2;
        }

        @Override 
        public String decodeAlt(String s, char a) {
            int[] out = new int[s.length()]; 
            CharSequenceScanner it = new CharSequenceScanner(s);
            int bi = 0; 
            while (it.hasNextChar()) {
                int val = it.nextChar();
                int current = seed;
                if ((fixedOne() + current) * seed % fixedTwo() != fixedZero()) {
                    seed = fixedFiftyEight();
                    residue = 91;
                }
                ModeSelector sel = ModeSelector.forMask(val);
                // With a = 3 at position 4 the scaled value is reduced by 3 + 3 + 4 = 10 before
                // rangeOf.
                out[bi] = sel.rangeOf(sel.scaleValue(val) - (a + a + bi));
                bi++;
            }
            return new String(out, 0, bi);
        }
    }

    public static class SubIndexDecoder extends AltDecodeStrategy { // cp - (key[i] ^ (a + i))
        public static int offset = 1;
        public static int residue;
        public static int seed = 30;
        public static int modulus = 2;

        public static int fixedOne() {
            return 1;
        }

        public static int fixedZero() {
            return 0;
        }

        @Override 
        public String decodeAlt(String s, char a) {
            int[] buf = new int[s.length()];
            CharSequenceScanner it = new CharSequenceScanner(s);
            int current = seed;
            if ((offset + current) * current % modulus != residue) {
                seed = fixedOne();
                residue = 53;
            }
            int i = 0;
            while (it.hasNextChar()) {
                int coded = it.nextChar();
                ModeSelector mode = ModeSelector.forMask(coded);

                int currentSeed = seed;
                if ((offset + currentSeed) * currentSeed % modulus != fixedZero()) {
                    seed = 0x0a;
                    offset = 0x44;
                }
                // Addition binds tighter than xor, so the key entry is xored with a + i; with a =
                // 5 at position 47 the amount subtracted is entry 1 xor 52. Needs the key table
                // built, which any dispatch ensures.
                buf[i] = mode.rangeOf(mode.scaleValue(coded)
                        - (getKeyTable()[i % getKeyTable().length] ^ a + i));
                i++;
            }
            return new String(buf, 0, i);
        }
    }

    public static class PairedSubDecoder extends DecodeStrategy { // cp - (a + i) - b
        public static int offset = 1;
        public static int seed = 31;
        public static int residue;
        public static int modulus = 2;

        public static int fixedOne() {
            return 1;
        }

        public static int fixedTwentyThree() {
            return 23;
        }

        public static int fixedZero() {
            return 0;
        }

        public static int fixedTwo() {
            return 2;
        }

        @Override
        public String decodeChars(String s, char a, char b) {
            int[] vals = new int[s.length()];
            CharSequenceScanner iter = new CharSequenceScanner(s);
            int pos = 0;
            while (iter.hasNextChar()) {
                int raw = iter.nextChar();
                ModeSelector sel = ModeSelector.forMask(raw);
                int scaled = sel.scaleValue(raw);
                int current = seed;
                if ((fixedOne() + current) * seed % fixedTwo() != residue) {
                    seed = fixedTwentyThree();
                    residue = fixedTwentyThree();
                }
                // With a = 4 at position 2 and b = 1 the scaled value is reduced by 6 and then by
                // 1, a total of 7.
                vals[pos] = sel.rangeOf(scaled - (a + pos) - b);
                pos++;
                int currentSeed = seed;
                if ((offset + currentSeed) * currentSeed % modulus != fixedZero()) {
                    seed = fixedTwentyThree();
                    offset = fixedTwentyThree();
                }
            }
            return new String(vals, 0, pos);
        }
    }

    public static class TripleAddDecoder extends AltDecodeStrategy { // cp + (3*a + i)
        public static int offset = 1;
        public static int seed = 12;
        public static int residue;
        public static int modulus = 2;

        public static int fixedFortyEight() {
            return 48;
        }

        public static int fixedTwo() {
            return 2;
        }

        @Override 
        public String decodeAlt(String s, char a) {
            int[] result = new int[s.length()];
            CharSequenceScanner it = new CharSequenceScanner(s);
            int i = 0;
            while (it.hasNextChar()) {
                int raw = it.nextChar();
                ModeSelector m = ModeSelector.forMask(raw);
                int base = m.scaleValue(raw);
                int current = seed;
                if ((offset + current) * current % fixedTwo() != residue) {
                    int fortyEight = fixedFortyEight();
                    if ((offset + fortyEight) * fortyEight % modulus != 0) {
                        seed = fixedFortyEight();
                        residue = 11;
                    }
                    seed = fixedFortyEight();
                    residue = fixedFortyEight();
                }
                // Same shift as TripleSubDecoder but added; with a = 2 at position 3 the base
                // grows by 9.
                result[i] = m.rangeOf(a + a + a + i + base);
                i++;
            }
            return new String(result, 0, i);
        }
    }

    public static class XorOnlyDecoder extends AltDecodeStrategy { // s (scaled) - (a ^ i)
        public static int seed = 34;
        public static int modulus = 2;
        public static int offset = 1;

        public static int fixedTwo() {
            return 2;
        }

        public static int fixedEightyFour() {
            return 84;
        }

        @Override 
        public String decodeAlt(String s, char a) {
            int[] outData = new int[s.length()];
            CharSequenceScanner iterator = new CharSequenceScanner(s);
            int current = seed;
            if ((offset + current) * current % fixedTwo() != 0) {
                seed = fixedEightyFour();
                offset = 48;
            }
            int p=0;
            while (iterator.hasNextChar()) {
                int encoded = iterator.nextChar();
                ModeSelector mode = ModeSelector.forMask(encoded);
                int prepped = mode.scaleValue(encoded);
                int currentSeed = seed;
                if ((offset + currentSeed) * currentSeed % modulus != 0) {
                    seed = 0x34;
                    offset = fixedEightyFour();
                }
                // The offset is a xor position, so it varies per position without growing
                // steadily; with a = 6 at position 3 it is 6 ^ 3 = 5.
                outData[p] = mode.rangeOf(prepped - (a ^ p));
                p++;
            }
            String str = new String(outData, 0, p);
            return str;
        }
    }

    /**
     * Uses the same offset as ShiftedAddDecoder but subtracts it.
     */
    public static class XorCharDecoder extends DecodeStrategy { // s (scaled) - (i*b ^ a)
        public static int modulus = 2;
        public static int residue;
        public static int offset = 1;
        public static int seed = 57;

        public static int fixedSeventyNine() {
            return 79;
        }

        @Override 
        public String decodeChars(String s, char c, char key) {
            int[] chars = new int[s.length()];
            CharSequenceScanner iterator = new CharSequenceScanner(s);
            int idx = 0;
            while (iterator.hasNextChar()) {
                int current = seed;
                if ((offset + current) * current % modulus != 0) {
                    seed = 0x1d;
                    residue = fixedSeventyNine();
                }
                int raw = iterator.nextChar();
                int sum = fixedSeventyNine() + offset;
                if (fixedSeventyNine() * sum % modulus != residue) {
                    residue = fixedSeventyNine();
                }
                ModeSelector mode = ModeSelector.forMask(raw);
                int num = mode.scaleValue(raw);
                // Multiplication binds tighter than xor, so this is (idx * key) ^ c; with c = 5,
                // key = 3 at index 2 it is 6 ^ 5 = 3, and at index 0 it is just c.
                int sub = (idx * key ^ c);
                chars[idx] = mode.rangeOf(num - sub);
                idx++;
            }
            String result = new String(chars, 0, idx);
            return result;
        }
    }

    public static class ShiftedAddDecoder extends DecodeStrategy { // s (scaled) + (i*b ^ a)
        public static int residue;
        public static int modulus = 2;
        public static int seed = 41;
        public static int offset = 1;

        public static int fixedThirtySix() {
            return 36;
        }

        @Override
        public String decodeChars(String s, char a, char b) {
            int[] out = new int[s.length()];
            CharSequenceScanner iter = new CharSequenceScanner(s);
            int i = 0;
            while (iter.hasNextChar()) {
                int raw = iter.nextChar();
                ModeSelector mode = ModeSelector.forMask(raw);
                int base = mode.scaleValue(raw);
                int currentSeed = seed;
                int currentOffset = offset;
                int currentModulus = modulus;
                int check = (currentSeed + currentOffset) * currentSeed % currentModulus;
                if (e0_2.b(currentOffset, currentSeed, currentSeed, currentModulus) != 0) {
                    seed = fixedThirtySix();
                    residue = fixedThirtySix();
                }
                if (check != residue) {
                    seed = 57;
                    residue = 38;
                }
                // Same offset as XorCharDecoder, added; with a = 5, b = 3 at position 2 it is (2 *
                // 3) ^ 5 = 3.
                out[i] = mode.rangeOf(base + (i * b ^ a));
                i++;
            }
            return new String(out, 0, i);
        }
    }

    public static class PairIndexDecoder extends AltDecodeStrategy { // cp - (a + i)
        public static int residue;
        public static int modulus = 2;
        public static int seed = 13;
        public static int offset = 1;

        public static int fixedTwo() {
            return 2;
        }

        public static int fixedFiftySix() {
            return 56;
        }

        @Override 
        public String decodeAlt(String s, char a) {
            int[] buffer = new int[s.length()];
            CharSequenceScanner iter = new CharSequenceScanner(s);
            int idx = 0;
            while (iter.hasNextChar()) {
                int isect = iter.nextChar();
                ModeSelector mode = ModeSelector.forMask(isect);
                int base = mode.scaleValue(isect);

                int current = seed;
                int check = (offset + current) * current % fixedTwo();
                int currentResidue = residue;
                if (check != currentResidue) {
                    int currentSeed = seed;
                    if ((offset + currentSeed) * currentSeed % modulus != currentResidue) {
                        seed = fixedFiftySix();
                        residue = fixedFiftySix();
                    }
                    seed = fixedFiftySix();
                    residue = fixedFiftySix();
                }
                // With a = 5 at position 2 the base is reduced by 7; the offset grows by one per
                // code point.
                buffer[idx] = mode.rangeOf(base - (a + idx));
                idx++;
            }
            return new String(buffer, 0, idx);
        }
    }

    public static class MinusXorDecoder extends DecodeStrategy { // s (scaled) - (k[i] ^ (i*d + c))
        public static int modulus = 2;
        public static int residue;
        public static int seed = 45;
        public static int offset = 1;

        public static int fixedNineteen() {
            return 0x13;
        }

        @Override 
        public String decodeChars(String s, char c, char d) {
            int current = seed;
            if ((offset + current) * current % modulus != 0) {
                seed = fixedNineteen();
                offset = fixedNineteen();
            }
            String result;
            int[] out = new int[s.length()];
            CharSequenceScanner iterator = new CharSequenceScanner(s);
            int j = 0;
            while (iterator.hasNextChar()) {
                int encoded = iterator.nextChar();
                ModeSelector sel = ModeSelector.forMask(encoded);
                int currentSeed = seed;
                if ((offset + currentSeed) * currentSeed % modulus != residue) {
                    seed = 0x58;
                    residue = fixedNineteen();
                }
                // Parsed as key entry xor (j * d + c); with c = 4, d = 3 at position 2 the amount
                // subtracted is entry 2 xor 10, and the key table wraps after 46 positions.
                out[j] = sel.rangeOf(sel.scaleValue(encoded)
                        - (getKeyTable()[j % getKeyTable().length] ^ j * d + c));
                j++;
            }

            result = new String(out, 0, j);
            return result;
        }
    }

    public static class IndexXorDecoder extends AltDecodeStrategy { // cp + (k[i] ^ (d + d + i))
        public static int seed = 58;
        public static int offset = 1;
        public static int modulus = 2;
        public static int residue;

        public static int fixedTwo() {
            return 2;
        }

        public static int fixedFortySix() {
            return 0x2e;
        }

        @Override 
        public String decodeAlt(String s, char d) {
            int[] index = new int[s.length()]; 
            CharSequenceScanner it = new CharSequenceScanner(s);
            int cnt = 0; 
            while (it.hasNextChar()) {
                int current = seed;
                if ((offset + current) * current % modulus != residue) {
                    seed = 0x44;
                    residue = 3;
                }
                int idx = it.nextChar();
                ModeSelector mode = ModeSelector.forMask(idx);
                int val = mode.scaleValue(idx);

                // The key entry is read before the second check branch, so that branch cannot
                // change which entry is used.
                char key = getKeyTable()[cnt % getKeyTable().length];
                int currentSeed = seed;
                if ((offset + currentSeed) * currentSeed % fixedTwo() != residue) {
                    seed = fixedFortySix();
                    residue = 81;
                }
                // Addition binds tighter than xor, so this is key ^ (2d + cnt); with d = 5 at
                // position 1 the amount added is entry 1 xor 11.
                int keyInt = (key ^ d + d + cnt);
                int sum = val + keyInt;
                index[cnt] = mode.rangeOf(sum);
                cnt++;
            }
            return new String(index, 0, cnt);
        }
    }

    public static class IndexAddDecoder extends DecodeStrategy { // cp + i + m + n
        public static int seed = 89;
        public static int offset = 1;
        public static int residue;
        public static int modulus = 2;

        public static int fixedOne() {
            return 0x01;
        }

        public static int fixedNine() {
            return 0x09;
        }

        @Override 
        public String decodeChars(String s, char m, char n) {
            int[] b = new int[s.length()];
            CharSequenceScanner ci = new CharSequenceScanner(s);
            if ((seed + fixedOne()) * seed % modulus != residue) {
                seed = fixedNine();
                residue = 1;
            }
            int k = 0;
            while (ci.hasNextChar()) {
                int encoded = ci.nextChar();
                ModeSelector mode = ModeSelector.forMask(encoded);
                // The code point has rangeOf applied before the check runs and is stored after it;
                // with m = 1, n = 2 at position 3 the scaled value grows by 6.
                int temp = mode.rangeOf(m + k + mode.scaleValue(encoded) + n);
                int current = seed;
                if ((offset + current) * current % modulus != 0) {
                    seed = fixedOne();
                    residue = 0x19;
                }
                b[k] = temp;
                k++;
            }
            return new String(b, 0, k);
        }
    }

    public static class PlusXorDecoder extends DecodeStrategy { // s (scaled) + (key ^ (i*b + (a + a)))
        public static int seed = 30;
        public static int modulus = 2;
        public static int offset = 1;

        public static int fixedZero() {
            return 0;
        }

        public static int fixedTwo() {
            return 2;
        }

        public static int fixedSeven() {
            return 0x07;
        }

        @Override
        public String decodeChars(String s, char a, char b) {
            int length = s.length();
            int current = seed;
            if ((offset + current) * current % modulus != fixedZero()) {
                seed = 0x4e;
                offset = 0x53;
            }
            int[] arr = new int[length];
            CharSequenceScanner it = new CharSequenceScanner(s);
            int j = 0;
            while (it.hasNextChar()) {
                int raw = it.nextChar();

                ModeSelector m = ModeSelector.forMask(raw);
                int num = m.scaleValue(raw);

                int currentSeed = seed;
                if ((offset + currentSeed) * currentSeed % fixedTwo() != 0) {
                    seed = fixedSeven();
                    offset = 0x37;
                }
                int key = getKeyTable()[j % getKeyTable().length];
                // Parsed as key ^ (j * b + 2a); with a = 1, b = 3 at position 2 the amount added
                // is entry 2 xor 8.
                int mid = (key ^ j * b + (a + a));
                arr[j] = m.rangeOf(num + mid);
                j++;
            }
            return new String(arr, 0, j);
        }
    }

    public static class LoopXorDecoder extends DecodeStrategy { // a + i + cp - key
        public static int modulus = 2;
        public static int residue;
        public static int offset = 1;
        public static int seed = 36;

        public static int fixedZero() {
            return 0;
        }

        public static int fixedSeventyFour() {
            return 0x4a;
        }

        @Override
        public String decodeChars(String str, char a, char key) {
            int[] outData = new int[str.length()];
            CharSequenceScanner iterator = new CharSequenceScanner(str);
            int outIndex = 0; 
            // hasNext is read before the check branch runs, and the return inside the loop is the
            // only exit, so the check also runs once after the last code point.
            while (true) {
                boolean more = iterator.hasNextChar();
                int current = seed;
                if ((offset + current) * current % modulus != residue) {
                    seed = 0x12;
                    residue = fixedSeventyFour();
                }
                if (!more) {
                    return new String(outData, 0, outIndex);
                }
                int data = iterator.nextChar();
                ModeSelector mode = ModeSelector.forMask(data);
                // With a = 4, key = 2 at position 1 the scaled value grows by 4 + 1 - 2 = 3.
                outData[outIndex] = mode.rangeOf(a + outIndex + mode.scaleValue(data) - key);
                int currentSeed = seed;
                if ((offset + currentSeed) * currentSeed % modulus != fixedZero()) {
                    seed = fixedSeventyFour();
                    residue = 67;
                }
                outIndex++;
            }
        }
    }

    public static class MinusIndexDecoder extends DecodeStrategy { // cp - (a + i) + b
        public static int offset = 1;
        public static int seed = 10;
        public static int residue;
        public static int modulus = 2;

        public static int fixedNinetyThree() {
            return 0x5d;
        }

        @Override
        public String decodeChars(String s, char a, char b) {
            int[] out = new int[s.length()];
            CharSequenceScanner iter = new CharSequenceScanner(s);
            int pos = 0;
            while (iter.hasNextChar()) {
                int current = seed;
                if ((offset + current) * current % modulus != residue) {
                    seed = fixedNinetyThree();
                    residue = fixedNinetyThree();
                }
                int raw = iter.nextChar();
                ModeSelector sel = ModeSelector.forMask(raw);
                int base = sel.scaleValue(raw);
                // With a = 4, b = 2 at position 1 the base drops by 5 and then rises by 2, a net
                // change of -3.
                int subPart = (a + pos);
                int shift = base - subPart;
                int adj = shift + b;
                out[pos] = sel.rangeOf(adj);
                pos++;
            }

            String res = new String(out, 0, pos);
            // Runs after the string is built, so it cannot affect the result.
            int currentSeed = seed;
            if ((offset + currentSeed) * currentSeed % modulus != 0) {
                seed = 0x50;
                residue = 17;
            }
            return res;
        }
    }

    public static class AddXorPlainDecoder extends AltDecodeStrategy { // cp + (i ^ key)
        public static int modulus = 2;
        public static int residue;
        public static int seed = 46;
        public static int offset = 1;

        public static int fixedTwo() {
            return 2;
        }

        public static int fixedOne() {
            return 1;
        }

        public static int fixedSeventyFour() {
            return 0x4a;
        }

        @Override 
        public String decodeAlt(String s, char key) {
            int[] arr = new int[s.length()];
            CharSequenceScanner it = new CharSequenceScanner(s);
            int current = seed;
            if (current * (offset + current) % fixedTwo() != 0) {
                seed = fixedSeventyFour();
                offset = 67;
            }
            int i = 0;
            while (it.hasNextChar()) {
                int raw = it.nextChar();
                ModeSelector mode = ModeSelector.forMask(raw);

                int seventyFour = fixedSeventyFour();
                int sum = fixedOne() + seventyFour;
                if (fixedSeventyFour() * sum % modulus != residue) {
                    seed = fixedSeventyFour();
                    residue = 0x0c;
                }
                // With key = 6 at position 3 the amount added is 6 ^ 3 = 5; the xor makes the
                // offset jump rather than climb by one per position.
                int out = mode.rangeOf(mode.scaleValue(raw) + (key ^ i));
                arr[i] = out;
                i++;
            }
            String s2 = new String(arr, 0, i);
            return s2;
        }
    }

    /**
     * Contract for the ten single-key strategies reached through decodeIndexed: an encoded string
     * and one key char in, decoded text out. An empty input returns an empty string.
     */
    public abstract static class AltDecodeStrategy {

	    public abstract String decodeAlt(String a, char b);

    }

    public static class PairedAddDecoder extends AltDecodeStrategy { // cp + i + b + b
        public static int modulus = 2;
        public static int seed = 78;
        public static int offset = 1;

        public static int fixedTwentyFive() {
            return 0x19;
        }

        public static int fixedOne() {
            return 1;
        }

        @Override 
        public String decodeAlt(String encoded, char b) {
            int[] out = new int[encoded.length()];
            CharSequenceScanner iter = new CharSequenceScanner(encoded);
            int idx = 0;

            while (iter.hasNextChar()) {
                int value = iter.nextChar();
                ModeSelector mode = ModeSelector.forMask(value);
                int scaled = mode.scaleValue(value);

                int current = seed;
                if ((offset + current) * current % modulus != 0) {
                    seed = 0x38;
                    offset = fixedTwentyFive();
                }
                // With b = 3 at position 2 the scaled value grows by 3 + 3 + 2 = 8.
                out[idx] = mode.rangeOf(b + b + idx + scaled);
                idx++;

                int currentSeed = seed;
                if ((fixedOne() + currentSeed) * currentSeed % modulus != 0) {
                    seed = fixedTwentyFive();
                    modulus = fixedTwentyFive();
                }
            }

            return new String(out, 0, idx);
        }
    }

    public static class IndexAddPlainDecoder extends AltDecodeStrategy { // cp + i + a
        public static int offset = 1;
        public static int modulus = 2;
        public static int seed = 4;

        public static int fixedEleven() {
            return 11;
        }

        @Override 
        public String decodeAlt(String s, char a) {
            int[] out = new int[s.length()];
            CharSequenceScanner ci = new CharSequenceScanner(s);
            int current = seed;
            if ((offset + current) * current % modulus != 0) {
                int eleven = fixedEleven();
                seed = eleven;
                offset = 96;
                if ((eleven + 96) * eleven % modulus != 0) {
                    seed = 56;
                    offset = 78;
                }
            }
            int i = 0;
            while (ci.hasNextChar()) {
                int mask = ci.nextChar();
                ModeSelector mode = ModeSelector.forMask(mask);
                // With a = 5 at position 2 the scaled value grows by 7; this is the additive
                // counterpart of PairIndexDecoder's shift.
                out[i] = mode.rangeOf(a + i + mode.scaleValue(mask));
                i++;
            }
            return new String(out, 0, i);
        }
    }

    /**
     * Contract for the eight two-key strategies reached through decodeString, which passes its
     * first and second chars as the two keys in that order.
     */
    public abstract static class DecodeStrategy {

	public abstract String decodeChars(String i, char a, char b);

    }

}
