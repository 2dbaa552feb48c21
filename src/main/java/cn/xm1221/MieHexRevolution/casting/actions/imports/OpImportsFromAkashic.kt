/*
 * Reads a block position from the stack and checks that the block there is an akashic record. It
 * then pushes an ImportsIota whose map comes from getMaps for that record, world and position.
 */
package cn.xm1221.MieHexRevolution.casting.actions.imports

import at.petrak.hexcasting.api.casting.castables.ConstMediaAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.getBlockPos
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.mishaps.MishapNoAkashicRecord
import at.petrak.hexcasting.common.blocks.akashic.BlockAkashicRecord
import cn.xm1221.MieHexRevolution.api.casting.iota.ImportsIota
import cn.xm1221.MieHexRevolution.util.getMaps

class OpImportsFromAkashic : ConstMediaAction {
    override val argc = 1

    override fun execute(args: List<Iota>, env: CastingEnvironment): List<Iota> {
        val pos = args.getBlockPos(0, argc)
        // The value from m_60734_ must be a BlockAkashicRecord. Otherwise MishapNoAkashicRecord is
        // raised with the position, before getMaps is ever called.
        val akashic = env.world.m_8055_(pos).m_60734_()
        if (akashic !is BlockAkashicRecord) {
            throw MishapNoAkashicRecord(pos)
        }

        val maps = getMaps(akashic, env.world, pos)

        return listOf(ImportsIota(maps))
    }
}
