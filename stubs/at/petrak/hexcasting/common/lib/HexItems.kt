// Stand-in for Hex Casting.
package at.petrak.hexcasting.common.lib

import net.minecraft.world.item.Item

object HexItems {
    val QUENCHED_SHARD = Item()
}
