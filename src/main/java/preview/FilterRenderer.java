/*
 * Builds the same render passes, scale factors and five-float quad vertex buffer as
 * ArtFilterRenderer, with the shared ShaderState singleton, and draws that quad on request;
 * drawQuad uses only the vertex buffer.
 */
package preview;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.google.android.gms.internal.ads.bl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import gles.RenderPass;

public final class FilterRenderer
{
    public bl scaleMode;
    
    public Bitmap artFilterBitmap;
    public int program;
    public int aspectRatioHandle;
    public int aspectRatioPreviewHandle;
    public int height;
    public int positionHandle;
    public int width;
    public ShaderState shaderState;
    
    public float[] scaleFactors;
    public RenderPass inputPass;
    public RenderPass artPass;
    public RenderPass maskPass;
    public RenderPass outputPass;
    public FloatBuffer vertexBuffer;
    
    public FilterRenderer()
    {
        bl sc = bl.J;
        
        // Initialize members
        this.inputPass = new RenderPass(2);
        this.outputPass = new RenderPass(2);
        this.maskPass = new RenderPass(3);
        this.artPass = new RenderPass(3);
        this.scaleFactors = new float[2];
        
        this.scaleMode = sc;
        
        this.shaderState = ShaderState.getInstance();
        
        float[] vert = new float[]{
                -1f, -1f, 0, 0, 0,
                 1f, -1f, 0, 1, 0,
                -1f,  1f, 0, 0, 1,
                 1f,  1f, 0, 1, 1
        };
        
        if (vertexBuffer == null)
        {
            vertexBuffer = ByteBuffer.allocateDirect(vert.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        }
        else
        {
            vertexBuffer.clear();
        }
        
        vertexBuffer.put(vert).position(0);
    }
    
    /**
     * offset is counted in floats and picks which pair in each five-float vertex is read: 0 reads
     * x and y, 3 reads u and v; the 20-byte stride then steps one vertex at a time.
     */
    public final void drawQuad(final int offset, final int positionHandle)
    {
        // The attribute pointer starts at the buffer's current position, so the position is set
        // before the pointer call.
        vertexBuffer.position(offset);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 5 * 4, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Resetting to 0 lets other users of the shared buffer start at the first vertex again.
        vertexBuffer.position(0);
    }
}
