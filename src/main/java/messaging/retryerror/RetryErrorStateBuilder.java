/*
 * Mutable holder of a retry error's state and action; updateState replaces the state with the
 * given function's result.
 */
package messaging.retryerror;

public final class RetryErrorStateBuilder {
    public RetryErrorState state;
    public util.functions.NullaryFunction retryAction = () -> null;
    public RetryErrorStateBuilder() {
        state = new RetryErrorState("", 0, "", 0);
    }

    public final void updateState(util.functions.UnaryFunction update) {this.state = (RetryErrorState) update.invoke(this.state);}
}
