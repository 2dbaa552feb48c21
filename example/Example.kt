// Example host: starts the mod and casts the hex on the command line.
package cn.xm1221.MieHexRevolution.example

import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.eval.OperatorSideEffect.*
import at.petrak.hexcasting.api.casting.eval.env.StaffCastEnv
import at.petrak.hexcasting.api.casting.eval.vm.*
import at.petrak.hexcasting.api.casting.iota.*
import at.petrak.hexcasting.api.casting.mishaps.Mishap
import at.petrak.hexcasting.common.lib.HexItems
import at.petrak.hexcasting.common.lib.hex.HexActions
import cn.xm1221.MieHexRevolution.*
import net.minecraft.server.level.*
import net.minecraft.world.InteractionHand.*
import net.minecraft.world.item.ItemStack
import net.minecraft.world.phys.Vec3

/**
 * Looks up an action by id in the mod's namespace, so "imports_create" becomes "<mod
 * id>:imports_create"; an unknown id throws IllegalStateException through error().
 */
fun entry(id: String) = HexActions.REGISTRY.m_7745_("${Miehex_revolution.MODID}:$id") ?: error("no action $id")

fun cast(env: CastingEnvironment, image: CastingImage, id: String): Pair<CastingImage, Long> {
    // Runs the one action with the Done continuation, so nothing after it is evaluated; each
    // AttemptSpell side effect is then cast in order.
    val result = entry(id).action.operate(env, image, SpellContinuation.Done)
    for (e in result.sideEffects) if (e is AttemptSpell) e.spell.cast(env)
    // The cost is the sum of every ConsumeMedia effect, and other effects add 0; a Mishap from
    // operate or from a spell reaches the caller.
    return result.newImage to result.sideEffects.sumOf { (it as? ConsumeMedia)?.amount ?: 0 }
}

fun main(args: Array<String>) {
    Miehex_revolution.init()
    Miehex_revolutionClient.init()
    val world = ServerLevel()
    val player = ServerPlayer(world)
    // Staff casts use the main hand, so the offhand holds the quenched shard that idea_shard_write
    // uses up.
    player.m_21008_(OFF_HAND, ItemStack(HexItems.QUENCHED_SHARD))
    val env = StaffCastEnv(player, MAIN_HAND)
    var image = CastingImage()
    for (arg in args) {
        // Pieces that don't parse are dropped before counting: "'id" pushes that action's pattern,
        // "7" a DoubleIota, "1,2,3" a Vec3Iota.
        val n = arg.split(',').mapNotNull(String::toDoubleOrNull)
        val iota = when {
            arg.startsWith("'") -> PatternIota(entry(arg.drop(1)).prototype)
            n.size == 1 -> DoubleIota(n[0])
            n.size == 3 -> Vec3Iota(Vec3(n[0], n[1], n[2]))
            else -> null
        }
        // Any other argument is cast as an action id; a Mishap is printed and the old image kept,
        // so later arguments still run.
        image = if (iota != null) image.copy(stack = image.stack + iota) else try {
            cast(env, image, arg).also { println("$arg: ${it.second} media") }.first
        } catch (m: Mishap) {
            image.also { println("$arg: $m") }
        }
    }
    println("stack: ${image.stack}\nblocks: ${world.blocks}\ntickets: ${world.m_7726_().tickets}\ndropped: ${player.dropped}")
}
