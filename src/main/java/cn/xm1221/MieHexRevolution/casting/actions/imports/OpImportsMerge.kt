package cn.xm1221.MieHexRevolution.casting.actions.imports

import at.petrak.hexcasting.api.casting.castables.ConstMediaAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.mishaps.MishapInvalidIota

import cn.xm1221.MieHexRevolution.api.casting.iota.ImportsIota

/**
 * merge 2 {@code ImportsIota} to 1,
 * combining the imports entry of two given Iota.
 * */


class OpImportsMerge : ConstMediaAction {
    override val argc: Int
        get() = 2

    override fun execute(
        args: List<Iota>,
        env: CastingEnvironment
    ): List<Iota> {

        val imports_one = args[0];
        val imports_two = args[1];

        // mishap indices count from the top of the stack, so the first argument is index 1


        if (imports_one !is ImportsIota)
            throw MishapInvalidIota.ofType(imports_one,1,"imports_iota")

        if (imports_two !is ImportsIota)
            throw MishapInvalidIota.ofType(imports_two,0,"imports_iota")


        // entries of the second iota override those of the first
        val merged=  HashMap(imports_one.imports).also {
            // Copying first leaves both input maps unchanged. {a→1, b→2} merged with {b→3} gives
            // {a→1, b→3}.
            it.putAll(imports_two.imports)
        }

        // The result is a new iota holding only the merged map.
        return listOf(
            ImportsIota( merged )
        )



    }

}
