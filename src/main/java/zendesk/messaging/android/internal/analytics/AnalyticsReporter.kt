/*
 * The messaging screens' analytics reporter handed to the conversations list's view model; no
 * member of it is called yet (the messaging channel records the list's opening).
 */
package zendesk.messaging.android.internal.analytics

class AnalyticsReporter
