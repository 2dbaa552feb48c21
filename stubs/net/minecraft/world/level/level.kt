// Stand-in for Minecraft.
package net.minecraft.world.level

import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.Entity
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.*
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockState

interface ItemLike {
    fun m_5456_(): Item
}

data class ChunkPos(val f_45578_: Int, val f_45579_: Int) {
    constructor(pos: BlockPos) : this(pos.x shr 4, pos.z shr 4)
}

open class Level {
    val blocks = HashMap<BlockPos, BlockState>()
    val blockEntities = HashMap<BlockPos, BlockEntity>()
    val entities = mutableListOf<Entity>()
    val f_46441_ = Random()
    fun m_8055_(pos: BlockPos) = blocks[pos] ?: AIR
    fun m_7702_(pos: BlockPos) = blockEntities[pos]

    /**
     * Returns nothing here, while Minecraft's method reports whether the block was set.
     */
    fun m_46597_(pos: BlockPos, state: BlockState) {
        blocks[pos] = state
        blockEntities.remove(pos)
        (state.m_60734_() as? EntityBlock)?.m_142194_(pos, state)?.let { it.level = this; blockEntities[pos] = it }
    }
}

private val AIR = AirBlock().m_49966_()
