// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity

import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockState

open class BlockEntity(val type: BlockEntityType<*>, private val pos: BlockPos, private val state: BlockState) {
    var level: Level? = null
    fun m_58904_() = level
    fun m_58899_() = pos
    fun m_58900_() = state
}

/**
 * Drops the factory and blocks Minecraft's type keeps.
 */
class BlockEntityType<T : BlockEntity>(factory: (BlockPos, BlockState) -> T, validBlocks: Set<Block>, dataType: Nothing?)
