// Stand-in for Hex Casting.
package at.petrak.hexcasting.common.blocks.akashic

import at.petrak.hexcasting.api.casting.iota.*
import at.petrak.hexcasting.api.casting.math.HexPattern
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.level.block.*
import net.minecraft.world.level.block.entity.*
import net.minecraft.world.level.block.state.BlockState

interface AkashicFloodfiller

class BlockAkashicRecord : Block()

class BlockAkashicBookshelf : Block(), AkashicFloodfiller, EntityBlock {
    override fun m_142194_(pos: BlockPos, state: BlockState) = BlockEntityAkashicBookshelf(pos, state)
}

class BlockEntityAkashicBookshelf(pos: BlockPos, state: BlockState) : BlockEntity(TYPE, pos, state) {
    var pattern: HexPattern? = null
    var iotaTag: CompoundTag? = null

    /**
     * Only stores pattern and serialized iota; Hex Casting's shelf also updates its block state
     * and syncs.
     */
    fun setNewMapping(pattern: HexPattern, iota: Iota) {
        this.pattern = pattern
        iotaTag = IotaType.serialize(iota)
    }

    companion object { val TYPE = BlockEntityType(::BlockEntityAkashicBookshelf, setOf(), null) }
}
