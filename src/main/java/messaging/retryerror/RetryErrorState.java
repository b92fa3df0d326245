/*
 * Immutable value holding a retry message and button label with a color int for each. The
 * constructor passes both texts to e_2.m before storing them; equals and hashCode cover all four
 * fields in declaration order.
 */
package messaging.retryerror;

import be.e_2;

public final class RetryErrorState {
    public final String retryMessageText;
    public final int retryMessageTextColor;
    public final String retryButtonText;
    public final int retryButtonTextColor;

    public RetryErrorState(String retryMessageText, int retryMessageTextColor, String retryButtonText, int retryButtonTextColor) {
        e_2.m(retryMessageText, "retryMessageText");
        e_2.m(retryButtonText, "retryButtonText");
        this.retryMessageText = retryMessageText;
        this.retryMessageTextColor = retryMessageTextColor;
        this.retryButtonText = retryButtonText;
        this.retryButtonTextColor = retryButtonTextColor;
    }

    /**
     * Takes the button color before the button text, unlike the constructor, so callers must not
     * assume the same argument order.
     */
    public static RetryErrorState create(String retryMessageText, int retryMessageTextColor, int retryButtonTextColor, String retryButtonText) {
        e_2.m(retryMessageText, "retryMessageText");
        return new RetryErrorState(retryMessageText, retryMessageTextColor, retryButtonText, retryButtonTextColor);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RetryErrorState)) return false;

        RetryErrorState that = (RetryErrorState) o;

        // Fields are compared in declaration order with String.equals, so the texts are compared
        // by content.
        if (!retryMessageText.equals(that.retryMessageText)) return false;
        if (retryMessageTextColor != that.retryMessageTextColor) return false;
        if (!retryButtonText.equals(that.retryButtonText)) return false;
        return retryButtonTextColor == that.retryButtonTextColor;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold over the same four fields equals compares, keeping equal states
        // hash-equal.
        int result = retryMessageText.hashCode();
        result = 31 * result + retryMessageTextColor;
        result = 31 * result + retryButtonText.hashCode();
        result = 31 * result + retryButtonTextColor;
        return result;
    }

    @Override
    public final String toString() {
        // Text form lists all four fields by name, in the same Name(field=...) style as the DTOs.
        return "RetryErrorState(" +
                "retryMessageText=" + retryMessageText +
                ", retryMessageTextColor=" + retryMessageTextColor +
                ", retryButtonText=" + retryButtonText +
                ", retryButtonTextColor=" + retryButtonTextColor +
                ')';
    }
}
