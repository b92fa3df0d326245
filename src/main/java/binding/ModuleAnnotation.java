/*
 * Shared name: dagger.Module (a marker here).
 */
package binding;

public @interface ModuleAnnotation {
}
