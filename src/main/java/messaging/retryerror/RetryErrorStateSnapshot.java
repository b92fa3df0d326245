/*
 * Freezes a builder's state and retry action into final fields; toBuilder copies both back into a
 * fresh builder, so later builder changes never touch the snapshot.
 */
package messaging.retryerror;

public final class RetryErrorStateSnapshot {
    public final RetryErrorState state;
    public final util.functions.NullaryFunction retryAction;
    public RetryErrorStateSnapshot(RetryErrorStateBuilder builder) {
        this.retryAction = builder.retryAction;
        this.state = builder.state;
    }

    public final RetryErrorStateBuilder toBuilder() {
        RetryErrorStateBuilder builder = new RetryErrorStateBuilder();
        builder.retryAction = this.retryAction;
        builder.state = this.state;
        return builder;
    }

}
