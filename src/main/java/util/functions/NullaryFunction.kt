package util.functions

import runtime.FunctionBase

/**
 * Represents a function which doesn't accept any arguments and which returns a result of type [R].
 */
interface NullaryFunction<out R> : FunctionBase<R> {
	/** Invokes the function. */
	operator fun invoke(): R
}
