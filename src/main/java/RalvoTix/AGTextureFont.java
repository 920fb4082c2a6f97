/*
 * Builds a font atlas by drawing a string of characters once per font style into a square Android
 * bitmap and recording each glyph's rectangle in a dictionary per font. The bitmap is then
 * uploaded with initWithData. loadFont sizes the bitmap, clears the per-load lists and calls
 * addCharactersWithFont for each style, passing the returned y so each font's rows start below the
 * previous font's rows. Rectangles and row heights are stored divided by size.ratio, so readers
 * get the same units at 1024 or 2048 pixels. selectFont sets selectedFont, which dictionary(),
 * charHeight() and getSelectedFont() read.
 */
package RalvoTix;

import TormeNex.AGArrayList;

import BradeTra.BradeTraBasic;

import ZalroLio.AGDictionary;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGFontStyle;

import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

import QualeLin.AGBasicString;

import NorleTix.GMFont;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

public class AGTextureFont extends AGTexture
   {
    // Caracteres de la textura
    protected AGBasicString fontCharacters = new AGBasicString(null);
    // Fuentes a cargar
    public AGArrayList<AGFontStyle> fontNames = new AGArrayList<AGFontStyle>();
    // Diccionario donde se guardan los caracteres
    public AGArrayList<AGDictionary<String, BradeTraBasic>> dictionaries = new AGArrayList<AGDictionary<String,BradeTraBasic>>();
    
    // Altura de los caracteres
    AGArrayList<Float> charHeights = new AGArrayList<Float>();
    
    // Diccionario con los caracteres basicos solamente
    public AGArrayList<AGDictionary<String, BradeTraBasic>> initialDictionaries = new AGArrayList<AGDictionary<String,BradeTraBasic>>();
    // Altura de caracteres con los caracteres basicos solamente
    AGArrayList<Float> initialCharHeights = new AGArrayList<Float>();
    
    /**
     * Index shared by fontNames, dictionaries and charHeights, because all three are filled in the
     * same load order; only selectFont changes it.
     */
    public int selectedFont = 0;
    
    /**
     * Stays true only until the first addCharactersWithFont call, so initialDictionaries keeps
     * just the first font's dictionary from the first load.
     */
    private boolean firstLoadDictionaries = true;
    /**
     * Cleared after the first loadFont, so initialCharHeights keeps the heights of every font from
     * that first load and is never refilled.
     */
    private boolean firstLoadCharHeights = true;
    
    // Tipos de letra cargados para cada fuente
    public AGArrayList<Typeface> fonts = new AGArrayList<Typeface>();
    
    public AGTextureFont()
      {
      }
    
    @Override
    public void release()
      {
      AGTemplateFunctions.Delete(this.fontCharacters);
      AGTemplateFunctions.Delete(this.fontNames);
      AGTemplateFunctions.Delete(this.dictionaries);
      AGTemplateFunctions.Delete(this.charHeights);
      AGTemplateFunctions.Delete(this.initialDictionaries);
      AGTemplateFunctions.Delete(this.initialCharHeights);
      AGTemplateFunctions.Delete(this.fonts);
      
      super.release();
      }
    
    public void drawFontTexture() 
      {
      // Debug view: draws nothing until a load has finished.
      if (this.loaded == false)
        return;
      
      // A 512 square placed 512 up from canvasHeight, into which the atlas is drawn at half its
      // 1024 base size.
      AG2DRect finalRect = AG2DRect.AG2DRectMake(0, AG.EM().SCM().canvasHeight() - 512,512, 512);
      AG.EM().DM().drawWithoutTexture();
      AG.EM().DM().drawInRect2(finalRect, AGColor.AGColorBlue);
      
      for(int index = 0; index < this.dictionaries.size(); index++)
        {
        AGDictionary<String, BradeTraBasic> dic = this.dictionaries.get(index);
        
        for (int sindex = 0; sindex < this.fontCharacters.get().length(); sindex++)
          {
          // Each glyph is looked up by its one-character substring; the entry's baseCaracter holds
          // the rectangle recorded by addCharactersWithFont.
          AG2DRectTexture fontRect = dic.objectForKey(this.fontCharacters.get().substring(sindex,sindex + 1)).baseCaracter;
          
          AG2DRect newRect = AG2DRect.AG2DRectMake(fontRect.original.origin.x * 0.5f, fontRect.original.origin.y * 0.5f, fontRect.original.size.width * 0.5f, fontRect.original.size.height * 0.5f);
          // The row height is added before the y flip below, so the box's other edge lands on the
          // flipped side; e.g. y 0 with height 40 becomes 20, then canvasHeight - 20.
          newRect.origin.y += this.charHeights.get(index) * 0.5f;
          newRect.origin.y = AG.EM().SCM().canvasHeight() - newRect.origin.y;
          AG.EM().DM().drawInRect2(newRect, AGColor.AGColorWhite);
          
          // Inset by 1 on each side so the red fill leaves a white outline around every glyph
          // cell.
          AG2DRect smallRect = AG2DRect.AG2DRectMake(newRect.origin.x + 1, newRect.origin.y + 1, newRect.size.width - 2, newRect.size.height - 2);
          AG.EM().DM().drawInRect2(smallRect, AGColor.AGColorRed);
          }
        }
        
      AG.EM().DM().drawWithTexture(this);
      // A 1024 by 1024 clip of a 1024 texture in base units, which is the whole atlas whatever the
      // real bitmap size.
      AG2DRectTexture texRect = AG2DRectTexture.AG2DRectTextureMake(0, 0, 1024, 1024, 1024, 1024);    
      AG.EM().TM().drawInRectWithClip1(finalRect, texRect);
      }
    
    // Agrega todos los caracteres desde el punto y indicado con un font en particular, y con ciertas caracteristicas especificas
    // Devuelve el punto y mas bajo de los caracteres dibujados
    public float addCharactersWithFont(AGFontStyle aFont, Paint paint, Canvas canvas, float y) 
      {
      // Each call loads its typeface from assets/fonts/<fontName>.ttf and keeps it in fonts,
      // parallel to dictionaries.
      Typeface newFont = Typeface.createFromAsset(AG.context.getAssets(), "fonts/" + aFont.fontName + ".ttf");
      paint.setTypeface(newFont);
      // Text size is multiplied by ratio, so a 2048 bitmap holds glyphs twice as large in pixels.
      paint.setTextSize(aFont.fontSize * this.size.ratio);
      this.fonts.add(newFont);
        
      // Luego de modificar las propiedades de tipo de fuente y tamaño, obtengo el rectangulo
      // que ocupan todos los caracteres
      Rect r = new Rect();
      // The bounds of the whole string give one row height shared by every glyph of this font.
      paint.getTextBounds(this.fontCharacters.get(), 0, this.fontCharacters.get().length(), r);
      float tmaxy = r.height();
      // Rows start one pixel in from the left edge.
      float initialX = 1.0f;
      
      //agregar extra en altura y ancho
      
      float extraWidth = aFont.fontSize * aFont.extraWidthMultiplier * this.size.ratio;
      float extraHeight = aFont.fontSize * aFont.extraHeightMultiplier * this.size.ratio;
      
      // Stored in base units; e.g. bounds height 30, extraHeight 4 and ratio 2 give 17.
      this.charHeights.add((tmaxy + extraHeight) / this.size.ratio);
      
      tmaxy += extraHeight;
      
      // ty marks the bottom of the current row; the row's top is ty - tmaxy.
      float ty = y + tmaxy;
      
      AG.log("Extra width", "Extra width: " + extraHeight);
      
      AGDictionary<String, BradeTraBasic> aDictionary = new AGDictionary<String, BradeTraBasic>();
      AGDictionary<String, BradeTraBasic> initialDictionary = new AGDictionary<String, BradeTraBasic>();
        
      for (int index = 0; index < this.fontCharacters.get().length(); index++)
        {
        String charString = this.fontCharacters.get().substring(index, index + 1);
        String initialCharString = this.fontCharacters.get().substring(index, index + 1);
          
        float wordWidth = paint.measureText(charString);
          
        // Wraps to a new row when the glyph would pass the bitmap width; e.g. width 1024, x 1010
        // and glyph width 20 move it to x 1 one row lower.
        if (initialX + wordWidth > this.size.width)
          {
          // Si no entra a lo ancho
          ty = tmaxy + ty;
          initialX = 1;
          }
          
        float charY = ty - tmaxy;
          
        // Creo el diccionario de caracteres
        aDictionary.add(charString,
                         new BradeTraBasic(initialX/this.size.ratio, charY/this.size.ratio, (wordWidth + extraWidth)/this.size.ratio,  tmaxy/this.size.ratio));
        
        // A separate, identical entry, so the initial dictionary stays apart from the one replaced
        // on reload.
        initialDictionary.add(initialCharString, new BradeTraBasic(initialX/this.size.ratio, charY/this.size.ratio, (wordWidth + extraWidth)/this.size.ratio,  tmaxy/this.size.ratio));
          
        float extraMove = 0.0f;
          
        // Ajuste vertical de los signos + y -
        if (AGBasicString.compareStrings("+", charString))
          extraMove = 0.065f * tmaxy;
        else if (AGBasicString.compareStrings("-", charString))
          extraMove = 0.039f * tmaxy;
          
        // The glyph is drawn half of extraWidth in from the cell edge, and its baseline is raised
        // from the row bottom by 19% of the text height, half of extraHeight, the style's scaled
        // moveY and the sign offset.
        canvas.drawText(charString, initialX + extraWidth * 0.5f, ty - r.height() * 0.19f - extraHeight * 0.5f - aFont.moveY * this.size.ratio - extraMove, paint);
        initialX += wordWidth + extraWidth;
        }
        
      this.dictionaries.add(aDictionary);
      
      if (this.firstLoadDictionaries)
        {
        this.firstLoadDictionaries = false;
        this.initialDictionaries.add(initialDictionary);
        }
      
      // The bottom of the last row, used by loadFont as the starting y for the next font.
      return ty;
      }
    
    public void loadFont(AGArrayList<AGFontStyle> fontnames, String str) 
      {
      // Stays false until initWithData runs at the end of the rebuild.
      this.loaded = false;
        
      // Cargo la textura de la fuente
      if (this.fontNames != null)
        {
        // The old list is deleted before the caller's list is taken over, so a caller must not
        // pass this.fontNames itself; reloadTexture passes a copy.
        AGTemplateFunctions.Delete(this.fontNames);
        }
        
      this.fontNames = fontnames;
        
      // The texture is named after the first style, so fontnames must not be empty.
      this.texName.set(this.fontNames.get(0).fontName);
      this.fontCharacters.set(str);
        
      int tsize = 1024;
      int ratio = 1;
        
      // The 2048 bitmap is used only when high textures are enabled, allowed for this texture and
      // more than 34 MB remain before running out of memory.
      if (AGTexture.useHighTexture() && this.canUseHighResolution &&
          GarraRel_2.freeMemoryUntilOOMinMb() > 34)
        {
        AG.log("Font Texture", "High Font");
        tsize = 2048;
        ratio = 2;
        }
        
      this.size.setValues(tsize, tsize, ratio);
        
      // ARGB_4444 uses two bytes per pixel, so a 2048 bitmap takes 8 MB instead of 16.
      Bitmap myBitmap = Bitmap.createBitmap(tsize, tsize, Bitmap.Config.ARGB_4444);
      Canvas myCanvas = new Canvas(myBitmap);
      // Cleared to transparent so only the drawn glyphs have any alpha.
      myBitmap.eraseColor(Color.TRANSPARENT);
        
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(Color.WHITE);
      paint.setTextAlign(Paint.Align.LEFT);

      // Only the per-load lists are cleared; the initial lists are kept as they are.
      this.dictionaries.clear();
      this.fonts.clear();
        
      this.charHeights.clear();
        
      float y = 0;
        
      for (int index = 0; index < this.fontNames.size(); index++)
        {
        y = this.addCharactersWithFont(this.fontNames.get(index), paint, myCanvas, y);
        }
        
      // Heights are copied only after the first load, as the fallback charHeight() uses.
      if (this.firstLoadCharHeights)
        {
        this.firstLoadCharHeights = false;
        for (int i = 0; i < this.charHeights.size(); i++)
          {
          this.initialCharHeights.add(this.charHeights.get(i));
          }
        }
        

      this.initWithData(myBitmap, myBitmap.getWidth(), myBitmap.getHeight());

      //Libero la memoria del bitmap
      myBitmap.recycle();
      }
        
    @Override
    public void reloadTexture(boolean reloadData)
      {
      // A texture that was never loaded has no name and nothing to rebuild.
      if (this.texName.get() == null)
        return;

      if (reloadData)
        {
        // A copy is needed because loadFont deletes this.fontNames before taking the list it is
        // given.
        AGArrayList<AGFontStyle> nf = new AGArrayList<AGFontStyle>();
        
        for (int i = 0; i < this.fontNames.size(); i++)
          {
          nf.add(this.fontNames.get(i));
          }
        
        this.loadFont(nf, this.fontCharacters.getCopy());
        }
      else
        {
        // Without reloadData it only sets reload and does no rebuild here.
        this.reload = true;
        }
      }
    
    public void reloadTextureAddingCharacters(String charsToAdd) 
      {
      this.loaded = false;
      // The characters are appended without removing duplicates, and loaded is cleared so the
      // texture is not used with the old dictionaries.
      this.fontCharacters.set(AGBasicString.concatenate(this.fontCharacters.get(),charsToAdd));
      this.reloadTexture(false);
      }
    
    // Devuelve el diccionario
    public AGDictionary<String, BradeTraBasic> dictionary() 
      {
      // Falls back to the first-load dictionary when the current list does not reach selectedFont.
      if (this.dictionaries.size() > this.selectedFont)
        return this.dictionaries.get(this.selectedFont);
      
      return this.initialDictionaries.get(this.selectedFont);
      }
    
    public AGDictionary<String, BradeTraBasic> dictionaryByFont(AGFontStyle font2) 
      {
      // This finds font2's position in fontNames, which matches the load order of dictionaries.
      for (int index = 0; index < this.fontNames.size() && index < this.dictionaries.size(); index++)
        {
        // Matches on the style's value field, unlike selectFont, which matches on identity.
        if (this.fontNames.get(index).value == font2.value)
          return this.dictionaries.get(index);
        }
      
      return null;
      }
    
    // Devuelve la altura del caracter
    public float charHeight() 
      {
      // Same fallback as dictionary(), using the heights saved on the first load.
      if (this.charHeights.size() > this.selectedFont)
        {
        return this.charHeights.get(this.selectedFont).floatValue();
        }
      
      return this.initialCharHeights.get(this.selectedFont).floatValue();
      }
    
    // Selecciona el font indicado si esta cargado en la textura
    public void selectFont(AGFontStyle font2) 
      {
      boolean found = false;
      int index = 0;
      while (found == false && index < this.fontNames.size())
        {
        // Matches by reference, so an equal but separate AGFontStyle is not found; in that case
        // selectedFont is left unchanged and only a log line is written.
        if (font2 == this.fontNames.get(index))
          {                                            
          this.selectedFont = index;
          found = true; 
          }
        else
          {
          index++;
          }
        }
      
      if (!found)
        AG.log("AGTextureFont", "Font " + font2.fontName + " no encontrada en la textura de fuentes");
      }
    
    public AGFontStyle getSelectedFont()
      {
      if (this.fontNames.size() > this.selectedFont)
        return this.fontNames.get(this.selectedFont);
      
      // A Helvetica style is returned when selectedFont is past the loaded styles.
      return (AGFontStyle.get(GMFont.Constants.Helvetica));
      }
   }
