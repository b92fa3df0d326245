/*
 * Builds a LoadingRendering; updateState replaces the state with what the function makes of it.
 */
package extensionloading;

import util.functions.UnaryFunction;

public final class LoadingRenderingBuilder {
    public LoadingState state = new LoadingState(0, false);

    public final void updateState(UnaryFunction stateUpdate) {
        this.state = (LoadingState) stateUpdate.invoke(this.state);
    }
}
