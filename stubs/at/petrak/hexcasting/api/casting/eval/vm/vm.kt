// Stand-in for Hex Casting.
package at.petrak.hexcasting.api.casting.eval.vm

import at.petrak.hexcasting.api.casting.iota.Iota
import net.minecraft.nbt.CompoundTag

/**
 * Hex Casting's image also tracks parentheses and escaping; this one doesn't.
 */
data class CastingImage(val stack: List<Iota> = listOf(), val opsConsumed: Long = 0, val userData: CompoundTag = CompoundTag()) {
    fun withUsedOp() = copy(opsConsumed = opsConsumed + 1)
}

interface SpellContinuation {
    object Done : SpellContinuation
}
