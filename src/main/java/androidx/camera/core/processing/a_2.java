/*
 * Immutable value holding a JPEG quality, a rotation in degrees and a completer, compared, hashed
 * and printed by all three fields.
 */
package androidx.camera.core.processing;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public final class a_2 {

    public final int jpegQuality;
    public final int rotationDegrees;
    public final Completer completer;

    public a_2(int jpegQuality, int rotationDegrees, Completer completer) {
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
        this.completer = completer;
    }

    /**
     * Ints are compared by value and completers by their own equals. The constructor allows a null
     * completer, and a null completer makes equals and hashCode throw NullPointerException.
     */
    @Override
    public final boolean equals(Object that) {
        if (that == this) {
            return true;
        }
        if (that instanceof a_2) {
            a_2 pendingSnapshot = (a_2) that;
            return this.jpegQuality == pendingSnapshot.jpegQuality
                    && this.rotationDegrees == pendingSnapshot.rotationDegrees
                    && this.completer.equals(pendingSnapshot.completer);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in one field and multiplies by 1000003, so swapping the two int values
        // changes the hash.
        return ((((this.jpegQuality ^ 1000003) * 1000003) ^ this.rotationDegrees) * 1000003)
                ^ this.completer.hashCode();
    }

    @Override
    public final String toString() {
        return "PendingSnapshot{jpegQuality=" + this.jpegQuality + ", rotationDegrees="
                + this.rotationDegrees + ", completer=" + this.completer + "}";
    }
}
