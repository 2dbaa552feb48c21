// Stand-in for Minecraft.
package net.minecraft.world.entity.player

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

/**
 * Minecraft's Player is abstract and also needs a position and profile.
 */
open class Player(level: Level) : LivingEntity(level)
