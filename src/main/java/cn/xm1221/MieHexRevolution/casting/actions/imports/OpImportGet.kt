/*
 * Pushes the imports table stored under "imports" in the casting image's user data onto the stack.
 * If there is no entry, or it deserializes to some other iota, it pushes an empty ImportsIota
 * instead. It only reads: the user data and the continuation pass through unchanged, and it reads
 * the same entry that OpImportsBindDirect writes.
 */
package cn.xm1221.MieHexRevolution.casting.actions.imports

import at.petrak.hexcasting.api.casting.castables.Action
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.eval.OperationResult
import at.petrak.hexcasting.api.casting.eval.vm.CastingImage
import at.petrak.hexcasting.api.casting.eval.vm.SpellContinuation
import at.petrak.hexcasting.api.casting.iota.IotaType
import at.petrak.hexcasting.common.lib.hex.HexEvalSounds
import cn.xm1221.MieHexRevolution.api.casting.iota.ImportsIota

class OpImportGet : Action {
    override fun operate(env: CastingEnvironment, image: CastingImage, continuation: SpellContinuation): OperationResult {
        val userdata = image.userData

        val newStack = image.stack.toMutableList()
        // Both fallbacks give an empty map, so the stack always gains exactly one ImportsIota. A
        // stored iota of another type is dropped without a mishap.
        val imports: ImportsIota = if(userdata.m_128441_("imports")){
            val tag = userdata.m_128469_("imports")
            val iota = IotaType.deserialize(tag, env.world)
            if (iota is ImportsIota){
                iota
            } else {
                ImportsIota(emptyMap())
            }
        } else {
            ImportsIota(emptyMap())
        }
        newStack.add(imports)

        // Only the stack is replaced in the copy.
        val newImage = image.copy(stack = newStack)

        return OperationResult(newImage, emptyList(), continuation, HexEvalSounds.NORMAL_EXECUTE)
    }
}
