// Stand-in for Minecraft.
package net.minecraft.world.phys

data class Vec3(val f_82479_: Double, val f_82480_: Double, val f_82481_: Double) {
    fun m_82557_(o: Vec3) = listOf(f_82479_ - o.f_82479_, f_82480_ - o.f_82480_, f_82481_ - o.f_82481_).sumOf { it * it }
}
