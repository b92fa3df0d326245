/*
 * Declares a second element-free runtime marker with the same targets as MemberMarker: methods,
 * parameters and fields.
 */
package meta.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.METHOD,
        ElementType.PARAMETER,
        ElementType.FIELD
})
public @interface MemberMarkerAlt {
}
