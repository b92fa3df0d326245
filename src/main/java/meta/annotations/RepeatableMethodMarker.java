/*
 * Declares a runtime-visible method annotation that may be written several times on one method.
 * Java stores the repeated uses in the nested container annotation.
 */
package meta.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.MethodMarkerMeta;

@Repeatable(RepeatableMethodMarker.RepeatableMethodContainer.class)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@MethodMarkerMeta
public @interface RepeatableMethodMarker {

    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @MethodMarkerMeta
    @interface RepeatableMethodContainer {
        // A container for @Repeatable needs a value() member returning an array of the annotation
        RepeatableMethodMarker[] value();
    }
}
