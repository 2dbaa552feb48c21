/*
 * Takes an imports iota, a signature pattern and an implementation iota, and returns a new imports
 * iota with the pattern bound to the implementation. The input map is copied into a HashMap first,
 * so the incoming ImportsIota's map is not written to.
 */
package cn.xm1221.MieHexRevolution.casting.actions.imports

import at.petrak.hexcasting.api.casting.castables.ConstMediaAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.iota.PatternIota
import at.petrak.hexcasting.api.casting.math.HexPattern
import at.petrak.hexcasting.api.casting.mishaps.MishapInvalidIota
import cn.xm1221.MieHexRevolution.api.casting.iota.ImportsIota
import cn.xm1221.MieHexRevolution.util.TrueNameProtection

class OpImportsBind: ConstMediaAction {
    override val argc = 3

    override fun execute(args: List<Iota>, env: CastingEnvironment): List<Iota> {
        // TrueNameProtection gets all three arguments before any type check runs.
        TrueNameProtection(env, args);

        val importsIota = args.get(0)
        val signatureIota = args.get(1)
        val implIota = args.get(2)

        // The indices passed are 2 for args[0] and 1 for args[1]. The implementation in args[2] is
        // accepted without a type check.
        if (importsIota !is ImportsIota) throw MishapInvalidIota.ofType(importsIota, 2, "imports_iota");
        if (signatureIota !is PatternIota) throw MishapInvalidIota.ofType(signatureIota, 1, "pattern");

        val newImports: MutableMap<HexPattern, Iota> = HashMap(importsIota.imports)

        // Binding an equal pattern again replaces the earlier implementation, so binding P to A
        // and then to B leaves only P to B.
        newImports[signatureIota.pattern] = implIota

        return listOf(ImportsIota(newImports))
    }
}
