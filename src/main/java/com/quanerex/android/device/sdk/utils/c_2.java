/*
 * Shared name: helpers merged under a shrunk name: l1 = kotlinx.coroutines withContext (the
 * continuation first). It is also the plain base class of small value classes (UserAvatar, FieldStateBuilder, the attachment states).
 */
package com.quanerex.android.device.sdk.utils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

public class c_2 {
    protected c_2() {
    }

    public static Object l1(Continuation continuation, CoroutineContext context, Function2 block) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
