/*
 * Measures the time between frames, clamps it, then scales it by timeSpeed.
 * timeThisFrameNoModified keeps the clamped value before the speed scaling. The first update
 * measures from the time given to the constructor.
 */
package IxreVio;

public class AGFrameCounter
{
    double timeToSecond;
    int frames = 0;

    public double timeThisFrame = 0;
    public double timeThisFrameNoModified = 0;
    double previousTime;
    public float timeSpeed;
    public long totalFrameCounter;

    public AGFrameCounter(double vtime)
    {
        previousTime = vtime;
        totalFrameCounter = 0;
        timeSpeed = 1.0f;
    }
    public void update(double vtime)
    {
        timeThisFrame = (vtime - previousTime);
        previousTime = vtime;

        // The bounds are float literals, so they hold the nearest float values to 0.12 and 0.005.
        // A 0.5 s gap is clamped to about 0.12, and with timeSpeed 2 the result is about 0.24.
        final double maxDelta = 0.12f;
        final double minDelta = 0.005f;

        if(timeThisFrame > maxDelta)
            timeThisFrame = maxDelta;

        if(timeThisFrame < minDelta)
            timeThisFrame = minDelta;

        timeThisFrameNoModified = timeThisFrame;

        timeThisFrame *= timeSpeed;
    }
    public void changeTimeSpeed(float valor)
    {
        timeSpeed = valor;
    }

}
