// Stand-in for Hex Casting.
package at.petrak.hexcasting.api.casting.eval.env

import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.getBlockPos
import at.petrak.hexcasting.api.casting.iota.Vec3Iota
import net.minecraft.core.BlockPos
import net.minecraft.server.level.*
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionHand.*
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.phys.Vec3

class StaffCastEnv(caster: ServerPlayer, castingHand: InteractionHand) : CastingEnvironment(caster.m_284548_()) {
    override val castingEntity = caster
    override val otherHand = if (castingHand == MAIN_HAND) OFF_HAND else MAIN_HAND
    override fun isVecInRange(vec: Vec3) = castingEntity.m_20182_().m_82557_(vec) <= 32.0 * 32.0
}

class CircleCastEnv(world: ServerLevel, val reachedPositions: List<BlockPos>) : CastingEnvironment(world) {
    override val castingEntity: LivingEntity? = null
    override val otherHand = OFF_HAND
    fun circleState() = this
    /**
     * Range here is membership in reachedPositions; Hex Casting's circle environment checks the
     * circle's bounding box.
     */
    override fun isVecInRange(vec: Vec3) = listOf(Vec3Iota(vec)).getBlockPos(0) in reachedPositions
}
