/*
 * Creates a new object on each call to invoke, and the variant chooses which one. The choices are
 * a BottomSheetView, the result of a4.f_2.a for one of two skeleton loader drawables, an object
 * built through coil.disk.a_2 inside the app cache directory, or by default the result of
 * t4.a_2(context).a(). No result is kept in this class.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

import android.content.Context;

import com.cubostecnologia.zigcliente.R;

import java.io.File;

import sf.b0_2;
import zendesk.ui.android.conversation.bottomsheet.BottomSheetView;

public final class ConversationsListInstanceProvider implements util.functions.NullaryFunction {

    // Selects which instance this provider creates.
    public final int variant;
    public final Context context;

    public ConversationsListInstanceProvider(Context context, int i) {
        this.variant = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Context context = this.context;
        switch (i) {
            case 0:
                return new BottomSheetView(context);
            case 1:
                // Variants 1 and 2 make the same call with the inbound drawable; only variant 3
                // uses the outbound one.
                return a4.f_2.a(R.drawable.zuia_skeleton_loader_inbound, context);
            case 2:
                return a4.f_2.a(R.drawable.zuia_skeleton_loader_inbound, context);
            case 3:
                return a4.f_2.a(R.drawable.zuia_skeleton_loader_outbound, context);
            case 4:
                coil.disk.a_2 diskCacheBuilder = new coil.disk.a_2();
                // Variant 4 sets c to 0.0 and f to 20000000, points a at the directory that
                // we.a_2.m1 gives for the cache dir and a fixed name, and then calls the builder's
                // a().
                diskCacheBuilder.c = 0.0d;
                diskCacheBuilder.f = 20000000L;
                File cacheDir = context.getCacheDir();
                File file = we.a_2.m1(cacheDir, "zendesk_lorlavex_image_cache");
                String pathString = b0_2.d;
                diskCacheBuilder.a = kj.a_2.w(file);
                return diskCacheBuilder.a();
            default:
                return new t4.a_2(context).a();
        }
    }
}
