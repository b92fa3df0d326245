/*
 * Shared name: org.jetbrains.annotations.Nullable (nullable marker).
 */
package annotations;

public @interface MaybeNull {
}
