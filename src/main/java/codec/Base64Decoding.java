/*
 * Base64 decoding of a string (okio ByteString.decodeBase64; null when it is not Base64).
 */
package codec;

import okio.ByteString;

public final class Base64Decoding {
    private Base64Decoding() {
    }

    public static ByteString decodeBase64(String text) {
        return ByteString.decodeBase64(text);
    }
}
