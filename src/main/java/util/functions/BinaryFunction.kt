package util.functions

import runtime.FunctionBase

/**
 * Represents a function which accepts two arguments of types [P1] and [P2] and returns a result of
 * type [R].
 */
interface BinaryFunction<in P1, in P2, out R> : FunctionBase<R> {
	/** Invokes the function. */
	operator fun invoke(p1: P1, p2: P2): R
}
