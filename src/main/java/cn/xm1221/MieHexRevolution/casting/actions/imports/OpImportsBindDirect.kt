/*
 * Pops a signature pattern and an implementation iota and binds them into the "imports" entry of
 * the casting image's user data instead of returning a table on the stack. It reads the current
 * table, adds the binding and serializes the table back under the same key. It returns an image
 * carrying both the shortened stack and the updated user data, which OpImportGet can later read.
 */
package cn.xm1221.MieHexRevolution.casting.actions.imports

import at.petrak.hexcasting.api.casting.castables.Action
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.eval.OperationResult
import at.petrak.hexcasting.api.casting.eval.vm.CastingImage
import at.petrak.hexcasting.api.casting.eval.vm.SpellContinuation
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.iota.IotaType
import at.petrak.hexcasting.api.casting.iota.PatternIota
import at.petrak.hexcasting.api.casting.math.HexPattern
import at.petrak.hexcasting.api.casting.mishaps.MishapInvalidIota
import at.petrak.hexcasting.api.casting.mishaps.MishapNotEnoughArgs
import at.petrak.hexcasting.api.utils.NBTHelper
import at.petrak.hexcasting.common.lib.hex.HexEvalSounds
import cn.xm1221.MieHexRevolution.api.casting.iota.ImportsIota
import cn.xm1221.MieHexRevolution.util.TrueNameProtection

class OpImportsBindDirect: Action {
    /**
     * argc is a plain field because Action is implemented directly. It drives both the length
     * check and the number of items popped.
     */
    val argc = 2

    override fun operate(env: CastingEnvironment, image: CastingImage, continuation: SpellContinuation): OperationResult {
        // 先获取栈
        val stack = image.stack.toMutableList()

        // With one item on the stack this throws MishapNotEnoughArgs(2, 1) before anything is
        // removed.
        if (argc > stack.size) {
            throw MishapNotEnoughArgs(argc, stack.size)
        }

        // takeLast keeps stack order, so args[0] is the pattern just below the top and args[1] is
        // the top item. The loop then drops those same two items.
        val args = stack.takeLast(argc)
        for(i in 0 until argc){
            stack.removeLast()
        }

        TrueNameProtection(env, args);

        val signatureIota = args.get(0)
        val implIota = args.get(1)

        if (signatureIota !is PatternIota) throw MishapInvalidIota.ofType(signatureIota, 1, "pattern");

        // 从nbt中获取已绑定的导入数据
        val userdata = image.userData.m_6426_();
        val iota = IotaType.deserialize(userdata.m_128469_("imports"), env.world);

        // Any deserialized value that is not an ImportsIota makes the binding start from an empty
        // map.
        val map = if(iota is ImportsIota) iota.imports else emptyMap();
        val newMap : MutableMap<HexPattern, Iota> = HashMap(map);

        newMap.put(signatureIota.pattern, implIota)

        val newImports = IotaType.serialize(ImportsIota(newMap))

        // The serialized table replaces the whole "imports" entry, so earlier bindings survive
        // only because they were copied into newMap.
        NBTHelper.putCompound(userdata, "imports", newImports);

        val newImage = image.copy(stack = stack, userData = userdata)

        return OperationResult(newImage, emptyList(), continuation, HexEvalSounds.NORMAL_EXECUTE);
    }
}
