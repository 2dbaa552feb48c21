// Stand-in for Minecraft.
package net.minecraft.world.item

import net.minecraft.nbt.CompoundTag
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.block.Block

open class Item : ItemLike {
    override fun m_5456_() = this
    /**
     * Prints the class name; Minecraft prints the item's registry path.
     */
    override fun toString() = javaClass.simpleName
}

class BlockItem(block: Block) : Item() {
    init { block.item = this }
}

class ItemStack(item: ItemLike, private var count: Int = 1) {
    private val item = item.m_5456_()
    private var tag: CompoundTag? = null
    fun m_41720_() = if (count > 0) item else AIR
    fun m_41613_() = count
    fun m_41774_(amount: Int) { count -= amount }
    fun m_41783_() = tag
    fun m_41784_() = tag ?: CompoundTag().also { tag = it }
    override fun toString() = "$count $item $tag"

    companion object {
        private val AIR = Item()
        val f_41583_ = ItemStack(AIR, 0)
    }
}
