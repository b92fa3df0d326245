/*
 * Marks a member whose value is never null (the shrunk name of a NotNull annotation).
 */
package xh;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface q_2 {
}
