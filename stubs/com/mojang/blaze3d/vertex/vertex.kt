// Stand-in for Minecraft.
package com.mojang.blaze3d.vertex

import net.minecraft.client.renderer.RenderType

class PoseStack

/**
 * Minecraft's VertexConsumer is an interface; here a data class, equal when render types match.
 */
data class VertexConsumer(val renderType: RenderType)
