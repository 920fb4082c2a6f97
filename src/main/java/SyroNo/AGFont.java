/*
 * Draws text from a glyph texture built from the character string fontValuesStandard, and measures
 * text with the same per-glyph widths. Drawing runs drawTextInRect or drawTextInRectWithValues,
 * then shadow, drawStroke and the main text through drawTextInRectFinalWithRotation. That method
 * wraps words into lines and calls basicTextDraw for each line, which places glyphs with
 * drawCharacter. The fields textSize and textColor are shared: many methods overwrite them and
 * restore them before returning. The selected font in fontTexture sets every separation and height
 * value, so callers select a style before measuring or drawing.
 */
package SyroNo;

import TormeNex.AGArrayList;

import BradeTra.BradeTraBasic;

import ZalroLio.AGDictionary;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGFontStyle;
import VelmeVo.QualeLinAlign;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;

import QualeLin.AGBasicString;
import QualeLin.QualeLin_2;

import RalvoTix.AGTextureFont;

public class AGFont {
	
	/**
	 * Characters the texture has glyphs for. addCharacters extends it, and filteredString uses it
	 * as the set of allowed characters.
	 */
	public AGBasicString fontValuesStandard;
	/**
	 * Scale used by drawCharacter and basicTextDraw. The sized draw methods swap it in and put the
	 * old value back.
	 */
	public float textSize;
	/**
	 * Changed in place: basicTextDraw overwrites its alpha and drawTextInRectFinalWithRotation its
	 * color, and both restore it afterwards.
	 */
	public AGColor textColor;
	public float strokeSize;
	public AGColor strokeColor;
	public AGTextureFont fontTexture;
	
	public AGFont() {
		fontValuesStandard  = new AGBasicString("%/ABCÇDEFGHIJKLMNÑOPQRSTUVWXYZabcçdefghijklmnñopqrstuvwxyzáéíóúàèìòù ´`^¨!·.:,;-+÷_=<>¡?¿ÁÉÍÓÚÀÈÌÒÙÄËÏÖÜäëïöüâêîôû0123456789∞'ßÂÊÎÔÛ|(){}[]\"\\$€£’#");
		textSize = 1.0f;
		textColor = AGColor.AGColorMake(255, 255, 255, 255);
		strokeSize = 0;
		strokeColor = AGColor.AGColorMake(255, 255, 255, 255);
		fontTexture = new AGTextureFont();
        
		// Collects every style index from 0 to AGFontStyle.limit - 1, so the texture is loaded
		// with glyphs for every style.
		AGArrayList<AGFontStyle> fonts = new AGArrayList<AGFontStyle> ();
		for (int i = 0; i < AGFontStyle.limit;  i++) {
			fonts.add(AGFontStyle.getByNum(i));
		}
		
		fontTexture.loadFont(fonts, (fontValuesStandard.get()));
	}

    public void release() {
    	fontTexture.release();
        fontValuesStandard.release();
    }

    /**
     * Looks up the one character at index i in the texture dictionary. Width is glyph width times
     * textSize plus the selected font's separation multiplier times textSize; for example glyph
     * 10, multiplier 2 and size 1.5 give 15 + 3 = 18. A character the dictionary lacks counts as
     * 0.
     */
    private float getCharacterWidth(String text, int i, AGTextureFont textureFont, float textSize) {
        float width = 0;
        BradeTraBasic character;
        character = (BradeTraBasic) textureFont.dictionary().objectForKey(text.substring(i, i + 1));
        if (character != null) {
            width = character.baseCaracter.original.size.width * textSize + textureFont.getSelectedFont().widthSeparationChracterMultiplier * textSize;
        }
        return width;
    }


    /**
     * Sums getCharacterWidth over every character, so separation is included after the last one
     * too. Null or empty text gives 0.
     */
    public float getTextWidth(String text, AGTextureFont textureFont, float textSize) {
        float width = 0;

        if (text != null) {

            for (int i = 0; i < text.length(); i++) {
                width += getCharacterWidth(text, i, textureFont, textSize);
            }
        }

        return width;
    }
    
    
  //Devuelve el ancho del QualeLin
    public float getTextWidthForQualeLin(QualeLin_2 qualeLin){
    	// returnSize is true, so the widest wrapped line is returned, not the row count.
    	return getParamOfQualeLin(qualeLin, true, false);
    }


    /**
     * Measures the text at its own size times the shape's ratio and wraps it with the same greedy
     * rule drawing uses. The result is the widest line if returnSize is set, otherwise the row
     * count if returnRows is set, otherwise 0; returnSize wins when both are set.
     */
    public float getParamOfQualeLin(QualeLin_2 qualeLin, boolean returnSize, boolean returnRows) {
        float textSize = qualeLin.getTextSize();
        textSize *= qualeLin.shape.size.ratio;
        float textSizeReal = this.textSize;
        this.textSize = textSize;

        float textWidth = 0;
        float textRows;

        textWidth = this.getTextWidth(qualeLin.getText(), fontTexture, textSize);
        AGArrayList<AGBasicString> palabras = AGBasicString.split(qualeLin.getText(), " ");

        // Wrapping happens only when the whole text is wider than the shape and there are at least
        // two space-separated words. A single over-wide word keeps its full width and one row.
        if ((textWidth > qualeLin.shape.size.width) && (palabras.size() > 1)) {
            // Hemos detectado que hay más de una palabra y que no entra en una sola línea.
            // Editamos el texto para que cada línea tenga de más:
            AGArrayList<AGBasicString> strings = new AGArrayList<AGBasicString>();
            AGBasicString linea = new AGBasicString("");
            int contador = 0;
            float longitudRealLinea = 0;
            for (int i = 0; i < palabras.size(); i++) {
                contador++;

                float longitudPalabra = getTextWidth(palabras.get(i).get(), fontTexture, textSize);
                longitudRealLinea += longitudPalabra;

                // A line is closed when the running width including this word reaches the shape
                // width and the line already holds something. The overflowing word then starts the
                // next line, so the running width is reset to that word's width alone. A first
                // word wider than the shape still stays on its own line.
                if ((longitudRealLinea >= qualeLin.shape.size.width) && (linea.lengt() > 0)) {
                    // Añadimos una línea
                    longitudRealLinea = getTextWidth(palabras.get(i).get(), fontTexture, textSize);
                    contador = 0;
                    if (linea.lengt() > 0) {
                        // Drops the trailing space that every appended word brings.
                        linea.set(AGBasicString.cut(linea.get(), 0, linea.lengt() - 1));
                    }

                    strings.add(new AGBasicString(linea.get()));
                    linea.set("");
                }

                // Each word is stored with one trailing space, and the space's width is added so
                // the next comparison includes it.
                linea.set(AGBasicString.format("%@%@%@", linea.get(), palabras.get(i).get(), " "));
                longitudRealLinea += getTextWidth(" ", fontTexture, textSize);

                // After the last word, the pending line is flushed, so every word ends up in some
                // line.
                if (i == palabras.size() - 1) {
                    //Acaba el bucle. Añadimos una línea:
                    if (linea.lengt() > 0) {
                        linea.set(AGBasicString.cut(linea.get(), 0, linea.lengt() - 1));
                    }

                    strings.add(new AGBasicString(linea.get()));
                }
            }
            // Width is recomputed as the widest wrapped line. For example, lines measuring 80 and
            // 95 give 95 with 2 rows.
            textRows = strings.size();
            textWidth = 0;
            for (int i = 0; i < strings.size(); i++) {
                float longitud = this.getTextWidth(strings.get(i).get(), fontTexture, textSize);

                if (textWidth < longitud) {
                    textWidth = longitud;
                }
            }
            
            AGTemplateFunctions.Delete(strings);
            AGTemplateFunctions.Delete(linea);
        } else {
            textRows = 1;
        }
        
        
        
        AGTemplateFunctions.Delete(palabras);
        // Restores the caller's size, which was replaced at the start.
        this.textSize = textSizeReal;
        
        if(returnSize){
        	return textWidth;
        }else{
        	if(returnRows){
        		return textRows;
        	}else{
        		return 0;
        	}
        }
    }


   
    /**
     * Counts the rows the words fill in size.width with the greedy rule. A "\n" word forces a new
     * row. There is no empty-line check, so a first word that reaches the width alone adds a row
     * before its own: a single over-wide word counts 2. An empty array gives 0.
     */
    private int calculaFilas(String[] words, AG2DSize size, AGTextureFont textureFont, float textSize) {
        float longitudRealLinea = 0;
        int filas = 0;

        for (int i = 0; i < words.length; i++) {
            boolean saltoDeLinea = AGBasicString.compareStrings(words[i], "\n");

            float longitudPalabra = getTextWidth(words[i], textureFont, textSize);
            longitudRealLinea += longitudPalabra;

            if (((longitudRealLinea >= size.width) || (saltoDeLinea))) {
                // Añadimos una línea
                longitudRealLinea = getTextWidth(words[i], textureFont, textSize);
                filas++;
            }

            longitudRealLinea += getTextWidth(" ", textureFont, textSize);

            if (i == words.length - 1) {
                //Acaba el bucle. Añadimos una línea:
                filas++;
            }
        }
        return filas;
    }


   
    /**
     * Picks the size to draw at. Starting from the text's own size, it steps down by 0.01 until
     * the text fits, then restores the font that was selected before. If the text is null, the
     * starting size is returned unchanged.
     */
    public float calculateTextSize(QualeLin_2 string) {
        AGFontStyle fontActual = fontTexture.getSelectedFont();
        fontTexture.selectFont(string.fontStyle);

        float textSize = string.getTextSize();
        if (string.getText() != null) {
            String[] palabras = string.getText().split(" ");

            // Number of 0.01 steps allowed. For size 1.0 that is 100, so sizes 1.00, 0.99, … 0.00
            // are tried, at most 101 times; if none fits, the last value tried is returned.
            int textSizeIntMax = AGMath.roundd(textSize * 100);

            boolean encontrado = false;
            int textSizeInt = 0;

            while ((encontrado == false) && (textSizeInt <= textSizeIntMax)) {
                // Computed from the original size each time, not from the previous try.
                textSize = ((string.getTextSize() - textSizeInt * 0.01f));

                if ((palabras.length) > 1) {
                    float textHeight = fontTexture.charHeight() * textSize;
                    textHeight *= string.shape.size.ratio;

                    // Whole rows that fit in the shape height at this size (truncated). Several
                    // words fit when the wrapped row count is no more than this.
                    int n = (int) (string.shape.size.height / textHeight);
                    int filas = calculaFilas(palabras, string.shape.size, fontTexture, textSize * string.shape.size.ratio);
                    if (n >= filas) {
                        encontrado = true;
                    } else {
                        textSizeInt++;
                    }
                } else {
                    // A single word only needs to fit the width; height is not checked.
                    float longitudReal = getTextWidth(string.getText(), fontTexture, textSize * string.shape.size.ratio);
                    if (longitudReal <= string.shape.size.width) {
                        encontrado = true;
                    } else {
                        textSizeInt++;
                    }
                }
            }
        }

        // fontTexture is shared, so the earlier selection must be restored or later measurements
        // would use the style just tried.
        fontTexture.selectFont(fontActual);

        return textSize;
    }


    /**
     * Selecciona una tipografía específica
     *
     * @param fontStyle Tipografía para dibujar
     */
    public void chooseFont(AGFontStyle fontStyle) {
        // Only drawTextInRect and drawTextInRectWithValues call this. The drawTextAtPoint methods
        // draw with whatever style is selected at the time.
        fontTexture.selectFont(fontStyle);
        AG.EM().DM().drawWithTexture(fontTexture);
    }


     /**
     * Dibuja un carácter en una posición específica.
     *
     * @param text      Texto completo
     * @param i         Posición del carácter que deseamos pintar
     * @param x         Posición X
     * @param y         Posición Y
     * @param pintarAtrŽs Dibujar hacia atrás
     * @return El tamaño del carácter usado
     */
    float drawCharacter(String text, int i, float x, float y, boolean pintarAtrŽs, AGRotation rotation) {
        float longitudCaracter = 0;
        AGDictionary<String, BradeTraBasic> dictionary = fontTexture.dictionary();
        // Looks up a one-character string, so a character must be in the texture dictionary to be
        // drawn.
        BradeTraBasic caracter = dictionary.objectForKey(text.substring(i, i + 1));

        if (caracter == null) {
            //La fuente no tiene el caracter que deseamos dibujar.
            //Es culpa del programador.
            AG.log("Font", "Falta el caracter: " + text.substring(i, i + 1));
        } else {
            // A space is not drawn but still advances by its width.
            if (text.substring(i, i + 1).equals(" ") == false) {
                caracter.draw(x, y, textColor, this.textSize, rotation);
            }

            longitudCaracter = caracter.baseCaracter.original.size.width * this.textSize;
            longitudCaracter += this.fontTexture.getSelectedFont().widthSeparationChracterMultiplier * this.textSize;
        }


        // In backward mode the width of the character before i is returned, not this one. The
        // right-aligned loop then moves x left by exactly the glyph it draws next. For i == 0,
        // this character's width is returned, or 0 if it is missing.
        if (pintarAtrŽs && i > 0) {
            return getCharacterWidth(text, i - 1, fontTexture, this.textSize);
        }
        return longitudCaracter;
    }

    
    //Dibuja una línea de texto con la alineación, el alfa y la rotación indicados.
    private void basicTextDraw(String text, float x, float y, QualeLinAlign align, float alphaF, AGRotation rotacion) {
        float newAlpha = alphaF;
        float realOldAlpha = textColor.getAlpha();

        // Alpha is overridden for this line only and put back at the end.
        textColor.setAlpha(newAlpha);


        // Components of the unit x vector rotated by the rotation angle. Advances and offsets are
        // projected along this axis.
        float vectorRotado1[] = new float[]{
                AG2DPoint.rotateVectorX(1, 0, rotacion.getAngle()),
                AG2DPoint.rotateVectorY(1, 0, rotacion.getAngle())};


     
        
        //Calculamos un pequeño ajuste inicial del punto inicial
        x -= (-( this.fontTexture.getSelectedFont().widthSeparationChracterMultiplier * this.textSize) * 0.5f*vectorRotado1[0] - (this.textSize*2f)*vectorRotado1[0] - (this.textSize*2f)*vectorRotado1[1]);
        // Together with the x shift above, moves the start point by half a separation and two
        // textSize units along the rotated axis.
        y -= (-( this.fontTexture.getSelectedFont().widthSeparationChracterMultiplier * this.textSize) * 0.5f*vectorRotado1[1] + (this.textSize*2f)*vectorRotado1[1]);
     
       // Calculamos un pequeño ajuste por posibles pequeños errores en los primeros caracteres del string.
        if (text.length() > 0) {
            //distanciaCaracter1 es la distancia del ancho del carácter 1 con respecto de su punto de inicio.
            float distanciaCaracter1 = (getCharacterWidth(text, 0, this.fontTexture, this.textSize) - getCharacterWidth(text, 0, this.fontTexture, textSize) * vectorRotado1[0]) * 0.5f;
            // The unqualified textSize here is the same field as this.textSize. So the shift is
            // half the first character's width times (1 - vectorRotado1[0]), and it is 0 whenever
            // that component is 1.
            x -= distanciaCaracter1;
            // Adds a vertical shift only when the rotated axis has a y component.
            y += (getTextWidth(text, fontTexture, textSize) - distanciaCaracter1) * 0.5f * vectorRotado1[1];
        }

        switch (align) {
            // IzquierdaCentrado falls through into Izquierda. Both draw left to right; the
            // centered variant first lowers y by half a character height.
            case IzquierdaCentrado:
            case Izquierda: {

                if (align == QualeLinAlign.IzquierdaCentrado) {
                    y -= fontTexture.charHeight() * 0.5f * textSize;
                }

                //Alineación a la izquierda
                for (int i = 0; i < text.length(); i++) {
                    x += drawCharacter(text, i, x, y, false, rotacion);
                }
            }
            break;
            case DerechaCentrado:
            case Derecha: {
                //Alineación a la derecha
                if (text.length() > 0) {
                    // x is the right edge. Stepping back by the last glyph's width makes the text
                    // end at the anchor. With "ab" at 100, a = 10 and b = 12: b is drawn at 88,
                    // the return of 10 moves x to 78, and a is drawn there.
                    x -= getCharacterWidth(text, text.length() - 1, this.fontTexture, this.textSize); //Pequeño ajuste
                }

                if (align == QualeLinAlign.DerechaCentrado) {
                    y -= fontTexture.charHeight() * 0.5f * textSize;
                }

                for (int i = text.length() - 1; i >= 0; i--) {
                    x -= drawCharacter(text, i, x, y, true, rotacion);
                }
            }
            break;
            case Center: {
                //Alineación centrada
                x -= (getTextWidth(text, this.fontTexture, this.textSize)) * 0.5f * vectorRotado1[0];
                y -= fontTexture.charHeight() * 0.5f * textSize;

                for (int i = 0; i < text.length(); i++) {
                    float K = 1;

                    drawCharacter(text, i, x, y, false, rotacion);

                    float distanciaInicioFinCaracter = getCharacterWidth(text, i, this.fontTexture, this.textSize); //Aquí tenemos la distancia del carácter.

                    float distanciaFinSiguienteCaracter = 0;                                              //Aquí tenemos la separaión desde este caracter hasta el siguiente.

                    // K is 1, so this only checks that a next character exists; the last character
                    // gets a next width of 0.
                    if (text.length() - K > i) {
                        distanciaFinSiguienteCaracter = getCharacterWidth(text, i + 1, this.fontTexture, this.textSize);
                    }

                    //Calculamos el ancho promedio entre el carácter anterior y el carácter siguiente.
                    float distancia = 0.5f * (distanciaInicioFinCaracter + distanciaInicioFinCaracter * vectorRotado1[0]) + 0.5f * (distanciaFinSiguienteCaracter + (-vectorRotado1[0]) * distanciaFinSiguienteCaracter);

                    x += distancia * vectorRotado1[0];
                    y -= distancia * vectorRotado1[1];
                }
            }
            break;
            case SuperiorCentrado: {
                //Alineación superior centrada
                x -= this.getTextWidth(text, this.fontTexture, this.textSize) * 0.5f;


                for (int i = 0; i < text.length(); i++) {
                    x += drawCharacter(text, i, x, y, false, rotacion);
                }
            }
        }

        // Puts back the alpha saved at entry, so the shared textColor keeps its own alpha.
        textColor.setAlpha(realOldAlpha);

    }

    public void drawTextAtPoint(String text, AG2DPoint pos, QualeLinAlign align) {
        // Full alpha 255, no rotation, and the current textSize and selected style.
        basicTextDraw(text, pos.x, pos.y, align, 255, AGRotation.AGRotation0);
    }
   
   public void drawTextAtPoint1(String text, float x, float y, QualeLinAlign align) {
        basicTextDraw(text, x, y, align, 255, AGRotation.AGRotation0);
    }
   
    public void drawTextAtPointWithSize1(String text, float x, float y, QualeLinAlign align, float textSize) {
        float oldTextSize = this.textSize;
        // Temporarily replaces the shared size so basicTextDraw and drawCharacter use it, then
        // restores it.
        this.textSize = textSize;

        basicTextDraw(text, x, y, align, 255, AGRotation.AGRotation0);

        this.textSize = oldTextSize;
    }

    public void drawTextAtPointWithSizeAndAlpha(String text, float x, float y, QualeLinAlign align, float textSize, float alpha) {
        float oldTextSize = this.textSize;
        this.textSize = textSize;

        basicTextDraw(text, x, y, align, alpha, AGRotation.AGRotation0);

        this.textSize = oldTextSize;
    }


   
    public void drawTextInRect(QualeLin_2 qualeLin) {
        // Everything below is scaled by the shape ratio, including shadow offset and stroke width.
        float textSize = qualeLin.getTextSize() * qualeLin.shape.size.ratio;

        this.chooseFont(qualeLin.fontStyle);
        
        boolean pintarShadow = false;
        boolean haveStroke = false;
        
        float strokeSize = qualeLin.strokeSize;

        if (qualeLin.getText().length() > 0) {
            // A shadow is drawn only for non-empty text, never for the placeholder.
            pintarShadow = qualeLin.haveShadow; 
        }

        if (pintarShadow) {
            // The shadow is drawn first, moved by shadowOffset times the scaled size and enlarged
            // by shadowExtraSize times it. Stroke and then text are drawn after it.
            float x = qualeLin.shape.center.x + qualeLin.shadowOffset.x * textSize;
            float y = qualeLin.shape.center.y + qualeLin.shadowOffset.y * textSize;

            drawTextInRectFinalWithRotation(qualeLin.getText(), x, y, qualeLin.shape.size.width, qualeLin.shape.size.height,
            		textSize+qualeLin.shadowExtraSize*textSize, qualeLin.alignment, qualeLin.getShadowColor(), qualeLin.shadowOffset.x, qualeLin.shadowOffset.y, qualeLin.getRotation());
        }

        if(qualeLin.getText().length() > 0) {
            //Pintamos el texto
            strokeSize *= textSize;

            if (strokeSize > 0) {
                haveStroke = true;
            }

            if (haveStroke) {
                drawStroke(qualeLin.getText(), qualeLin.shape.center.x, qualeLin.shape.center.y, strokeSize, qualeLin.shape.size.width, qualeLin.shape.size.height, textSize, qualeLin.alignment, qualeLin.getStrokeColor(), qualeLin.shadowOffset.x, qualeLin.shadowOffset.y, qualeLin.getRotation());
            }

            drawTextInRectFinalWithRotation(qualeLin.getText(), qualeLin.shape.center.x, qualeLin.shape.center.y, qualeLin.shape.size.width, qualeLin.shape.size.height, textSize, qualeLin.alignment, qualeLin.color, qualeLin.shadowOffset.x, qualeLin.shadowOffset.y, qualeLin.getRotation());

        } else if(qualeLin.isEditable && qualeLin.placeHolder.lengt() > 0) {
            //Pintamos el placeholder
            drawTextInRectFinalWithRotation(qualeLin.placeHolder.get(), qualeLin.shape.center.x, qualeLin.shape.center.y, qualeLin.shape.size.width, qualeLin.shape.size.height, textSize, qualeLin.alignment, qualeLin.placeHolderColor, qualeLin.shadowOffset.x, qualeLin.shadowOffset.y, qualeLin.getRotation());
        }
    }


    
    /**
     * Same order as drawTextInRect, but from explicit values and always unrotated. A null
     * shadowColor skips the shadow, and the stroke needs a non-null strokeColor and a positive
     * strokeSize times textSize.
     */
    public void drawTextInRectWithValues(String text, QualeLinAlign align, float x, float y, float width, float height, float textSize, AGFontStyle style, AGColor textColor, AGColor shadowColor, float shadowOffsetX, float shadowOffsetY, float strokeSize, AGColor strokeColor) {
        this.chooseFont(style);

        boolean haveStroke = false;

        //Pinta sombra
        if (shadowColor != null) {
            drawTextInRectFinal(text, x + shadowOffsetX * textSize, y + shadowOffsetY * textSize, width, height, textSize, align, shadowColor, shadowOffsetX, shadowOffsetY);
        }
        //Pinta borde si lo hay
        strokeSize *= textSize;
        if (strokeSize > 0 && strokeColor != null) {
            haveStroke = true;
        }
        if (haveStroke) {
            drawStroke(text, x, y, strokeSize, width, height, textSize, align, strokeColor, shadowOffsetX, shadowOffsetY, AGRotation.AGRotation0);
        }
        //Pinta el texto
        drawTextInRectFinal(text, x, y, width, height, textSize, align, textColor, shadowOffsetX, shadowOffsetY);
    }


    public void drawTextInRectFinal(String text, float x, float y, float width, float height, float textSize, QualeLinAlign align, AGColor color, float shadowdOffsetX, float shadowOffsetY) {
        this.drawTextInRectFinalWithRotation(text, x, y, width, height, textSize, align, color, shadowdOffsetX, shadowOffsetY, AGRotation.AGRotation0);
    }

    /**
     * x and y are the rectangle's center. The anchor is moved to suit the alignment, the text is
     * wrapped to width, and the lines are drawn centered vertically around y. Size and color are
     * restored at the end.
     */
    public void drawTextInRectFinalWithRotation(String text, float x, float y, float width, float height, float textSize, QualeLinAlign align, AGColor color, float shadowdOffsetX, float shadowdOffsetY, AGRotation rotacion) {
        // Copy of the current components; the color is restored from it after textColor has been
        // overwritten.
        AGColor oldTextColor = AGColor.AGColorMake(this.textColor.r, textColor.g, textColor.b, textColor.getAlpha());
        float oldTextSize = this.textSize;
        this.textSize = textSize;
        
        this.textColor.set(color);

        this.getTextWidth(text, this.fontTexture, textSize);

        AGArrayList<AGBasicString> palabras = AGBasicString.split(text, " ");
        
        //Igualamos la x a la izquierda del rectacngulo
        if (align == QualeLinAlign.Izquierda) {
            x -= width * 0.5f;
            // Left alignment moves to the left edge and down to the top row: half the height less
            // one character height.
            y += height * 0.5f - this.fontTexture.charHeight() * textSize*1f;
        }

        //Igualamos la x a la derecha del rectangulo
        if (align == QualeLinAlign.Derecha) {
            x += width * 0.5f;
            y += height * 0.5f - this.fontTexture.charHeight() * textSize*1f;
        }

        //Verifiquemos si la alineación es centrada:
        if (align == QualeLinAlign.Center) {
            // Center moves back by shadowOffset times size. Because drawTextInRect already added
            // that offset for the shadow, a shadow with shadowExtraSize 0 ends at the true center,
            // while the main text is shifted by minus the offset.
            x -= (shadowdOffsetX) * this.textSize;
            y -= (shadowdOffsetY) * this.textSize;
        }

        if (align == QualeLinAlign.IzquierdaCentrado) {
            x -= width * 0.5f;
        }

        if (align == QualeLinAlign.DerechaCentrado) {
            x += width * 0.5f;
        }

        if (align == QualeLinAlign.SuperiorCentrado) {
            x -= (shadowdOffsetX) * this.textSize;
            // Top-centered puts the first row 1.5 character heights below the top edge.
            y += height * 0.5f - this.fontTexture.charHeight() * textSize * 1.5f;
        }



        if (palabras.size() > 1) {
            // Hay más de una palabra: repartimos el texto en líneas que quepan en el ancho.
            AGArrayList<AGBasicString> strings = new AGArrayList<AGBasicString>();
            AGBasicString linea = new AGBasicString("");

            int contador = 0;
            float longitudRealLinea = 0;

            for (int i = 0; i < palabras.size(); i++) {
                boolean saltoDeLinea = AGBasicString.compareStrings(palabras.get(i).get(), "\n");

                contador++;

                float longitudPalabra = getTextWidth(palabras.get(i).get(), fontTexture, textSize);
                longitudRealLinea += longitudPalabra;

                // Same greedy wrap as getParamOfQualeLin, plus a standalone "\n" word forces a
                // break. A "\n" right after a break adds an empty line, that is, a blank row.
                if (((longitudRealLinea >= width) && (linea.lengt() > 0)) || (saltoDeLinea)) {
                    //Añadimos una línea
                    longitudRealLinea = getTextWidth(palabras.get(i).get(), fontTexture, textSize);
                    contador = 0;
                    if (linea.lengt() > 0) {
                        linea.set(AGBasicString.cut(linea.get(), 0, linea.lengt() - 1));
                    }

                    strings.add(new AGBasicString(linea.get()));

                    linea.set("");
                }

                // The "\n" marker is never added to a line.
                if (saltoDeLinea == false) {
                    linea.set(AGBasicString.format("%@%@%@", linea.get(), palabras.get(i).get(), " "));
                    longitudRealLinea += getTextWidth(" ", fontTexture, textSize);

                    if (i == palabras.size() - 1) {
                        //Acaba el bucle. Añadimos una línea:
                        if (linea.lengt() > 0) {
                            linea.set(AGBasicString.cut(linea.get(), 0, linea.lengt() - 1));
                        }

                        strings.add(new AGBasicString(linea.get()));
                    }
                }
            }

            // Lines are spaced charHeight × textSize × heightSeparationRatio apart, and the first
            // is raised by half the total so the block is centered on y. With 3 lines and a step
            // of 20, they sit at y + 20, y and y − 20.
            float yActual = y + this.fontTexture.charHeight() * this.textSize * this.fontTexture.getSelectedFont().heightSeparationRatio * (strings.size() - 1) * 0.5f;

            for (int i = 0; i < strings.size(); i++) {
                // Alpha is taken from the color just set, so each line keeps that color's own
                // alpha.
                basicTextDraw(strings.get(i).get(), x, yActual - this.fontTexture.charHeight() * i * this.textSize * this.fontTexture.getSelectedFont().heightSeparationRatio, align, textColor.getAlpha(), rotacion);
            }
            
            AGTemplateFunctions.Delete(strings);
            AGTemplateFunctions.Delete(linea);
        } else {
            float yPos = y;
            // Single words (text with no spaces) aligned to the top, left or right are raised by
            // half a character height to match the multi-line layout.
            if ((align == QualeLinAlign.SuperiorCentrado) || (align == QualeLinAlign.Izquierda) || (align == QualeLinAlign.Derecha)) {
                yPos = y + this.fontTexture.charHeight() * this.textSize * 0.5f;
            }
            basicTextDraw(text, x, yPos, align, textColor.getAlpha(), rotacion);
        }
        
        AGTemplateFunctions.Delete(palabras);
        
        // Restores the caller's size and color so the shared fields are unchanged after drawing.
        this.textSize = oldTextSize;
        this.textColor.set(oldTextColor);
    }


    //strokeSize = tamano del stroke en pixeles
    public void drawStroke(String text, float x, float y, float strokeSize, float width, float height, float textSize, QualeLinAlign align, AGColor strokeColor, float shadowOffsetX, float shadowOffsetY, AGRotation rotacion) {
        //Pinto el stroke
        float size = strokeSize * 0.75f;
        // Four copies moved diagonally by ±0.75 × strokeSize outline the glyphs; strokeSize 4
        // gives offsets of ±3. Callers pass strokeSize already multiplied by textSize and draw the
        // main text afterwards.
        this.drawTextInRectFinalWithRotation(text, x - size, y - size, width, height, textSize, align, strokeColor, shadowOffsetX, shadowOffsetY, rotacion);
        this.drawTextInRectFinalWithRotation(text, x + size, y + size, width, height, textSize, align, strokeColor, shadowOffsetX, shadowOffsetY, rotacion);
        this.drawTextInRectFinalWithRotation(text, x - size, y + size, width, height, textSize, align, strokeColor, shadowOffsetX, shadowOffsetY, rotacion);
        this.drawTextInRectFinalWithRotation(text, x + size, y - size, width, height, textSize, align, strokeColor, shadowOffsetX, shadowOffsetY, rotacion);
    }


    public void addCharacters(String newText) {
        String charactersAdded = "";
        // Checks each character against the current character set by linear search. Because the
        // set is only extended after the loop, a new character repeated in newText is collected
        // once per occurrence.
        for (int i = 0; i < newText.length(); i++) {

            boolean encontrado = false;
            for (int j = 0; j < this.fontValuesStandard.get().length(); j++) {
                if (AGBasicString.compareStrings(AGBasicString.cut(newText, i, i + 1), AGBasicString.cut(this.fontValuesStandard.get(), j, j + 1))) {
                    encontrado = true;
                }
            }

            if (encontrado == false) {
                //Este caracter no lo tenemos en la fuente.
                //Se lo añadimos.
                charactersAdded = AGBasicString.concatenate(charactersAdded, AGBasicString.cut(newText, i, i + 1));

            }
        }

        //Tenemos una cadena con los nuevos caracteres a añadir.
        if (charactersAdded.length() > 0) {
            //Ańadimos nuevos caracteres a la fuente
            AG.log("AGFont", "Added characters: " + charactersAdded + " to fonts");
            this.fontValuesStandard.set(AGBasicString.concatenate(this.fontValuesStandard.get(), charactersAdded));

            // Only the new characters are passed, together with the extended character set, so the
            // texture gains their glyphs.
            fontTexture.reloadTextureAddingCharacters(charactersAdded);
        }
    }

    public String filteredString(String string, int limitString, String checkOff) {
        //Cambiamos los caracteres que no nos interesen.
        String filtered = this.fontValuesStandard.get();

        for (int i = 0; i < checkOff.length(); i++) {
            filtered = AGBasicString.removeCharacter(filtered, AGBasicString.cut(checkOff, i, i + 1));
        }
        
        String chain = "";
        
        if (string != null && string.length() > 0) {
	        for (int i = 0; i < string.length(); i++) {
	        	
	        	// limitString caps the output length, and -1 means no cap. With limit 3, "abcd"
	        	// gives "abc"; limit 0, or a negative other than -1, gives "". Characters not in
	        	// the allowed set are skipped and do not count toward the limit.
	        	if(chain.length() < limitString || limitString == -1){
		            String s = AGBasicString.cut(string, i, i + 1);
		
		            if (AGBasicString.containsString(filtered,s)) {
		                chain = AGBasicString.concatenate(chain,s);
		            }
	        	}
	        }
        }

        // Null or empty input gives "".
        return chain;
    }

   
    
    
}
