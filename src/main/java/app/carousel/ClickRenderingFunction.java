/*
 * Rendering function that CarouselItemViewHolder.addButton hands to a ButtonView. Mode 0 rewrites
 * a whole button Snapshot and installs a mode 1 copy of itself inside it. That copy rewrites the
 * ButtonState with the action's b and d values and the index, limit and flag.
 */
package app.carousel;

import app.button.ButtonState;
import app.button.Snapshot;
import app.button.StateHolder;
import zendesk.conversationkit.android.internal.q2_2;

public final class ClickRenderingFunction implements util.functions.UnaryFunction {
    public final zk.i_2 owner;
    public final int index;
    public final int limit;
    public final boolean flag;
    public final int mode;

    public ClickRenderingFunction(final zk.i_2 owner, final int index, final int limit, final boolean flag, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.index = index;
        this.limit = limit;
        this.flag = flag;
    }

    @Override
    public Object invoke(final Object obj) {
        switch (this.mode) {
            case 0:
                final zk.i_2 owner = this.owner;
                final int index = this.index;
                final int limit = this.limit;
                final boolean flag = this.flag;
                final Snapshot render = (Snapshot) obj;
                be.e_2.m(render, "render");
                final StateHolder builder = render.toBuilder();
                builder.handler = new q2_2(owner, 26);
                // The mode 1 copy carries the same owner, index, limit and flag, so the state
                // update stays tied to the same action as the rendering.
                builder.update(new ClickRenderingFunction(owner, index, limit, flag, 1));
                return new Snapshot(builder);
            default:
                final boolean flag2 = this.flag;
                final ButtonState state = (ButtonState) obj;
                be.e_2.m(state, "state");
                final zk.i_2 owner2 = this.owner;
                // The null and the 16 are passed unchanged on every call; only the action's
                // fields, index, limit and flag vary.
                return ButtonState.copy$default(state, owner2.b, owner2.d, this.index, this.limit, null, flag2, 16);
        }


    }
}
