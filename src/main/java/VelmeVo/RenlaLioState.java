/*
 * Five states whose values run from 1 to 5, one above their ordinals.
 */
package VelmeVo;

public enum RenlaLioState
{
    Null(1),
    Close(2),
    Next(3),
    Previous(4),
    Pause(5);

    private int value;

    private RenlaLioState(int value)
    {
        this.value=value;
    }

    public int getValue()
    {
        return value;
    }
}
