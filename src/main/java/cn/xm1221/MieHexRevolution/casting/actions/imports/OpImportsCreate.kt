/*
 * Pushes a new ImportsIota backed by an empty HashMap and takes no arguments. OpImportsBind can
 * then extend this table by copying it.
 */
package cn.xm1221.MieHexRevolution.casting.actions.imports

import at.petrak.hexcasting.api.casting.castables.ConstMediaAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.iota.Iota
import cn.xm1221.MieHexRevolution.api.casting.iota.ImportsIota

class OpImportsCreate : ConstMediaAction{
    override val argc = 0

    override fun execute(args: List<Iota>, env: CastingEnvironment): List<Iota> {
        val imports: ImportsIota = ImportsIota(HashMap())
        return listOf(imports)
    }
}
