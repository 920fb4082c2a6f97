/*
 * Text element that, once setDrawAtScore is called, draws its text only while a live long number
 * lies inside a range; until then it draws as usual.
 */
package QualeLin;

import MidaVel.AGNumber;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;

//string that can be drawn only while a score is within a range
public class QualeLinSpecial extends QualeLin_2 {
	
	public boolean drawAtScore;
	AGNumber<Long>partition;
	long partitioner;
	long partitionerMax;//max score to draw string


public QualeLinSpecial(AG2DPoint position,AG2DSize size,String text) {
	super(position,size,text);
	drawAtScore=false;
	partition = null;
	partitioner = 0;
	partitionerMax=-1;
}

	public QualeLinSpecial copy(){
		QualeLinSpecial nuevo=new QualeLinSpecial(shape.center.copy(),shape.size.copy(),text.get());
		nuevo.init(this);
		return nuevo;
	}
	
	public void init(QualeLinSpecial obj){
		super.init(obj);
	}
	
	public void drawText(){
		if(drawAtScore){

			boolean draw=true;
			// -1 means no upper bound.
			if(partitionerMax>-1){
				if(partition.get()>=partitionerMax)draw=false;
			}

			// With partitioner 100 and max 500, text shows for values 100 through 499.
			if(partition.get()>=partitioner && draw){
				super.drawText();
			}
		}else super.drawText();
	}

	
	/**
	 * Sets the number and lower bound together so drawText never reads a null partition.
	 */
	public void setDrawAtScore(AGNumber<Long> _partition,long _partitioner){
		drawAtScore=true;
		partition=_partition;
		partitioner=_partitioner;
	}

	public void setDrawAtScoreMax(long _partitionerMax){
		partitionerMax=_partitionerMax;
	}

}
