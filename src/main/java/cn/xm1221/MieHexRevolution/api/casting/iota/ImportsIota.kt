/*
 * Wraps a pattern-to-iota map as an iota, writing each bound iota into one compound tag and
 * reading the map back by parsing each key.
 */
package cn.xm1221.MieHexRevolution.api.casting.iota

import at.petrak.hexcasting.api.casting.iota.*
import at.petrak.hexcasting.api.casting.math.*
import net.minecraft.nbt.CompoundTag
import net.minecraft.server.level.ServerLevel

/** Patterns, each bound to an iota; tagged under "startDir angles". */
data class ImportsIota(val imports: Map<HexPattern, Iota>) : Iota(TYPE) {
    override fun serialize() = CompoundTag().apply {
        for ((pattern, iota) in imports) m_128365_("${pattern.startDir} ${pattern.anglesSignature()}", IotaType.serialize(iota))
    }

    companion object {
        val TYPE: IotaType<ImportsIota> = object : IotaType<ImportsIota>() {
            override fun deserialize(tag: CompoundTag, world: ServerLevel) = ImportsIota(tag.m_128431_().associate {
                // The key splits at its single space into the direction name and the angles, so
                // "EAST qqq" rebuilds an east-starting pattern with angles qqq.
                val (dir, angles) = it.split(" ")
                HexPattern.fromAngles(angles, HexDir.valueOf(dir)) to IotaType.deserialize(tag.m_128469_(it), world)
            })
        }
    }
}
