/*
 * Fetches for an analytics event, taking a coroutine continuation and returning an untyped result.
 */
package app.remote;

import analytics.model.AnalyticsEvent;

import kotlin.coroutines.Continuation;

import runtime.DataClassAnnotation;

@DataClassAnnotation
public interface Fetcher {
  Object fetch(AnalyticsEvent event, Continuation continuation);
}
