/*
 * PathCompanion hands out the single shared PathSerializer for Path2 values.
 */
package app.solsavel.serialization;

import kotlinx.serialization.KSerializer;

public final class PathCompanion {
    @xh.q_2
    public final KSerializer<Path2> serializer() {
        return PathSerializer.INSTANCE;
    }
}
