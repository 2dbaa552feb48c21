/*
 * Block that creates an IdeaBlockEntity at each position where it is placed.
 */
package cn.xm1221.MieHexRevolution.block.idea

import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.*
import net.minecraft.world.level.block.state.BlockState

class IdeaFullBlock : Block(), EntityBlock {
    override fun m_142194_(pos: BlockPos, state: BlockState) = IdeaBlockEntity(pos, state)
}
