/*
 * Walks outward from a record position through face-adjacent flood-fillable blocks, deserializing
 * the bound iota of each bookshelf it reaches into one map keyed by pattern.
 */
package cn.xm1221.MieHexRevolution.util

import at.petrak.hexcasting.api.casting.iota.*
import at.petrak.hexcasting.api.casting.math.HexPattern
import at.petrak.hexcasting.common.blocks.akashic.*
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel

/** The bindings of every bookshelf connected to the record at [pos]. */
fun getMaps(akashic: BlockAkashicRecord, world: ServerLevel, pos: BlockPos): Map<HexPattern, Iota> {
    val maps = HashMap<HexPattern, Iota>()
    // Marking the start as seen keeps it from being queued again when a neighbour points back to
    // it.
    val seen = hashSetOf(pos)
    val todo = mutableListOf(pos)
    while (todo.isNotEmpty()) {
        val here = todo.removeLast()
        val shelf = world.m_7702_(here) as? BlockEntityAkashicBookshelf
        val tag = shelf?.iotaTag
        // If two shelves hold the same pattern, the one visited last wins.
        if (tag != null) maps[shelf.pattern!!] = IotaType.deserialize(tag, world)
        for (d in listOf(-1, 1)) for (next in listOf(here.m_7918_(d, 0, 0), here.m_7918_(0, d, 0), here.m_7918_(0, 0, d)))
            if (world.m_8055_(next).m_60734_() is AkashicFloodfiller && seen.add(next)) todo.add(next)
    }
    return maps
}
