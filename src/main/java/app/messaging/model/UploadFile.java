/*
 * Immutable value of a file's uri, name, size and mimeType, compared and hashed by all four, so
 * identical files collapse in sets and maps.
 */
package app.messaging.model;

import util.Checks;

public final class UploadFile {
    public final String uri;
    public final String name;
    public final long size;
    public final String mimeType;

    /**
     * Parameters run size, uri, name, mimeType, unlike the field order; uri, name and mimeType are
     * all Strings, so swapping two of them still compiles and silently mislabels the file.
     */
    public UploadFile(long size, String uri, String name, String mimeType) {
        this.uri = uri;
        this.name = name;
        this.size = size;
        this.mimeType = mimeType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UploadFile)) return false;
        UploadFile otherFile = (UploadFile) other;
        if (!Checks.areEqual(this.uri, otherFile.uri)) return false;
        if (!Checks.areEqual(this.name, otherFile.name)) return false;
        if (this.size != otherFile.size) return false;
        if (!Checks.areEqual(this.mimeType, otherFile.mimeType)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.uri.hashCode();
        result = (result * 31) + this.name.hashCode();
        // Long.hashCode folds the 64-bit size into an int by XOR of its high and low halves before
        // it joins the 31-based chain.
        result = (result * 31) + Long.hashCode(this.size);
        return (result * 31) + this.mimeType.hashCode();
    }

    @Override
    public final String toString() {
        return "UploadFile(uri=" + this.uri + ", name=" + this.name + ", size=" + this.size
                + ", mimeType=" + this.mimeType + ')';
    }
}
