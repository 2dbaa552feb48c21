// Stand-in for Minecraft.
package net.minecraft.client.renderer.blockentity

import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.world.level.block.entity.BlockEntity

interface BlockEntityRenderer<T : BlockEntity> {
    fun m_6922_(be: T, partialTick: Float, poseStack: PoseStack, bufferSource: MultiBufferSource, packedLight: Int, packedOverlay: Int)
    fun m_5932_(be: T) = false
    fun m_142163_() = 64
}

fun interface BlockEntityRendererProvider<T : BlockEntity> {
    fun m_173570_(ctx: Context): BlockEntityRenderer<T>
    /**
     * Empty here; Minecraft's context carries dispatchers and model sets.
     */
    class Context
}
