/*
 * Item whose stack tag stores a serialized datum under "data", a serialized spell under "spell",
 * and a media amount under "hexcasting:media", each written by its own method.
 */
package cn.xm1221.MieHexRevolution.item

import at.petrak.hexcasting.api.casting.iota.*
import at.petrak.hexcasting.api.utils.NBTHelper
import net.minecraft.world.item.*

class ItemIdeaShard : Item() {
    fun writeDatum(stack: ItemStack, datum: Iota) = NBTHelper.putCompound(stack.m_41784_(), "data", IotaType.serialize(datum))

    fun writeSpell(stack: ItemStack, spell: Iota) = NBTHelper.putCompound(stack.m_41784_(), "spell", IotaType.serialize(spell))

    fun setMedia(stack: ItemStack, media: Long) = NBTHelper.putLong(stack, "hexcasting:media", media)
}
