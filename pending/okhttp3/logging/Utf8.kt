/*
 * Sniffs the buffer's leading bytes through a copy, so the caller's buffer keeps all of its unread
 * contents.
 */
package okhttp3.logging

import java.io.EOFException
import okio.Buffer

/**
 * Returns true if the body in question probably contains human readable text. Uses a small sample
 * of code points to detect unicode control characters commonly used in binary file signatures.
 */
internal fun Buffer.isProbablyUtf8(): Boolean {
  try {
    val prefix = Buffer()
    // Sampling stops at 64 bytes, so a code point split by this cap ends in EOFException and gives
    // false.
    val byteCount = size.coerceAtMost(64)
    copyTo(prefix, 0, byteCount)
    for (i in 0 until 16) {
      if (prefix.exhausted()) {
        break
      }
      val codePoint = prefix.readUtf8CodePoint()
      if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
        return false
      }
    }
    return true
  } catch (_: EOFException) {
    return false // Truncated UTF-8 sequence.
  }
}
