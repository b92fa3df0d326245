/*
 * Declares a runtime-retained marker with no elements. It is allowed on methods, parameters and
 * fields, and can be read through reflection.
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
public @interface MemberMarker {
}
