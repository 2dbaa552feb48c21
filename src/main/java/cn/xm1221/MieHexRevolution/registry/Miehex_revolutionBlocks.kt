/*
 * Holds the deferred registers for blocks and items, queuing the idea_full block, its block item,
 * and the idea shard item.
 */
package cn.xm1221.MieHexRevolution.registry

import cn.xm1221.MieHexRevolution.Miehex_revolution
import cn.xm1221.MieHexRevolution.block.idea.IdeaFullBlock
import cn.xm1221.MieHexRevolution.item.ItemIdeaShard
import dev.architectury.registry.registries.*
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.world.item.*
import net.minecraft.world.level.block.Block

object Miehex_revolutionBlocks {
    val BLOCKS = DeferredRegister.create(Miehex_revolution.MODID, BuiltInRegistries.f_256975_)
    val ITEMS = DeferredRegister.create(Miehex_revolution.MODID, BuiltInRegistries.f_257033_)

    val IDEA_FULL: RegistrySupplier<Block> = BLOCKS.register("idea_full") { IdeaFullBlock() }
    /**
     * Shares the id idea_full with its block but sits in a different registry; its supplier reads
     * IDEA_FULL.get(), so it needs the block registered first.
     */
    val IDEA_FULL_ITEM: RegistrySupplier<Item> = ITEMS.register("idea_full") { BlockItem(IDEA_FULL.get()) }
    val IDEA_SHARD: RegistrySupplier<Item> = ITEMS.register("idea_shard") { ItemIdeaShard() }
}
