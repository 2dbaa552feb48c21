// Stand-in for Minecraft.
package net.minecraft.client.resources.model

data class BakedModel(val of: Any)
