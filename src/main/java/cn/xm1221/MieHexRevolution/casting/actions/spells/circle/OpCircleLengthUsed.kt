/*
 * Mishaps unless the cast runs inside a spell circle. Otherwise it reads the circle's state and
 * counts its reached positions.
 */
package cn.xm1221.MieHexRevolution.casting.actions.spells.circle

import at.petrak.hexcasting.api.casting.castables.ConstMediaAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.eval.env.CircleCastEnv
import at.petrak.hexcasting.api.casting.iota.DoubleIota
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.mishaps.circle.MishapNoSpellCircle

/**
 * Pushes the number of distinct positions the running spell circle has reached.
 */
class OpCircleLengthUsed : ConstMediaAction {
    override val argc = 0

    override fun execute(args: List<Iota>, env: CastingEnvironment): List<Iota> {
        if (env !is CircleCastEnv) {
            throw MishapNoSpellCircle()
        }

        val circleState = env.circleState()
        // The set drops repeated entries, so positions [a, b, a] give 2.0.
        val reachedPositions = circleState.reachedPositions.toSet()
        return listOf(DoubleIota(reachedPositions.size.toDouble()))
    }
}
