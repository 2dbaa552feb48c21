// Stand-in for Hex Casting.
package at.petrak.hexcasting.api.casting.castables

import at.petrak.hexcasting.api.casting.RenderedSpell
import at.petrak.hexcasting.api.casting.eval.*
import at.petrak.hexcasting.api.casting.eval.OperatorSideEffect.*
import at.petrak.hexcasting.api.casting.eval.vm.*
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.mishaps.MishapNotEnoughArgs
import at.petrak.hexcasting.common.lib.hex.HexEvalSounds

interface Action {
    fun operate(env: CastingEnvironment, image: CastingImage, continuation: SpellContinuation): OperationResult
}

private fun CastingImage.pop(argc: Int, then: SpellContinuation, execute: (List<Iota>) -> Pair<List<Iota>, List<OperatorSideEffect>>): OperationResult {
    if (argc > stack.size) throw MishapNotEnoughArgs(argc, stack.size)
    val (pushed, effects) = execute(stack.takeLast(argc))
    return OperationResult(copy(stack = stack.dropLast(argc) + pushed).withUsedOp(), effects, then, HexEvalSounds.NORMAL_EXECUTE)
}

interface ConstMediaAction : Action {
    val argc: Int
    fun execute(args: List<Iota>, env: CastingEnvironment): List<Iota>
    /**
     * No side effects here; Hex Casting's ConstMediaAction also charges its media cost.
     */
    override fun operate(env: CastingEnvironment, image: CastingImage, continuation: SpellContinuation) =
        image.pop(argc, continuation) { execute(it, env) to listOf() }
}

interface SpellAction : Action {
    val argc: Int
    fun execute(args: List<Iota>, env: CastingEnvironment): Result
    data class Result(val effect: RenderedSpell, val cost: Long, val particles: List<Any>)
    /**
     * Particles are dropped here; Hex Casting adds each as a side effect.
     */
    override fun operate(env: CastingEnvironment, image: CastingImage, continuation: SpellContinuation) =
        image.pop(argc, continuation) { execute(it, env).run { listOf<Iota>() to listOf(ConsumeMedia(cost), AttemptSpell(effect)) } }
}
