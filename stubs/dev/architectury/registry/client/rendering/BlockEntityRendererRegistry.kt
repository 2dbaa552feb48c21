// Stand-in for Architectury.
package dev.architectury.registry.client.rendering

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider
import net.minecraft.world.level.block.entity.*

object BlockEntityRendererRegistry {
    // Architectury exposes no such lookup map.
    val providers = HashMap<BlockEntityType<*>, BlockEntityRendererProvider<*>>()
    fun <T : BlockEntity> register(type: BlockEntityType<T>, provider: BlockEntityRendererProvider<T>) { providers[type] = provider }
}
