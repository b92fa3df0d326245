/*
 * Stateless module object; providers only null-check it before building values.
 */
package zendesk.guidekit.android.internal.di.module;

public final class NetworkModule {
}
