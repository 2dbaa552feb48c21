// Stand-in for Hex Casting.
package at.petrak.hexcasting.api.casting.mishaps

import at.petrak.hexcasting.api.casting.iota.Iota
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.phys.Vec3

abstract class Mishap(message: String? = null) : Throwable(message)

class MishapNotEnoughArgs(expected: Int, got: Int) : Mishap("expected $expected arguments, got $got")

class MishapInvalidIota(perpetrator: Iota, reverseIdx: Int, expected: String) : Mishap("expected $expected at $reverseIdx, got $perpetrator") {
    companion object {
        /**
         * Hex Casting turns the name into a translated message key; this stub keeps the raw name.
         */
        fun of(perpetrator: Iota, reverseIdx: Int, name: String) = MishapInvalidIota(perpetrator, reverseIdx, name)
        fun ofType(perpetrator: Iota, reverseIdx: Int, name: String) = MishapInvalidIota(perpetrator, reverseIdx, "class.$name")
    }
}

class MishapOthersName(confidant: Player) : Mishap()

class MishapBadCaster : Mishap()

class MishapBadLocation(location: Vec3) : Mishap()

class MishapNoAkashicRecord(pos: BlockPos) : Mishap()

class MishapBadOffhandItem(item: ItemStack, wanted: String) : Mishap() {
    companion object { fun of(item: ItemStack, stub: String) = MishapBadOffhandItem(item, stub) }
}
