// Stand-in for the ARCore samples' GL renderer (SampleRender), which no package serves: it draws
// nothing and calls the callbacks the way a GL surface does, on the main thread, once per frame.
package app.render

import android.content.res.AssetManager
import android.opengl.GLSurfaceView
import android.view.Choreographer
import rendering.Framebuffer
import rendering.Mesh
import rendering.Shader

class GlRender(
    private val surfaceView: GLSurfaceView,
    private val callbacks: Callbacks,
    val assets: AssetManager,
) {
    interface Callbacks {
        fun onSurfaceCreated(render: GlRender)
        fun onSurfaceChanged(render: GlRender, width: Int, height: Int)
        fun onDrawFrame(render: GlRender)
    }

    private var created = false
    private var width = 0
    private var height = 0

    private val frameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            if (!surfaceView.isAttachedToWindow) return
            if (!created) {
                created = true
                callbacks.onSurfaceCreated(this@GlRender)
            }
            if (surfaceView.width != width || surfaceView.height != height) {
                width = surfaceView.width
                height = surfaceView.height
                callbacks.onSurfaceChanged(this@GlRender, width, height)
            }
            callbacks.onDrawFrame(this@GlRender)
            // The next frame comes a frame's time later, as from a GL thread drawing at 60 fps.
            Choreographer.getInstance().postFrameCallbackDelayed(this, 16)
        }
    }

    init {
        surfaceView.addOnAttachStateChangeListener(object : android.view.View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: android.view.View) {
                Choreographer.getInstance().postFrameCallback(frameCallback)
            }

            override fun onViewDetachedFromWindow(v: android.view.View) {
                Choreographer.getInstance().removeFrameCallback(frameCallback)
            }
        })
        if (surfaceView.isAttachedToWindow) Choreographer.getInstance().postFrameCallback(frameCallback)
    }

    fun draw(mesh: Mesh, shader: Shader, framebuffer: Framebuffer? = null) {}

    fun clear(framebuffer: Framebuffer?, r: Float, g: Float, b: Float, a: Float) {}
}
