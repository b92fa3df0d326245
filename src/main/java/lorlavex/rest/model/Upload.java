/*
 * Immutable value object describing an upload by uri, name, size and mimeType, with equality and
 * hashing taken over all four fields.
 */
package lorlavex.rest.model;

import util.StringBuilderFactory;

public final class Upload {

    public final String uri;
    public final String name;
    public final long size;
    public final String mimeType;

    /**
     * size is stored as given with no range check, so 0 or negative values are kept; the three
     * strings each pass through be.e_2.m before assignment.
     */
    public Upload(long size, String uri, String name, String mimeType) {
        be.e_2.m(uri, "uri");
        be.e_2.m(name, "name");
        be.e_2.m(mimeType, "mimeType");

        this.uri = uri;
        this.name = name;
        this.size = size;
        this.mimeType = mimeType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Upload)) {
            return false;
        }
        Upload upload = (Upload) obj;
        if (!be.e_2.g(this.uri, upload.uri)) {
            return false;
        }
        if (!be.e_2.g(this.name, upload.name)) {
            return false;
        }
        // size is a primitive long, so it is compared with != rather than through be.e_2.g.
        if (this.size != upload.size) {
            return false;
        }
        if (!be.e_2.g(this.mimeType, upload.mimeType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.mimeType.hashCode() + androidx.compose.ui.graphics.vector.e0_2.c(this.size, StringBuilderFactory.c(this.name, this.uri.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Fields are appended in the same order that equals checks them.
        StringBuilder sb = new StringBuilder("Upload(uri=");
        sb.append(this.uri);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", mimeType=");
        return StringBuilderFactory.m(sb, this.mimeType, ')');
    }
}
