package util.functions

import runtime.FunctionBase

/**
 * Represents a function which accepts one argument of type [P1] and returns a result of type [R].
 */
interface UnaryFunction<in P1, out R> : FunctionBase<R> {
	/** Invokes the function. */
	operator fun invoke(p1: P1): R
}
