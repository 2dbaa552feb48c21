// Stand-in for Minecraft.
package net.minecraft.client.renderer

import com.mojang.blaze3d.vertex.VertexConsumer

/**
 * Only cutout here, unlike Minecraft's many render types.
 */
enum class RenderType {
    CUTOUT;

    companion object {
        fun m_110463_() = CUTOUT
    }
}

class MultiBufferSource {
    fun m_6299_(type: RenderType) = VertexConsumer(type)
}
