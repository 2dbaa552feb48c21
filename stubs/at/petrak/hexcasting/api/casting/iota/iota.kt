// Stand-in for Hex Casting.
package at.petrak.hexcasting.api.casting.iota

import at.petrak.hexcasting.api.casting.SpellList
import at.petrak.hexcasting.api.casting.math.*
import at.petrak.hexcasting.common.lib.hex.HexIotaTypes
import net.minecraft.nbt.CompoundTag
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.Entity
import net.minecraft.world.phys.Vec3

abstract class Iota(val type: IotaType<*>) {
    /**
     * Always a compound here; in Hex Casting serialize may return any tag, such as a bare double
     * tag for numbers.
     */
    abstract fun serialize(): CompoundTag
}

abstract class IotaType<T : Iota> {
    abstract fun deserialize(tag: CompoundTag, world: ServerLevel): T?

    companion object {
        fun serialize(iota: Iota) = CompoundTag().apply {
            m_128359_("hexcasting:type", HexIotaTypes.REGISTRY.m_7981_(iota.type)!!)
            m_128365_("hexcasting:data", iota.serialize())
        }

        fun deserialize(tag: CompoundTag, world: ServerLevel): Iota =
            HexIotaTypes.REGISTRY.m_7745_(tag.m_128461_("hexcasting:type"))?.deserialize(tag.m_128469_("hexcasting:data"), world) ?: GarbageIota()
    }
}

private fun <T : Iota> typeOf(read: (CompoundTag, ServerLevel) -> T?) = object : IotaType<T>() {
    override fun deserialize(tag: CompoundTag, world: ServerLevel) = read(tag, world)
}

data class DoubleIota(val double: Double) : Iota(TYPE) {
    override fun serialize() = CompoundTag().apply { m_128347_("d", double) }
    companion object { val TYPE = typeOf { tag, _ -> DoubleIota(tag.m_128459_("d")) } }
}

data class Vec3Iota(val vec3: Vec3) : Iota(TYPE) {
    override fun serialize() = CompoundTag().apply { m_128347_("x", vec3.f_82479_); m_128347_("y", vec3.f_82480_); m_128347_("z", vec3.f_82481_) }
    companion object { val TYPE = typeOf { tag, _ -> Vec3Iota(Vec3(tag.m_128459_("x"), tag.m_128459_("y"), tag.m_128459_("z"))) } }
}

data class PatternIota(val pattern: HexPattern) : Iota(TYPE) {
    override fun serialize() = CompoundTag().apply { m_128359_("dir", "${pattern.startDir}"); m_128359_("angles", pattern.anglesSignature()) }
    companion object { val TYPE = typeOf { tag, _ -> PatternIota(HexPattern.fromAngles(tag.m_128461_("angles"), HexDir.valueOf(tag.m_128461_("dir")))) } }
}

data class EntityIota(val entity: Entity) : Iota(TYPE) {
    /**
     * Stores the entity's index in its level's list here, while Hex Casting stores its UUID.
     */
    override fun serialize() = CompoundTag().apply { m_128359_("id", "${entity.level.entities.indexOf(entity)}") }
    companion object { val TYPE = typeOf { tag, world -> world.entities.getOrNull(tag.m_128461_("id").toInt())?.let(::EntityIota) } }
}

data class ListIota(val list: SpellList) : Iota(TYPE) {
    constructor(list: List<Iota>) : this(SpellList(list))
    override fun serialize() = CompoundTag().apply { list.forEachIndexed { i, iota -> m_128365_("$i", IotaType.serialize(iota)) } }
    companion object {
        val TYPE = typeOf { tag, world -> ListIota(tag.m_128431_().sortedBy(String::toInt).map { IotaType.deserialize(tag.m_128469_(it), world) }) }
    }
}

class GarbageIota : Iota(TYPE) {
    override fun serialize() = CompoundTag()
    companion object { val TYPE = typeOf { _, _ -> GarbageIota() } }
}
