/*
 * Value object for the row that requests older messages. Each instance gets a new random UUID as
 * its id and a null failedRetryText, and takes its status from the caller. equals and hashCode
 * include the id, so two separately built items are unequal even when their status matches. Only
 * the same instance, or one holding the same id, compares equal.
 */
package app.messaging.model;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import zendesk.messaging.android.internal.model.LoadMoreStatus;

public final class LoadMoreItem extends ChoiceFieldState {

    public final String id;

    /**
     * Always null, because the constructor never assigns anything else. It adds 0 to hashCode.
     */
    public final String failedRetryText;

    /**
     * Not checked for null here. hashCode calls its hashCode, though, so it must be non-null.
     */
    public final LoadMoreStatus status;

    public LoadMoreItem(LoadMoreStatus status) {
        // Each load-more item gets a fresh random id
        String id = UUID.randomUUID().toString();
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.failedRetryText = null;
        this.status = status;
    }

    @Override
    public String toString() {
        return "LoadMore(id=" + this.id + ", failedRetryText=" + this.failedRetryText + ", status=" + this.status + ")";
    }

    @Override
    public int hashCode() {
        // Computes idHash * 31 + 0 for the null retry text, then multiplies by 31 again and adds
        // the status hash.
        int result = this.id.hashCode();
        result = result * 31 + (this.failedRetryText == null ? 0 : this.failedRetryText.hashCode());
        result = result * 31 + this.status.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoadMoreItem)) {
            return false;
        } else {
            if (!Intrinsics.areEqual(this.id, ((LoadMoreItem) other).id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.failedRetryText, ((LoadMoreItem) other).failedRetryText)) {
                return false;
            } else {
                // status is compared by reference, after id and failedRetryText have matched.
                return this.status == ((LoadMoreItem) other).status;
            }
        }
    }
}
