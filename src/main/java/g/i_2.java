/* Marker annotation on BaseUseCase.onCleared (plain annotation; carries no values). */
package g;

public @interface i_2 {
}
