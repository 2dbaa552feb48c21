// Stand-in for Hex Casting.
package at.petrak.hexcasting.api.casting

import at.petrak.hexcasting.api.casting.castables.Action
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.iota.*
import at.petrak.hexcasting.api.casting.math.HexPattern
import at.petrak.hexcasting.api.casting.mishaps.MishapInvalidIota
import kotlin.math.floor
import net.minecraft.core.BlockPos

interface RenderedSpell {
    fun cast(env: CastingEnvironment)
}

data class ActionRegistryEntry(val prototype: HexPattern, val action: Action)

data class SpellList(private val items: List<Iota>) : Iterable<Iota> by items {
    fun size() = items.size
}

private fun <T> List<Iota>.arg(idx: Int, argc: Int, name: String, read: (Iota) -> T?) =
    read(this[idx]) ?: throw MishapInvalidIota.ofType(this[idx], if (argc == 0) idx else argc - (idx + 1), name)

fun List<Iota>.getBlockPos(idx: Int, argc: Int = 0) = arg(idx, argc, "vector") {
    (it as? Vec3Iota)?.vec3?.run { BlockPos(floor(f_82479_).toInt(), floor(f_82480_).toInt(), floor(f_82481_).toInt()) }
}

/**
 * Only exact whole doubles pass here; Hex Casting also accepts values within a small tolerance.
 */
fun List<Iota>.getInt(idx: Int, argc: Int = 0) = arg(idx, argc, "int") {
    (it as? DoubleIota)?.double?.takeIf { d -> d == floor(d) }?.toInt()
}
