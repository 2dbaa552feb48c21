// Stand-in for Minecraft.
package net.minecraft.nbt

class CompoundTag {
    private val map = HashMap<String, Any>()
    /**
     * Mismatched types give the default; Minecraft converts between numeric tag types instead.
     */
    private inline fun <reified T> read(key: String, or: T) = map[key] as? T ?: or
    fun m_128365_(key: String, value: CompoundTag) { map[key] = value }
    fun m_128379_(key: String, value: Boolean) { map[key] = value }
    fun m_128356_(key: String, value: Long) { map[key] = value }
    fun m_128347_(key: String, value: Double) { map[key] = value }
    fun m_128359_(key: String, value: String) { map[key] = value }
    fun m_128441_(key: String) = key in map
    fun m_128469_(key: String) = read(key, CompoundTag())
    fun m_128471_(key: String) = read(key, false)
    fun m_128454_(key: String) = read(key, 0L)
    fun m_128459_(key: String) = read(key, 0.0)
    fun m_128461_(key: String) = read(key, "")
    fun m_128431_(): Set<String> = map.keys
    fun m_6426_(): CompoundTag = CompoundTag().also { copy -> map.forEach { (k, v) -> copy.map[k] = (v as? CompoundTag)?.m_6426_() ?: v } }
    override fun toString() = "$map"
}
