/*
 * Marks conversation-kit API meant for the SDK's own modules, not for apps.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface NotForApps {
}
