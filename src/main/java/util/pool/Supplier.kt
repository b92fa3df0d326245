package util.pool

    /**
     * Describes a reference provider which supplies a reference to the object
     */
interface Supplier<T> {

    // Gets a result.
    fun get(): T

}
