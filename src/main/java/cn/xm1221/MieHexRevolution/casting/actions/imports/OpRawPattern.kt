/*
 * Flips a boolean run_raw entry in the casting image's user data. It returns the updated image
 * with no stack change and the same continuation, counting the call as a used op.
 */
package cn.xm1221.MieHexRevolution.casting.actions.imports

import at.petrak.hexcasting.api.casting.castables.Action
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.eval.OperationResult
import at.petrak.hexcasting.api.casting.eval.vm.CastingImage
import at.petrak.hexcasting.api.casting.eval.vm.SpellContinuation
import at.petrak.hexcasting.common.lib.hex.HexEvalSounds

    /**
     *  Toggles the "run_raw" flag in the casting image's user data.
     * */

    class OpRawPattern : Action{
        override fun operate(
            env: CastingEnvironment,
            image: CastingImage,
            continuation: SpellContinuation
        ): OperationResult {

            val userdata = image.userData

            // Only when both checks on run_raw pass is false written. Otherwise true is written,
            // so the first call on user data without the entry sets it.
            if ( userdata.m_128441_("run_raw") && userdata.m_128471_("run_raw") )
                userdata.m_128379_("run_raw",false)
            else
                userdata.m_128379_("run_raw",true)

            // The user data was changed above, and withUsedOp is applied to the copy that carries
            // it.
            val new_image = image.copy(userData = userdata)
                .withUsedOp()

            // An empty side-effect list and the unchanged continuation leave the following
            // patterns to run as before.
            return OperationResult(
                new_image,
                listOf(),
                continuation,
                HexEvalSounds.NORMAL_EXECUTE

            )
        }
    }
