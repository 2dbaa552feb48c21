/*
 * Declares the deferred register for block entity types and the idea block entity type, valid only
 * on the idea_full block.
 */
package cn.xm1221.MieHexRevolution.registry

import cn.xm1221.MieHexRevolution.Miehex_revolution
import cn.xm1221.MieHexRevolution.block.idea.IdeaBlockEntity
import dev.architectury.registry.registries.*
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.world.level.block.entity.BlockEntityType

object Miehex_revolutionBlockEntities {
    val BLOCK_ENTITIES = DeferredRegister.create(Miehex_revolution.MODID, BuiltInRegistries.f_257049_)

    /**
     * The supplier reads IDEA_FULL.get(), so it must run after the block is registered.
     */
    val IDEA_BE: RegistrySupplier<BlockEntityType<IdeaBlockEntity>> = BLOCK_ENTITIES.register("idea_block") {
        BlockEntityType(::IdeaBlockEntity, setOf(Miehex_revolutionBlocks.IDEA_FULL.get()), null)
    }
}
