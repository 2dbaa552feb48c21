// Stand-in for Hex Casting.
package at.petrak.hexcasting.api.casting.math

/**
 * Only EAST here; Hex Casting's enum has six directions.
 */
enum class HexDir { EAST }

data class HexPattern(val startDir: HexDir, private val angles: String) {
    fun anglesSignature() = angles

    companion object { fun fromAngles(signature: String, startDir: HexDir) = HexPattern(startDir, signature) }
}
