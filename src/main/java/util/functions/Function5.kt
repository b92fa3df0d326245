package util.functions

import runtime.FunctionBase

/**
 * Represents a function which accepts five arguments of types [P1], [P2], [P3], [P4] and [P5] and
 * returns a result of type [R].
 */
interface Function5<in P1, in P2, in P3, in P4, in P5, out R> : FunctionBase<R> {
	/** Invokes the function. */
	operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5): R
}
