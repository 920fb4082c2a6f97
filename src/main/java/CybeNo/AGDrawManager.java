/*
 * Collects 2D quads (four vertices each) into CPU arrays of positions, byte colors and optional
 * texture coordinates, then uploads them to OpenGL ES 1.1 buffer objects and draws them with one
 * static index buffer that splits every quad into two triangles. Callers pick a mode with
 * drawWithoutTexture or drawWithTexture; these flush the open batch when texturing is toggled or a
 * different texture name is requested. Each shape method appends quads and calls addElement, which
 * flushes once 8000 quads are queued. Ellipses, thick lines, polylines and gradients are all built
 * from these quads, and a lone triangle is stored as a quad whose fourth vertex repeats the third.
 * initVBO must run with a current GL context before the first flush, because finishDraw binds the
 * buffer names it creates.
 */
package CybeNo;

import TormeNex.AGArrayList;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGBlendingModes;

import QuateRio.AGGLSurfaceView;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;

import QualeLin.AGBasicString;

import RalvoTix.AGTexture;

import android.opengl.GLES10;
import android.opengl.GLES11;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class AGDrawManager 
{
	/**
	 * Byte sizes used to size the direct buffers and to compute the byte lengths passed to
	 * glBufferData.
	 */
	private final static int BytesPerFloat	   = 4;
	private final static int BytesPerShort	   = 2;
	private final static int BytesPerByte = 1;
	
	/**
	 * Batch capacity in quads. At 4 vertices per quad, 8000 quads give indices up to 31999, which
	 * still fits in the signed short index type. ComponentsPerIndex is the 6 indices of the two
	 * triangles per quad.
	 */
	private final static int MaximumElements	   = 8000;
	private final static int ComponentsPerVertex		= 3;
	private final static int ComponentsPerIndex		= 6;
	private final static int ComponentsPerTexCoords	= 2;
	private final static int ComponentsPerColor		= 4;
	private final static int ComponentsPerElement	   = 4;

	/**
	 * GL buffer object names written by glGenBuffers in initVBO. They stay 0 until then.
	 */
	private int[] pointerVertexs = new int[1];
	private int[] pointerColors		= new int[1];
	private int[] pointerIndexs		= new int[1];
	private int[] pointerTexCoords 	= new int[1];

	/**
	 * Write cursors counted in array slots, not vertices; one quad advances posVertexs by 12,
	 * posColores by 16 and posTexCoords by 8. totalElements counts quads in the open batch, and
	 * startDraw resets all four.
	 */
	private int posColores = 0;
	private int posVertexs = 0;
	private int posTexCoords = 0;
	private int totalElements = 0;

	/**
	 * Sized for a full batch: 96000 position floats, 128000 color bytes, 64000 texture floats and
	 * 48000 indices.
	 */
	private float[] arrayVertexs = new float[ MaximumElements * ComponentsPerElement * ComponentsPerVertex ];
	private byte[] arrayColors  = new byte[MaximumElements * ComponentsPerElement * ComponentsPerColor];
	private float[] arrayTexCoords  = new float[MaximumElements * ComponentsPerElement * ComponentsPerTexCoords];
	private short[] arrayIndexs  = new short[MaximumElements * ComponentsPerIndex];
	
	/**
	 * Direct, native-order copies of the arrays, in the form glBufferData reads from.
	 */
	private FloatBuffer bufferVertexs ;
	private ByteBuffer bufferColor ;
	private FloatBuffer bufferTexCoords ;
	private ShortBuffer bufferIndexs ;
	
	public boolean drawingTexture ; //estado: se esta pintando con textura, no usa glActiveTexture
	/**
	 * True from startDraw until finishDraw.
	 */
	public boolean isDrawing ;
	/**
	 * Static, so every instance shares one record of the bound texture; each constructor resets
	 * it.
	 */
	public static AGTexture refTexture;
	AGBlendingModes blending ;
	
	public static AGBasicString texName ;
	
	/**
	 * Allocates the direct buffers, applies Normal blending and fills the index buffer. It makes
	 * no glGenBuffers call; that happens in initVBO.
	 */
	public AGDrawManager()
	{
		ByteBuffer byteBuffer =  ByteBuffer.allocateDirect( arrayVertexs.length * BytesPerFloat );
		byteBuffer.order(ByteOrder.nativeOrder());		    
		bufferVertexs = byteBuffer.asFloatBuffer();
		
		byteBuffer =  ByteBuffer.allocateDirect( arrayColors.length * BytesPerByte );
		byteBuffer.order(ByteOrder.nativeOrder());		    
		bufferColor = byteBuffer;
		
		byteBuffer =  ByteBuffer.allocateDirect( arrayTexCoords.length * BytesPerFloat );
		byteBuffer.order(ByteOrder.nativeOrder());		   
		bufferTexCoords = byteBuffer.asFloatBuffer();
		
		byteBuffer =  ByteBuffer.allocateDirect( arrayIndexs.length * BytesPerShort);
		byteBuffer.order(ByteOrder.nativeOrder());		   
		bufferIndexs = byteBuffer.asShortBuffer();
		
		drawingTexture = false;
		isDrawing = false;
		texName = new AGBasicString(null);
		refTexture = null;
		 
		blending = AGBlendingModes.Normal ;
		blending.apply();
		
		replenishBufferIndexs();
	}
	
	/**
	 * The index pattern never changes, so it is built once and uploaded as static data. For
	 * example, quad 1 uses vertices 4 to 7 and gets indices 4,5,6,6,7,4.
	 */
	private void replenishBufferIndexs()
	{
		//Dos triangulos por elemento: 0,1,2 y 2,3,0
		{
			int offsetVertices = 0;
	        for( int i=0;i < MaximumElements * ComponentsPerIndex;i+=6, offsetVertices += 4 )
	        {
	        	arrayIndexs[i] = (short) offsetVertices ;
	        	arrayIndexs[i+1] = (short) (offsetVertices+1) ;
	        	arrayIndexs[i+2] = (short) (offsetVertices+2) ;
	        	arrayIndexs[i+3] = (short) (offsetVertices+2) ;
	        	arrayIndexs[i+4] = (short) (offsetVertices+3) ;
	        	arrayIndexs[i+5] = (short) (offsetVertices);	  
	        }
			bufferIndexs.put(arrayIndexs);
			// Rewinds so glBufferData in initVBO reads from the first index.
			bufferIndexs.position( 0 );
		}
	}
	
	/**
	 * Creates the four buffer objects and points the vertex, color and texture-coordinate arrays
	 * at offset 0 of their buffers, so later draws read from the buffer objects. finishDraw only
	 * re-uploads data into these same names. The 48000 indices are uploaded once here.
	 */
	public void initVBO()
	{
		AGGLSurfaceView.GLES11.glGenBuffers( 1, pointerVertexs, 0 );
		AGGLSurfaceView.GLES11.glGenBuffers( 1, pointerColors, 0 );
		AGGLSurfaceView.GLES11.glGenBuffers( 1, pointerIndexs, 0 );
		AGGLSurfaceView.GLES11.glGenBuffers( 1, pointerTexCoords, 0 );
		
		AGGLSurfaceView.GLES11.glBindBuffer( GLES11.GL_ARRAY_BUFFER, pointerVertexs[0] );
		AGGLSurfaceView.GLES11.glVertexPointer( ComponentsPerVertex, GLES11.GL_FLOAT, 0, 0 );
		
		AGGLSurfaceView.GLES11.glBindBuffer( GLES11.GL_ARRAY_BUFFER, pointerColors[0] );
		AGGLSurfaceView.GLES11.glColorPointer( ComponentsPerColor, GLES11.GL_UNSIGNED_BYTE, 0, 0);
		
		AGGLSurfaceView.GLES11.glBindBuffer( GLES11.GL_ARRAY_BUFFER, pointerTexCoords[0] );
		AGGLSurfaceView.GLES11.glTexCoordPointer( ComponentsPerTexCoords, GLES11.GL_FLOAT, 0, 0 );
		
		AGGLSurfaceView.GLES11.glBindBuffer( GLES11.GL_ELEMENT_ARRAY_BUFFER, pointerIndexs[0] );
		AGGLSurfaceView.GLES11.glBufferData( GLES11.GL_ELEMENT_ARRAY_BUFFER, 
				arrayIndexs.length * BytesPerShort, bufferIndexs,  GLES11.GL_STATIC_DRAW);
	}
		
	/**
	 * With no open batch, disables texturing and opens one. If the open batch is textured, it is
	 * drawn first so its quads keep the texture state. If an untextured batch is already open,
	 * nothing happens and quads keep appending to it.
	 */
	public void drawWithoutTexture()
	{
		if( !isDrawing )
		{
			drawWithout(); 			
			startDraw();
		}
		else if( drawingTexture )
		{
			finishDraw(); //texturas O color 
			drawWithout();
			
			startDraw();
		}
		
	}
	
	/**
	 * Opens a batch or switches from untextured to textured, flushing first when needed. When a
	 * textured batch is already open, it flushes and rebinds only if the requested texture name
	 * differs from the shared texName. A null texture keeps whatever texture is already bound.
	 */
	public void drawWithTexture( AGTexture texture )
	{
		if( !isDrawing )
		{
			drawWith( texture ); 
			startDraw();
		}
		else if( !drawingTexture )
		{
			finishDraw(); 
			drawWith( texture );
			startDraw();
		}
		else if( texture != null )
		{
			if( !texture.texName.get().equals( texName.get() ) ) 
			{
				finishDraw();
				bindTexture(texture, false);
				startDraw();	
			}
		}		
	}
	
	/**
	 * Changes GL state only when the flag says texturing is on, so repeated calls issue no GL
	 * commands.
	 */
	private void drawWithout() 
	{
		if( this.drawingTexture == true )
		{
			AGGLSurfaceView.GLES10.glDisable( GLES10.GL_TEXTURE_2D );
			AGGLSurfaceView.GLES10.glDisableClientState(GLES11.GL_TEXTURE_COORD_ARRAY);
			this.drawingTexture = false;
		}
	}
	
	/**
	 * Enables 2D texturing and the texture-coordinate array once, then binds the texture if one is
	 * given.
	 */
	private void drawWith( AGTexture texture ) 
	{
		if( this.drawingTexture == false ) 
		{
			AGGLSurfaceView.GLES10.glEnable( GLES10.GL_TEXTURE_2D ); 
			AGGLSurfaceView.GLES10.glEnableClientState( GLES11.GL_TEXTURE_COORD_ARRAY );			
			this.drawingTexture = true;
		}
		if( texture != null )
			bindTexture(texture, false);
	}

	/**
	 * Only resets the cursors. Old array contents remain but are overwritten before they are
	 * uploaded again.
	 */
	public void startDraw()
	{		
		posColores = 0;
		posVertexs = 0; 
		posTexCoords = 0;
		totalElements = 0;
		
		isDrawing = true;
	}
	
	/**
	 * Copies just the used part of each array, uploads it and draws 6 indices per quad. Example:
	 * 10 quads copy 120 position floats and 160 color bytes and draw 60 indices. isDrawing is
	 * cleared even when the batch is empty.
	 */
	public void finishDraw()
	{
		if( this.totalElements > 0 )
		{			
			// Bind to the buffers. 
			bufferVertexs.put( arrayVertexs, 0, ComponentsPerVertex * this.totalElements * ComponentsPerElement );
			// Rewinding after put makes glBufferData read from the start. It also makes the next
			// put write from the start.
			bufferVertexs.position(0);
			
			bufferColor.put( arrayColors, 0, ComponentsPerColor * this.totalElements * ComponentsPerElement );
			bufferColor.position( 0 );
			
			// Texture data is uploaded only when the batch wrote texture coordinates. An
			// untextured batch leaves the previous contents in that buffer.
			if( posTexCoords > 0 )
			{
				bufferTexCoords.put( arrayTexCoords, 0, ComponentsPerTexCoords * this.totalElements * ComponentsPerElement );
				bufferTexCoords.position(0);
				AGGLSurfaceView.GLES11.glBindBuffer( GLES11.GL_ARRAY_BUFFER, pointerTexCoords[0] );
	            AGGLSurfaceView.GLES11.glBufferData( GLES11.GL_ARRAY_BUFFER,
	            						ComponentsPerTexCoords * totalElements * ComponentsPerElement * BytesPerFloat, 
	            						bufferTexCoords,
	            						GLES11.GL_STATIC_DRAW );

			}
			 
			 
			AGGLSurfaceView.GLES11.glBindBuffer( GLES11.GL_ARRAY_BUFFER, pointerVertexs[0] );
            AGGLSurfaceView.GLES11.glBufferData( GLES11.GL_ARRAY_BUFFER,
            						ComponentsPerVertex * totalElements * ComponentsPerElement * BytesPerFloat, 
            						bufferVertexs,
            						GLES11.GL_STATIC_DRAW );
            
            AGGLSurfaceView.GLES11.glBindBuffer( GLES11.GL_ARRAY_BUFFER, pointerColors[0] );
            // Each color component is one unsigned byte, so a value such as 150, stored as the
            // byte -106, is read back as 150.
            AGGLSurfaceView.GLES11.glBufferData( GLES11.GL_ARRAY_BUFFER,
                                    ComponentsPerColor * totalElements * ComponentsPerElement * BytesPerByte, 
                                    bufferColor,
                                    GLES11.GL_STATIC_DRAW );
            
            AGGLSurfaceView.GLES11.glDrawElements( GLES11.GL_TRIANGLES, ComponentsPerIndex * this.totalElements, GLES11.GL_UNSIGNED_SHORT, 0 );
		}	
		
		isDrawing = false;

	}
	
	
	/**
	 * Flushes only if a batch is open, so it is harmless to call at frame end.
	 */
	public void finishAllDraws()
	{
		if( isDrawing )
			finishDraw();
	}
	
	/**
	 * Rotates (x, y) about the pivot by translating to the pivot, applying the rotation matrix and
	 * translating back, then writes z = 0. Example: cosA 0 and sinA -1 turn a point 1 unit right
	 * of the pivot into one 1 unit below it.
	 */
	private void addPoint( float x, float y, float xRotation, float yRotation, float cosA, float sinA ) //con rotacion
	{
		x = x - xRotation;
	    y = y - yRotation;
	    arrayVertexs[posVertexs++] = x*cosA - y*sinA + xRotation;
	    arrayVertexs[posVertexs++] = x*sinA + y*cosA + yRotation;	        
	    arrayVertexs[posVertexs++] = 0;
	}
	
	public void basicAddRotationDescomposed( float x, float y, float w, float h,
											float red, float green, float blue, float alpha, 
											float xT, float yT, float wT, float hT,
											float a,
											boolean todos, boolean xFlip, boolean yFlip)
	{
		if( todos && !drawingTexture )
			drawWithTexture(null);
		
		float cosA ;
	    float sinA ; 		
		if( a != 0 )
		{
			// The angle is in degrees and is negated before conversion to radians.
			float rad = (float) (-a * (Math.PI / 180.0)); 
			cosA = (float) Math.cos( rad );
			sinA = (float) Math.sin( rad );

			
			float h2 =y+h;
	 	    float xRotation = x + w*.5f; 
	 	    float yRotation = y + h*.5f;  			
			
			// The rotation pivot is the rectangle centre. The rotated positions are written here,
			// so the loop below skips positions when a is nonzero.
			addPoint( x, h2, xRotation, yRotation, cosA, sinA );
			addPoint( x, y, xRotation, yRotation, cosA, sinA );
			addPoint( x+w, y, xRotation, yRotation, cosA, sinA );
		    addPoint( x+w, h2, xRotation, yRotation, cosA, sinA );
		}
		
		int i = 0;
	    // h now holds the far edge coordinate y+h.
	    h += y;

	    // A flip makes the walk start from the opposite edge of the texture region.
	    if ( yFlip ) 
	    	yT+=hT;
	    if (xFlip) 
	    	xT+=wT;	    	
	    
		float xF = x;
		float yF = h;
			
		// Walks the four corners. Without flips the texture coordinates go (xT,yT), (xT,yT+hT),
		// (xT+wT,yT+hT), (xT+wT,yT); with yFlip the y values become yT+hT, yT, yT, yT+hT.
		while(i < 4)
		{				
			switch( i ) 
			{					
		    	case 1:
					yF = y; //valor de y1
					if ( yFlip ) 
						yT-=hT;
					else
						yT+=hT;
		    	break;
		       	case 2: 	
		       		xF = x+w; //en i=1 las x son iguales entonces es facil intuir que i=2 tendra el w equivalente
		       		if (xFlip ) 
		            	xT-=wT;
		       		else
		       			xT+=wT;
		            break;
		        case 3: 	
					yF = h;
					if (yFlip ) yT+=hT;
					else
						yT-=hT;
				break;
	       }

			if( a == 0.0f )
			{
				arrayVertexs[posVertexs++] = xF; //v1
				arrayVertexs[posVertexs++] = yF; //v2         
				arrayVertexs[posVertexs++] = 0; //depth
			}
			if( todos )
			{
				arrayTexCoords[posTexCoords++] = xT; //v1
				arrayTexCoords[posTexCoords++] = yT; //v2        
			}
			
			{
				// Colors are expected as 0 to 255 values; the cast to byte wraps values above 127,
				// and GL reads them back as unsigned.
				arrayColors[posColores++] = (byte) red; //red
				arrayColors[posColores++] = (byte) green; //green 
				arrayColors[posColores++] = (byte) blue; //blue
				arrayColors[posColores++] = (byte) alpha; //alpha
			}
			

			i=i+1;	
		}
		// Counts the quad and may flush the batch.
		addElement();
	}
	
	/**
	 * Same as basicAddRotationDescomposed, with the angle taken from aR.angle.
	 */
	public void basicAdd( float x, float y, float w, float h,
			float red, float green, float blue, float alpha, 
			float xT, float yT, float wT, float hT,
			AGRotation aR,
			boolean todos, boolean xFlip, boolean yFlip )
	{
		basicAddRotationDescomposed( x, y, w, h, red, green, blue, alpha, xT, yT, wT, hT, 
				aR.angle, todos, xFlip, yFlip );
	}
	
	
	/**
	 * The check runs after the quad is stored. The 8000th quad triggers a flush and a fresh batch,
	 * so the arrays stay within bounds as long as every caller adds one quad per call. The texture
	 * state and binding are kept.
	 */
	private void addElement()
	{
		if( ++totalElements >= MaximumElements )
		{
			finishDraw(); 
			startDraw();
		}	
	}
	
	

	/**
	 * Untextured, unrotated, single-color quad. It does not call drawWithoutTexture, so the caller
	 * chooses the mode.
	 */
	public void drawInRect( float x, float y, float w, float h,
							float red, float green, float blue, float alpha )
	{
		basicAdd( x, y, w, h, red, green, blue, alpha, 0,0,0,0, AGRotation.AGRotation0, 
				false, false, false );
	}
	
	public void drawInRect1(float x, float y, float w, float h,
							AGColor color )
	{
		basicAdd( x, y, w, h, color.r, color.g, color.b, color.a, 0,0,0,0,
				AGRotation.AGRotation0, false, false, false );
	}
	
	public void drawInRect2( AG2DRect rect, AGColor color )
	{
		basicAdd( rect.origin.x, rect.origin.y, rect.size.width, rect.size.height, color.r, color.g, color.b, color.a, 0,0, 0,0,
				AGRotation.AGRotation0, false, false, false );
	}

	/**
	 * Rotated single-color quad with a pivot at its centre.
	 */
	public void drawInRectWithRotation( float x, float y, float w, float h,
			AGColor color, AGRotation aR )
	{
		basicAdd( x, y, w, h, color.r, color.g, color.b, color.a, 0,0,0,0,
				aR, false, false, false );
	}
	
	/**
	 * Draws an arc band between the outer radii and inner radii reduced by 2*wLine. Each arc step
	 * gives a quad inner n, outer n, outer n+1, inner n+1, with colorIn on the inner vertices.
	 * Only the x radius is checked: when it would be 0 or less, a filled gradient sector is drawn
	 * instead.
	 */
	public void drawEllipseTubular( float xPos, float yPos, float bRX, float bRY, float wLine,
						  AGColor colorIn, AGColor colorOut, float angle, float angleStart, int lados)
	{
		float angulo1 = 2 * wLine;
		float mRadioX = bRX - angulo1;
		
		if( mRadioX <= 0 )
		{
			drawEllipseGradient(xPos, yPos, bRX, bRY, colorIn, colorOut, angle, angleStart, lados);
	    	return;
		}
		
		float angleDouble = angle / lados;
	    // Each arc has lados steps, so it needs lados+1 points. Example: angle 360 and lados 36
	    // give 10-degree steps, 37 points and 36 quads.
	    int nPuntos1 = (int) (angle / angleDouble) + 1;
	    int nPuntos2 = nPuntos1 * 2;
	 	
	    float[] p = new float[nPuntos2];
	    float[] pLocal = new float[nPuntos2];
	    
	    float mRadioY = bRY - angulo1;
	    int iTotal = 0;
	    int position = 0;
	    
	    for(double n = angleStart; n <= (angle+angleStart)+.1f; n+=angleDouble)
	    //Especifico (n <= angle+startAngle)+.1f es para flotantes que puedan generar error.
	    {
	    	double rad = AGRotation.degreesToRadian( n ); 
	    	p[ position++ ] = xPos + (float) (Math.cos(rad) * bRX);
	    	p[ position++ ] = yPos + (float) (Math.sin(rad) * bRY);  
	    	
	    	pLocal[iTotal++] = xPos + (float)(Math.cos(rad) * mRadioX);
	    	pLocal[iTotal++] = yPos + (float)(Math.sin(rad) * mRadioY);
	    }
	    
	    // Stops two floats early, so each quad pairs point n with point n+1.
	    for(int n = 0;n < position-2; n+=2)
	    {
	    	drawSquareFree( pLocal[n], pLocal[n+1],
	    			  p[n], p[n+1],
	    			  p[n+2], p[n+3],
	    			  pLocal[n+2], pLocal[n+3],
	    			  colorIn, colorOut);
	    }

	}
	
	
	/**
	 * Draws a solid sector as a fan of degenerate-quad triangles from the centre point. Its sides
	 * come from lados evenly spaced angle steps starting at angleStart.
	 */
	public void drawEllipse(AG2DPoint point, float bRX, float bRY, AGColor color, float angle, float angleStart, int lados)
	{
	    float angleDouble = angle / lados;
	    int nPuntos1 = (int) (angle/angleDouble) + 1;
	    AG2DPoint[] p = new AG2DPoint[nPuntos1];

	    int position = 0;

	    for(float n=angleStart;n <= (angle+angleStart)+.1f;n+=angleDouble){  
	        p[position++] = AG2DPoint.AG2DPointMake( point.x + (float)( Math.cos( AGRotation.degreesToRadian(n) ) * bRX ), point.y + (float)( Math.sin( AGRotation.degreesToRadian(n) ) * bRY ) );
	    }	    

	    // position points give position-1 triangles between neighbours.
	    position-=1;
	    AG2DPoint pLocal = point;
	    for(int n = 0;n<position;n++)
	    {
	    	drawTriangle(pLocal, p[n], p[n+1], color );
	    }
	    
	    //Liberar memoria
	    for(int n = 0;n<nPuntos1;n++)
	    {
	    	if( p[n] != null )
	    		AGTemplateFunctions.Delete(p[n]);
	    }
	}
	
	/**
	 * Gradient fan: each triangle has colorIn at the centre and colorOut on the rim. Example: 180
	 * degrees with 16 sides gives 11.25-degree steps, 17 rim points (34 floats) and 16 triangles.
	 */
	public void drawEllipseGradient(float xPos, float yPos, float bRX, float bRY, AGColor colorIn, AGColor colorOut, double angle, double angleStart, int lados)
	{	  
	    double angleDouble = angle / lados;
	    int nPuntos1 = (int) (angle/angleDouble);
	    // Two floats per point, for lados+1 points.
	    nPuntos1 = (nPuntos1 + 1) * 2;

	  	float[] p = new float[nPuntos1];

	    int position = 0;
	    for(double n = angleStart; n <= (angle+angleStart)+.1f; n+=angleDouble)
	    //Especifico (n <= angle+startAngle)+.1f es para flotantes que puedan generar error.
	    {
	    	double rad = AGRotation.degreesToRadian(n);
	        p[ position++ ] = (float) (Math.cos( rad ) * bRX + xPos);
	        p[ position++ ] = (float) (Math.sin( rad ) * bRY + yPos);
	    }

	    for(int n = 0;n < position-2; n+=2)
	    {
	    	drawTriangleFloats(xPos, yPos,
	        		p[n], p[n+1],
	        		p[n+2], p[n+3],
	        		colorIn, colorOut);
	    }
	  		    
	}
	
	/**
	 * 36 triangles of 10 degrees each.
	 */
	public void drawCircle(AG2DPoint point, float radio, AGColor color )
	{		
		drawEllipse( point, radio, radio, color, 360, 0, 36 ); 
	}
	
	/**
	 * Same corner order and rotation as basicAddRotationDescomposed, so the two colors differ
	 * along the h side before rotation. It writes no texture coordinates.
	 */
	public void drawGradient( float red, float green, float blue, float alpha1,
			  				 float red2, float green2, float blue2, float alpha2,
			  				 float x, float y, float w, float h, AGRotation aR )
	{
		float a = aR.angle ;
		//vertices 0 y 3 llevan el primer color, 1 y 2 el segundo

		{	
			float cosA ;
		    float sinA ; 		
			if( a != 0 )
			{
				float aFinal = (float) (-a * (Math.PI / 180.0));
				cosA = (float) Math.cos( aFinal );
				sinA = (float) Math.sin( aFinal ); 
				
				float h2 =y+h;
		 	    float xRotation = x + w*.5f; 
		 	    float yRotation = y + h*.5f;  
				
				addPoint( x, h2, xRotation, yRotation, cosA, sinA );
				addPoint( x, y, xRotation, yRotation, cosA, sinA );
				addPoint( x+w, y, xRotation, yRotation, cosA, sinA );
			    addPoint( x+w, h2, xRotation, yRotation, cosA, sinA );
			}
			else
			{
				arrayVertexs[posVertexs++] = x; //v1			
				arrayVertexs[posVertexs++] = y+h; //v2			
				arrayVertexs[posVertexs++] = 0; //depth

				arrayVertexs[posVertexs++] = x; //v1			
				arrayVertexs[posVertexs++] = y; //v2			
				arrayVertexs[posVertexs++] = 0; //depth
											
				arrayVertexs[posVertexs++] = x+w; //v1			
				arrayVertexs[posVertexs++] = y; //v2			
				arrayVertexs[posVertexs++] = 0; //depth
				
				arrayVertexs[posVertexs++] = x+w; //v1			
				arrayVertexs[posVertexs++] = y+h; //v2			
				arrayVertexs[posVertexs++] = 0; //depth
			}
			
			for(int i=0;i<4;i++)
			{
				if( i==0 || i==3)
				{
					arrayColors[posColores++] = (byte) red; //red
					arrayColors[posColores++] = (byte) green; //green 
					arrayColors[posColores++] = (byte) blue; //blue
					arrayColors[posColores++] = (byte) alpha1; //alpha
					
				}
				else
				{
					arrayColors[posColores++] = (byte) (red2); //red
					arrayColors[posColores++] = (byte) (green2); //green 
					arrayColors[posColores++] = (byte) (blue2); //blue
					arrayColors[posColores++] = (byte)  alpha2; //alpha
					
				}
				
			}
			
		}	
		addElement();
	}
	
	public void drawGradientWithColors(AGColor color1, AGColor color2, float x, float y, float w, float h, AGRotation rotation) 
	{
		drawGradient(color1.r, color1.g, color1.b, color1.a, 
					 color2.r, color2.g, color2.b, color2.a, x, y, w, h, rotation);	
	}
	
	
	public void drawGradientWithRect(AGColor colorStart, AGColor colorEnd, AG2DRect rect, AGRotation rotation) 
	{
				drawGradient( colorStart.r, colorStart.g, colorStart.b, colorStart.a, 
			  colorEnd.r, colorEnd.g, colorEnd.b, colorEnd.a, 
			  rect.origin.x, rect.origin.y, rect.size.width, rect.size.height, rotation );
	}
	
	// with alpha

	public void drawGradientWithRectWithAlpha(AGColor colorStart, AGColor colorEnd, AG2DRect rect, float alpha, AGRotation rotation) 
	{
				// Both ends use the same given alpha and ignore the colors' own alpha.
				drawGradient( colorStart.r, colorStart.g, colorStart.b, alpha,
			  colorEnd.r, colorEnd.g, colorEnd.b, alpha, 
			  rect.origin.x, rect.origin.y, rect.size.width, rect.size.height, rotation );
	}
	
	/**
	 * Takes the first four points in order, so they must go around the quad for the 0,1,2 / 2,3,0
	 * split to cover it. colorStart goes to points 0 and 3, colorEnd to points 1 and 2.
	 */
	public void drawVertices(AG2DPoint[] points, AGColor colorStart, AGColor colorEnd) 
	{
		for(int i=0;i<4;i++)
		{
			arrayVertexs[posVertexs++] = points[i].x; //v1			
			arrayVertexs[posVertexs++] = points[i].y; //v2	
			arrayVertexs[posVertexs++] = 0;
			
			AGColor colorWorking = ( i == 1 || i == 2 ? colorEnd : colorStart ) ;
			
			arrayColors[posColores++] = (byte) colorWorking.r; //red
			arrayColors[posColores++] = (byte) colorWorking.g; //green 
			arrayColors[posColores++] = (byte) colorWorking.b; //blue
			arrayColors[posColores++] = (byte) colorWorking.a; //alpha
		}	
		addElement();
	}

	/**
	 * Reads eight floats as four x,y pairs, with the same color rule as drawVertices.
	 */
	public void drawVerticesFloats(float[] arrayPoints, AGColor colorStart, AGColor colorEnd) 
	{
		int contador = 0;
		for(int i=0;i<4;i++)
		{
			arrayVertexs[posVertexs++] = arrayPoints[contador++]; //v1			
			arrayVertexs[posVertexs++] = arrayPoints[contador++]; //v2	
			arrayVertexs[posVertexs++] = 0;
			
			AGColor colorWorking = ( i == 1 || i == 2 ? colorEnd : colorStart ) ;
			
			arrayColors[posColores++] = (byte) colorWorking.r; //red
			arrayColors[posColores++] = (byte) colorWorking.g; //green 
			arrayColors[posColores++] = (byte) colorWorking.b; //blue
			arrayColors[posColores++] = (byte) colorWorking.a; //alpha
		}
		addElement();
	}
	
	/**
	 * (-unitarioY, unitarioX) is a perpendicular to the line. Each side quad spans from 0.5 past
	 * the centre line to width on its own side, so the two halves overlap in a one-unit strip.
	 * colorStart is at the centre edge and colorEnd at the outer edge.
	 */
	public void drawLineWithGradient(float xStart, float yStart, float xEnd, float yEnd, AGColor colorStart, AGColor colorEnd, float width)
	{		
		float unitarioX = AG2DPoint.vectorUnitariXFloats(xStart, yStart, xEnd, yEnd);
		float unitarioY = AG2DPoint.vectorUnitariYFloats(xStart, yStart, xEnd, yEnd);

		float[] v1 = new float[8];
		v1[0] = xStart - unitarioY * 0.5f;
		v1[1] = yStart + unitarioX * 0.5f;
		v1[2] = xStart + unitarioY*width;
		v1[3] = yStart - unitarioX*width;
		v1[4] = xEnd + unitarioY*width;
		v1[5] = yEnd - unitarioX*width;
		v1[6] = xEnd - unitarioY * 0.5f;
		v1[7] = yEnd + unitarioX * 0.5f;


		float[] v2 = { xStart + unitarioY* 0.5f,
					   yStart - unitarioX*0.5f,
					  xStart - unitarioY*width,
					  yStart + unitarioX*width,

					  xEnd - unitarioY*width,
					  yEnd + unitarioX*width,
					  xEnd + unitarioY * 0.5f,
					  yEnd - unitarioX * 0.5f };

		drawVerticesFloats(v1, colorStart, colorEnd);

		drawVerticesFloats(v2, colorStart, colorEnd);

		// atan2(dx, -dy) sets where the semicircular caps start. For a line along +x it gives 90,
		// so the start cap covers 90 to 270 degrees and the end cap 270 to 450, each facing away
		// from the segment.
		double angle = AGRotation.radiansToDegree( (float) Math.atan2( ( xEnd - xStart ) + (0), 0 - ( yEnd - yStart )));
		drawEllipseGradient(xStart,yStart, width,width, colorStart, colorEnd, 180.f, angle, 16);
		drawEllipseGradient(xEnd,yEnd, width,width, colorStart, colorEnd, 180.f, 180.f + angle, 16);
	}
	
	/**
	 * Builds a segment as two quads, each from the centre line out to one side, with half-widths
	 * largoStart and largoEnd. The centre vertices get colorStart and the outer corners colorEnd.
	 * Given neighbours, the corners at that end move along the join direction so adjacent segments
	 * meet. Round caps are added only at ends without a neighbour, and only when drawLineJoin is
	 * true.
	 */
	public void drawLine(AG2DPoint startPoint, AG2DPoint endPoint, AGColor colorStart, AGColor colorEnd, 
			float largoStart, float largoEnd, AG2DPoint prev, AG2DPoint next, boolean drawLineJoin)
	{
		float unitarioX = AG2DPoint.vectorUnitariX( startPoint,  endPoint);
		float unitarioY = AG2DPoint.vectorUnitariY( startPoint,  endPoint);
				
		float xPerpendicular = AG2DPoint.perpendicularX(unitarioX, unitarioY, true);
		float yPerpendicular = AG2DPoint.perpendicularY(unitarioX, unitarioY, true);
		
			 
		float x1 = startPoint.x + largoStart * xPerpendicular;
		float y1 = startPoint.y + largoStart * yPerpendicular;
		float x2 = endPoint.x + largoEnd * xPerpendicular;
		float y2 = endPoint.y + largoEnd * yPerpendicular;
		float x3 = startPoint.x - largoStart * xPerpendicular;
		float y3 = startPoint.y - largoStart * yPerpendicular;
		float x4 = endPoint.x - largoEnd * xPerpendicular;
		float y4 = endPoint.y - largoEnd * yPerpendicular;
		 		    
 	    if(next != null)
	    {
	        float unitarioX2 = AG2DPoint.vectorUnitariX( endPoint,  next);
	        float unitarioY2 = AG2DPoint.vectorUnitariY( endPoint,  next);
	        
	        // The sign of d selects k, which decides which side of the join the offset goes to.
	        double d = AG2DPoint.position(startPoint, next, endPoint);

	        float k;
	        if( d > 0.0f )
	        {
	            k = -1.0f;
	        }
	        else
	        {
	            k = 1.0f;
	        }
	        
	        // The sum of the reversed incoming direction and the outgoing direction gives the join
	        // direction. It is normalized and scaled by the half-width.
	        float jx = (-unitarioX + unitarioX2);
	        float jy = (-unitarioY + unitarioY2);
	        float uni = AG2DPoint.vectorUnitariXFloats(0F, 0F, jx, jy);
            
            float suniX = uni * largoEnd * k;
            float suniY = AG2DPoint.vectorUnitariYFloats(0F, 0F, jx, jy) * largoEnd * k;

            //Segmentos casi alineados: se usa la perpendicular
            if( d < 0.01f && d > -0.01f )
            {
                suniX = (float) (-xPerpendicular * largoEnd);
                suniY = (float) (-yPerpendicular * largoEnd);
            }
            
            // In the near-collinear case these lines reproduce the plain perpendicular corners
            // computed above.
            x2 = endPoint.x - suniX;
            y2 = endPoint.y - suniY;
            x4 = endPoint.x + suniX;
            y4 = endPoint.y + suniY;
	    }
		    
	    if(prev != null)
	    {
	        float unitarioX2 = AG2DPoint.vectorUnitariX( prev, startPoint);
	        float unitarioY2 = AG2DPoint.vectorUnitariY( prev, startPoint);
	        
	        double d = AG2DPoint.position(prev, endPoint, startPoint);
	        float k;
	        if( d > 0.0f)
	        {
	            k = -1.0f;
	        }
	        else 
	        {
	            k = 1.0f;
	        }
	        float jx = (-unitarioX + unitarioX2);
	        float jy = (-unitarioY + unitarioY2);
	        float uni = AG2DPoint.vectorUnitariXFloats(0.0f, 0.0f, jx, jy);
	        
	        float suniY;
	        float suniX = uni * largoStart*k;
	        // The near-collinear fallback gives the same corners as the default perpendicular
	        // offset.
	        if( d < 0.01f && d > -0.01f )
	        {
	            suniX = xPerpendicular * largoStart;
	            suniY = yPerpendicular * largoStart;
	        }
	        else
	        	suniY = AG2DPoint.vectorUnitariYFloats(0.0f, 0.0f, jx, jy) * largoStart * k;
	        x1 = startPoint.x + suniX;
	        y1 = startPoint.y + suniY;
	        x3 = startPoint.x - suniX;
	        y3 = startPoint.y - suniY;
	    }
	    
	    // The first quad runs start centre, corner 1, corner 2, end centre.
	    float[] buffer = new float[8];
	    buffer[0] = startPoint.x;
	    buffer[1] = startPoint.y;
	    
	    buffer[2] = x1;
	    buffer[3] = y1;
	    
	    buffer[4] = x2;
	    buffer[5] = y2;
	    
	    buffer[6] = endPoint.x;
	    buffer[7] = endPoint.y;
	    
        drawVerticesFloats(buffer, colorStart, colorEnd);
 
        
        // The mirrored quad on the other side of the line.
        float[] buffer2 = new float[8];
 	    buffer2[0] = startPoint.x;
 	    buffer2[1] = startPoint.y;
 	    
 	    buffer2[2] = x3;
 	    buffer2[3] = y3;
 	    
 	    buffer2[4] = x4;
 	    buffer2[5] = y4;
 	    
 	    buffer2[6] = endPoint.x;
 	    buffer2[7] = endPoint.y;
 	    
	    drawVerticesFloats(buffer2, colorStart, colorEnd);
	    
	    if (drawLineJoin)
	    {
	        double angle = AGRotation.radiansToDegree( Math.atan2(( (endPoint.x - startPoint.x) + (0)), 0 - ( endPoint.y - startPoint.y )) ); 
	        
	        if (prev == null)
	        {
                drawEllipseGradient(startPoint.x, startPoint.y, largoStart, largoStart, colorStart, colorEnd, 180.f, angle, 16);
	        }

	        if( next == null)
	        {
                drawEllipseGradient(endPoint.x, endPoint.y, largoEnd, largoEnd, colorStart, colorEnd, 180.f, 180.f + angle, 16);
	        }
	    }
	        
	}

	/**
	 * Draws segments counter to counter+1 from startPoint up to endPoint, which is clamped to the
	 * last index. Each segment's end half-width is the next segment's start half-width, so
	 * consecutive segments share widths.
	 */
	public void drawPointsArray(AGArrayList<AG2DPoint> points, float largoStart, float largoEnd, AGColor colorMin, AGColor colorMax, int startPoint, int endPoint, boolean fillCurva )
	{
		
		
		if( endPoint > points.size() - 1 )
		    endPoint = points.size() - 1;

		// Taper per segment. Example: 10 points with widths 5 to 1 give 0.4, so segment 0 goes 5
		// to 4.6 and segment 1 goes 4.6 to 4.2.
		float difLargo = (largoStart - largoEnd) / points.size();

		float local = 0;

		for(int counter = startPoint;counter < endPoint; counter++ )
		{
			AG2DPoint prev  = null;
			AG2DPoint next = null;
			if ( counter > 0 ) 
				prev = points.get( counter - 1 );
			// The segment ends at counter+1, so its following neighbour is counter+2. The bound
			// keeps that index at or below endPoint.
			if ( counter < endPoint - 1 )
				next = points.get( counter + 2 );
			
			//sin uniones redondeadas, la curva se cierra sobre si misma
			if ( !fillCurva )
			{
				 // When the curve is closed, the first segment takes endPoint-1 as its previous
				 // point and the last takes startPoint+1 as its next, so the ends join instead of
				 // getting caps.
				 if ( counter == startPoint )
					prev = points.get( endPoint - 1 );
				 if (counter == endPoint - 1 )
					next = points.get( startPoint + 1 );
			}

			AG2DPoint cont = points.get( counter );
			AG2DPoint cont1 = points.get( counter + 1 );
			
			float largo = largoStart - local;
			drawLine(cont, cont1, colorMin, colorMax, largo, largo - difLargo, prev, next, fillCurva);
		    local += difLargo;
		}
	}
	
	public void drawTriangle(AG2DPoint point1, AG2DPoint point2, AG2DPoint point3, AGColor color )
	{
		drawTriangleFloats( point1.x, point1.y, point2.x, point2.y, point3.x, point3.y, color, color );
	}
	
	/**
	 * The repeated third vertex makes the second triangle (v3, v3, v1) zero-area, so one visible
	 * triangle fills a quad slot. Vertex 0 gets colorStart and the rest get colorEnd.
	 */
	public void drawTriangleFloats(float x1, float y1, float x2, float y2, float x3, float y3, AGColor colorStart, AGColor colorEnd )
	{
		arrayVertexs[posVertexs++] = x1;
		arrayVertexs[posVertexs++] = y1;
		arrayVertexs[posVertexs++] = 0;
		
		arrayVertexs[posVertexs++] = x2;
		arrayVertexs[posVertexs++] = y2;
		arrayVertexs[posVertexs++] = 0;
		
		arrayVertexs[posVertexs++] = x3;
		arrayVertexs[posVertexs++] = y3;
		arrayVertexs[posVertexs++] = 0;
		
		//el cuarto vertice repite el tercero
		arrayVertexs[posVertexs++] = x3;
		arrayVertexs[posVertexs++] = y3;
		arrayVertexs[posVertexs++] = 0;
		
		for(int i=0;i<4;i++)
		{
			AGColor colorWorking = ( i == 0 ? colorStart : colorEnd ) ;
			
			arrayColors[posColores++] = (byte) colorWorking.r; //red
			arrayColors[posColores++] = (byte) colorWorking.g; //green 
			arrayColors[posColores++] = (byte) colorWorking.b; //blue
			arrayColors[posColores++] = (byte) colorWorking.a; //alpha
		}
		addElement();
	}
	
	public void drawTriangleWithTexture(AG2DPoint point1, AG2DPoint point2, AG2DPoint point3, float xT, float yT )
	{
		drawTriangleFloatsWithTexture( point1.x, point1.y, point2.x, point2.y, point3.x, point3.y, xT, yT );
	}
	
	/**
	 * The triangle is textured by placing the first vertex at (xT, yT) and offsetting the others
	 * by their distance from it, with y inverted. All colors are white, so the texture shows
	 * unmodulated.
	 */
	public void drawTriangleFloatsWithTexture(float x1, float y1, float x2, float y2, float x3, float y3, float xT, float yT )
	{
		arrayVertexs[posVertexs++] = x1;
		arrayVertexs[posVertexs++] = y1;
		arrayVertexs[posVertexs++] = 0;
		
		arrayVertexs[posVertexs++] = x2;
		arrayVertexs[posVertexs++] = y2;
		arrayVertexs[posVertexs++] = 0;
		
		arrayVertexs[posVertexs++] = x3;
		arrayVertexs[posVertexs++] = y3;
		arrayVertexs[posVertexs++] = 0;
		
		arrayVertexs[posVertexs++] = x3;
		arrayVertexs[posVertexs++] = y3;
		arrayVertexs[posVertexs++] = 0;
		
		//coordenadas de textura sobre una textura de 1024
		arrayTexCoords[posTexCoords++] = xT / 1024.0f;
		arrayTexCoords[posTexCoords++] = yT / 1024.0f;
		
		// Example: xT = yT = 512 with x2-x1 = 64 and y2-y1 = 32 gives (576/1024, 480/1024) =
		// (0.5625, 0.46875).
		arrayTexCoords[posTexCoords++] = (x2 - x1 + xT) / 1024.0f;
		arrayTexCoords[posTexCoords++] = (yT - (y2 - y1)) / 1024.0f;
		
		float xT3 = (xT + (x3 - x1)) / 1024.0f;
		float yT3 = (yT - (y3 - y1)) / 1024.0f;
		arrayTexCoords[posTexCoords++] = xT3;
		arrayTexCoords[posTexCoords++] = yT3;
		
		arrayTexCoords[posTexCoords++] = xT3;
		arrayTexCoords[posTexCoords++] = yT3;
		
		for(int i=0;i<4;i++)
		{
			AGColor colorWorking = AGColor.AGColorWhite ;
			
			arrayColors[posColores++] = (byte) colorWorking.r; //red
			arrayColors[posColores++] = (byte) colorWorking.g; //green 
			arrayColors[posColores++] = (byte) colorWorking.b; //blue
			arrayColors[posColores++] = (byte) colorWorking.a; //alpha
		}
		addElement();
	}
	
	/**
	 * Arbitrary four-corner quad with no texture coordinates. The first and fourth corners get
	 * colorStart.
	 */
	public void drawSquareFree(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4,
			AGColor colorStart, AGColor colorEnd )
	{
		arrayVertexs[posVertexs++] = x1;
		arrayVertexs[posVertexs++] = y1;
		arrayVertexs[posVertexs++] = 0;
		
		arrayVertexs[posVertexs++] = x2;
		arrayVertexs[posVertexs++] = y2;
		arrayVertexs[posVertexs++] = 0;
		
		arrayVertexs[posVertexs++] = x3;
		arrayVertexs[posVertexs++] = y3;
		arrayVertexs[posVertexs++] = 0;
		
		arrayVertexs[posVertexs++] = x4;
		arrayVertexs[posVertexs++] = y4;
		arrayVertexs[posVertexs++] = 0;
		
		for(int i=0;i<4;i++)
		{
			AGColor colorWorking = ( i == 0 || i == 3 ? colorStart : colorEnd ) ;
			
			arrayColors[posColores++] = (byte) colorWorking.r; //red
			arrayColors[posColores++] = (byte) colorWorking.g; //green 
			arrayColors[posColores++] = (byte) colorWorking.b; //blue
			arrayColors[posColores++] = (byte) colorWorking.a; //alpha
		}
		addElement();
	}
	
	/**
	 * Uses the same texture-corner walk and flip handling as basicAddRotationDescomposed. The
	 * rectTexture values are written as given, with no division by 1024.
	 */
	public void drawSquareFreeWithTexture(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4,
			AG2DRectTexture rectTexture, AGColor colorStart, AGColor colorEnd, boolean xFlip, boolean yFlip )
	{
		arrayVertexs[posVertexs++] = x1;
		arrayVertexs[posVertexs++] = y1;
		arrayVertexs[posVertexs++] = 0;
		
		arrayVertexs[posVertexs++] = x2;
		arrayVertexs[posVertexs++] = y2;
		arrayVertexs[posVertexs++] = 0;
		
		arrayVertexs[posVertexs++] = x3;
		arrayVertexs[posVertexs++] = y3;
		arrayVertexs[posVertexs++] = 0;
		
		arrayVertexs[posVertexs++] = x4;
		arrayVertexs[posVertexs++] = y4;
		arrayVertexs[posVertexs++] = 0;
		
		float hT = rectTexture.size.height;
		float wT = rectTexture.size.width;
		float xT = rectTexture.origin.x;
		float yT = rectTexture.origin.y;
		
		if ( yFlip ) 
	    	yT+=hT;
	    if ( xFlip ) 
	    	xT+=wT;
		
		for(int i=0;i<4;i++)
		{
			switch( i ) 
			{					
		    	case 1:
					if ( yFlip ) 
						yT-=hT;
					else
						yT+=hT;
		    	break;
		       	case 2: 	
		       		if ( xFlip ) 
		            	xT-=wT;
		       		else
		       			xT+=wT;
		            break;
		        case 3: 	
					if ( yFlip ) 
						yT+=hT;
					else
						yT-=hT;
				break;
			}
			arrayTexCoords[posTexCoords++] = xT;
			arrayTexCoords[posTexCoords++] = yT;
		}
		
		for(int i=0;i<4;i++)
		{
			AGColor colorWorking = ( i == 0 || i == 3 ? colorStart : colorEnd ) ;
			
			arrayColors[posColores++] = (byte) colorWorking.r; //red
			arrayColors[posColores++] = (byte) colorWorking.g; //green 
			arrayColors[posColores++] = (byte) colorWorking.b; //blue
			arrayColors[posColores++] = (byte) colorWorking.a; //alpha
		}
		addElement();
	}
	
	/**
	 * Roughly one side per 4 degrees, passed through the AGMath rounding helpers and kept at least
	 * 1. Non-positive angles count as 1 degree.
	 */
	public int ladosPorAngulo(float angle)
	{
		int lados = AGMath.roundd( AGMath.roundfAlza( ( angle <= 0 ? 1.0f : angle ) / 4.0f ) );
		return lados < 1 ? 1 : lados;
	}
	
	/**
	 * Textured fan around (xPos, yPos); nothing is drawn for angles below 1. Rim vertices lie on
	 * radii bRX, bRY, while texture offsets come from radii divided by scale. With scale 2, a
	 * texture region half the size is stretched over the ellipse.
	 */
	public void drawEllipseWithTexture(float xPos, float yPos, float scale, float bRX, float bRY,
			AGColor colorIn, AGColor colorOut, float angle, float angleStart, int lados, float xT, float yT )
	{
		if( angle >= 1 )
		{
			// When the requested sides would be narrower than 10 degrees, ladosPorAngulo replaces
			// lados. Example: 360 degrees with lados 100 gives 3.6, so 90 sides of 4 degrees are
			// used; lados 20 gives 18 and is kept.
			float angleDouble = angle / ( angle / lados < 10 ? ladosPorAngulo(angle) : lados );
			int nPuntos1 = AGMath.roundd( angle / angleDouble ) + 1;
			AG2DPoint[] p = new AG2DPoint[nPuntos1];
			AG2DPoint[] pTexture = new AG2DPoint[nPuntos1];
			
			int position = 0;
			for(float n=angleStart;n <= (angle+angleStart)+.1f;n+=angleDouble)
			{
				pTexture[position] = AG2DPoint.AG2DPointMake( xPos + (float)( Math.cos( AGRotation.degreesToRadian(n) ) * (bRX / scale) ), yPos + (float)( Math.sin( AGRotation.degreesToRadian(n) ) * (bRY / scale) ) );
				p[position] = AG2DPoint.AG2DPointMake( xPos + (float)( Math.cos( AGRotation.degreesToRadian(n) ) * bRX ), yPos + (float)( Math.sin( AGRotation.degreesToRadian(n) ) * bRY ) );
				position++;
			}
			
			for(int n = 0;n < position-1;n++)
			{
				arrayVertexs[posVertexs++] = xPos;
				arrayVertexs[posVertexs++] = yPos;
				arrayVertexs[posVertexs++] = 0;
				
				arrayVertexs[posVertexs++] = p[n].x;
				arrayVertexs[posVertexs++] = p[n].y;
				arrayVertexs[posVertexs++] = 0;
				
				arrayVertexs[posVertexs++] = p[n+1].x;
				arrayVertexs[posVertexs++] = p[n+1].y;
				arrayVertexs[posVertexs++] = 0;
				
				arrayVertexs[posVertexs++] = p[n+1].x;
				arrayVertexs[posVertexs++] = p[n+1].y;
				arrayVertexs[posVertexs++] = 0;
				
				// The centre maps to (xT, yT) in a 1024-unit texture, and rim offsets are added
				// with y inverted.
				arrayTexCoords[posTexCoords++] = xT / 1024.0f;
				arrayTexCoords[posTexCoords++] = yT / 1024.0f;
				
				arrayTexCoords[posTexCoords++] = (xT + (pTexture[n].x - xPos)) / 1024.0f;
				arrayTexCoords[posTexCoords++] = (yT - (pTexture[n].y - yPos)) / 1024.0f;
				
				arrayTexCoords[posTexCoords++] = (xT + (pTexture[n+1].x - xPos)) / 1024.0f;
				arrayTexCoords[posTexCoords++] = (yT - (pTexture[n+1].y - yPos)) / 1024.0f;
				
				arrayTexCoords[posTexCoords++] = (xT + (pTexture[n+1].x - xPos)) / 1024.0f;
				arrayTexCoords[posTexCoords++] = (yT - (pTexture[n+1].y - yPos)) / 1024.0f;
				
				for(int i=0;i<4;i++)
				{
					AGColor colorWorking = ( i == 0 ? colorIn : colorOut ) ;
					
					arrayColors[posColores++] = (byte) colorWorking.r; //red
					arrayColors[posColores++] = (byte) colorWorking.g; //green 
					arrayColors[posColores++] = (byte) colorWorking.b; //blue
					arrayColors[posColores++] = (byte) colorWorking.a; //alpha
				}
				addElement();
			}
			
			//Liberar memoria
			for(int n = 0;n<nPuntos1;n++)
			{
				if( p[n] != null )
					AGTemplateFunctions.Delete(p[n]);
				if( pTexture[n] != null )
					AGTemplateFunctions.Delete(pTexture[n]);
			}
		}
	}
	
	/**
	 * Dims everything outside the rectangle (xStart, yStart)–(xEnd, yEnd) with four black quads of
	 * alpha 150, drawn through the manager returned by AG.EM().DM() rather than this instance.
	 * Left and right strips are full canvas height, and the two strips between them cover 0 to
	 * yStart and yEnd to canvas height. The result is flushed at once.
	 */
	public void coverScreenSquare(float xStart, float yStart, float xEnd, float yEnd)
	{
		AG.EM().DM().drawWithoutTexture();
		AG.EM().DM().drawInRect( 0, 0, xStart, AG.EM().SCM().canvasHeight(), 0, 0, 0, 150 );
		AG.EM().DM().drawInRect( xEnd, 0, AG.EM().SCM().canvasWidth() - xEnd, AG.EM().SCM().canvasHeight(), 0, 0, 0, 150 );
		AG.EM().DM().drawInRect( xStart, yEnd, xEnd - xStart, AG.EM().SCM().canvasHeight() - yEnd, 0, 0, 0, 150 );
		AG.EM().DM().drawInRect( xStart, 0, xEnd - xStart, yStart, 0, 0, 0, 150 );
		AG.EM().DM().finishDraw();
	}
	
	/**
	 * Flushes first so queued quads keep the old mode, then opens a new batch even if none was
	 * open. force reapplies the same mode.
	 */
	public void setBlendingMode( AGBlendingModes blending, boolean force )
	{
		if( this.blending != blending || force )
		{
			finishAllDraws();
			this.blending = blending;
			blending.apply();
			startDraw();
		}
	}
	
	/**
	 * Binds only when the name differs from the shared texName, unless force is set. It does not
	 * flush, so callers that already have quads queued flush before calling it, as drawWithTexture
	 * does.
	 */
	public static void bindTexture( AGTexture texture, boolean force )
	{
		if( !texture.texName.get().equals( texName.get() ) || force )
		{
			refTexture = texture;
			AGGLSurfaceView.GLES10.glBindTexture( GLES10.GL_TEXTURE_2D, texture.texPointer[0] );
			texName.set( texture.texName.get() );
		}
	}
}
