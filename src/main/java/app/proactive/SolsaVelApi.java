/*
 * Empty interface for the proactive messaging API, with no methods of its own.
 */
package app.proactive;

import annotations.DataClassAnnotation;

@DataClassAnnotation
public interface SolsaVelApi {

}
