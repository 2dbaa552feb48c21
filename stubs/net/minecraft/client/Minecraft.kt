// Stand-in for Minecraft.
package net.minecraft.client

import com.mojang.blaze3d.vertex.*
import java.util.Random
import net.minecraft.client.resources.model.BakedModel
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState

class Minecraft {
    val drawn = mutableListOf<Pair<BakedModel, VertexConsumer>>()
    fun m_91289_() = this
    fun m_91291_() = this
    fun m_110937_() = this
    fun m_110910_(state: BlockState) = BakedModel(state)
    fun m_174264_(stack: ItemStack, level: Level?, entity: LivingEntity?, seed: Int) = BakedModel(stack.m_41720_())
    /**
     * Appends model and consumer to drawn; Minecraft's renderer writes the model's quads instead.
     */
    fun m_234379_(level: Level, model: BakedModel, state: BlockState, pos: BlockPos, poseStack: PoseStack, consumer: VertexConsumer,
                  checkSides: Boolean, random: Random, seed: Long, packedOverlay: Int) { drawn += model to consumer }

    companion object {
        private val instance = Minecraft()
        fun m_91087_() = instance
    }
}
