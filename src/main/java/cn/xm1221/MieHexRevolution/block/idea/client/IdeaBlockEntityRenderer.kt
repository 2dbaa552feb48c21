/*
 * Draws an IdeaBlockEntity as a block model. If the entity reports a custom material, the model
 * and state come from that material; otherwise it uses an IDEA_FULL item model with the entity's
 * own state. The chosen pair goes to one tessellation call per render type in a fixed array.
 * register() binds the constructor to IDEA_BE.
 */
package cn.xm1221.MieHexRevolution.block.idea.client

import cn.xm1221.MieHexRevolution.block.idea.IdeaBlockEntity
import cn.xm1221.MieHexRevolution.registry.Miehex_revolutionBlockEntities
import cn.xm1221.MieHexRevolution.registry.Miehex_revolutionBlocks
import com.mojang.blaze3d.vertex.PoseStack
import dev.architectury.registry.client.rendering.BlockEntityRendererRegistry
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.RenderType
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider
import net.minecraft.client.renderer.texture.OverlayTexture
import net.minecraft.client.resources.model.BakedModel
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.state.BlockState

/**
 * ctx is a plain parameter, not a property, so instances keep no per-entity state.
 */
class IdeaBlockEntityRenderer(
    ctx: BlockEntityRendererProvider.Context
) : BlockEntityRenderer<IdeaBlockEntity> {

    override fun m_6922_(
        be: IdeaBlockEntity,
        partialTick: Float,
        poseStack: PoseStack,
        bufferSource: MultiBufferSource,
        packedLight: Int,
        packedOverlay: Int
    ) {
        // These are left unassigned so that each branch below sets both exactly once; Kotlin
        // rejects any read before that.
        val model: BakedModel
        val material: BlockState

        // 判断场景：是否已注入材料（有材料 → 渲染材料方块的模型）
        if (be.hasCustomMaterial) {
            material = be.getMaterial()
            model = Minecraft.m_91087_().m_91289_().m_110910_(material)
        } else {
            // 无材料：渲染 IDEA_FULL 的物品模型，使用方块自身的状态
            val renderStack = ItemStack(Miehex_revolutionBlocks.IDEA_FULL.get())
            // m_58904_() is passed here unchecked, because its null check happens only after this
            // branch.
            model = Minecraft.m_91087_().m_91291_().m_174264_(renderStack, be.m_58904_(), null, 0)
            material = be.m_58900_()
        }

        // A null level skips drawing, although the model lookup above has already run.
        val level = be.m_58904_() ?: return

        // Each entry added here draws the same model again into its own buffer.
        val renderTypes = arrayOf(
            RenderType.m_110463_()
        )

        for (renderType in renderTypes) {
            Minecraft.m_91087_().m_91289_().m_110937_()
                .m_234379_(
                    level,
                    model,
                    material,
                    be.m_58899_(),
                    poseStack,
                    bufferSource.m_6299_(renderType),
                    true,
                    level.f_46441_,
                    material.m_60726_(be.m_58899_()),
                    OverlayTexture.f_118083_
                )
        }
    }

    /**
     * This returns true for every entity, whatever its state.
     */
    override fun m_5932_(be: IdeaBlockEntity) = true

    /**
     * This is a fixed 256, independent of any entity.
     */
    override fun m_142163_() = 256

    companion object {
        fun register() {
            BlockEntityRendererRegistry.register(
                Miehex_revolutionBlockEntities.IDEA_BE.get()
            ) { ctx -> IdeaBlockEntityRenderer(ctx) }
        }
    }
}
