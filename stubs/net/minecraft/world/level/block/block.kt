// Stand-in for Minecraft.
package net.minecraft.world.level.block

import net.minecraft.core.BlockPos
import net.minecraft.world.item.Item
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockState

open class Block : ItemLike {
    private val defaultState = BlockState(this)
    var item: Item? = null
    fun m_49966_() = defaultState
    /**
     * Throws here without an item; Minecraft's Block yields the air item.
     */
    override fun m_5456_() = item ?: error("$this has no item")
    override fun toString() = javaClass.simpleName
}

class AirBlock : Block()

interface EntityBlock {
    fun m_142194_(pos: BlockPos, state: BlockState): BlockEntity?
}
