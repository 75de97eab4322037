/*
 * Renders the editor preview with OpenGL ES 2, acting as its own renderer. Images reach an OES
 * texture through a SurfaceTexture, or come from a bitmap. onFrameAvailable and setImageBitmap
 * bump availableFrames, and onDrawFrame compares that count with renderedFrames to decide when to
 * latch a new image. Each frame is drawn in two passes: the external texture into an offscreen
 * target, then a full-screen art-filter shader onto the window. onSurfaceCreated builds the
 * pipeline and the first pass, and onSurfaceChanged sizes it and compiles the filter shader.
 * setExport asks for the next drawn frame, which is read back on the GL thread and handed to
 * exportListener.
 */
package app.editor.panel;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.view.Surface;

import gles.GlErrors;
import com.google.android.gms.internal.ads.bl;

import encoder.VideoEncoder;
import film.camera.vintage.rni.feature.editor.EditorActivity;

import gles.RenderPass;
import preview.FilterRenderer;
import preview.ShaderState;
import tasks.GlEventRunnable;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class FilterGLView extends GLSurfaceView
        implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    /**
     * Zero, used for the counters, the matrix offset and the resize sizes.
     */
    public static final int DEFAULT_VALUE = 0;

    // --- Sync state ---
    public volatile int availableFrames = DEFAULT_VALUE;
    /**
     * Written only on the GL thread; each draw latches one image while it trails availableFrames.
     */
    public int renderedFrames  = DEFAULT_VALUE;

    // --- Orientation matrix applied to the preview ---
    public float[] orientationMatrix;

    // --- GL / rendering objects ---
    public Bitmap sourceBitmap;
    /**
     * Created on the GL thread in onSurfaceCreated and replaced on every new context;
     * setImageBitmap reaches it only through a queued GL event.
     */
    public FilterRenderer pipeline;
    public Surface surface;                   // Surface that feeds the SurfaceTexture
    public SurfaceTexture surfaceTexture;     // SurfaceTexture backed by the OES texture
    public int textureId;                     // OES texture id

    // --- Per-frame transform from the SurfaceTexture ---
    public float[] transformMatrix = new float[16];

    // --- Photo export: the next frame is read back to the listener ---
    public ExportListener exportListener;
    /**
     * Guarded by this view's monitor; setExport sets it and onDrawFrame clears it under the same
     * lock.
     */
    public boolean exportMode;

    public FilterGLView(EditorActivity activity) {
        super(activity);
        // A rotation about the (0, 1, 1) axis, passed to the first pass as uOrientationM.
        this.orientationMatrix = new float[16];
        Matrix.setRotateM(orientationMatrix, DEFAULT_VALUE, bl.L, 0.0f, 1.0f, 1.0f);

        // GLSurfaceView requires the client version to be set before setRenderer, and the render
        // mode after it, so these four calls must stay in this order.
        setPreserveEGLContextOnPause(true);
        setEGLContextClientVersion(2);
        setRenderer(this);
        // Continuous mode calls onDrawFrame repeatedly; it does not wait for onFrameAvailable, so
        // frames are latched through the counters.
        setRenderMode(RENDERMODE_CONTINUOUSLY);
    }

    // -------------------------------------------------------------------------
    // Public API
    // -------------------------------------------------------------------------

    public void setExportListener(final ExportListener exportListener) {
        this.exportListener = exportListener;
    }

    public void setImageBitmap(final Bitmap bitmap) {
        sourceBitmap = bitmap;
        // Once the surface is made, the bitmap goes into the pipeline's input on the GL thread;
        // before that, onSurfaceCreated takes it from sourceBitmap.
        queueEvent(() -> {
            if (pipeline != null) {
                pipeline.artFilterBitmap = bitmap;
                pipeline.inputPass.setBitmap(bitmap);
            }
        });
        // The extra count makes the next draw run the latch step once more.
        availableFrames++;
    }

    public void setVideoEncoder(final VideoEncoder videoEncoder) {
        // The encoder is handed over on the GL thread, where the context is current.
        queueEvent(new GlEventRunnable(this, 25, videoEncoder));
    }

    public void setExport(boolean exportMode) {
        // Holding the lock means a request is either served and cleared by one draw or left whole
        // for the next one.
        synchronized (this) {
            this.exportMode = exportMode;
        }
    }

    public void setOnReadyToPlayListener(OnReadyToPlayListener onReadyToPlay) {
    }

    // -------------------------------------------------------------------------
    // Renderer
    // -------------------------------------------------------------------------

    @Override
    public void onDrawFrame(GL10 gl10) {
        GlErrors.check("draw_S");
        // Every draw starts from opaque black before either pass runs.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(16384);

        // ── ① Latch the newest frame and its transform while frames are pending ──
        if (renderedFrames != availableFrames) {
            // updateTexImage latches the newest image into the OES texture and must run on the
            // thread that owns the context. Example: two onFrameAvailable calls before a draw give
            // 2 against 0, so this draw and the next one each latch once and the counts meet at 2.
            surfaceTexture.updateTexImage();
            surfaceTexture.getTransformMatrix(transformMatrix);
            renderedFrames++;
        }

        // ── ② Two passes: OES texture into the offscreen target, then the art filter to the screen ──
        final FilterRenderer pipeline = this.pipeline;
        // Before a pipeline exists, only the clear and the export check run.
        if (pipeline != null) {
            int textureId = this.textureId;
            float[] transformMatrix = this.transformMatrix;
            float[] orientationMatrix = this.orientationMatrix;
            GLES20.glEnable(3042);
            GLES20.glBlendFunc(770, 771);
            RenderPass outputPass = pipeline.outputPass;
            // Pass one draws into the output pass's own target at that pass's size, not the
            // window's.
            GLES20.glBindFramebuffer(36160, outputPass.handle);
            GLES20.glViewport(0, 0, outputPass.width, outputPass.height);
            int[] textures = (int[]) pipeline.outputPass.textures;
            // The first texture is attached only if the pass has one; with an empty array the
            // target is left as bound.
            if (textures.length > 0) {
                GLES20.glFramebufferTexture2D(36160, 36064, 3553, textures[0], 0);
            }
            // The mask pass program is the OES preview shader built in onSurfaceCreated;
            // orientation is always sent, and the SurfaceTexture transform is sent when present.
            GLES20.glUseProgram(pipeline.maskPass.handle);
            int orientationHandle = pipeline.maskPass.getLocation("uOrientationM");
            int transformHandle = pipeline.maskPass.getLocation("uTransformM");
            GLES20.glUniformMatrix4fv(orientationHandle, 1, false, orientationMatrix, 0);
            if (transformMatrix != null) {
                GLES20.glUniformMatrix4fv(transformHandle, 1, false, transformMatrix, 0);
            }
            GLES20.glActiveTexture(33984);
            GLES20.glBindTexture(36197, textureId);
            pipeline.drawQuad(3, pipeline.maskPass.getLocation("aPosition"));
            // Binding 0 returns drawing to the window surface for the second pass.
            GLES20.glBindFramebuffer(36160, 0);
            GLES20.glUseProgram(pipeline.artPass.handle);
            // square and the crop range are reset before applyUniforms, so art_filter's crop test
            // spans the whole 0..1 texture range and the gray fill is not used for the preview.
            pipeline.shaderState.square = 0;
            GLES20.glViewport(0, 0, pipeline.width, pipeline.height);
            ShaderState shaderState = pipeline.shaderState;
            shaderState.cropLimitStart = 0.0F;
            shaderState.cropLimitEnd = 1.0F;
            shaderState.applyUniforms(pipeline.artPass.handle);
            // scaleFactors were computed in onSurfaceChanged from the window size.
            GLES20.glUniform2fv(pipeline.aspectRatioHandle, 1, pipeline.scaleFactors, 0);
            int aspectRatioPreviewHandle = pipeline.aspectRatioPreviewHandle;
            GLES20.glUniform2fv(aspectRatioPreviewHandle, 1, bl.K, 0);
            GLES20.glActiveTexture(33984);
            // The second pass samples the texture that pass one just filled.
            GLES20.glBindTexture(3553, pipeline.outputPass.getTextureId());
            pipeline.drawQuad(0, pipeline.positionHandle);
            GLES20.glBindTexture(3553, 0);
            GLES20.glUseProgram(0);
        }

        // The read happens after both passes and before GLSurfaceView swaps buffers, so it
        // captures this frame. The flag is cleared before the callback, so one request yields one
        // bitmap. The listener runs on the GL thread while the lock is held.
        synchronized (this) {
            if (exportMode && exportListener != null) {
                exportMode = false;
                exportListener.onExport(readFrame());
            }
        }

        GlErrors.check("draw_E");
    }

    /** The frame just drawn, read from the window surface; GL rows run bottom-up, so it is flipped. */
    private Bitmap readFrame() {
        // The pipeline's size is the window size set in onSurfaceChanged; without a pipeline the
        // view's size is used.
        int width = pipeline != null ? pipeline.width : getWidth();
        int height = pipeline != null ? pipeline.height : getHeight();
        // Four bytes per RGBA pixel: a 1080 x 1920 surface needs 1080 * 1920 * 4 = 8,294,400
        // bytes.
        java.nio.ByteBuffer pixels = java.nio.ByteBuffer.allocateDirect(width * height * 4).order(java.nio.ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.copyPixelsFromBuffer(pixels);
        android.graphics.Matrix flip = new android.graphics.Matrix();
        flip.postScale(1.0f, -1.0f);
        // Scaling y by -1 reverses the row order, so the bottom row that GL reads first becomes
        // the bitmap's last row.
        return Bitmap.createBitmap(frame, 0, 0, width, height, flip, false);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surface) {
        // Only counts here; latching happens in onDrawFrame on the GL thread.
        availableFrames++;
    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        FilterRenderer pipeline = this.pipeline;
        // Without a pipeline from onSurfaceCreated, there is nothing to size or compile.
        if (pipeline == null) return;

        pipeline.width = width;
        pipeline.height = height;
        pipeline.shaderState.imageHeight = height;
        pipeline.shaderState.imageWidth = width;
        // Example: 1080 x 1920 gives scaleFactors of 1080 / 1080 = 1.0 and 1080 / 1920 = 0.5625; a
        // square surface gives 1.0 for both.
        pipeline.scaleFactors[0] = Math.min(width, height) / (float) pipeline.width;
        pipeline.scaleFactors[1] = Math.min(pipeline.width, pipeline.height) / (float) pipeline.height;

        // The output target is rebuilt only when its size differs from the surface. It is rebuilt
        // from the source bitmap when one is set, otherwise through resize(0, 0, false).
        if (pipeline.outputPass.width != pipeline.width || pipeline.outputPass.height != pipeline.height) {
            if (pipeline.artFilterBitmap != null) {
                pipeline.outputPass.setBitmap(pipeline.artFilterBitmap);
            } else {
                pipeline.outputPass.resize(DEFAULT_VALUE, DEFAULT_VALUE, false);
            }
        }

        // ── Final output shader ──
        try {
            // art_filter gives fragments outside cropLimitStart..cropLimitEnd a fixed gray, and
            // passes sTexture through unchanged when isNormal is 1. Otherwise it samples
            // previewTexture at jittered coordinates and tints it, adds a leak, adjusts
            // brightness, saturation and contrast, then applies grain, screen, vignette, worn
            // edges and a border mask. With border 0 both distances are 0.1, 0.1^6 * 66 is about
            // 0.00007, the mask clamps to 1, and the pixel ends at 0.9 of its value. With border
            // on, a distX of 0.5 gives 0.5^6 * 66 ≈ 1.03, the mask falls to 0, and the pixel turns
            // black.
            String artFilter = "uniform int isNormal;\n" +
                    "uniform float cropLimitStart;\n" +
                    "uniform float cropLimitEnd;\n" +
                    "uniform int isSquare;\n" +
                    "vec3 art_filter()\n" +
                    "{\n" +
                    "if((vTextureCoord.y >= cropLimitStart) &&  (vTextureCoord.y <= cropLimitEnd)) {if(isNormal == 1){\n" +
                    "return texture2D(sTexture, vTextureCoord).rgb;\n" +
                    "}else{\n" +
                    "vec3 centralPixel;\n" +
                    "float intensity;\n" +
                    "vec2 modTexCoords = vTextureCoord;\n" +
                    "float random_const = (randomSine / 2.0);\n" +
                    "modTexCoords.x += random_const * step(0.5, random);\n" +
                    "modTexCoords.x -= random_const * step(random, 0.5);\n" +
                    "modTexCoords.y += random_const * step(random2, 0.5);\n" +
                    "modTexCoords.y -= random_const * step(0.5, random2);\n" +
                    "float spacing = ((imageHeight - imageWidth) / imageHeight) / 4.0; //tham so dung de tao vung bound \u0111en\n" +
                    "if(isSquare == 0){spacing = 0.0;}\n" +
                    "centralPixel = texture2D(previewTexture, modTexCoords).xyz;\n" +
                    "intensity = min(1.0, (0.2126*centralPixel.x) + (0.7152*centralPixel.y) + (0.0722*centralPixel.z));\n" +
                    "float blue_intensity = (blueHighs * intensity);\n" +
                    "float red_intensity = (redHighs * intensity);\n" +
                    "float green_intensity = (greenHighs * intensity);\n" +
                    "centralPixel.x -= blue_intensity + green_intensity;\n" +
                    "centralPixel.y -= blue_intensity + red_intensity;\n" +
                    "centralPixel.z -= green_intensity  + red_intensity;\n" +
                    "float pow_three = pow((1.0-intensity), 3.0);\n" +
                    "centralPixel.x += pow_three * redShadow;\n" +
                    "centralPixel.y += pow_three * greenShadow;\n" +
                    "centralPixel.z += pow_three * blueShadow;\n" +
                    "float leakAmount = abs(vTextureCoord.x - randomLeakX);\n" +
                    "leakAmount = max(0.0, (0.6 - leakAmount));\n" +
                    "leakAmount = max(0.0, leakAmount - abs(modTexCoords.y - randomLeakY) * 0.1);\n" +
                    "leakAmount = leakAmount * leak;\n" +
                    "centralPixel.r += leakAmount * (4.0 + randomLeakX);\n" +
                    "centralPixel.g += leakAmount * (2.0 - randomLeakX);\n" +
                    "vec3 LumCoeff = vec3(0.2125, 0.7154, 0.0721);\n" +
                    "vec3 brtColor = centralPixel * (fBrightness + (mix(-1.0, 1.0, step(0.5, random)) * (random/10.0)));\n" +
                    "vec3 intensity2 = vec3(dot(brtColor, LumCoeff));\n" +
                    "vec3 satColor = mix(intensity2, brtColor, desaturation + leakAmount*3.0);\n" +
                    "centralPixel = mix(vec3(0.5), satColor, fContrast);\n" +
                    "vec3 noise = vec3(0.0);\n" +
                    "noise += step(0.5, noiseRandom) * texture2D(noiseTexture, modTexCoords / (2.5 - noiseRandom*2.0)).xyz;\n" +
                    "noise += step(noiseRandom, 0.5) * texture2D(noiseTexture, vec2((1.0-modTexCoords.x) / (2.5 - noiseRandom*2.0), modTexCoords.y / (2.5 - noiseRandom*2.0))).xyz;\n" +
                    "centralPixel /= max(vec3(1.0), (noise + 1.0) * step(0.1, grain) * step(0.8, noiseRandom));\n" +
                    "centralPixel += step(0.1, grain) * (texture2D(noiseTexture, vTextureCoord + vec2(noiseRandom, noiseRandom2)).a / 17.0);\n" +
                    "vec3 mixedPixel = (0.5 * centralPixel) + (0.5 * texture2D(canvasTexture, modTexCoords).xyz);\n" +
                    "centralPixel = mix(mixedPixel, centralPixel, step(screen, 0.1));\n" +
                    "float sides = pow(abs(max(0.0, min(1.0, modTexCoords.x + (spacing * mix(-1.0, 1.0, step(0.5, modTexCoords.x))) )) - 0.5), 3.0);\n" +
                    "float tops =  pow(abs(modTexCoords.y - 0.5), 3.0);\n" +
                    "centralPixel -= (sides * (1.0 + randomSine * 40.0)) * (vignette);\n" +
                    "centralPixel -= (tops * (1.0 + randomSine * 40.0)) * (vignette);\n" +
                    "centralPixel += sides * worn;\n" +
                    "centralPixel += tops * worn;\n" +
                    "float distX = abs(min(1.0, modTexCoords.x) - 0.5) + randomSine;\n" +
                    "if (border == 0) { distX = 0.1;}\n" +
                    "float distY = abs(min(1.0, modTexCoords.y + (spacing * mix(-1.0, 1.0, step(0.5, modTexCoords.y))) ) - 0.5); \n" +
                    "if (border == 0) { distY = 0.1;}\n" +
                    "float p = 6.0; if(isSquare == 1){p = 5.0;}\n" +
                    "float xD = pow(distX, 6.0) * 66.0; // x\n" +
                    "float yD = pow(distY, p) * 66.0; // y\n" +
                    "centralPixel *= clamp(min(1.0, (max(0.0,(1.0-xD)) * max(0.0,(1.0-yD)) * 5.0)), 0.1, 1.0) - 0.1;\n" +
                    "return centralPixel;}\n" +
                    "} else { return vec3(0.2235, 0.2157, 0.2157);\n" +
                    "}}\n";

            // Declares every uniform and sampler that art_filter reads, plus a few blend helpers,
            // ahead of a placeholder where art_filter is spliced in. main writes art_filter's
            // colour with alpha 1. In art_filter, the noise division applies only when grain >=
            // 0.1 and noiseRandom >= 0.8, and the noise alpha / 17 term is added whenever grain >=
            // 0.1. The canvas is mixed in half and half only when screen is above 0.1.
            final String FRAGMENT_SHADER = "precision mediump float;\n" +
                    "uniform  float noiseRandom;\n" +  // tao Map nhieu ngau nhien
                    "uniform  float noiseRandom2;\n" +  // tao Map nhieu ngau nhien
                    "uniform sampler2D sTexture;\n" +
                    "uniform vec2 uPixelSize;\n" +
                    "varying vec2 vTextureCoord;\n" +
                    "uniform float imageWidth;\n" +
                    "uniform float imageHeight;\n" +
                    "varying vec2 fTexCoords;\n" +
                    "uniform  float fContrast;\n" +
                    "uniform  float fBrightness;\n" +
                    "uniform  float desaturation;\n" +
                    "uniform  float redShadow;\n" +
                    "uniform  float redHighs;\n" +
                    "uniform  float greenShadow;\n" +
                    "uniform  float greenHighs;\n" +
                    "uniform  float blueShadow;\n" +
                    "uniform  float blueHighs;\n" +
                    "uniform  float vignette;\n" +
                    "uniform  float worn;\n" +
                    "uniform  float leak;\n" +
                    "uniform  float grain;\n" +
                    "uniform  float screen;\n" +
                    "uniform  float randomSine;\n" +
                    "uniform  float randomLeakX;\n" +
                    "uniform  float randomLeakY;\n" +
                    "uniform  float random;\n" +
                    "uniform  float random2;\n" +
                    "uniform int border;\n" +
                    "uniform  sampler2D previewTexture;\n" +
                    "uniform  sampler2D noiseTexture;\n" +
                    "uniform  sampler2D canvasTexture;\n" +
                    "const float PI = 3.14159265;\n"+
                    "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n"+

                    "vec3 brightness(vec3 color, float fBrightness) {\n" +
                    "float scaled = fBrightness / 2.0;\n" +
                    "if (scaled < 0.0) {\n" +
                    "return color * (1.0 + scaled);\n" +
                    "} else {\n" +
                    "return color + ((1.0 - color) * scaled);\n" +
                    "}\n" +
                    "}\n" +

                    "vec3 contrast(vec3 color, float fContrast) {\n" +
                    "const float PI = 3.14159265;\n"+
                    "return min(vec3(1.0), ((color - 0.5) * (tan((fContrast + 1.0) * PI / 4.0) ) + 0.5));\n" +
                    "}\n" +

                    "vec3 saturation(vec3 color, float sat) {\n" +
                    "float luminance = dot(color, W);\n" +
                    "vec3 gray = vec3(luminance, luminance, luminance);\n" +
                    "vec3 satColor = mix(gray, color, sat+1.0);\n" +
                    "return satColor;\n"+
                    "}\n"+

                    "vec3 overlay(vec3 overlayComponent, vec3 underlayComponent, float alpha) {\n" +
                    "vec3 underlay = underlayComponent * alpha;\n" +
                    "return underlay * (underlay + (2.0 * overlayComponent * (1.0 - underlay)));\n" +
                    "}\n" +

                    "vec3 multiplyWithAlpha(vec3 overlayComponent, float alpha, vec3 underlayComponent) {\n" +
                    "return underlayComponent * overlayComponent * alpha;\n" +
                    "}\n" +

                    "vec3 screenPixelComponent(vec3 maskPixelComponent, float alpha, vec3 imagePixelComponent) {\n" +
                    "return 1.0 - (1.0 - (maskPixelComponent * alpha)) * (1.0 - imagePixelComponent);\n" +
                    "}\n" +
                    "vec3 ovelayBlender(vec3 Color, vec3 filter){\n" +
                    "vec3 filter_result;\n" +
                    "float luminance = dot(filter, W);\n" +

                    "if(luminance < 0.5)\n" +
                    "filter_result = 2. * filter * Color;\n" +
                    "else\n" +
                    "filter_result = 1. - (1. - (2. *(filter - 0.5)))*(1. - Color);\n" +
                    "return filter_result;\n" +
                    "}\n" +

                    "____FUNCTION_ART_FILTER____\n" +
                    "void main() {\n" +
                    "vec3 color = art_filter();\n" +
                    "gl_FragColor = vec4(color, 1.0);\n" +
                    "}\n";
            // Splicing art_filter in after the declarations matters because GLSL needs a uniform
            // declared before a function uses it.
            String output = FRAGMENT_SHADER.replace("____FUNCTION_ART_FILTER____", artFilter);

            // The vertex shader maps the quad's -1..1 positions to texture coordinates 0..1 and
            // scales x and y by uAspectRatio divided by uAspectRatioPreview, i.e. by scaleFactors
            // over the preview values.
            final String VERTEX_SHADER = "uniform vec2 uAspectRatio;\n" +
                    "uniform vec2 uAspectRatioPreview;\n" +
                    "attribute vec2 aPosition;\n" +
                    "varying vec2 vTextureCoord;\n" +
                    "void main() {\n" +
                    "gl_Position = vec4(aPosition, 0.0, 1.0);\n" +
                    "gl_Position.xy *= uAspectRatio / uAspectRatioPreview;\n" +
                    "vTextureCoord = (aPosition + 1.0) * 0.5;\n" +
                    "}\n";
            // The art program is loaded again on every surface change, not just once per context.
            pipeline.artPass.loadShaders(VERTEX_SHADER, output);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The handles are looked up after the load and used by onDrawFrame for the second pass.
        pipeline.aspectRatioHandle = pipeline.artPass.getLocation("uAspectRatio");
        pipeline.aspectRatioPreviewHandle = pipeline.artPass.getLocation("uAspectRatioPreview");
        pipeline.positionHandle = pipeline.artPass.getLocation("aPosition");
    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig config) {
        // With a bitmap already set, the count from setImageBitmap is kept, so the first draw
        // still latches once; without one both counters start from zero.
        if (sourceBitmap == null) {
            availableFrames = DEFAULT_VALUE;
            renderedFrames  = DEFAULT_VALUE;
        }

        // Validate that the device supports external OES textures (SurfaceTexture requires this)
        if (!GLES20.glGetString(GLES20.GL_EXTENSIONS).contains("OES_EGL_image_external")) {
            // Thrown on the GL thread before any pipeline or texture is created.
            throw new RuntimeException("This system does not support OES_EGL_image_external.");
        }

        // GL objects belong to one context, so a new pipeline is built each time a context is
        // created.
        final FilterRenderer filterRenderer = new FilterRenderer();
        pipeline = filterRenderer;
        // Picks up a bitmap set before the surface existed, which the queued event in
        // setImageBitmap skips while the pipeline is null.
        filterRenderer.artFilterBitmap = sourceBitmap;

        final Resources resources = getResources();
        GLES20.glDisable(2929);
        GLES20.glDisable(2884);
        GLES20.glDisable(3042);

        filterRenderer.shaderState.loadTextures(resources);

        // ── Pass 1: OES preview shader ──
        String vertex_shader = null;
        String frag_preview = null;
        try {
            vertex_shader = "uniform vec2 uAspectRatioPre;\n" +
                    "uniform vec2 uAspectRatioPreviewPre;\n" +
                    "uniform mat4 uOrientationM;\n" +
                    "uniform mat4 uTransformM;\n" +
                    "attribute vec2 aPosition;\n" +
                    "varying vec2 vTextureCoord;\n" +
                    "void main() {\n" +
                    "gl_Position = vec4(aPosition, 0.0, 1.0);\n" +
                    "vTextureCoord = (uTransformM * ((uOrientationM * gl_Position + 1.0) * 0.5)).xy;\n" +
                    "}\n";
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            frag_preview = "#extension GL_OES_EGL_image_external : require\n" +
                    "precision mediump float;\n" +
                    "uniform samplerExternalOES sTexture;\n" +
                    "varying vec2 vTextureCoord;\n" +
                    "void main() {\n" +
                    "gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
                    "}\n";
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // This program becomes the mask pass, used by onDrawFrame to copy the OES texture into
            // the offscreen target.
            filterRenderer.maskPass.loadShaders(vertex_shader, frag_preview);
        } catch (Exception e) {
            e.printStackTrace();
        }

        filterRenderer.inputPass.create();
        filterRenderer.outputPass.create();

        // The input pass takes the bitmap when there is one; otherwise it is resized through
        // resize(0, 0, true).
        if (filterRenderer.artFilterBitmap != null) {
            filterRenderer.inputPass.setBitmap(filterRenderer.artFilterBitmap);
        } else {
            filterRenderer.inputPass.resize(DEFAULT_VALUE, DEFAULT_VALUE, true);
        }

        // The OES texture is the input pass's texture, so images arriving through the
        // SurfaceTexture land in the same texture name that pass one samples.
        textureId = pipeline.inputPass.getTextureId();
        // The previous context's texture and surface are released before new ones replace them.
        if (surface != null) surface.release();
        if (surfaceTexture != null) surfaceTexture.release();
        surfaceTexture = new SurfaceTexture(textureId);
        // The listener can fire on a thread other than the GL thread; availableFrames is volatile
        // so that onDrawFrame sees its increments.
        surfaceTexture.setOnFrameAvailableListener(this);
        // Producers draw into this Surface, and each image they queue raises onFrameAvailable.
        surface = new Surface(surfaceTexture);
    }

}
