package QuateRio;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import VelmeVo.AGBlendingModes;

import BrabeRix.AG2DSize;

import QualeLin.AGBasicString;

import RalvoTix.AGTexture;

import BrataTo.AGTime;

import ZalvoRia.AGVipLevel;

import GameManager.GM;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11ExtensionPack;

/**
 * Acts as its own renderer, so the onSurface and onDrawFrame callbacks run on the GL thread, while
 * the lifecycle and engine pause methods are called from outside it.
 */
public class AGGLSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer 
{
    public static final String TAG = "AGGLSurfaceView";
    
    public static GL10 GLES10;
    public static GL11ExtensionPack GLES11Ext;
    public static GL11 GLES11;
    
    DisplayMetrics metrics;
    
    /**
     * Starts true so nothing is drawn until onResume or onResumeByEngine clears it.
     */
    public  volatile boolean  pausedByAppState = true;
    public  volatile boolean  pausedByEngine   = false;
    
    /**Sets the GLES10 and GLES11 and GLES11Ext***/
    public static void setGL(GL10 gl)
    {
    	// Every callback calls this first, so the static handles always point at the GL object of
    	// the current callback.
    	GLES10    = gl;
    	// The casts require the GL object to also implement GL11 and GL11ExtensionPack. Otherwise
    	// a ClassCastException is thrown.
    	GLES11    = (GL11)gl;
    	GLES11Ext = (GL11ExtensionPack)gl;
    }
    
    /**Initialization of the GLSurfaceView and OpenGL*/
    public AGGLSurfaceView(Context context, AG2DSize initialScreenSize)
    {
        super(context);
        // Starts the render thread with this object as renderer. It may only be set once per view.
        this.setRenderer(this);
        
        //*Initialization of AG****************************************************//
        metrics = getResources().getDisplayMetrics();

        // AG has to be initialized here, before any GL callback runs, because every callback
        // reaches AG.EM().
        AG.initialize(initialScreenSize, metrics);
        
        AGVipLevel.init();
    } 
    
    public void dealloc()
    {
        
    }
    
    public void initGLConfiguration()
    {
		//Compartido entre todas las configuraciones de OpenGL
		AGGLSurfaceView.GLES10.glDisable(GL10.GL_DEPTH_TEST);

		AGGLSurfaceView.GLES10.glEnable(GL10.GL_BLEND);
		AG.EM().DM().setBlendingMode(AGBlendingModes.Normal,true); //Set Default Blending mode.
		
		AGGLSurfaceView.GLES10.glEnableClientState(GL10.GL_VERTEX_ARRAY);        //Se habilitan todos desde aquí
		AGGLSurfaceView.GLES10.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY); //Se habilitan todos desde aquí
		
		//Inicializa el VBO.
		AG.EM().DM().initVBO();
    }
    
      @Override 
      public void onDrawFrame(GL10 gl) 
      { 	
    	AGGLSurfaceView.setGL(gl);
        
        // Return without drawing if paused. This implement's the view's pause functionality.

    	if(!pausedByEngine && !pausedByAppState) 
    	{		
    		// Frames are drawn and the frame and view managers advanced only while neither pause
    		// flag is set. Time does not advance for them while paused.
    		this.Render(gl); 
    		  		
    		//Update Frame Manager
    		AG.EM().FM().update(AGTime.currentSecondsTimeDevice());
    		
            //Update the view manager
            AG.EM().VM().Update();
    	}
      }
      

      @Override 
      public void onSurfaceChanged(GL10 gl, int width, int height) 
      { 
    	  AGGLSurfaceView.setGL(gl);
    	  AG.log(TAG,"OnSurfaceChanged");
    	  
    	  //Se redefine el tamaño de pantalla /densidad de pantalla *screenRatio constante
  		  float referenceScreenWidth,referenceScreenHeight;
  		  
          // Converts pixels to reference units, e.g. 1080 px at density 3.0 with screenRatio 1.0
          // gives 360.
          referenceScreenWidth   = width /metrics.density *AG.EM().SCM().screenRatio;
		  referenceScreenHeight  = height/metrics.density *AG.EM().SCM().screenRatio;
		  
		  // Buttons are shifted while canvasWidth and canvasHeight still hold the old size, so
		  // this must stay before setScreenSize.
		  if(AG.EM().VM().initialInit)
		  {
		    //Update the translate to the new screen size for the buttons
			  GM.G().fixButtonsByOrientationChange(AG.EM().SCM().canvasWidth(), referenceScreenWidth, AG.EM().SCM().canvasHeight(), referenceScreenHeight);
			  AG.EM().AM().fixButtonsByOrientationChange(AG.EM().SCM().canvasWidth(), referenceScreenWidth, AG.EM().SCM().canvasHeight(), referenceScreenHeight);
		  }
		  
		  //Change the screen size
  		  AG.EM().SCM().setScreenSize(referenceScreenWidth, referenceScreenHeight);
	  	  
  		  //Se debe reajustar el zoom así se esté inicialcando o no
	  	  AG.EM().SCM().zoomLimits();
		  AG.EM().SCM().scroll(0.0f, 0.0f);
		  
		  
		  // Only after the first full initialization does a size change count as an orientation
		  // change.
		  if(AG.EM().VM().initialInit){
			  AG.EM().VM().orientationChange();
		  }

  		  //Rehace el View Port con el nuevo tamaño de altura y profundidad
  	      GLES10.glMatrixMode(GL10.GL_PROJECTION);
          GLES10.glLoadIdentity(); //Resetear la matriz
              
          GarraRel_2.setGLViewPort(0,0,width,height);
          // The projection is in canvas units with the origin at the bottom left, while the
          // viewport stays in pixels.
          GLES10.glOrthof(0,AG.EM().SCM().canvasWidth(), 0,AG.EM().SCM().canvasHeight(), -1, 1);  

      }

      @Override 
      public void onSurfaceCreated(GL10 gl, EGLConfig config) 
      { 
    	  AGGLSurfaceView.setGL(gl);
    	  AG.log(TAG, "OnSurfaceCreated");
    	  
    	  //Se limpia el color a cero
    	  GLES10.glClearColor(0,0,0,1);
    	  
    	  //Se configuran todos los elementos estáticos de las texturas
    	  AGTexture.configureTextureStaticConstants();

    	  //Inicialización de todos los componentes de AG que requieren OPENGL
    	  AG.EM().initializeOpenGLThings();
    	  
    	  //Configura el entorno OpenGL con sus Client States. 
    	  this.initGLConfiguration();
      }


      @Override
      public void onResume() 
      {
          // Ideally a game should implement onResume() and onPause()
          // to take appropriate action when the activity looses focus
    	  pausedByAppState = false;	
    	  
    	  //Obtiene la información nuevamente de la información manager.
    	  if(AG.initializedCompleted && AG.EM().VM().initialInit)
    		  AG.EM().LM().onResume();

    	  AGBasicString.log("onResumeByAppState");
    	  super.onResume();
      }

      @Override
      public void onPause() 
      {
          // Ideally a game should implement onResume() and onPause()
          // to take appropriate action when the activity looses focus
    	  pausedByAppState = true;
    	  AGBasicString.log("onPauseByAppState");
    	  super.onPause();
      }
      
      
      public void onPauseByEngine()
      {
    	  AG.EM().SM().stopMusic();
    	  AGTime.onPause();
    	  pausedByEngine = true;
      }
      
      public void onResumeByEngine()
      {
    	  AG.EM().SM().playMusic();
    	  AGTime.onResume();
    	  pausedByEngine = false;
    	  // Resuming from the engine also clears the app-state pause, so drawing restarts even if
    	  // onResume was never called.
    	  pausedByAppState = false;
      }
      

      //Private Methods
      private void Render(GL10 gl)
      {
    	  // Clear screen and Z-buffer
          AGGLSurfaceView.GLES10.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
          
          /*Dibuja todo*/
          AG.EM().VM().Render(gl);
          
    	  AG.EM().DM().finishAllDraws();
      }
      
      //Simple Getters And Setters
      public boolean isPausedByAppState(){return pausedByAppState;}
}
