/*
 * Tests the mod's actions end to end against stub Minecraft and Hex Casting classes: each test
 * puts iotas on a stack, runs one action through the example host's cast, and checks the resulting
 * stack, the media charged, or the world, item and chunk-ticket state left behind. Registration
 * happens once in the companion, while JUnit's default per-method instance gives every test a
 * fresh world, player and offhand shard. The last test maps each mishap class to argument lists
 * that must raise it.
 */
package cn.xm1221.MieHexRevolution

import at.petrak.hexcasting.api.casting.eval.CastingEnvironment
import at.petrak.hexcasting.api.casting.eval.env.*
import at.petrak.hexcasting.api.casting.eval.vm.CastingImage
import at.petrak.hexcasting.api.casting.iota.*
import at.petrak.hexcasting.api.casting.mishaps.*
import at.petrak.hexcasting.api.casting.mishaps.circle.MishapNoSpellCircle
import at.petrak.hexcasting.common.blocks.akashic.*
import at.petrak.hexcasting.common.lib.HexItems
import cn.xm1221.MieHexRevolution.api.casting.iota.ImportsIota
import cn.xm1221.MieHexRevolution.block.idea.IdeaBlockEntity
import cn.xm1221.MieHexRevolution.example.*
import cn.xm1221.MieHexRevolution.registry.Miehex_revolutionBlocks
import cn.xm1221.MieHexRevolution.util.RemoteCastDataKeys
import com.mojang.blaze3d.vertex.*
import dev.architectury.registry.client.rendering.BlockEntityRendererRegistry
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.*
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider
import net.minecraft.client.resources.model.BakedModel
import net.minecraft.core.BlockPos
import net.minecraft.server.level.*
import net.minecraft.world.InteractionHand.*
import net.minecraft.world.entity.Entity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ChunkPos
import net.minecraft.world.level.block.Block
import net.minecraft.world.phys.Vec3
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class MieHexRevolutionTest {
    companion object {
        /**
         * Must run before any instance field, since p and q call entry(), which fails with "no
         * action" until the actions are registered.
         */
        init { Miehex_revolution.init(); Miehex_revolutionClient.init() }
    }

    val world = ServerLevel()
    val player = ServerPlayer(world)
    /**
     * The shard goes in the offhand because staff casts here use the main hand; ideaShardWrite
     * expects it used up.
     */
    val shard = ItemStack(HexItems.QUENCHED_SHARD).also { player.m_21008_(OFF_HAND, it) }
    val p = PatternIota(entry("imports_create").prototype)
    val q = PatternIota(entry("import_get").prototype)
    val seven = DoubleIota(7.0)

    /**
     * Keeps everything in image except its stack, which becomes the given iotas with the last one
     * on top, so data such as bound imports or the run_raw flag carries between chained runs.
     */
    fun run(id: String, vararg stack: Iota, image: CastingImage = CastingImage(), on: CastingEnvironment = StaffCastEnv(player, MAIN_HAND)) =
        cast(on, image.copy(stack = stack.toList()), id)
    /**
     * Form used by the mishap table: the first element is the action id and the rest must all be
     * iotas, or the cast to Iota throws ClassCastException.
     */
    fun run(hex: List<Any>) = run(hex[0] as String, *hex.drop(1).map { it as Iota }.toTypedArray())
    /**
     * Expects exactly one iota left; single() throws if the action leaves none or several.
     */
    fun top(vararg hex: Any) = run(hex.toList()).first.stack.single()
    /**
     * Keys by the pattern itself, so a repeated pattern keeps its last value.
     */
    fun imports(vararg pairs: Pair<PatternIota, Iota>) = ImportsIota(pairs.associate { it.first.pattern to it.second })
    fun list(vararg iotas: Iota) = ListIota(iotas.toList())
    fun pos(x: Int) = BlockPos(x, 0, 0)
    fun at(x: Int) = Vec3Iota(Vec3(x + 0.0, 0.0, 0.0))

    @Test fun importsOnTheStack() {
        assertEquals(imports(), top("imports_create"))
        assertEquals(imports(p to seven), top("imports_bind", imports(), p, seven))
        assertEquals(imports(p to seven), top("imports_from_list", list(list(p, seven))))
        assertEquals(list(list(p, seven)), top("imports_to_list", imports(p to seven)))
        // Merging keeps the second, top-of-stack imports' binding for p (seven) over the first's
        // (p), and keeps q from the first.
        assertEquals(imports(p to seven, q to p), top("imports_merge", imports(p to p, q to p), imports(p to seven)))
    }

    @Test fun importsBindDirectThenImportGet() {
        // With nothing bound, import_get still pushes an empty imports iota.
        assertEquals(imports(), top("import_get"))
        val value = list(seven, imports(q to seven))
        // The inner run binds p to a list that itself holds an imports iota, and its image feeds
        // the outer run that binds q, so both bindings persist in the image rather than on the
        // replaced stack.
        val bound = run("imports_bind_direct", q, seven, image = run("imports_bind_direct", p, value).first).first
        assertEquals(listOf(imports(p to value, q to seven)), run("import_get", image = bound).first.stack)
    }

    @Test fun importsFromAkashic() {
        world.m_46597_(pos(0), BlockAkashicRecord().m_49966_())
        // The record sits at x=0 with shelves at 1, 2 and 4; x=3 stays empty, and the raw_pattern
        // key on the shelf at 4 is expected to be missing from the result.
        for ((x, key) in listOf(1 to p, 2 to q, 4 to PatternIota(entry("raw_pattern").prototype))) {
            world.m_46597_(pos(x), BlockAkashicBookshelf().m_49966_())
            (world.m_7702_(pos(x)) as BlockEntityAkashicBookshelf).setNewMapping(key.pattern, seven)
        }
        assertEquals(imports(p to seven, q to seven), top("imports_from_akashic", at(0)))
    }

    @Test fun rawPatternToggles() {
        // Each run flips run_raw in userData: the first gives true, and running again on that
        // image gives false.
        val on = run("raw_pattern").first
        assertTrue(on.userData.m_128471_("run_raw"))
        assertFalse(run("raw_pattern", image = on).first.userData.m_128471_("run_raw"))
    }

    @Test fun worldLoader() {
        // Worked example: (17, 0, 20) lies in chunk (1, 1), since 17 / 16 and 20 / 16 both round
        // down to 1; a duration of 20 costs 20 media and gives the ticket type a lifespan of 20.
        assertEquals(20L, run("world_loader", Vec3Iota(Vec3(17.0, 0.0, 20.0)), DoubleIota(20.0)).second)
        val t = world.m_7726_().tickets.single()
        assertEquals(listOf(ChunkPos(1, 1), 20L), listOf(t.chunk, t.type.lifespan))
    }

    @Test fun circleLengthUsed() {
        // Three reached positions, with pos(0) repeated, are expected to give 2.0 rather than the
        // list size of 3.
        val circle = CircleCastEnv(world, listOf(pos(0), pos(1), pos(0)))
        assertEquals(listOf(DoubleIota(2.0)), run("circle_length_used", on = circle).first.stack)
    }

    @Test fun ideaBlockSet() {
        val stone = Block().m_49966_()
        // pos(2) holds stone and pos(1) was never set: only pos(1) becomes IDEA_FULL with an
        // IdeaBlockEntity, and the stone stays without any mishap.
        world.m_46597_(pos(2), stone)
        run("idea_block_set", at(1))
        run("idea_block_set", at(2))
        assertTrue(world.m_7702_(pos(1)) is IdeaBlockEntity)
        assertEquals(listOf(Miehex_revolutionBlocks.IDEA_FULL.get().m_49966_(), stone), listOf(1, 2).map { world.m_8055_(pos(it)) })
    }

    @Test fun ideaShardWrite() {
        // Writing costs 300000 media, uses up the offhand shard (count 0) and drops one IDEA_SHARD
        // stack whose tag holds that media amount plus the serialized data and spell iotas.
        assertEquals(300000L, run("idea_shard_write", seven, p).second)
        val idea = player.dropped.single()
        val tag = idea.m_41783_()!!
        assertEquals(listOf(0, Miehex_revolutionBlocks.IDEA_SHARD.get(), 300000L), listOf(shard.m_41613_(), idea.m_41720_(), tag.m_128454_("hexcasting:media")))
        assertEquals(listOf(seven, p), listOf("data", "spell").map { IotaType.deserialize(tag.m_128469_(it), world) })
        // The second write finds the offhand stack at count 0, which reads as an empty item, so it
        // fails with MishapBadOffhandItem.
        assertThrows(MishapBadOffhandItem::class.java) { run("idea_shard_write", seven, p) }
    }

    @Test fun ideaBlockRenderer() {
        run("idea_block_set", at(0))
        val be = world.m_7702_(pos(0)) as IdeaBlockEntity
        val renderer = (BlockEntityRendererRegistry.providers[be.type] as BlockEntityRendererProvider<IdeaBlockEntity>).m_173570_(BlockEntityRendererProvider.Context())
        // The Minecraft stub is one shared instance, so drawn is cleared of draws left by other
        // tests.
        val drawn = Minecraft.m_91087_().m_91289_().m_110937_().drawn.apply { clear() }
        val material = Block().m_49966_()
        // Rendered twice: with no material the IDEA_FULL_ITEM model is drawn, with a material that
        // block state's model, both through the cutout consumer.
        for (m in listOf(null, material)) renderer.m_6922_(be.apply { setMaterial(m) }, 0f, PoseStack(), MultiBufferSource(), 0, 0)
        val cutout = VertexConsumer(RenderType.m_110463_())
        assertEquals(listOf(Miehex_revolutionBlocks.IDEA_FULL_ITEM.get(), material).map { BakedModel(it) to cutout }, drawn)
    }

    @Test fun remoteCastColour() = with(RemoteCastDataKeys) {
        setColor(player, 5)
        val set = getColor(player)
        reset(player)
        // After reset getColor reads 0, yet colorFor still gives a fixed non-zero value for the
        // player and a different one for a plain Entity.
        assertEquals(listOf(5, 0, 0xFF43A047.toInt(), 0xFFE53935.toInt()), listOf(set, getColor(player), colorFor(player), colorFor(Entity(world))))
    }

    @Test fun mishaps() {
        val other = EntityIota(ServerPlayer(world))
        // Each argument list must make run throw the mapped class (assertThrows also accepts
        // subclasses), and the list itself is the failure message; for example world_loader
        // rejects a duration of 0, other is a second player, and at(40) is expected out of range.
        mapOf(
            MishapNotEnoughArgs::class to listOf(listOf("imports_bind_direct", seven)),
            MishapInvalidIota::class to listOf(listOf("imports_bind", seven, p, seven), listOf("imports_from_list", seven), listOf("imports_from_list", list(list(p))), listOf("imports_from_list", list(list(seven, seven))),
                listOf("imports_merge", imports(), seven), listOf("imports_to_list", seven), listOf("world_loader", at(1), DoubleIota(0.0))),
            MishapOthersName::class to listOf(listOf("imports_from_list", list(list(p, other))), listOf("imports_bind", imports(), p, list(other)),
                listOf("idea_shard_write", other, p)),
            MishapNoAkashicRecord::class to listOf(listOf("imports_from_akashic", at(1))),
            MishapNoSpellCircle::class to listOf(listOf("circle_length_used")),
            MishapBadLocation::class to listOf(listOf("idea_block_set", at(40)), listOf("world_loader", at(40), seven)),
        ).forEach { (mishap, hexes) -> for (hex in hexes) assertThrows(mishap.java, { run(hex) }, "$hex") }
        // The caster's own entity, unlike other, binds without a mishap.
        assertEquals(imports(p to EntityIota(player)), top("imports_bind", imports(), p, EntityIota(player)))
    }
}
