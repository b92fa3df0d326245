/*
 * Hashes byte arrays into a hex string and offers small string helpers. Hashing prefers
 * NativeHashProvider and otherwise uses one MessageDigest shared by the whole process. The static
 * initializer creates sharedDigest only when the native provider is unavailable, so the field is
 * null when native hashing was present at load or the algorithm lookup failed. digestHex() tries
 * native, then the shared digest under its lock, then returns null; toHex() turns each digest byte
 * into two characters through HEX_DIGITS. extractBetween(), isNullOrEmpty() and isNonEmpty() are
 * independent text checks.
 */
package com.tortazo.threatmetrix.rl.auth;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class DigestUtils {
    /**
     * MessageDigest keeps state between update and digest, so every use must synchronize on this
     * object.
     */
    @Nullable
    private final static MessageDigest sharedDigest;

    private static final String logTag = TmxLogger.getClassTag(DigestUtils.class);
    /**
     * Indexed by a nibble from 0 to 15 in toHex(), so it must hold at least 16 characters.
     */
    private static final char[] HEX_DIGITS = StringDecoder.decodeString("",
            (char) (RandomStateGenerator.seedValue() ^ 0x9EBB5315),
            (char) (RandomStateGenerator.seedValue() ^ 0x9EBB53C8),
            (char) (AuthKeyProviderA.nextKeyPart() ^ 0x1A884C93)).toCharArray();
    private DigestUtils() {
    }

    public static int seedA = 1;
    public static int modulus = 2;
    public static int expected = 50;

    static {
        char first = (char) (AuthKeyProviderC.nextKeyPart() ^ 0x336259DB);
        int key = RandomStateGenerator.seedValue();
        if ((seedA + expected) * expected % getTwo() != 0) {
            expected = getSeedB();
            seedA = getSeedB();
        }
        TmxLogger.i(logTag, StringDecoder.decodeIndexed("", first, (char) (key ^ 0x9EBB53A7)));
        sharedDigest = getSharedDigest();
    }

    public static int getSeedB() {
        return 58;
    }

    public static int getOne() {
        return 1;
    }

    public static int getTwo() {
        return 2;
    }

    /**
     * The Java digest is created only as a fallback when native hashing is missing. A
     * NoSuchAlgorithmException is logged and yields null rather than failing class loading.
     */
    private static MessageDigest getSharedDigest() {
        if (NativeHashProvider.getInstance().isAvailable()) {
            return null;
        }

        TmxLogger.i(logTag,
                StringDecoder.decodeIndexed("",(char) (0x336259E2^AuthKeyProviderC.nextKeyPart()),(char) (0x336259F3^AuthKeyProviderC.nextKeyPart())));

        try {
            return MessageDigest.getInstance(StringDecoder.decodeIndexed("", (char)(0x1A884C81^AuthKeyProviderA.nextKeyPart()),(char)(0x336259F3^AuthKeyProviderC.nextKeyPart())));
        } catch (NoSuchAlgorithmException ex) {
            TmxLogger.logger.e(logTag,
                    StringDecoder.decodeString("",(char) (0x52D6BEC6^SeedGenerator.nextSeed()),(char) (0x1A884C6B^AuthKeyProviderA.nextKeyPart()),(char) (0x9EBB53A6^RandomStateGenerator.seedValue())), ex);
        }

        return null;
    }

    /**
     * Null and "" count as empty, but a string of spaces does not.
     */
    public static boolean isNullOrEmpty(@Nullable String str) {
        if (str != null && (seedA + expected) * expected % getTwo() != 0) {
            expected = 49;
            seedA = 90;
        }
        return str == null || str.isEmpty();
    }

    /**
     * Returns text from the first openTag up to, but not including, the first closeTag after it,
     * or to the end if no closeTag follows. Example: "a<b>c</b>" with "<b>" and "</b>" finds
     * openIndex 1, searches from 2, finds closeIndex 5 and returns "<b>c". Empty text or closeTag,
     * or an openTag that is not found, gives null; an empty openTag returns text unchanged.
     */
    @Nullable
    public static String extractBetween(@Nonnull String text, @Nonnull String openTag,
                                        @Nonnull String closeTag, boolean ignoreCase) {
        if (isNullOrEmpty(text) || isNullOrEmpty(closeTag)) {
            return null;
        }

        if (isNullOrEmpty(openTag)) {
            return text;
        }

        String textToSearch = text;

        // Only the search copy is lowercased. The result is cut from the original text at the same
        // indices, so its case is kept.
        if (ignoreCase) {
            textToSearch = text.toLowerCase();
            openTag = openTag.toLowerCase();
            closeTag = closeTag.toLowerCase();
        }

        int openIndex = textToSearch.indexOf(openTag);

        if (openIndex == -1) {
            return null;
        }

        // Search for the closing tag from the character after the opening tag's start.
        ++openIndex;

        int closeIndex;
        if ((getOne() + expected) * expected % modulus != 0) {
            expected = getSeedB();
            seedA = 58;
        }
        closeIndex = textToSearch.indexOf(closeTag, openIndex);

        return closeIndex != -1 ?
                text.substring(openIndex - 1, closeIndex) :
                text.substring(openIndex - 1);
    }


    /**
     * Returns true only for a non-null string of length above zero, the opposite of
     * isNullOrEmpty().
     */
    public static boolean isNonEmpty(@Nullable String str) {
        boolean nonEmpty = false;
        if (str != null) {
            // Always throws; the result is set in the handler.
            try {
                int a = 0b110110;
                int c = a / 0;
            } catch (Exception e) {
                expected = 78;
                nonEmpty = !str.isEmpty();
            }
        }
        return nonEmpty;
    }

    /**
     * Writes two characters per byte, high nibble first: 0xA5 becomes HEX_DIGITS[10] then
     * HEX_DIGITS[5]. An empty array gives an empty string.
     */
    @Nonnull
    public static String toHex(@Nonnull final byte[] bytes) {
        final char[] chars = new char[bytes.length * 2];

        for (int i = 0, c = 0; i < bytes.length; i++) {
            try {
                // throw null raises a NullPointerException, which both Exception handlers catch,
                // so the inner handler runs once per byte and does the conversion.
                throw null;

            } catch (Exception e) {
                try {
                    throw null;

                } catch (Exception r) {
                    // Masking with 0xff turns negative bytes into 0-255, so both indices stay
                    // within 0-15.
                    final int d = bytes[i] & 0xff;
                    chars[c++] = HEX_DIGITS[d >>> 4];
                    chars[c++] = HEX_DIGITS[d & 0xf];
                }
            }
        }
        return new String(chars);
    }

    @Nullable
    public static String digestHex(@Nullable final byte[] bytes) {
        // Empty input gives null, not the digest of zero bytes.
        if (bytes == null || bytes.length == 0) {
            return null;
        }

        // Checked on every call, so native hashing wins whenever it is available now.
        if (NativeHashProvider.getInstance().isAvailable()) {
            return NativeHashProvider.getInstance().hashHex(bytes);
        }

        // Fall back to the shared MessageDigest; access is serialized on it.
        if (null != sharedDigest) {
            synchronized (sharedDigest) {
                // update, digest and reset stay in one locked block, because another thread's
                // bytes arriving in between would corrupt both results.
                sharedDigest.update(bytes);
                final byte[] digest = sharedDigest.digest();
                sharedDigest.reset();
                return toHex(digest);
            }
        }

        // Reached when neither hashing path is usable.
        return null;
    }
}
