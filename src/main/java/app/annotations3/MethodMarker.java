/*
 * MethodMarker is an annotation for methods and constructors that is kept at run time and may be
 * repeated on the same element. Repeated uses are gathered into the nested Container annotation.
 */
package app.annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import vh.p_2;
import vh.w_2;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Repeatable(MethodMarker.Container.class)
@p_2
@w_2
public @interface MethodMarker {

  // Holds repeated MethodMarker annotations
  @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
  @Retention(RetentionPolicy.RUNTIME)
  @Documented
  @p_2
  @w_2
  @interface Container {
    // Holds every MethodMarker placed on one method or constructor, in declaration order.
    MethodMarker[] value();
  }
}
