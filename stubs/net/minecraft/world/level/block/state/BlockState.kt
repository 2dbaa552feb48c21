// Stand-in for Minecraft.
package net.minecraft.world.level.block.state

import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.Block

class BlockState(private val block: Block) {
    fun m_60734_() = block
    /**
     * The seed is the position's hash, not Minecraft's position-mixing seed.
     */
    fun m_60726_(pos: BlockPos) = pos.hashCode().toLong()
    override fun toString() = "$block"
}
