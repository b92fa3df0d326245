/*
 * Keeps a registry of services keyed by name, holding ready instances, lazy singleton creators and
 * factories. Each register call stores under the given name or T's class name. Lookups try
 * instances, then creators, then factories, and give null when the key is absent.
 */
package com.valrenix.payments.di

class Injector {
    @JvmField
    val instances: HashMap<String, Any?> = HashMap()
    @JvmField
    val creators: HashMap<String, () -> Any?> = HashMap()
    @JvmField
    val factories: HashMap<String, () -> Any?> = HashMap()

    /**
     * Unlike getNullable, this throws when nothing is registered, because null cannot be cast to a
     * non-null T.
     */
    inline operator fun <reified T : Any>get(name: String? = null): T =
        getNullable<T>(name) as T

    inline fun <reified T : Any> getNullable(name: String? = null): T? {
        // without an explicit name the class name of T is the key
        val key = name ?: T::class.java.name
        // Instances are checked first, so registerSingleton under a key takes priority over a
        // creator or factory under the same key.
        return if (instances.containsKey(key)) {
            instances[key] as T
        } else if (creators.containsKey(key)) {
            val creator: () -> Any? = creators[key] as () -> Any?
            val value = creator.invoke()
            // The first result is cached, so the creator runs only once. Factory results below are
            // built again on every call.
            instances[key] = value
            value as T
        } else if (factories.containsKey(key)) {
            val creator: () -> Any? = factories[key] as () -> Any?
            creator.invoke() as T
        } else {
            null
        }
    }

    inline fun <reified T : Any> registerFactory(noinline creator: () -> T, name: String? = null) {
        factories[name ?: T::class.java.name] = creator
    }

    inline fun <reified T : Any> registerLazySingleton(noinline creator: () -> T, name: String? = null) {
        creators[name ?: T::class.java.name] = creator
    }

    inline fun <reified T : Any> registerSingleton(instance: T, name: String? = null) {
        instances[name ?: T::class.java.name] = instance
    }

    // The other names the SDK's callers use for the same lookups and registration.
    inline fun <reified T : Any> inject(name: String? = null): T = get(name)
    inline fun <reified T : Any> resolve(name: String? = null): T = get(name)
    inline fun <reified T : Any> injectOrNull(name: String? = null): T? = getNullable(name)
    inline fun <reified T : Any> resolveOrNull(name: String? = null): T? = getNullable(name)
    inline fun <reified T : Any> put(instance: T, name: String? = null) = registerSingleton(instance, name)
}
