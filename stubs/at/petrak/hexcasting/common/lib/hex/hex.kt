// Stand-in for Hex Casting.
package at.petrak.hexcasting.common.lib.hex

import at.petrak.hexcasting.api.casting.ActionRegistryEntry
import at.petrak.hexcasting.api.casting.iota.*
import net.minecraft.core.Registry

enum class HexEvalSounds { NORMAL_EXECUTE }

object HexIotaTypes {
    val REGISTRY = Registry<IotaType<*>>().apply {
        // Hex Casting registers more iota types than these six.
        mapOf("double" to DoubleIota.TYPE, "vec3" to Vec3Iota.TYPE, "pattern" to PatternIota.TYPE, "entity" to EntityIota.TYPE,
            "list" to ListIota.TYPE, "garbage" to GarbageIota.TYPE).forEach { (id, type) -> entries["hexcasting:$id"] = type }
    }
}

object HexActions {
    val REGISTRY = Registry<ActionRegistryEntry>()
}
