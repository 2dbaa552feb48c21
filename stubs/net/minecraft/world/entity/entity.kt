// Stand-in for Minecraft.
package net.minecraft.world.entity

import net.minecraft.network.syncher.SynchedEntityData
import net.minecraft.world.InteractionHand
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3

open class Entity(val level: Level) {
    private val entityData = SynchedEntityData()
    val dropped = mutableListOf<ItemStack>()
    /**
     * Joins the level's entity list on construction, which Minecraft's Entity does not do.
     */
    init { level.entities += this }
    fun m_20182_() = Vec3(0.0, 0.0, 0.0)
    fun m_20088_() = entityData
    fun m_19983_(stack: ItemStack) = stack.also { dropped += it }
}

open class LivingEntity(level: Level) : Entity(level) {
    private val hands = HashMap<InteractionHand, ItemStack>()
    fun m_21120_(hand: InteractionHand) = hands[hand] ?: ItemStack.f_41583_
    fun m_21008_(hand: InteractionHand, stack: ItemStack) { hands[hand] = stack }
}
