/*
 * Converts one ImportsIota into a ListIota of two-element lists, each pairing a PatternIota built
 * from an imports key with the iota stored under it.
 */
package cn.xm1221.MieHexRevolution.casting.actions.imports

import at.petrak.hexcasting.api.casting.castables.ConstMediaAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.iota.ListIota
import at.petrak.hexcasting.api.casting.iota.PatternIota
import at.petrak.hexcasting.api.casting.mishaps.MishapInvalidIota

import cn.xm1221.MieHexRevolution.api.casting.iota.ImportsIota

/**
 * turn an import Iota Into a list,
 * using a two-element list to represent a (pattern,Iota) pair.
 * */

class OpImportsToList : ConstMediaAction{

    /**
     * Exactly one iota is taken from the stack as input.
     */
    override val argc: Int
        get() = 1

    override fun execute(
        args: List<Iota>,
        env: CastingEnvironment
    ): List<Iota> {
        val imports_iota = args[0]

        // Any other iota type raises a mishap that points at argument index 0.
        if (imports_iota !is ImportsIota)
            throw  MishapInvalidIota.ofType(imports_iota,0,"imports_iota")


        val imports_list = imports_iota.imports.run {
            mutableListOf<Iota>().apply {
                // Pairs follow the map's entry iteration order, and an empty imports map yields an
                // empty outer list.
                for ( (pattern,this_iota) in imports_iota.imports.entries ){
                    add(
                        ListIota(
                            mutableListOf(
                                PatternIota(pattern), this_iota
                            )
                        )
                    )
                }
            }
        }

        // The whole conversion comes back as a single output iota.
        return listOf( ListIota( imports_list ) )
    }
}
