package gles;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.Log;

/**
 * One step of the GL pipeline: a texture with a framebuffer that draws into it (type 2), or a
 * shader program (type 3). handle is the framebuffer or the program.
 */
public final class RenderPass {
    public final int type;
    public int width;
    public int height;
    public int handle;
    /**
     * This starts empty, so getTextureId returns 0 until create runs.
     */
    public Object textures = new int[0];

    public RenderPass(int type) {
        this.type = type;
    }

    /** Makes the texture and the framebuffer that draws into it. */
    public void create() {
        int[] ids = new int[1];
        // Only the names are made here, with a current GL context. resize gives the texture its
        // storage.
        GLES20.glGenTextures(1, ids, 0);
        textures = ids;
        int[] framebuffers = new int[1];
        GLES20.glGenFramebuffers(1, framebuffers, 0);
        // For a texture pass, handle becomes the framebuffer.
        handle = framebuffers[0];
    }

    /**
     * Sizes the texture. An external texture is the camera's image stream, which brings its own
     * storage; any other gets an RGBA image of the size and is attached to the framebuffer.
     */
    public void resize(int width, int height, boolean external) {
        this.width = width;
        this.height = height;
        // An external texture binds only to the OES target.
        int target = external ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D;
        GLES20.glBindTexture(target, getTextureId());
        // GLES 2 needs linear filtering without mipmaps and clamp-to-edge wrapping before a
        // texture whose size is not a power of two is complete.
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        if (!external) {
            // Null data allocates the storage without filling it.
            GLES20.glTexImage2D(target, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, handle);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, target, getTextureId(), 0);
            // Unbinding sends later draws back to the default framebuffer.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }
        GLES20.glBindTexture(target, 0);
    }

    /** Compiles and links the program, replacing the one held before; throws when GL refuses it. */
    public void loadShaders(String vertex, String fragment) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, vertex));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, fragment));
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            String log = GLES20.glGetProgramInfoLog(program);
            // On a failed link the new program is deleted and the old handle is kept.
            GLES20.glDeleteProgram(program);
            throw new RuntimeException("Could not link program: " + log);
        }
        // The old program is deleted only after the new one links, so a failed load leaves the
        // previous program usable. A handle of 0 means there is none yet.
        if (handle != 0) GLES20.glDeleteProgram(handle);
        handle = program;
    }

    private static int compile(int kind, String source) {
        int shader = GLES20.glCreateShader(kind);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // 0 is GL_FALSE.
        if (status[0] == 0) {
            String log = GLES20.glGetShaderInfoLog(shader);
            Log.e("RenderPass", "Could not compile shader " + kind + ": " + log);
            GLES20.glDeleteShader(shader);
            throw new RuntimeException("Could not compile shader: " + log);
        }
        return shader;
    }

    /** The location of an attribute of the program, or else of a uniform of that name. */
    public int getLocation(String name) {
        int location = GLES20.glGetAttribLocation(handle, name);
        // -1 means there is no such attribute. The result stays -1 when there is no uniform of
        // that name either.
        if (location == -1) location = GLES20.glGetUniformLocation(handle, name);
        return location;
    }

    /** Sizes the texture to the bitmap and uploads the bitmap's pixels into it. */
    public void setBitmap(android.graphics.Bitmap bitmap) {
        // resize allocates the storage and attaches it to the framebuffer. texImage2D then fills
        // it with the bitmap's pixels.
        resize(bitmap.getWidth(), bitmap.getHeight(), false);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, getTextureId());
        android.opengl.GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public int getTextureId() {
        int[] ids = (int[]) textures;
        // 0 is GL's name for no texture.
        return ids.length > 0 ? ids[0] : 0;
    }
}
