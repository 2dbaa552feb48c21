/*
 * Throws MishapOthersName when any iota in args, or in lists nested to any depth, is a
 * ServerPlayer other than the casting entity; the caster, non-player entities and every other iota
 * type pass, and empty input does nothing.
 */
package cn.xm1221.MieHexRevolution.util

import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.iota.*
import at.petrak.hexcasting.api.casting.mishaps.MishapOthersName
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.player.Player

/** Refuses another player's true name in [args], lists included. */
fun TrueNameProtection(env: CastingEnvironment, args: Iterable<Iota>) {
    for (iota in args) {
        when (iota) {
            is EntityIota -> if (iota.entity is ServerPlayer && iota.entity != env.castingEntity) throw MishapOthersName(iota.entity as Player)
            is ListIota -> TrueNameProtection(env, iota.list)
        }
    }
}
