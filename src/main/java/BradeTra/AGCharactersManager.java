/*
 * Owns one AGGameArray of characters. initCharactersForGame creates and initializes it, update and
 * draw pass each frame on to it, and deleteAll releases it and sets the field to null. draw and
 * update use the array with no null check, so they need initCharactersForGame first and must not
 * run after deleteAll.
 */
package BradeTra;

import TormeNex.AGGameArray;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import RalvoTix.AGTexture;

public class AGCharactersManager
{
    public AGGameArray characters;
    
    public AGCharactersManager()
    {
        this.characters = null;
    }
    
    public void deleteAll()
    {
        if(this.characters != null)
        {
            AGTemplateFunctions.Delete(this.characters);
        }
        // Clearing the field after Delete makes a repeated deleteAll do nothing, and makes
        // fixElementsByOrientationChange skip the array.
        this.characters = null;
    }
    
    public void initCharactersForGame()
    {
        //inicializar array
        this.characters = new AGGameArray(null, false, true);
        this.characters.init(true, false, false, true, false, false, false);
    }
    
    public void draw(AGTexture lastTexture)
    {
        AG.EM().DM().drawWithTexture(lastTexture);
        this.characters.drawArray(true);
    }
    
    public void update(double deltaT)
    {
        this.characters.update(deltaT);
    }
    
    public void fixElementsByOrientationChange(float relationRotationScaleW, float relationRotationScaleH, float scaleW, float scaleH)
    {
        if(this.characters != null)
        {
            this.characters.fixArrayPositionsByOrientationChange(relationRotationScaleW, relationRotationScaleH, scaleW, scaleH);
        }
    }
}
