// Stand-ins for the ARCore samples' GL helpers (Shader, Texture, Framebuffer, Mesh, buffers, plane
// and background renderers), which no package serves. They hold values and draw nothing.
package rendering

import app.render.GlRender
import com.google.ar.core.Plane
import com.google.ar.core.Pose
import java.io.Closeable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

class Texture(val id: Int = 0)

class Shader private constructor() : Closeable {
    enum class BlendFactor { ZERO, ONE, SRC_COLOR, ONE_MINUS_SRC_COLOR, DST_COLOR, ONE_MINUS_DST_COLOR, SRC_ALPHA, ONE_MINUS_SRC_ALPHA, DST_ALPHA, ONE_MINUS_DST_ALPHA }

    var depthWrite = true
    var depthTest = true
    var sourceRgbBlend = BlendFactor.ONE
    var destRgbBlend = BlendFactor.ZERO
    var sourceAlphaBlend = BlendFactor.ONE
    var destAlphaBlend = BlendFactor.ZERO
    val uniforms = HashMap<String, Any>()

    fun setTexture(name: String, texture: Texture) = apply { uniforms[name] = texture }
    fun setMat4(name: String, values: FloatArray) = apply { uniforms[name] = values.copyOf() }
    fun setVec4(name: String, values: FloatArray) = apply { uniforms[name] = values.copyOf() }
    fun setFloat(name: String, value: Float) = apply { uniforms[name] = value }
    override fun close() {}

    companion object {
        /** Reads both shader assets, as a GL shader would compile them. */
        fun create(render: GlRender, vertexShaderFileName: String, fragmentShaderFileName: String, defines: Map<String, String>?): Shader {
            // The defines map is ignored here, while the ARCore samples' Shader inserts each entry
            // into both shader sources as a #define line.
            render.assets.open(vertexShaderFileName).close()
            render.assets.open(fragmentShaderFileName).close()
            return Shader()
        }
    }
}

class Framebuffer(width: Int, height: Int) : Closeable {
    var width = width
        private set
    var height = height
        private set
    val colorTexture = Texture()
    val depthTexture = Texture()

    /**
     * Only the stored size changes here; the samples' Framebuffer also reallocates its color and
     * depth textures at the new size.
     */
    fun resize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    override fun close() {}
}

class VertexBuffer(val numberOfEntriesPerVertex: Int, entries: FloatBuffer?) : Closeable {
    var entries: FloatBuffer? = entries
        private set

    fun set(entries: FloatBuffer?) {
        this.entries = entries
    }

    override fun close() {}
}

class IndexBuffer

class Mesh(val primitiveMode: PrimitiveMode, val indexBuffer: IndexBuffer?, val vertexBuffers: Array<VertexBuffer>) : Closeable {
    enum class PrimitiveMode { POINTS, LINE_STRIP, LINE_LOOP, LINES, TRIANGLE_STRIP, TRIANGLE_FAN, TRIANGLES }

    override fun close() {}
}

class PlaneRenderer(render: GlRender) {
    fun draw(render: GlRender, plane: Plane, cameraPose: Pose, cameraProjection: FloatArray) {}
}

/** The camera background's texture, shaders, quad and the screen-to-texture mapping. */
class BackgroundTargets {
    val cameraTexture = Texture()
    var backgroundShader: Shader? = null
    var backgroundDirty = false
    var occlusionShader: Shader? = null
    var occlusionDirty = false
    val mesh = Mesh(Mesh.PrimitiveMode.TRIANGLE_STRIP, null, arrayOf(VertexBuffer(2, DEFAULT_UVS)))
    val transformedUvs: FloatBuffer = floats(8)
    val uvTransform = UvTransform()

    class UvTransform {
        var uvs: FloatArray = FloatArray(8)
            private set

        fun update(transformed: FloatBuffer) {
            transformed.rewind()
            transformed.get(uvs)
            transformed.rewind()
        }
    }

    companion object {
        val DEFAULT_UVS: FloatBuffer = floats(8).apply { put(floatArrayOf(-1f, -1f, +1f, -1f, -1f, +1f, +1f, +1f)); rewind() }

        private fun floats(count: Int): FloatBuffer =
            ByteBuffer.allocateDirect(count * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
    }
}
