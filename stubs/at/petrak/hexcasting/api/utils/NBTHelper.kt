// Stand-in for Hex Casting.
package at.petrak.hexcasting.api.utils

import net.minecraft.nbt.CompoundTag
import net.minecraft.world.item.ItemStack

object NBTHelper {
    fun putCompound(tag: CompoundTag, key: String, value: CompoundTag) = tag.m_128365_(key, value)
    fun putLong(stack: ItemStack, key: String, value: Long) = stack.m_41784_().m_128356_(key, value)
}
