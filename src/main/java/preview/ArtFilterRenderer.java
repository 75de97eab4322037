/*
 * Renders the camera preview through an art filter in two GL passes. renderFrame first draws the
 * external camera texture into outputPass's framebuffer with the maskPass program, which applies
 * the orientation and transform matrices. It then draws outputPass's texture to the default
 * framebuffer with the artPass program, whose fragment shader does the colour, noise, leak,
 * vignette and border effects. initShaders must run before the first frame to build the mask
 * program and passes, and so must setSize, which compiles the art program and caches the handles
 * renderFrame binds. Filter parameters and crop limits reach the shader through the shared
 * ShaderState singleton.
 */
package preview;

import android.content.res.Resources;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import app.camera.callbacks.TransformState;
import gles.RenderPass;
import app.camera.AspectRatio;

public final class ArtFilterRenderer
{
    public int program;
    public int aspectRatioHandle;
    public int aspectRatioPreviewHandle;
    public int height;
    public int positionHandle;
    public int width;
    public RenderPass artPass;
    public TransformState cameraSettings;
    public RenderPass inputPass;
    public RenderPass maskPass;
    public RenderPass outputPass;
    /**
     * Per-axis scale written by setSize and sent as uAspectRatio; the vertex shader divides it by
     * the camera's previewAspectRatio to size the quad on screen.
     */
    public float[] scaleFactors;
    public ShaderState shaderState;
    /**
     * Four vertices of five floats each (x, y, z, u, v); both programs read only the first two
     * floats of each vertex as aPosition, using a 20-byte stride.
     */
    public FloatBuffer vertexBuffer;
    
    public ArtFilterRenderer()
    {
        // Initialize members
        this.cameraSettings = TransformState.getInstance();
        this.inputPass = new RenderPass(2);
        this.outputPass = new RenderPass(2);
        this.maskPass = new RenderPass(3);
        this.artPass = new RenderPass(3);
        this.scaleFactors = new float[2];
        this.shaderState = ShaderState.getInstance();
        
        float[] vert = new float[]{
                -1f, -1f, 0, 0, 0,
                 1f, -1f, 0, 1, 0,
                -1f,  1f, 0, 0, 1,
                 1f,  1f, 0, 1, 1
        };
        
        if (this.vertexBuffer == null)
        {
            // GLES client-side vertex arrays need a direct buffer in native byte order; 4 bytes
            // per float.
            this.vertexBuffer = ByteBuffer.allocateDirect(vert.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        }
        else
        {
            this.vertexBuffer.clear();
        }
        
        // Rewinding to 0 after the put makes the attribute pointers start at the first vertex.
        this.vertexBuffer.put(vert).position(0);
    }
    
    /**
     * Records the output size, recomputes the scale factors, resizes outputPass only when its size
     * differs, and compiles the art program on every call, then caches its attribute and uniform
     * handles.
     */
    public final void setSize(int width, int height, boolean fill_screen)
    {
        this.width = width;
        this.height = height;
        
        ShaderState shaderState = this.shaderState;
        
        shaderState.imageHeight = this.height;
        shaderState.imageWidth = this.width;
        
        // Example: width 1080, height 1920 and fill_screen true give [1080/1080, 1080/1920] =
        // [1.0, 0.5625]; fill_screen false swaps the divisors and gives [0.5625, 1.0].
        this.scaleFactors[0] = (float) Math.min(this.width, this.height) / (fill_screen == true ? this.width : this.height);
        this.scaleFactors[1] = (float) Math.min(this.width, this.height) / (fill_screen == true ? this.height : this.width);
        
        // Skipped when the pass already has this size, so repeated calls with the same size leave
        // it as it is.
        if ((this.outputPass.width != this.width || this.outputPass.height != this.height))
        {
            this.outputPass.resize(this.width, this.height, false);
        }
        
        try
        {
            // Base fragment shader with helper functions and every filter uniform; main calls
            // art_filter, which is defined only by the text that replaces the placeholder below,
            // so the placeholder must stay in this string or compilation fails.
            String fragment_shader = "precision mediump float;\nuniform  float noiseRandom;\nuniform  float noiseRandom2;\nuniform sampler2D sTexture;\nuniform vec2 uPixelSize;\nvarying vec2 vTextureCoord;\nuniform float imageWidth;\nuniform float imageHeight;\nvarying vec2 fTexCoords;\nuniform  float fContrast;\nuniform  float fBrightness;\nuniform  float desaturation;\nuniform  float redShadow;\nuniform  float redHighs;\nuniform  float greenShadow;\nuniform  float greenHighs;\nuniform  float blueShadow;\nuniform  float blueHighs;\nuniform  float vignette;\nuniform  float worn;\nuniform  float leak;\nuniform  float grain;\nuniform  float screen;\nuniform  float randomSine;\nuniform  float randomLeakX;\nuniform  float randomLeakY;\nuniform  float random;\nuniform  float random2;\nuniform int border;\nuniform  sampler2D previewTexture;\nuniform  sampler2D noiseTexture;\nuniform  sampler2D canvasTexture;\nconst float PI = 3.14159265;\nconst vec3 W = vec3(0.2125, 0.7154, 0.0721);\nvec3 brightness(vec3 color, float fBrightness) {\nfloat scaled = fBrightness / 2.0;\nif (scaled < 0.0) {\nreturn color * (1.0 + scaled);\n} else {\nreturn color + ((1.0 - color) * scaled);\n}\n}\nvec3 contrast(vec3 color, float fContrast) {\nconst float PI = 3.14159265;\nreturn min(vec3(1.0), ((color - 0.5) * (tan((fContrast + 1.0) * PI / 4.0) ) + 0.5));\n}\nvec3 saturation(vec3 color, float sat) {\nfloat luminance = dot(color, W);\nvec3 gray = vec3(luminance, luminance, luminance);\nvec3 satColor = mix(gray, color, sat+1.0);\nreturn satColor;\n}\nvec3 overlay(vec3 overlayComponent, vec3 underlayComponent, float alpha) {\nvec3 underlay = underlayComponent * alpha;\nreturn underlay * (underlay + (2.0 * overlayComponent * (1.0 - underlay)));\n}\nvec3 multiplyWithAlpha(vec3 overlayComponent, float alpha, vec3 underlayComponent) {\nreturn underlayComponent * overlayComponent * alpha;\n}\nvec3 screenPixelComponent(vec3 maskPixelComponent, float alpha, vec3 imagePixelComponent) {\nreturn 1.0 - (1.0 - (maskPixelComponent * alpha)) * (1.0 - imagePixelComponent);\n}\nvec3 ovelayBlender(vec3 Color, vec3 filter){\nvec3 filter_result;\nfloat luminance = dot(filter, W);\nif(luminance < 0.5)\nfilter_result = 2. * filter * Color;\nelse\nfilter_result = 1. - (1. - (2. *(filter - 0.5)))*(1. - Color);\nreturn filter_result;\n}\n____FUNCTION_ART_FILTER____\nvoid main() {\nvec3 color = art_filter();\ngl_FragColor = vec4(color, 1.0);\n}\n";
            
            String replace_pattern = "____FUNCTION_ART_FILTER____";
            // The inserted art_filter returns a flat grey for rows whose y texture coordinate is
            // outside cropLimitStart..cropLimitEnd, the plain sTexture colour when isNormal is 1,
            // and otherwise the filtered previewTexture colour. In square mode spacing shifts the
            // side and vertical falloff; for a 1080x1920 image it is (1920-1080)/1920/4 =
            // 0.109375, and it is 0 when isSquare is 0.
            String fragment_shader_with_art_filter = fragment_shader.replace(replace_pattern, "uniform int isNormal;\nuniform float cropLimitStart;\nuniform float cropLimitEnd;\nuniform int isSquare;\nvec3 art_filter()\n{\nif((vTextureCoord.y >= cropLimitStart) &&  (vTextureCoord.y <= cropLimitEnd)) {if(isNormal == 1){\nreturn texture2D(sTexture, vTextureCoord).rgb;\n}else{\nvec3 centralPixel;\nfloat intensity;\nvec2 modTexCoords = vTextureCoord;\nfloat random_const = (randomSine / 2.0);\nmodTexCoords.x += random_const * step(0.5, random);\nmodTexCoords.x -= random_const * step(random, 0.5);\nmodTexCoords.y += random_const * step(random2, 0.5);\nmodTexCoords.y -= random_const * step(0.5, random2);\nfloat spacing = ((imageHeight - imageWidth) / imageHeight) / 4.0; //tham so dung de tao vung bound \u0111en\nif(isSquare == 0){spacing = 0.0;}\ncentralPixel = texture2D(previewTexture, modTexCoords).xyz;\nintensity = min(1.0, (0.2126*centralPixel.x) + (0.7152*centralPixel.y) + (0.0722*centralPixel.z));\nfloat blue_intensity = (blueHighs * intensity);\nfloat red_intensity = (redHighs * intensity);\nfloat green_intensity = (greenHighs * intensity);\ncentralPixel.x -= blue_intensity + green_intensity;\ncentralPixel.y -= blue_intensity + red_intensity;\ncentralPixel.z -= green_intensity  + red_intensity;\nfloat pow_three = pow((1.0-intensity), 3.0);\ncentralPixel.x += pow_three * redShadow;\ncentralPixel.y += pow_three * greenShadow;\ncentralPixel.z += pow_three * blueShadow;\nfloat leakAmount = abs(vTextureCoord.x - randomLeakX);\nleakAmount = max(0.0, (0.6 - leakAmount));\nleakAmount = max(0.0, leakAmount - abs(modTexCoords.y - randomLeakY) * 0.1);\nleakAmount = leakAmount * leak;\ncentralPixel.r += leakAmount * (4.0 + randomLeakX);\ncentralPixel.g += leakAmount * (2.0 - randomLeakX);\nvec3 LumCoeff = vec3(0.2125, 0.7154, 0.0721);\nvec3 brtColor = centralPixel * (fBrightness + (mix(-1.0, 1.0, step(0.5, random)) * (random/10.0)));\nvec3 intensity2 = vec3(dot(brtColor, LumCoeff));\nvec3 satColor = mix(intensity2, brtColor, desaturation + leakAmount*3.0);\ncentralPixel = mix(vec3(0.5), satColor, fContrast);\nvec3 noise = vec3(0.0);\nnoise += step(0.5, noiseRandom) * texture2D(noiseTexture, modTexCoords / (2.5 - noiseRandom*2.0)).xyz;\nnoise += step(noiseRandom, 0.5) * texture2D(noiseTexture, vec2((1.0-modTexCoords.x) / (2.5 - noiseRandom*2.0), modTexCoords.y / (2.5 - noiseRandom*2.0))).xyz;\ncentralPixel /= max(vec3(1.0), (noise + 1.0) * step(0.1, grain) * step(0.8, noiseRandom));\ncentralPixel += step(0.1, grain) * (texture2D(noiseTexture, vTextureCoord + vec2(noiseRandom, noiseRandom2)).a / 17.0);\nvec3 mixedPixel = (0.5 * centralPixel) + (0.5 * texture2D(canvasTexture, modTexCoords).xyz);\ncentralPixel = mix(mixedPixel, centralPixel, step(screen, 0.1));\nfloat sides = pow(abs(max(0.0, min(1.0, modTexCoords.x + (spacing * mix(-1.0, 1.0, step(0.5, modTexCoords.x))) )) - 0.5), 3.0);\nfloat tops =  pow(abs(modTexCoords.y - 0.5), 3.0);\ncentralPixel -= (sides * (1.0 + randomSine * 40.0)) * (vignette);\ncentralPixel -= (tops * (1.0 + randomSine * 40.0)) * (vignette);\ncentralPixel += sides * worn;\ncentralPixel += tops * worn;\nfloat distX = abs(min(1.0, modTexCoords.x) - 0.5) + randomSine;\nif (border == 0) { distX = 0.1;}\nfloat distY = abs(min(1.0, modTexCoords.y + (spacing * mix(-1.0, 1.0, step(0.5, modTexCoords.y))) ) - 0.5); \nif (border == 0) { distY = 0.1;}\nfloat p = 6.0; if(isSquare == 1){p = 5.0;}\nfloat xD = pow(distX, 6.0) * 66.0; // x\nfloat yD = pow(distY, p) * 66.0; // y\ncentralPixel *= clamp(min(1.0, (max(0.0,(1.0-xD)) * max(0.0,(1.0-yD)) * 5.0)), 0.1, 1.0) - 0.1;\nreturn centralPixel;}\n} else { return vec3(0.2235, 0.2157, 0.2157);\n}}\n");
            
            // Maps the quad's -1..1 positions to 0..1 texture coordinates and scales the quad per
            // axis by uAspectRatio / uAspectRatioPreview.
            String simple_vertex_shader = "" +
                    "uniform vec2 uAspectRatio;\n" +
                    "uniform vec2 uAspectRatioPreview;\n" +
                    "attribute vec2 aPosition;\n" +
                    "varying vec2 vTextureCoord;\n" +
                    "void main() {\n" +
                    "gl_Position = vec4(aPosition, 0.0, 1.0);\n" +
                    "gl_Position.xy *= uAspectRatio / uAspectRatioPreview;\n" +
                    "vTextureCoord = (aPosition + 1.0) * 0.5;\n" +
                    "}\n";
            
            // A failed compile is only printed; the handle lookups below still run against
            // whatever program artPass then holds.
            this.artPass.loadShaders(simple_vertex_shader, fragment_shader_with_art_filter);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        // Cached here because renderFrame binds these handles without looking them up again.
        this.aspectRatioHandle = this.artPass.getLocation("uAspectRatio");
        this.aspectRatioPreviewHandle = this.artPass.getLocation("uAspectRatioPreview");
        this.positionHandle = this.artPass.getLocation("aPosition");
    }
    
    /**
     * Sets fixed GL state, loads ShaderState's textures, compiles the camera-sampling mask program
     * and creates the input and output passes; it has to run before renderFrame, which uses the
     * mask program and outputPass's framebuffer.
     */
    public final void initShaders(Resources resources)
    {
        // The quad is drawn opaque over the whole viewport, so depth testing, culling and blending
        // stay off for both passes.
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glDisable(GLES20.GL_CULL_FACE);
        GLES20.glDisable(GLES20.GL_BLEND);
        
        shaderState.loadTextures(resources);
        
        String simple_vertex_shader = null;
        
        try
        {
            // The orientation matrix is applied to the clip position before it is mapped to 0..1,
            // and the transform matrix then turns that into the camera texture coordinate.
            simple_vertex_shader = "" +
                    "uniform vec2 uAspectRatioPre;\n" +
                    "uniform vec2 uAspectRatioPreviewPre;\n" +
                    "uniform mat4 uOrientationM;\n" +
                    "uniform mat4 uTransformM;\n" +
                    "attribute vec2 aPosition;\n" +
                    "varying vec2 vTextureCoord;\n" +
                    "void main() {\n" +
                    "gl_Position = vec4(aPosition, 0.0, 1.0);\n" +
                    "vTextureCoord = (uTransformM * ((uOrientationM * gl_Position + 1.0) * 0.5)).xy;\n" +
                    "}\n";
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        String fragment_shader = null;
        
        try
        {
            // Sampling the camera's external texture needs samplerExternalOES and the
            // GL_OES_EGL_image_external extension.
            fragment_shader = "" +
                    "#extension GL_OES_EGL_image_external : require\n" +
                    "precision mediump float;\n" +
                    "uniform samplerExternalOES sTexture;\n" +
                    "varying vec2 vTextureCoord;\n" +
                    "void main() {\n" +
                    "gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
                    "}\n";
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        try
        {
            this.maskPass.loadShaders(simple_vertex_shader, fragment_shader);
            this.maskPass.getLocation("uAspectRatioPreviewPre");
            this.maskPass.getLocation("uAspectRatioPre");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        this.inputPass.create();
        this.outputPass.create();
        
        this.inputPass.resize(0, 0, true);
    }
    
    /**
     * texture is an external OES texture id; a null transformM leaves uTransformM at the value it
     * last had in the program, and flipY only changes anything in square mode.
     */
    public final void renderFrame(int texture, float[] transformM, float[] orientationM, boolean flipY)
    {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.outputPass.handle);
        GLES20.glViewport(0, 0, this.outputPass.width, this.outputPass.height);
        int[] textures = (int[])this.outputPass.textures;
        
        // Attaches the pass's first texture as the colour target so the first draw lands in it.
        if (textures.length > 0)
        {
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textures[0], 0);
        }
        
        GLES20.glUseProgram(this.maskPass.handle);
        int uOrientationM = this.maskPass.getLocation("uOrientationM");
        int uTransformM = this.maskPass.getLocation("uTransformM");
        GLES20.glUniformMatrix4fv(uOrientationM, 1, false, orientationM, 0);
        
        if (transformM != null)
        {
            GLES20.glUniformMatrix4fv(uTransformM, 1, false, transformM, 0);
        }
        
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture);
        
        int aPosition = this.maskPass.getLocation("aPosition");
        GLES20.glVertexAttribPointer(aPosition, 2, GLES20.GL_FLOAT, false, 5 * 4, this.vertexBuffer);
        GLES20.glEnableVertexAttribArray(aPosition);
        // The first pass fills outputPass with the oriented camera image; binding framebuffer 0
        // sends the art pass to the default framebuffer.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        
        GLES20.glUseProgram(this.artPass.handle);
        
        float yOffset = 0;
        float xOffset = 1f;
        int screenSize = 0;
        // Square ratio: only the centred band between the crop limits is drawn
        if (this.cameraSettings.aspectRatio == AspectRatio.R11)
        {
            // Example: width 1080, height 1920 give a square side of 1080 and yOffset
            // (1920-1080)/1920/2 = 0.21875, so the shader draws rows from 0.21875 to 0.78125 and
            // fills the rest grey.
            screenSize = Math.min(this.height, this.width);
            // RenderConfig receives the square side as both width and height.
            RenderConfig.getInstance().height = screenSize;
            RenderConfig.getInstance().width = screenSize;
            this.shaderState.square = 1;
            if (flipY)
            {
                // flipY moves the viewport down by half the size difference, 420 pixels in the
                // example above.
                int yDiff = (Math.max(this.height, this.width) - Math.min(this.height, this.width)) / 2;
                yOffset = (float) (Math.max(this.height, this.width) - screenSize) / Math.max(this.height, this.width) / 2f;
                xOffset = 1f - yOffset;
                GLES20.glViewport(0, -yDiff, this.width, this.height);
            }
            else
            {
                yOffset = (float) (Math.max(this.height, this.width) - screenSize) / Math.max(this.height, this.width) / 2f;
                xOffset = 1f - yOffset;
                GLES20.glViewport(0, 0, this.width, this.height);
            }
        }
        else
        {
            // Non-square frames keep crop limits 0 and 1, so the shader's crop test passes for
            // every row.
            this.shaderState.square = 0;
            GLES20.glViewport(0, 0, this.width, this.height);
        }
        this.shaderState.cropLimitStart = yOffset;
        this.shaderState.cropLimitEnd = xOffset;
        // applyUniforms pushes the ShaderState values, including the crop limits just set, into
        // the art program, so they must be written before this call.
        this.shaderState.applyUniforms(this.artPass.handle);
        GLES20.glUniform2fv(this.aspectRatioHandle, 1, this.scaleFactors, 0);
        GLES20.glUniform2fv(this.aspectRatioPreviewHandle, 1, this.cameraSettings.previewAspectRatio, 0);
        
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // The art program reads the first pass's result from texture unit 0.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.outputPass.getTextureId());
        GLES20.glVertexAttribPointer(this.positionHandle, 2, GLES20.GL_FLOAT, false, 5 * 4, this.vertexBuffer);
        GLES20.glEnableVertexAttribArray(this.positionHandle);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        GLES20.glUseProgram(0);
    }
}
