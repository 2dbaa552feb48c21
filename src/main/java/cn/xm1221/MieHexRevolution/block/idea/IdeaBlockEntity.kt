/*
 * Block entity that holds an optional block state used as the idea block's material, with null
 * meaning none is set.
 */
package cn.xm1221.MieHexRevolution.block.idea

import cn.xm1221.MieHexRevolution.registry.Miehex_revolutionBlockEntities
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockState

class IdeaBlockEntity(pos: BlockPos, state: BlockState) : BlockEntity(Miehex_revolutionBlockEntities.IDEA_BE.get(), pos, state) {
    private var material: BlockState? = null

    val hasCustomMaterial get() = material != null

    /**
     * Throws while no material is set, so check hasCustomMaterial first.
     */
    fun getMaterial(): BlockState = material!!

    fun setMaterial(state: BlockState?) { material = state }
}
