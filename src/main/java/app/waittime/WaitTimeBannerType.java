/*
 * Base of what the wait-time banner shows: the user queued (with the response time and queue
 * position), assigned to an agent, or nothing (cleared).
 */
package app.waittime;

public abstract class WaitTimeBannerType {
}
