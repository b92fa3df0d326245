/*
 * Path2 is an immutable value that holds a path id, a zrl version string and one Condition.
 * PathSerializer is the only code that builds it here, passing a mask of the elements it read. The
 * constructor refuses the values unless all three are present.
 */
package app.solsavel.serialization;

import text.StringBuilderFactory;

import fa.r2_2;

import kotlinx.serialization.Serializable;

@Serializable
public final class Path2 {

    @xh.q_2
    public static final PathCompanion Companion;

    public final String pathId;

    public final String zrlVersion;

    public final Condition condition;

    static {
        Companion = new PathCompanion();
    }

    /**
     * seen comes from PathSerializer.deserialize: bit 1 is pathId, bit 2 is zrlVersion and bit 4 is
     * condition.
     */
    public Path2(int seen, String pathId, String zrlVersion, Condition condition) {
        // all three elements are required
        if (7 != (seen & 7)) {
            r2_2.P0(seen, 7, PathSerializer.descriptor);
            throw null;
        }
        this.pathId = pathId;
        this.zrlVersion = zrlVersion;
        this.condition = condition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Path2)) {
            return false;
        }
        Path2 other = (Path2) obj;
        if (!be.e_2.g(this.pathId, other.pathId)) {
            return false;
        }
        if (!be.e_2.g(this.zrlVersion, other.zrlVersion)) {
            return false;
        }
        // The condition is compared with Condition.equals, which compares type, function and
        // expressions.
        if (!be.e_2.g(this.condition, other.condition)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // zrlVersion is folded into 31 × pathId.hashCode() by StringBuilderFactory.combineHash
        // with a multiplier of 31. The condition hash is then added to that result.
        int result = StringBuilderFactory.combineHash(this.zrlVersion, this.pathId.hashCode() * 31, 31);
        return this.condition.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The text form uses the name Path, not Path2.
        return "Path(pathId=" + this.pathId + ", zrlVersion=" + this.zrlVersion + ", condition=" + this.condition + ')';
    }
}
