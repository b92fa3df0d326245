/*
 * Declares a runtime-retained annotation for type uses and type parameters. @Documented makes it
 * appear in generated docs, and it is tagged with ChoiceFieldViewState.
 */
package meta.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.ChoiceFieldViewState;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.TYPE_USE,
        ElementType.TYPE_PARAMETER
})
@ChoiceFieldViewState
public @interface DocumentedTypeUseMarker {
}
