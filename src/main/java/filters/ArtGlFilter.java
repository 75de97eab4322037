package filters;

import android.content.res.Resources;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import preview.ShaderState;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a video frame through the film look: the art fragment shader reads the frame from an
 * external (decoder or player) texture, and every other uniform comes from the shared ShaderState,
 * as on the camera. Needs a current GL context for setup and draw.
 */
public final class ArtGlFilter {
    /**
     * The quad's corners -1..1 map to texture coordinates 0..1, for example (-1,-1) to (0,0) and
     * (1,1) to (1,1), and then go through the SurfaceTexture transform.
     */
    private static final String VERTEX_SHADER = "uniform mat4 uSTMatrix;\n"
            + "attribute vec2 aPosition;\n"
            + "varying vec2 vTextureCoord;\n"
            + "void main() {\n"
            + "gl_Position = vec4(aPosition, 0.0, 1.0);\n"
            + "vTextureCoord = (uSTMatrix * vec4((aPosition + 1.0) * 0.5, 0.0, 1.0)).xy;\n"
            + "}\n";

    public final Resources resources;
    public final String fragmentShader;
    public int program;
    /**
     * 32 bytes hold 8 floats: four corners with x and y each.
     */
    private final FloatBuffer quad = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();

    public ArtGlFilter(Resources resources, String fragmentShader) {
        this.resources = resources;
        // Frames arrive in an external texture, so both samplers of the frame read one.
        this.fragmentShader = "#extension GL_OES_EGL_image_external : require\n" + fragmentShader
                .replace("sampler2D sTexture", "samplerExternalOES sTexture")
                .replace("sampler2D previewTexture", "samplerExternalOES previewTexture");
        // The corner order suits a triangle strip: bottom-left, bottom-right, top-left, top-right.
        // position(0) makes GL read from the start.
        quad.put(new float[]{-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f}).position(0);
    }

    /** Compiles the program and loads the noise and canvas textures. */
    public void setup() {
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, fragmentShader));
        GLES20.glLinkProgram(program);
        // The textures are loaded into the shared state on every setup.
        ShaderState.getInstance().loadTextures(resources);
    }

    /** Draws the external texture with its SurfaceTexture transform, size w x h, to the bound target. */
    public void draw(int texture, float[] stMatrix, int width, int height) {
        ShaderState state = ShaderState.getInstance();
        GLES20.glUseProgram(program);
        GLES20.glViewport(0, 0, width, height);
        // The whole frame is inside the crop band.
        state.cropLimitStart = 0f;
        state.cropLimitEnd = 1f;
        state.imageWidth = width;
        state.imageHeight = height;
        // This comes after glUseProgram because uniforms are set on the current program.
        state.applyUniforms(program);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uSTMatrix"), 1, false, stMatrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "sTexture"), 0);
        // Both samplers read texture unit 0, so both see the same frame.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "previewTexture"), 0);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        // A stride of 8 bytes covers two floats per vertex.
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 8, quad);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
