/*
 * Shared name: kotlin.Function (the base of all function types) under another name.
 */
package runtime

interface FunctionBase<out R> : Function<R>
