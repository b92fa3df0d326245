package util.functions

import runtime.FunctionBase

/**
 * Represents a function which accepts three arguments of types [P1], [P2], and [P3] and returns a
 * result of type [R].
 */
interface TernaryFunction<in P1, in P2, in P3, out R> : FunctionBase<R> {
	/** Invokes the function. */
	operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
