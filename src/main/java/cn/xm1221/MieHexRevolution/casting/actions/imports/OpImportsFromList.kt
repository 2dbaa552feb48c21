/*
 * Converts one list iota of [pattern, value] pairs into an ImportsIota that maps each pattern to
 * its value. Every element is checked, and any malformed entry raises a mishap instead of being
 * skipped.
 */
package cn.xm1221.MieHexRevolution.casting.actions.imports

import at.petrak.hexcasting.api.casting.castables.ConstMediaAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.iota.ListIota
import at.petrak.hexcasting.api.casting.iota.PatternIota
import at.petrak.hexcasting.api.casting.math.HexPattern
import at.petrak.hexcasting.api.casting.mishaps.MishapInvalidIota

import cn.xm1221.MieHexRevolution.api.casting.iota.ImportsIota
import cn.xm1221.MieHexRevolution.util.TrueNameProtection

/**
 * from a list of Iotas,
 * read it as an import Iota.
 * */

class OpImportsFromList : ConstMediaAction{

    override val argc: Int
        get() = 1


    override fun execute(
        args: List<Iota>,
        env: CastingEnvironment
    ): List<Iota> {
        // Runs on the raw arguments before any type check, so it also sees a non-list argument.
        TrueNameProtection(env,args);

        val arg_list = args[0]

        if ( arg_list !is ListIota) // check if arg is a list
            throw MishapInvalidIota.ofType(arg_list, 0, "list")

        // An empty input list yields an ImportsIota with an empty map.
        return listOf( ImportsIota( arg_list.list.toList().let {
            val pre_map = HashMap<HexPattern,Iota>()
            for (element in it){
                if (element !is ListIota)
                    // Both element-level mishaps report index 0, the list argument itself, not the
                    // element's position within it.
                    throw MishapInvalidIota.of( element,0,"imports_pair")
                // Exactly two entries are required: [pattern, 5] passes, while [pattern] or
                // [pattern, 5, 6] mishaps.
                if (element.list.size()!=2)
                    throw MishapInvalidIota.of( element,0,"imports_pair")

                element.list.toList().let { list->
                    val key = list[0]
                    if (key !is PatternIota)
                        throw MishapInvalidIota.ofType(key, 0, "pattern" )
                    // Duplicate patterns do not mishap: a later pair overwrites an earlier one, so
                    // [[p,1],[p,2]] maps p to 2.
                    pre_map[key.pattern]=list[1]
                }
            }
            return@let pre_map
        } ) )
    }
}
