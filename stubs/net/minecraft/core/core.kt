// Stand-in for Minecraft.
package net.minecraft.core

abstract class Vec3i : Comparable<Vec3i> {
    abstract fun m_123341_(): Int
    abstract fun m_123342_(): Int
    abstract fun m_123343_(): Int
    override fun compareTo(other: Vec3i) = compareValuesBy(this, other, { it.m_123342_() }, { it.m_123343_() }, { it.m_123341_() })
}

data class BlockPos(val x: Int, val y: Int, val z: Int) : Vec3i() {
    override fun m_123341_() = x
    override fun m_123342_() = y
    override fun m_123343_() = z
    fun m_7918_(dx: Int, dy: Int, dz: Int) = BlockPos(x + dx, y + dy, z + dz)
}

class Registry<T> {
    val entries = LinkedHashMap<String, T>()
    /**
     * Looks up by plain string, where Minecraft's registry takes a resource location.
     */
    fun m_7745_(id: String) = entries[id]
    fun m_7981_(value: T) = entries.entries.firstOrNull { it.value == value }?.key
}
