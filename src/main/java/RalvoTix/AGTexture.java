package RalvoTix;

import PelraNo.AGObject;

import RalnoLix.AG;

import CybeNo.AGDrawManager;

import QuateRio.AGGLSurfaceView;

import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;

import QualeLin.AGBasicString;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

// GL texture: a PNG asset decoded with BitmapFactory and uploaded on the GL thread in update(gl).
public class AGTexture extends AGObject
   {
    // Decided once per GL context by configureTextureStaticConstants
    private static boolean highTexture = false;
    // Counts GL contexts; names from an older context are gone and must not be deleted
    private static int glContext = 0;
    private int texContext;
    
    public AGBasicString texName = new AGBasicString(null);
    public int[] texPointer = new int[1];
    public AG2DSize size = AG2DSize.AG2DSizeMake(1024, 1024);
    
    // Usable on the GPU
    protected boolean loaded = false;
    // Rebuild requested for the next update on the GL thread
    protected boolean reload = false;
    protected boolean canUseHighResolution = true;
    
    // Decoded asset waiting to be uploaded by update()
    private Bitmap pendingBitmap;
    
    public AGTexture()
      {
      }
    
    public static void configureTextureStaticConstants()
      {
      glContext++;
      int[] maxSize = new int[1];
      AGGLSurfaceView.GLES10.glGetIntegerv(GL10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
      // 2048 textures only where the GPU takes them and the screen is dense enough to show them
      highTexture = maxSize[0] >= 2048 && AG.EM().SCM().screenDensity >= 2.0f;
      }
    
    public static boolean useHighTexture()
      {
      return highTexture;
      }
    
    public boolean canUse()
      {
      return this.loaded;
      }
    
    // Decodes the asset now; the GL upload waits for the next update(gl)
    public void loadTexture(String assetName)
      {
      this.loaded = false;
      this.texName.set(assetName);
      try
        {
        InputStream in = AG.context.getAssets().open(assetName);
        try
          {
          BitmapFactory.Options options = new BitmapFactory.Options();
          options.inScaled = false;
          this.pendingBitmap = BitmapFactory.decodeStream(in, null, options);
          }
        finally
          {
          in.close();
          }
        }
      catch (Exception e)
        {
        AG.log("AGTexture", "Texture " + assetName + " not loaded: " + e);
        }
      }
    
    public void update(GL10 gl)
      {
      if (this.reload)
        {
        this.reload = false;
        this.reloadTexture(true);
        }
      
      if (this.pendingBitmap != null)
        {
        Bitmap bmp = this.pendingBitmap;
        this.pendingBitmap = null;
        this.initWithData(bmp, bmp.getWidth(), bmp.getHeight());
        bmp.recycle();
        }
      }
    
    public void reloadTexture(boolean reloadData)
      {
      if (this.texName.get() == null)
        return;
      
      if (reloadData)
        this.loadTexture(this.texName.get());
      else
        this.reload = true;
      }
    
    // Uploads the bitmap into a new GL texture, on the GL thread
    public void initWithData(Bitmap bmp, int w, int h)
      {
      this.texPointer = this.generateTexture();
      GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp, 0);
      this.restoreBinding();
      this.size.setValues(w, h, this.size.ratio);
      this.loaded = true;
      }
    
    // Empty w x h texture, filled later with modifyTexture
    public int[] blankTexture(int w, int h)
      {
      int[] pointer = this.generateTexture();
      AGGLSurfaceView.GLES10.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, w, h, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, null);
      this.texPointer = pointer;
      this.restoreBinding();
      this.size.setValues(w, h, this.size.ratio);
      return pointer;
      }
    
    // Copies bmp into rect (pixels) of this texture
    public void modifyTexture(GL10 gl, AG2DRect rect, Bitmap bmp)
      {
      if (bmp == null || this.texPointer == null)
        return;
      
      Bitmap cell = bmp;
      if (bmp.getWidth() != (int) rect.size.width || bmp.getHeight() != (int) rect.size.height)
        cell = Bitmap.createScaledBitmap(bmp, (int) rect.size.width, (int) rect.size.height, true);
      
      gl.glBindTexture(GL10.GL_TEXTURE_2D, this.texPointer[0]);
      GLUtils.texSubImage2D(GL10.GL_TEXTURE_2D, 0, (int) rect.origin.x, (int) rect.origin.y, cell);
      this.restoreBinding();
      
      if (cell != bmp)
        cell.recycle();
      }
    
    private int[] generateTexture()
      {
      GL10 gl = AGGLSurfaceView.GLES10;
      this.deleteGLTexture();
      int[] pointer = new int[1];
      gl.glGenTextures(1, pointer, 0);
      this.texContext = glContext;
      gl.glBindTexture(GL10.GL_TEXTURE_2D, pointer[0]);
      gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
      gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
      gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
      gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
      return pointer;
      }
    
    // The draw manager caches the bound texture, so it is bound again after an upload
    private void restoreBinding()
      {
      int bound = AGDrawManager.refTexture != null && AGDrawManager.refTexture.texPointer != null ? AGDrawManager.refTexture.texPointer[0] : 0;
      AGGLSurfaceView.GLES10.glBindTexture(GL10.GL_TEXTURE_2D, bound);
      }
    
    private void deleteGLTexture()
      {
      if (this.texPointer != null && this.texContext == glContext && AGGLSurfaceView.GLES10 != null)
        AGGLSurfaceView.GLES10.glDeleteTextures(1, this.texPointer, 0);
      this.texPointer = null;
      // The draw manager binds by name: a texture of the same name must be bound again
      if (AGDrawManager.refTexture == this)
        AGDrawManager.texName.set((String) null);
      }
    
    @Override
    public void release()
      {
      this.loaded = false;
      this.deleteGLTexture();
      if (this.pendingBitmap != null)
        this.pendingBitmap.recycle();
      this.pendingBitmap = null;
      this.texName.release();
      super.release();
      }
   }
