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

            val new_userdata = image.userData

            if ( new_userdata.m_128441_("run_raw") && new_userdata.m_128471_("run_raw") )
                new_userdata.m_128379_("run_raw",false)
            else
                new_userdata.m_128379_("run_raw",true)

            val new_image = image.copy(userData = new_userdata)
                .withUsedOp()

            return OperationResult(
                new_image,
                listOf(),
                continuation,
                HexEvalSounds.NORMAL_EXECUTE

            )
        }
    }
