// Stand-in for Minecraft.
package net.minecraft.core.registries

import net.minecraft.core.Registry
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntityType

/**
 * Start empty, unlike Minecraft's prefilled registries.
 */
object BuiltInRegistries {
    val f_256975_ = Registry<Block>()
    val f_257033_ = Registry<Item>()
    val f_257049_ = Registry<BlockEntityType<*>>()
}
