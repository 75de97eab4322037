/*
 * Holds the settings for a shader-based image effect and pushes them to a GL program as uniforms
 * on each applyUniforms call. The enable flags only take effect through updateFlags, which turns
 * each one into the strength value actually sent. The preset methods overwrite the colour-grade
 * fields as a group. loadTextures needs a current GL context and must run before applyUniforms,
 * which binds the two textures it created. applyUniforms also advances animation state on every
 * call: a bouncing vignette phase and a drifting, fading leak.
 */
package preview;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import film.camera.vintage.rni.R;

import java.util.Random;

public final class ShaderState {

    /**
     * Created lazily on the first getInstance call and shared after that, without any locking.
     */
    public static ShaderState instance;
    public static ShaderState getInstance() {
        if (instance == null) {
            instance = new ShaderState();
        }
        return instance;
    }

    // Texture IDs
    public final int[] canvasTextures = new int[1];
    /**
     * These are one-element arrays because glGenTextures writes texture names into an array. A
     * value of 0 means no texture was generated.
     */
    public final int[] noiseTextures = new int[1];

    // State flags and values
    public boolean normalMode;
    /**
     * Derived by updateFlags from vignetteEnabled. It is the value applyUniforms actually sends;
     * the other amounts work the same way.
     */
    public float vignetteAmount;
    /**
     * Changing an enabled flag has no effect until updateFlags runs again. The constructor runs it
     * once, so every amount starts at 0 and randomOn starts false.
     */
    public boolean vignetteEnabled = false;
    public float wornAmount;
    public boolean wornEnabled = false;
    public float leakBase;
    public boolean leakEnabled = false;
    public float grainAmount;
    public boolean grainEnabled = false;
    public boolean randomDefault = false;
    public float screenAmount;
    public boolean screenEnabled = false;
    public int borderMode;
    public boolean borderEnabled = false;

    /**
     * Crop limits, image size and square are sent to the shader unchanged.
     */
    public float cropLimitStart;
    public float cropLimitEnd;
    public int square;
    public float imageWidth;
    public float imageHeight;
    /**
     * These colour-grade defaults are the same values applyPresetDefault restores.
     */
    public float desaturation = 0.5f;
    public float contrast = 0.7f;
    public float brightness = 1f;

    // Shadow/highlight channels
    public float redShadow = 0.2f;
    public float redHighs = 0.1f;
    public float greenShadow = 0.0f;
    public float greenHighs = 0.0f;
    public float blueShadow = 0.2f;
    public float blueHighs = 0.0f;

    /**
     * Oscillator state that applyUniforms steps once per call, with pulseUp giving the current
     * direction.
     */
    public float vignettePhase;
    public boolean pulseUp = false;
    /**
     * Leak position and direction. A direction above 0.5 makes leakX drift by +0.01 per call;
     * otherwise it drifts by -0.01.
     */
    public float leakX, leakY, leakDirection;
    /**
     * Current leak strength. It is reset to leakBase when a new leak starts and then decays.
     */
    public float leakLevel;
    public boolean randomOn;

    public ShaderState() {
        updateFlags();
    }

    /**
     * Each texture is configured and uploaded only if glGenTextures returned a non-zero name.
     * Setting inScaled to false keeps the bitmap at its resource pixel size instead of scaling it
     * for screen density.
     */
    public void loadTextures(Resources res) {
        GLES20.glGenTextures(1, noiseTextures, 0);
        if (noiseTextures[0] != 0) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inScaled = false;
            Bitmap bmp = BitmapFactory.decodeResource(res, R.drawable.noise, opts);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, noiseTextures[0]);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            // The pixels are now uploaded to the bound GL texture, so the Bitmap's memory is
            // released right after.
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bmp, 0);
            bmp.recycle();
        }

        GLES20.glGenTextures(1, canvasTextures, 0);
        if (canvasTextures[0] != 0) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inScaled = false;
            Bitmap bmp = BitmapFactory.decodeResource(res, R.drawable.oldcanvas, opts);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, canvasTextures[0]);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bmp, 0);
            bmp.recycle();
        }
    }

    /**
     * Maps each flag to a fixed strength or 0; for example, wornEnabled true gives wornAmount 1.3.
     * randomOn copies randomDefault.
     */
    public void updateFlags() {
        vignetteAmount = vignetteEnabled ? 1.7f : 0f;
        wornAmount = wornEnabled ? 1.3f : 0f;
        leakBase = leakEnabled ? 0.5f : 0f;
        grainAmount = grainEnabled ? 1.0f : 0f;
        screenAmount = screenEnabled ? 1.0f : 0f;
        borderMode = borderEnabled ? 1 : 0;
        randomOn = randomDefault;
    }

    /**
     * Each preset sets all colour-grade fields and clears normalMode, so the last preset applied
     * wins. The effect flags are left untouched.
     */
    public void applyPresetDefault() {
        normalMode = false;
        desaturation = 0.5f;
        contrast = 0.7f;
        brightness = 1f;
        redShadow = 0.2f; redHighs = 0.1f;
        greenShadow = 0.0f; greenHighs = 0.0f;
        blueShadow = 0.2f; blueHighs = 0.0f;
    }

    public void applyPresetBleached() {
        normalMode = false;
        desaturation = 1.3f;
        contrast = 0.7f;
        brightness = 1f;
        redShadow = 0.0f; redHighs = 0.0f;
        greenShadow = 0.0f; greenHighs = 0.0f;
        blueShadow = 0.2f; blueHighs = 0.0f;
    }

    public void applyPresetWarm() {
        normalMode = false;
        desaturation = 0.3f;
        contrast = 1.1f;
        brightness = 1.2f;
        redShadow = 0.5f; redHighs = 0.2f;
        greenShadow = 0.0f; greenHighs = 0.0f;
        blueShadow = 0.0f; blueHighs = 0.0f;
    }

    public void applyPresetHighContrast() {
        normalMode = false;
        desaturation = 0.0f;
        contrast = 1.4f;
        brightness = 1f;
        redShadow = 0.3f; redHighs = 0.1f;
        greenShadow = 0.0f; greenHighs = 0.0f;
        blueShadow = 0.0f; blueHighs = 0.0f;
    }

    /**
     * Uniform calls act on whichever program is currently in use, so that must be program.
     * Locations are looked up by name on every call, and a name missing from the shader gives
     * location -1, which glUniform ignores.
     */
    public void applyUniforms(int program) {
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "isNormal"), normalMode ? 1 : 0);
        int wH = GLES20.glGetUniformLocation(program, "imageWidth");
        int hH = GLES20.glGetUniformLocation(program, "imageHeight");
        GLES20.glUniform1f(wH, imageWidth);
        GLES20.glUniform1f(hH, imageHeight);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "fContrast"), contrast);

        int desH = GLES20.glGetUniformLocation(program, "desaturation");
        GLES20.glUniform1f(desH, desaturation);

        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "fBrightness"), brightness);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "vignette"), vignetteAmount);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "worn"), wornAmount);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "grain"), grainAmount);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "screen"), screenAmount);

        // oscillator
        if (pulseUp) {
            // The phase rises by 0.001 per call until it passes 0.040, then falls until it drops
            // below 0.001. Starting from 0, it turns after roughly 41 calls.
            vignettePhase -= 0.001f;
            if (vignettePhase < 0.001f) pulseUp = false;
        } else {
            vignettePhase += 0.001f;
            if (vignettePhase > 0.040f) pulseUp = true;
        }
        // A new Random is created on every call.
        Random r = new Random();
        float rv = r.nextFloat();
        float rv2 = r.nextFloat();
        float rv3 = r.nextFloat();
        float rv4 = r.nextFloat();
        // Because the phase stays near or below 0.041, the sine argument stays below about 0.0082,
        // so randomSine is always small.
        float rv5 = (float) Math.sin(r.nextFloat() / 5f * vignettePhase);

        // With randomOn false, random, random2 and randomSine are sent as 0, while the noise
        // values rv3 and rv4 still vary.
        if (!randomOn) { rv = rv2 = rv5 = 0f; }

        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "random"), rv);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "random2"), rv2);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "noiseRandom"), rv3);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "noiseRandom2"), rv4);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "randomSine"), rv5);

        // leaks
        if (rv3 > 0.98f) {
            if (leakLevel < 0.01) {
                // new leak
                leakX = r.nextFloat();
                leakY = r.nextFloat();
                leakDirection = r.nextFloat();
                // When leaks are disabled, leakBase is 0, so a new leak repositions the leak but
                // has zero strength.
                leakLevel = leakBase;
                GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "randomLeakX"), leakX);
                GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "randomLeakY"), leakY);
                GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "leak"), leakLevel);
            } else {
                // fade ongoing leak
                if (leakDirection > 0.5f) leakX += 0.01f; else leakX -= 0.01f;
                if (leakLevel > 0f) leakLevel -= 0.02f;
                GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "randomLeakX"), leakX);
                GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "randomLeakY"), leakY);
                GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "leak"), leakLevel);
            }
        } else {
            // Same drift-and-fade step as the ongoing-leak branch, so the leak evolves identically
            // on calls with no roll above 0.98.
            if (leakDirection > 0.5f) leakX += 0.01f; else leakX -= 0.01f;
            if (leakLevel > 0f) leakLevel -= 0.02f;
            GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "randomLeakX"), leakX);
            GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "randomLeakY"), leakY);
            GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "leak"), leakLevel);
        }

        // shadow/highlight channels
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "redShadow"), redShadow);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "redHighs"), redHighs);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "greenShadow"), greenShadow);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "greenHighs"), greenHighs);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "blueShadow"), blueShadow);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "blueHighs"), blueHighs);

        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "border"), borderMode);

        int nH = GLES20.glGetUniformLocation(program, "noiseTexture");
        // The noise texture goes on texture unit 1 and its sampler is set to 1. The canvas texture
        // then goes on unit 2, which is left active afterwards.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, noiseTextures[0]);
        GLES20.glUniform1i(nH, 1);

        int cH = GLES20.glGetUniformLocation(program, "canvasTexture");
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, canvasTextures[0]);
        GLES20.glUniform1i(cH, 2);

        int cropS = GLES20.glGetUniformLocation(program, "cropLimitStart");
        int cropE = GLES20.glGetUniformLocation(program, "cropLimitEnd");
        GLES20.glUniform1f(cropS, cropLimitStart);
        GLES20.glUniform1f(cropE, cropLimitEnd);

        // The square field is sent as the integer isSquare uniform.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "isSquare"), square);
    }
}
