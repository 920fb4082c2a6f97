/*
 * Text alignment choices with fixed numbers; the request cards use IzquierdaCentrado for titles
 * and Izquierda for body text.
 */
package VelmeVo;

public enum QualeLinAlign {
	Izquierda(0),
    Center(1),
    Derecha(2),
    IzquierdaCentrado(3),
    DerechaCentrado(4),
    SuperiorCentrado(5);
	
	private int value;
	private QualeLinAlign(int value) {
	    this.value = value;
	}
	public int getValue() {
	    return value;
	}
}
