/*
 * Implements the proactive messaging API. Its constructor takes a frontend-events repository, an
 * IO coroutine dispatcher and a proactive messaging manager, and passes each one through a
 * not-null parameter check before returning.
 */
package app.proactive;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.internal.Intrinsics;

import zendesk.android.internal.frontendevents.FrontendEventsRepository;
import zendesk.android.internal.proactivemessaging.ProactiveMessagingManager;

public final class SolsaVelController implements SolsaVelApi {
  public SolsaVelController(FrontendEventsRepository frontendEventsRepository, CoroutineDispatcher ioDispatcher, ProactiveMessagingManager solsaVelManager) {
    Intrinsics.checkNotNullParameter(frontendEventsRepository, "frontendEventsRepository");
    Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
    Intrinsics.checkNotNullParameter(solsaVelManager, "solsaVelManager");
  }
}
