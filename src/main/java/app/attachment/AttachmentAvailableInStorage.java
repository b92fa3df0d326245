/*
 * Represents an attachment already present locally, wrapping its File as a value whose equality
 * and hash come only from that file.
 */
package app.attachment;

import com.quanerex.android.device.sdk.utils.c_2;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class AttachmentAvailableInStorage extends c_2 {
    public final File file;

    /**
     * No null check is made here, yet hashCode calls file.hashCode(), so callers must pass a
     * non-null file.
     */
    public AttachmentAvailableInStorage(File file) {
        this.file = file;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttachmentAvailableInStorage)) {
            return false;
        }
        return Intrinsics.areEqual(this.file, ((AttachmentAvailableInStorage) obj).file);
    }

    public int hashCode() {
        return this.file.hashCode();
    }

    public String toString() {
        StringBuilder l = new StringBuilder("AttachmentAvailableInStorage(file=");
        l.append(this.file);
        l.append(')');
        return l.toString();
    }
}
