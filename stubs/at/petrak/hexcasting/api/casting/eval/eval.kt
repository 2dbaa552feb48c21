// Stand-in for Hex Casting.
package at.petrak.hexcasting.api.casting.eval

import at.petrak.hexcasting.api.casting.RenderedSpell
import at.petrak.hexcasting.api.casting.eval.vm.*
import at.petrak.hexcasting.api.casting.mishaps.MishapBadLocation
import at.petrak.hexcasting.common.lib.hex.HexEvalSounds
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.phys.Vec3

abstract class CastingEnvironment(val world: ServerLevel) {
    abstract val castingEntity: LivingEntity?
    abstract val otherHand: InteractionHand
    abstract fun isVecInRange(vec: Vec3): Boolean
    fun assertPosInRange(pos: BlockPos) = Vec3(pos.x + .5, pos.y + .5, pos.z + .5).let { if (!isVecInRange(it)) throw MishapBadLocation(it) }
}

data class OperationResult(val newImage: CastingImage, val sideEffects: List<OperatorSideEffect>, val newContinuation: SpellContinuation, val sound: HexEvalSounds)

/**
 * Only two side effects exist here; Hex Casting's sealed class has more, such as particles and
 * mishaps.
 */
sealed class OperatorSideEffect {
    data class ConsumeMedia(val amount: Long) : OperatorSideEffect()
    data class AttemptSpell(val spell: RenderedSpell) : OperatorSideEffect()
}
