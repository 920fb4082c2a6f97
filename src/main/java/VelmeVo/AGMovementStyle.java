/*
 * Three movement easing choices, each with a fixed number returned by getValue.
 */
package VelmeVo;

public enum AGMovementStyle {
    Constant(0),
    FastToSlow(1),
    SlowToFast(2);
	private int value;
	private AGMovementStyle(int value) {
	    this.value = value;
	}
	public int getValue() {
	    return value;
	}
}
