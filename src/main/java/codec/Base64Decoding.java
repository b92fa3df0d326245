/*
 * Shared name: okio's Base64 decoding under another name (decodeBase64 = ByteString.decodeBase64,
 * null when the text is not Base64).
 */
package codec;

import okio.ByteString;

public final class Base64Decoding {
    private Base64Decoding() {
    }

    public static ByteString decodeBase64(String text) {
        return ByteString.Companion.decodeBase64(text);
    }
}
