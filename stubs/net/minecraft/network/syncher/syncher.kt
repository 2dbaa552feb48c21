// Stand-in for Minecraft.
package net.minecraft.network.syncher

import net.minecraft.world.entity.Entity

class EntityDataSerializer<T>

object EntityDataSerializers {
    val f_135028_ = EntityDataSerializer<Int>()
}

class EntityDataAccessor<T>

class SynchedEntityData {
    private val values = HashMap<EntityDataAccessor<*>, Any?>()
    @Suppress("UNCHECKED_CAST")
    fun <T> m_135370_(key: EntityDataAccessor<T>) = values[key] as T
    fun <T> m_135381_(key: EntityDataAccessor<T>, value: T) { values[key] = value }

    companion object { fun <T> m_135353_(owner: Class<out Entity>, serializer: EntityDataSerializer<T>) = EntityDataAccessor<T>() }
}
