/*
 * Holds the game's textures: a buttons atlas, an optional background, a promotions texture, an
 * online texture and a list of extra textures looked up by name. initialLoad names the files to
 * load, update passes the GL object to the font texture, the fixed textures and every listed
 * texture, and the reload methods rebuild them. Most other methods are thin wrappers over
 * DM().basicAdd or basicAddRotationDescomposed. They turn a centre or point and size, a texture
 * clip, a colour, a rotation and flip flags into that call's argument order. Centred variants
 * subtract half the width and height to get the top-left corner.
 */
package RalvoTix;

import TormeNex.AGArrayList;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;

import QualeLin.AGBasicString;

import ElveVik.ElveVik_2;

import javax.microedition.khronos.opengles.GL10;

public class AGTextureManager
   {
    /**
     * Extra textures, each updated every frame and searched by texName in getTexture.
     */
    public AGArrayList<AGTexture> texturesArray = new AGArrayList<AGTexture>();
    
    /**
     * Only decides whether reloadBasicTextures writes its log line.
     */
    boolean initialUpdateLoaded;
    
    public AGTexture backgroundTexture;
    public AGTexture atlasButtonsTexture = new AGTexture();
    public AGTexture localPromotions;
    
    public AGTextureOnline textureOnline;   
    
    public AGTextureManager()
      {
      // A background exists only when a background name is configured; every later use checks for
      // null.
      if (ElveVik_2.backgroundTextureName != null)
        this.backgroundTexture = new AGTexture();
      else
        this.backgroundTexture = null;
      
      this.localPromotions = new AGTexture();
      this.textureOnline = new AGTextureOnline(50);
      this.initialUpdateLoaded = false;
      }
    
    public void release()
      {
      // Deletes every texture this manager owns; the background is skipped when none was made.
      AGTemplateFunctions.Delete(this.texturesArray);
      
      AGTemplateFunctions.Delete(this.atlasButtonsTexture);
      
      if(this.backgroundTexture != null)
        AGTemplateFunctions.Delete(this.backgroundTexture);
      
      AGTemplateFunctions.Delete(this.localPromotions);
      AGTemplateFunctions.Delete(this.textureOnline);
      }
    
    public void update(GL10 gl) 
      {
      // The font texture is updated first, then the fixed textures, then the list in index order.
      AG.EM().FONT().fontTexture.update(gl);
      
      // Carga las texturas del juego
      this.atlasButtonsTexture.update(gl);
      
      // Texturas de Background
      if(this.backgroundTexture != null)
        this.backgroundTexture.update(gl);
      
      this.localPromotions.update(gl);
      
      // Carga el resto de las texturas
      for (int index = 0; index < this.texturesArray.size(); index++)
         texturesArray.get(index).update(gl);
      }
    
    public void initialLoad()
      {
      // The fixed textures load from fixed asset names; the online texture goes through
      // initTexture instead of loadTexture.
      this.atlasButtonsTexture.loadTexture("buttons.png");
      
      // Texturas de Background
      if(this.backgroundTexture != null)
        this.backgroundTexture.loadTexture(ElveVik_2.backgroundTextureName);
      
      // Texturas de promociones
      this.localPromotions.loadTexture("promotions.png");
      
      // Texturas de online
      this.textureOnline.initTexture("OnlineTexture");
      }
    
    public void initialUpdateLoad()
      {
      // Called once the first update has run, so later basic reloads write a log line.
      this.initialUpdateLoaded = true;
      }
    
    public void reloadBasicTextures()
      {
      // With true, the font texture rebuilds at once from its stored styles and characters, rather
      // than only being flagged.
      AG.EM().FONT().fontTexture.reloadTexture(true);
      this.atlasButtonsTexture.reloadTexture(true);
      if(this.backgroundTexture != null)
        this.backgroundTexture.reloadTexture(true);
      this.localPromotions.reloadTexture(true);
      this.textureOnline.reloadTexture(true);
      
      if (this.initialUpdateLoaded)
        AGBasicString.log("Reloading texutres");
      }
    
    public void reloadTexturesArray()
      {
      // The listed textures are reloaded separately from the fixed ones by this method.
      for (int tindex = 0; tindex < texturesArray.size(); tindex++)
         {
         texturesArray.get(tindex).reloadTexture(true);
         }
      }
    
    // Dibuja una textura usando un rectangulo FLOAT
    public void drawInRectWithTexture(float ox, float oy, float sx, float sy, float r, float g, float b, float a, float x, float y, float w, float h)
      {
      // Arguments go through unchanged: destination rectangle, colour, then texture clip, with no
      // rotation and no flips.
      AG.EM().DM().basicAdd(ox, oy, sx, sy, r, g, b, a, x, y, w, h, AGRotation.AGRotation0, true, false, false);
      }
    
    public void drawInRectWithClip1(AG2DRect origin, AG2DRectTexture text)
      {
      // Same call with the components of AGColorWhite as the colour.
      AG.EM().DM().basicAdd(origin.origin.x, origin.origin.y, origin.size.width, origin.size.height,
          AGColor.AGColorWhite.r, AGColor.AGColorWhite.g, AGColor.AGColorWhite.b, AGColor.AGColorWhite.a,
          text.origin.x, text.origin.y, text.size.width, text.size.height, AGRotation.AGRotation0, true, false, false);
      } 
 
    public void drawInRectWithClip2(AG2DPoint point, AG2DSize size, AG2DRectTexture text)
      {
      AG.EM().DM().basicAdd(point.x, point.y, size.width, size.height,
          AGColor.AGColorWhite.r, AGColor.AGColorWhite.g, AGColor.AGColorWhite.b, AGColor.AGColorWhite.a,
          text.origin.x, text.origin.y, text.size.width, text.size.height, AGRotation.AGRotation0, true, false, false);
      }
    
    public void drawInRectWithClip3(float cx, float cy, float w, float h, AG2DRectTexture aGTextureClip)
      {
      // Passes 255 for every colour channel instead of reading AGColorWhite.
      AG.EM().DM().basicAdd(cx, cy, w, h, 255, 255, 255, 255, aGTextureClip.origin.x, aGTextureClip.origin.y, aGTextureClip.size.width, aGTextureClip.size.height, AGRotation.AGRotation0, true, false, false);
      }
    
    public void drawInRectWithClip4(float cx, float cy, float w, float h, AG2DRectTexture aGTextureClip, boolean flipH,boolean flipV) 
      {
      // The two flags go into the last two slots of basicAdd, the horizontal and vertical flips.
      AG.EM().DM().basicAdd(cx, cy, w, h, 255, 255, 255, 255, aGTextureClip.origin.x, aGTextureClip.origin.y, aGTextureClip.size.width, aGTextureClip.size.height, AGRotation.AGRotation0, true, flipH, flipV);
      }
    
    public void drawInCenterRectWithClipSimple(float cx, float cy, AG2DSize rectangle,AG2DRectTexture aGTextureClip, boolean clip) 
      {
      // Centres the rectangle; e.g. cx 100 and width 40 give a left edge of 80. clip goes into the
      // slot drawInRectWithClip4 uses for flipH.
      AG.EM().DM().basicAdd(cx - rectangle.width * 0.5f, cy - rectangle.height * 0.5f, rectangle.width, rectangle.height, 255, 255, 255, 255, aGTextureClip.origin.x, aGTextureClip.origin.y, aGTextureClip.size.width, aGTextureClip.size.height, AGRotation.AGRotation0, true, clip, false);
      }
    
    public void drawInCenterRectWithClipSimple2(float cx, float cy,AG2DSize aGRectangle,AG2DRectTexture aGTextureClip, AGColor aGColor, boolean clip, boolean clip2) 
      {
      // Same centring with a colour; clip and clip2 fill both flip slots.
      AG.EM().DM().basicAdd(cx - aGRectangle.width * 0.5f, cy - aGRectangle.height * 0.5f, aGRectangle.width, aGRectangle.height, aGColor.r, aGColor.g, aGColor.b, aGColor.a, aGTextureClip.origin.x, aGTextureClip.origin.y, aGTextureClip.size.width, aGTextureClip.size.height, AGRotation.AGRotation0, true, clip, clip2);
      }
    
    public void drawInCenterRectWithClipSimple3(float cx, float cy,float width, float height,AG2DRectTexture aGTextureClip, AGColor aGColor, boolean clip, boolean clip2)
      {
      AG.EM().DM().basicAdd(cx - width * 0.5f, cy - height * 0.5f, width, height, aGColor.r, aGColor.g, aGColor.b, aGColor.a, aGTextureClip.origin.x, aGTextureClip.origin.y, aGTextureClip.size.width, aGTextureClip.size.height, AGRotation.AGRotation0, true, clip, clip2);
      }
    
    public void drawCharacter1(float x, float y, float w, float h, AG2DRectTexture text, AGColor color)
      {
      // Draws at the given corner with no centring, tinted with color.
      AG.EM().DM().basicAdd(x, y, w,h,color.r, color.g, color.b, color.a,
          text.origin.x, text.origin.y, text.size.width, text.size.height, AGRotation.AGRotation0, true, false, false);
      } 
    
    public void drawCharacter2(float x, float y, float w, float h, AG2DRectTexture text, AGColor color, AGRotation rotation)
      {
      // Same as drawCharacter1 but with the caller's AGRotation.
      AG.EM().DM().basicAdd(x, y, w,h,color.r, color.g, color.b, color.a,
          text.origin.x, text.origin.y, text.size.width, text.size.height, rotation, true, false, false);
      } 
    
    // Dibuja una textura sin importar los coordenadas del Clip, estas ya estan incluidas
    public void drawInCenterWithClipDescomposed(float cx, float cy, float w, float h, AG2DRectTexture text, AGColor color, float rotation, boolean flipH, boolean flipV)                   
      {
      // Takes the angle as a float and so calls basicAddRotationDescomposed instead of basicAdd.
      AG.EM().DM().basicAddRotationDescomposed(cx - w * 0.5f, cy - h * 0.5f, w,h,color.r, color.g, color.b, color.a,
          text.origin.x, text.origin.y, text.size.width, text.size.height, rotation, true , flipH, flipV);
      }  
    
    // Dibuja una textura sin importar los coordenadas del Clip, estas ya estan incluidas
    public void drawInCenterWithClip(float x, float y, float width, float height, AG2DRectTexture textureClip)                   
      {
      // White, unrotated, centred on x and y.
      AG.EM().DM().basicAdd(x - width * 0.5f, y - height * 0.5f, width, height, 255, 255, 255, 255, textureClip.origin.x, textureClip.origin.y, textureClip.size.width, textureClip.size.height, AGRotation.AGRotation0, true, false, false);
      }
    
    // Dibuja una textura sin importar los coordenadas del Clip, estas ya estan incluidas
    public void drawInCenterWithClipWithColor(AG2DPoint center, AG2DSize size, AG2DRectTexture textureClip, AGColor color, AGRotation widthRotation, boolean clip, boolean clip2)                   
      {
      // Point-and-size form of the centred, coloured draw; the rotation and both flip flags come
      // from the caller.
      AG.EM().DM().basicAdd(center.x - size.width * 0.5f, center.y - size.height * 0.5f, size.width, size.height, color.r, color.g, color.b, color.a, textureClip.origin.x, textureClip.origin.y, textureClip.size.width, textureClip.size.height, widthRotation, true, clip, clip2);
      } 
    
    public void drawInCenterWithClipWithColor1(float centerX, float centerY, float width, float height, AG2DRectTexture textureClip, AGColor color, AGRotation angle)
      {
      // Centred and coloured with the caller's rotation and no flips.
      AG.EM().DM().basicAdd(centerX - width * 0.5f, centerY - height * 0.5f, width, height, color.r, color.g, color.b, color.a, textureClip.origin.x, textureClip.origin.y, textureClip.size.width, textureClip.size.height, angle, true, false, false);
      }

    public void drawInCenterWithClipWithColor2(float x, float y, float width, float height, AG2DRectTexture textureClip, AGColor color, AGRotation angle, boolean clip1, boolean clip2)
      {
      // Like drawInCenterWithClipWithColor1, with both flip flags from the caller.
      AG.EM().DM().basicAdd(x - width * 0.5f, y - height * 0.5f, width, height, color.r, color.g, color.b, color.a, textureClip.origin.x, textureClip.origin.y, textureClip.size.width, textureClip.size.height, angle, true, clip1, clip2);
      }
    
    public void drawInCenterWithClipWithColorWithAlpha(float centerX, float centerY, float width, float height, AG2DRectTexture textureClip, AGColor color, AGRotation widthRotation, float alpha)
      {
      // The alpha argument replaces color.a; color's other channels are kept.
      AG.EM().DM().basicAdd(centerX - width * 0.5f, centerY - height * 0.5f, width, height, color.r, color.g, color.b, alpha, textureClip.origin.x, textureClip.origin.y, textureClip.size.width, textureClip.size.height, widthRotation, true, false, false);
      }
    
    // Dibuja una textura sin importar los coordenadas del Clip, estas ya estan incluidas
    public void drawInCenterWithClipWithColorWithAlphaWithRotationDescomposed(float centerX, float centerY, float width, float height, AG2DRectTexture textureClip, int r, int g, int b, int a, float angle)    
      {
      // Colour comes as four separate ints, and the angle as a float.
      AG.EM().DM().basicAddRotationDescomposed(centerX - width * 0.5f, centerY - height * 0.5f, width, height, r, g, b, a, textureClip.origin.x, textureClip.origin.y, textureClip.size.width, textureClip.size.height, angle, true, false, false);
      }
    
    // Dibuja una textura sin importar los coordenadas del Clip, estas ya estan incluidas
    public void drawInCenterWithClipWithColorWithAlphaWithRotationDescomposed1(float centerX, float centerY, float width, float height, AG2DRectTexture textureClip, int r, int g, int b, int a, float angle, boolean flipH, boolean flipY)         
      {
      // Like the previous method, with both flips from the caller.
      AG.EM().DM().basicAddRotationDescomposed(centerX - width * 0.5f, centerY - height * 0.5f, width, height, r, g, b, a, textureClip.origin.x, textureClip.origin.y, textureClip.size.width, textureClip.size.height, angle, true, flipH, flipY);
      }
    
    // Dibuja una textura sin importar los coordenadas del Clip, estas ya estan incluidas
    public void drawInCenterWithClipTextureDescomposedWithColor(float cx, float cy, float w, float h, float xTex, float yTex, float wTex, float hTex, AGColor color)
      {
      // The texture clip is given as four floats instead of an AG2DRectTexture.
      AG.EM().DM().basicAdd(cx - w * 0.5f, cy - h * 0.5f, w, h, color.r, color.g, color.b, color.a, xTex, yTex, wTex, hTex, AGRotation.AGRotation0, true , false, false);
      }    
 
    public void drawEllipseTubularWithTexture(float cx, float cy, float radiusX, float radiusY, float gapSize,AGColor initialColor, AGColor finalColor, float argumento, float initialAngle, int numLines, AG2DRectTexture textureClip, boolean clip1, boolean clip2)
      {
      // argumento is the arc sweep in degrees; a sweep under one degree draws nothing.
      if (argumento < 1)
         return;

      // Veo la cantidad de lados que tendra
      int drawLines = numLines;

      // When segments would be under 4 degrees each, the count comes from ladosPorAngulo; e.g. a
      // 90 degree sweep with 30 lines gives 3 degrees, so it is replaced.
      if (argumento / numLines < 4)
        drawLines = AG.EM().DM().ladosPorAngulo(argumento);

      // When the inner radius would be zero or less, gapSize becomes half of radiusX, making the
      // inner radius exactly zero so the ring closes into a wedge; only radiusX is checked.
      if (radiusX - gapSize * 2 <= 0)
        gapSize = radiusX * 0.5f;

      float degLines = argumento / drawLines;                         // Grados entre cada lado del circulo
      int index = 0;
      int sindex = 0;                                                 // Recorre el array de puntos

      // One point more than the number of segments; e.g. 90 degrees at 10 per segment gives 10
      // points and 20 floats.
      int numLados = AGMath.roundd(argumento / degLines) + 1;
      float[] puntos = new float[2 * numLados];
      float[] puntos2 = new float[2 * numLados];

      // The extra 0.1 degree keeps float steps from dropping the end point. puntos gets the outer
      // edge, and puntos2 the inner edge at each radius minus twice gapSize.
      for (double i = initialAngle; i <= argumento + initialAngle + 0.1f; i = i + degLines)
         {
         puntos[index++] = (float) (radiusX * Math.cos(AGRotation.degreesToRadian(i))) + cx;
         puntos[index++] = (float) (radiusY * Math.sin(AGRotation.degreesToRadian(i))) + cy;

         float newx = (float) ((radiusX - gapSize * 2) * Math.cos(AGRotation.degreesToRadian(i))) + cx;
         float newy = (float) ((radiusY - gapSize * 2) * Math.sin(AGRotation.degreesToRadian(i))) + cy;

         puntos2[sindex++] = newx;
         puntos2[sindex++] = newy;
         }

      // Cantidad de valores cargados en el array de puntos
      int numPuntos = index;

      index = 0;

      // Each quad joins inner and outer point i with outer and inner point i+1, so stopping two
      // floats short keeps i+1 in range; 10 points give 9 quads.
      while (index < numPuntos - 2)
         {
         AG.EM().DM().drawSquareFreeWithTexture(puntos2[index], puntos2[index + 1],
            puntos[index], puntos[index + 1],puntos[index + 2], puntos[index + 3],
            puntos2[index + 2], puntos2[index + 3],textureClip, initialColor, finalColor, clip1, clip2);
         index = index + 2;
         }
      }  
    
    /**
     * Linear scan without an early exit, so with duplicate names the last match wins; null when
     * nothing matches.
     */
    public AGTexture getTexture(String mesureName) 
      {
      AGTexture texture = null;
      
      for (int i = 0; i < this.texturesArray.size(); i++)
        {
        if (AGBasicString.compareStrings(mesureName, this.texturesArray.get(i).texName.get()))
          {
          texture = this.texturesArray.get(i);
          }
        }
      
      return (texture);
      }
   }
