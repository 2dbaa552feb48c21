// Stand-in for Architectury.
package dev.architectury.registry.registries

import net.minecraft.core.Registry

class RegistrySupplier<T>(val id: String) {
    var value: T? = null
    fun get() = value ?: error("$id is not registered yet")
}

class DeferredRegister<T> private constructor(private val modId: String, private val registry: Registry<T>) {
    private val pending = mutableListOf<() -> Unit>()

    fun <R : T> register(name: String, supplier: () -> R) = RegistrySupplier<R>("$modId:$name").also { entry ->
        pending += { supplier().let { entry.value = it; registry.entries[entry.id] = it } }
    }

    /**
     * Runs every pending supplier immediately; Architectury registers during the loader's registry
     * event.
     */
    fun register() = pending.forEach { it() }

    companion object { fun <T> create(modId: String, registry: Registry<T>) = DeferredRegister(modId, registry) }
}
