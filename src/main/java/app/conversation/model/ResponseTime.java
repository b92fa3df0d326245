/*
 * How long the user may wait for a reply, between lower and upper seconds.
 */
package app.conversation.model;

import java.util.List;

import kotlinx.serialization.KSerializer;
import java.util.Map;

public final class ResponseTime {
    public static final Companion Companion = new Companion();

    public final int lower;
    public final int upper;

    /** The form ResponseTimeSerializer builds it with: the mask of the elements read, then the values. */
    public ResponseTime(int seen, int lower, int upper) {
        if ((seen & 3) != 3) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, ResponseTimeSerializer.descriptor);
        }
        this.lower = lower;
        this.upper = upper;
    }

    public ResponseTime(int lower, int upper) {
        this.lower = lower;
        this.upper = upper;
    }

    /** Hands kotlinx.serialization the serializer. */
    public static final class Companion {
        public KSerializer<ResponseTime> serializer() {
            return ResponseTimeSerializer.INSTANCE;
        }
    }
}
