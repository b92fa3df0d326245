/* Marker annotation: the annotated element is never null (plain annotation). */
package nullness;

public @interface NeverNull {
}
