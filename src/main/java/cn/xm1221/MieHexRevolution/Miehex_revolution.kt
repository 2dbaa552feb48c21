/*
 * Registers the mod's imports iota type and its casting actions, each bound to a pattern, through
 * deferred registers keyed by the mod id. It then flushes them along with the block, item and
 * block-entity registers. The entries are queued in the object's init block, which runs when the
 * object is first accessed. Calling init() therefore queues every entry before any register()
 * call.
 */
package cn.xm1221.MieHexRevolution

import at.petrak.hexcasting.api.casting.ActionRegistryEntry
import at.petrak.hexcasting.api.casting.castables.Action
import at.petrak.hexcasting.api.casting.math.*
import at.petrak.hexcasting.common.lib.hex.*
import cn.xm1221.MieHexRevolution.api.casting.iota.ImportsIota
import cn.xm1221.MieHexRevolution.casting.actions.imports.*
import cn.xm1221.MieHexRevolution.casting.actions.spells.OpWorldLoader
import cn.xm1221.MieHexRevolution.casting.actions.spells.circle.OpCircleLengthUsed
import cn.xm1221.MieHexRevolution.casting.actions.spells.idea.*
import cn.xm1221.MieHexRevolution.registry.*
import dev.architectury.registry.registries.DeferredRegister

object Miehex_revolution {
    const val MODID = "miehex_revolution"

    private val IOTA_TYPES = DeferredRegister.create(MODID, HexIotaTypes.REGISTRY)
    private val ACTIONS = DeferredRegister.create(MODID, HexActions.REGISTRY)

    /**
     * Builds the pattern from the angle signature with a fixed east start direction; the registry
     * entry itself is only created when the supplier runs.
     */
    private fun action(id: String, signature: String, action: Action) =
        ACTIONS.register(id) { ActionRegistryEntry(HexPattern.fromAngles(signature, HexDir.EAST), action) }

    init {
        IOTA_TYPES.register("imports") { ImportsIota.TYPE }
        action("imports_create", "qqq", OpImportsCreate())
        action("imports_bind", "qqqa", OpImportsBind())
        action("imports_bind_direct", "qqqd", OpImportsBindDirect())
        action("import_get", "eee", OpImportGet())
        action("imports_from_akashic", "qqqaw", OpImportsFromAkashic())
        action("imports_from_list", "qqqaa", OpImportsFromList())
        action("imports_to_list", "qqqdd", OpImportsToList())
        action("imports_merge", "qqqw", OpImportsMerge())
        action("raw_pattern", "eeew", OpRawPattern())
        action("world_loader", "wawa", OpWorldLoader.Load)
        action("circle_length_used", "qaq", OpCircleLengthUsed())
        action("idea_block_set", "ded", OpIdeaBlockSet())
        action("idea_shard_write", "dedw", OpIdeaShardWrite())
    }

    @JvmStatic
    fun init() {
        // The item and block-entity suppliers call IDEA_FULL.get(), so they depend on the block
        // being registered first.
        Miehex_revolutionBlocks.BLOCKS.register()
        Miehex_revolutionBlocks.ITEMS.register()
        Miehex_revolutionBlockEntities.BLOCK_ENTITIES.register()
        IOTA_TYPES.register()
        ACTIONS.register()
    }
}
