/*
 * Provides thin factories that return a new named RenderNode or BlendModeColorFilter on each call,
 * plus a function that does nothing.
 */
package androidx.compose.ui.graphics

import android.graphics.BlendModeColorFilter
import android.graphics.RenderNode

object CanvasZApiHelper {
    fun createRenderNode(name: String): RenderNode {
        return RenderNode(name)
    }

    /**
     * The body is empty, so calling this has no effect.
     */
    fun doNothing() {
    }

    fun createBlendModeColorFilter(
        color: Int,
        mode: android.graphics.BlendMode
    ): BlendModeColorFilter {
        return BlendModeColorFilter(color, mode)
    }
}
