/*
 * Represents an attachment that still has to be fetched, as a stateless marker shared through
 * INSTANCE.
 */
package app.attachment;

import com.quanerex.android.device.sdk.utils.c_2;

public final class AttachmentToBeDownloaded extends c_2 {
    public final static AttachmentToBeDownloaded INSTANCE = new AttachmentToBeDownloaded();

    /**
     * Every instance of this class compares equal to every other and returns the same constant
     * hash.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof AttachmentToBeDownloaded;
    }

    public int hashCode() {
        return -227429599;
    }

    public String toString() {
        return "AttachmentToBeDownloaded";
    }
}
