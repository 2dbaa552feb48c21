/*
 * Keeps one ARGB colour per entity in a synchronized data slot under EXECUTION_COLOR: getColor
 * reads it, setColor and reset write it, and colorFor only works out a colour from the target's
 * type, which a caller may then pass to setColor.
 */
package cn.xm1221.MieHexRevolution.util

import net.minecraft.network.syncher.EntityDataAccessor
import net.minecraft.network.syncher.EntityDataSerializers
import net.minecraft.network.syncher.SynchedEntityData
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.player.Player

/**
 * 同步实体数据 key，承载颜色值 (ARGB int)；
 * reset 时清零。
 */
object RemoteCastDataKeys {

    /** 执行端（实体颜色） */
    @JvmField
    val EXECUTION_COLOR: EntityDataAccessor<Int> =
        SynchedEntityData.m_135353_(Player::class.java, EntityDataSerializers.f_135028_)

    /**
     * Returns the value last written by setColor or reset, with no check on the entity's type.
     */
    @JvmStatic
    fun getColor(entity: Entity): Int =
        entity.m_20088_().m_135370_(EXECUTION_COLOR)

    @JvmStatic
    fun setColor(entity: Entity, color: Int) {
        // Any Int, zero included, is stored as given.
        entity.m_20088_().m_135381_(EXECUTION_COLOR, color)
    }

    @JvmStatic
    fun reset(entity: Entity) {
        entity.m_20088_().m_135381_(EXECUTION_COLOR, 0)
    }

    /**
     * 按目标类型取 ARGB 颜色。
     *
     * - [Player] → **绿色** `0xFF43A047`
     * - 其它 → **红色** `0xFFE53935`
     */
    @JvmStatic
    fun colorFor(target: Entity): Int = when (target) {
        is Player -> 0xFF43A047.toInt()
        else -> 0xFFE53935.toInt()
    }
}
