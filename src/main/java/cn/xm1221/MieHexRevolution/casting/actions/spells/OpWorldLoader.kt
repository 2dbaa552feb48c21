/*
 * Takes a block position and a positive tick count, and returns a spell whose media cost equals
 * that count. Casting it passes a "casting" ticket type with that lifespan, the chunk holding the
 * position, the constant 3 and the position to m_8387_ on the world's m_7726_().
 */
package cn.xm1221.MieHexRevolution.casting.actions.spells

import at.petrak.hexcasting.api.casting.RenderedSpell
import at.petrak.hexcasting.api.casting.castables.SpellAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.getBlockPos
import at.petrak.hexcasting.api.casting.getInt
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.mishaps.MishapInvalidIota
import net.minecraft.core.BlockPos
import net.minecraft.core.Vec3i
import net.minecraft.server.level.TicketType
import net.minecraft.world.level.ChunkPos

class OpWorldLoader {

    object Load : SpellAction {
        override val argc = 2

        /**
         * Arguments are a position, which must be in range, then a tick count.
         */
        override fun execute(args: List<Iota>, env: CastingEnvironment): SpellAction.Result {
            val pos = args.getBlockPos(0, argc)
            val time = args.getInt(1)
            env.assertPosInRange(pos)
            // Zero and negative counts mishap on the second argument.
            if (time <= 0) throw MishapInvalidIota.of(args[1], 0, "int.positive")
            // The block position maps to its 16-block chunk: x=35, z=-1 gives chunk (2, -1).
            val chunk = ChunkPos(pos)

            // Define Spell
            class Spell : RenderedSpell {
                // Chunk ticket that expires after lifespan ticks
                fun ticket(lifespan: Int): TicketType<BlockPos> {
                    return TicketType.m_9465_(
                        "casting",
                        Vec3i::compareTo,
                        lifespan
                    )
                }

                override fun cast(env: CastingEnvironment) {
                    // A fresh ticket type is built from the captured time on each cast.
                    env.world.m_7726_().m_8387_(ticket(time), chunk, 3, pos)
                }
            }

            // Spell Result
            return SpellAction.Result(
                Spell(),
                time.toLong(),
                listOf()
            )
        }
    }
}
