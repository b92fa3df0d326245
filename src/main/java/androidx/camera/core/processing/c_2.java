/*
 * Immutable pair of a surface edge and its list of output configs, compared and hashed by value.
 */
package androidx.camera.core.processing;

import java.util.List;

public final class c_2 {

    public final v_2 surfaceEdge;
    public final List outConfigs;

    public c_2(v_2 surfaceEdge, List outConfigs) {
        // Both arguments are rejected when null, so equals, hashCode and toString can use them
        // without checks. The list is stored as given, not copied here.
        if (surfaceEdge == null) {
            throw new NullPointerException("Null surfaceEdge");
        }
        this.surfaceEdge = surfaceEdge;
        if (outConfigs == null) {
            throw new NullPointerException("Null outConfigs");
        }
        this.outConfigs = outConfigs;
    }

    @Override
    public final boolean equals(Object that) {
        if (that == this) {
            return true;
        }
        if (that instanceof c_2) {
            c_2 processingInput = (c_2) that;
            return this.surfaceEdge.equals(processingInput.surfaceEdge)
                    && this.outConfigs.equals(processingInput.outConfigs);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XORs the edge hash with 1000003, multiplies by 1000003, then XORs in the list's hash.
        return ((this.surfaceEdge.hashCode() ^ 1000003) * 1000003) ^ this.outConfigs.hashCode();
    }

    @Override
    public final String toString() {
        return "In{surfaceEdge=" + this.surfaceEdge + ", outConfigs=" + this.outConfigs + "}";
    }
}
