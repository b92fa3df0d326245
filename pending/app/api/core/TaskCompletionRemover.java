/*
 * Task listener that removes one completer from its tracker's taskCompletions map when m is
 * called; ServiceApiCall attaches it right after storing that entry.
 */
package app.api.core;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public final class TaskCompletionRemover implements com.google.android.gms.tasks.d_2 {

    public final RegistrationTracker holder;
    public final com.google.android.gms.tasks.i_2 completion;

    public TaskCompletionRemover(RegistrationTracker holder, com.google.android.gms.tasks.i_2 completion) {
        this.holder = holder;
        this.completion = completion;
    }

    @Override
    public final void m(Task task) {
        ((Map) holder.taskCompletions).remove(completion);
    }
}
