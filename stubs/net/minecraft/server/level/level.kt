// Stand-in for Minecraft.
package net.minecraft.server.level

import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.*

class ServerLevel : Level() {
    private val chunkSource = ServerChunkCache()
    fun m_7726_() = chunkSource
}

class ServerChunkCache {
    val tickets = mutableListOf<Ticket<*>>()
    /**
     * Only records the ticket; Minecraft's chunk cache also loads chunks around it.
     */
    fun <T> m_8387_(type: TicketType<T>, chunk: ChunkPos, distance: Int, key: T) { tickets += Ticket(type, chunk, distance, key) }
}

data class Ticket<T>(val type: TicketType<T>, val chunk: ChunkPos, val distance: Int, val key: T)

data class TicketType<T>(val name: String, val lifespan: Long) {
    companion object { fun <T> m_9465_(name: String, comparator: Comparator<T>, lifespan: Int) = TicketType<T>(name, lifespan.toLong()) }
}

class ServerPlayer(level: ServerLevel) : Player(level) {
    fun m_284548_() = level as ServerLevel
}
