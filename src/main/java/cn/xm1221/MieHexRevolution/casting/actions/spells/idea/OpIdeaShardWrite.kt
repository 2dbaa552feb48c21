/*
 * Turns a quenched shard held in the caster's other hand into an idea shard that carries two
 * iotas. execute checks that there is a caster and that the held item is a quenched shard. It also
 * rejects a first iota naming another server player, then returns a Result holding both iotas at a
 * cost of 300000. When cast, Result calls m_41774_(1) on the other-hand stack and builds a new
 * shard stack holding both iotas and 300000 media. It then passes that stack to the caster's
 * m_19983_.
 */
package cn.xm1221.MieHexRevolution.casting.actions.spells.idea

import at.petrak.hexcasting.api.casting.RenderedSpell
import at.petrak.hexcasting.api.casting.castables.SpellAction
import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.iota.EntityIota
import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.mishaps.MishapBadCaster
import at.petrak.hexcasting.api.casting.mishaps.MishapBadOffhandItem
import at.petrak.hexcasting.api.casting.mishaps.MishapOthersName
import at.petrak.hexcasting.api.utils.NBTHelper
import at.petrak.hexcasting.common.lib.HexItems
import cn.xm1221.MieHexRevolution.item.ItemIdeaShard
import cn.xm1221.MieHexRevolution.registry.Miehex_revolutionBlocks
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

class OpIdeaShardWrite : SpellAction {
    override val argc = 2

    override fun execute(args: List<Iota>, env: CastingEnvironment): SpellAction.Result {
        // The first iota is the stored datum and the second is the stored spell; neither type is
        // restricted beyond the player check below.
        val data = args[0]
        val spell = args[1]

        // Switch stack For Failure
        val caster = env.castingEntity ?: throw MishapBadCaster()
        // The item checked is the one in the hand opposite the casting hand.
        val stack = caster.m_21120_(env.otherHand)
        if (stack.m_41720_() != HexItems.QUENCHED_SHARD) {
            throw MishapBadOffhandItem.of(stack, "quenched_shard")
        }

        // Switch Data for failure
        when (data) {
            is EntityIota -> {
                // Only an entity iota for a server player other than the caster mishaps. The
                // caster, other entities and other iota kinds all pass.
                if (data.entity is ServerPlayer && data.entity != env.castingEntity) {
                    throw MishapOthersName(data.entity as Player)
                }
            }

            else -> {}
        }

        return SpellAction.Result(Result(data, spell), 300000L, listOf())
    }

    class Result(val data: Iota, val spell: Iota) : RenderedSpell {
        override fun cast(env: CastingEnvironment) {
            // Without a casting entity the cast does nothing, and no shard is taken.
            val caster = env.castingEntity ?: return

            // The hand is read again at cast time instead of reusing the stack checked in execute.
            val offhand = caster.m_21120_(env.otherHand)
            offhand.m_41774_(1)

            val shard = Miehex_revolutionBlocks.IDEA_SHARD.get() as ItemIdeaShard
            val newstack = ItemStack(shard)
            shard.writeDatum(newstack, data)
            shard.writeSpell(newstack, spell)
            // The start media tag and the stored media get the same 300000 that execute charges.
            NBTHelper.putLong(newstack, "hexcasting:start_media", 300000L)
            shard.setMedia(newstack, 300000L)

            caster.m_19983_(newstack)
        }
    }
}
