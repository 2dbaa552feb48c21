/*
 * Checks that a block position is within the caster's range and reads the block there. It returns
 * a spell costing 5 that, when cast, places the default state of IDEA_FULL at that position. The
 * spell does this only if the block read during execute was air.
 */
package cn.xm1221.MieHexRevolution.casting.actions.spells.idea

import at.petrak.hexcasting.api.casting.RenderedSpell
import at.petrak.hexcasting.api.casting.castables.SpellAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.getBlockPos
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.mishaps.MishapBadLocation
import cn.xm1221.MieHexRevolution.registry.Miehex_revolutionBlocks
import net.minecraft.world.level.block.AirBlock
import net.minecraft.world.phys.Vec3

class OpIdeaBlockSet : SpellAction {
    override val argc = 1

    override fun execute(args: List<Iota>, env: CastingEnvironment): SpellAction.Result {
        // Detect Spell Target
        val pos = args.getBlockPos(0, argc)
        // The range check and the mishap both use the position's integer coordinates as doubles,
        // with no centre offset: (1, 64, -3) becomes (1.0, 64.0, -3.0).
        if (!env.isVecInRange(Vec3(pos.m_123341_().toDouble(), pos.m_123342_().toDouble(), pos.m_123343_().toDouble()))) {
            throw MishapBadLocation(Vec3(pos.m_123341_().toDouble(), pos.m_123342_().toDouble(), pos.m_123343_().toDouble()))
        }
        // The block is read here, not in cast.
        val block = env.world.m_8055_(pos).m_60734_()

        // Define Spell
        class Spell : RenderedSpell {
            override fun cast(env: CastingEnvironment) {
                // Any non-air block read during execute makes the cast leave the world unchanged.
                if (block is AirBlock) {
                    env.world.m_46597_(pos, Miehex_revolutionBlocks.IDEA_FULL.get().m_49966_())
                }
            }
        }

        // Spell Result
        return SpellAction.Result(
            Spell(),
            5L,
            listOf()
        )
    }
}
