/*
 * Shared name: a meta-annotation marker under an invented name (no effect).
 */
package meta;

public @interface ChoiceFieldViewState {
}
