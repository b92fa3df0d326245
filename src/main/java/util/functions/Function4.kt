package util.functions

import runtime.FunctionBase

/**
 * Represents a function which accepts four arguments of types [P1], [P2], [P3] and [P4] and
 * returns a result of type [R].
 */
interface Function4<in P1, in P2, in P3, in P4, out R> : FunctionBase<R> {
	/** Invokes the function. */
	operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
