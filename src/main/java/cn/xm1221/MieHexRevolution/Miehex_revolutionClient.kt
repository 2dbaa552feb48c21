/*
 * Client-side entry point that registers the renderer for the idea block entity.
 */
package cn.xm1221.MieHexRevolution

import cn.xm1221.MieHexRevolution.block.idea.client.IdeaBlockEntityRenderer

object Miehex_revolutionClient {
    @JvmStatic
    fun init() {
        IdeaBlockEntityRenderer.register()
    }
}
