package AGMath;

import BrabeRix.AG2DPoint;
import TormeNex.AGArrayList;

import java.util.Random;

// Static math helpers: random draws, rounding, angles and number abbreviation.
public class AGMath {

    private static final Random generator = new Random();

    private static final String[] letters = {"K", "M", "B", "T", "Q"};

    // Uniform integer in [min, max], both ends included.
    public static int random(int min, int max) {
        return min + generator.nextInt(max - min + 1);
    }

    // Uniform value in [min, max).
    public static float random(float min, float max) {
        return min + generator.nextFloat() * (max - min);
    }

    public static double randomd(double min, double max) {
        return min + generator.nextDouble() * (max - min);
    }

    public static int roundd(double v) {
        return (int) Math.round(v);
    }

    public static long roundl(double v) {
        return Math.round(v);
    }

    public static float rounddf(double v) {
        return (float) Math.round(v);
    }

    public static double rounddd(double v) {
        return Math.round(v);
    }

    public static float roundfBaja(double v) {
        return (float) Math.floor(v);
    }

    public static float rounddBaja(double v) {
        return (float) Math.floor(v);
    }

    public static float roundfAlza(double v) {
        return (float) Math.ceil(v);
    }

    public static double residuo(double a, double b) {
        return a % b;
    }

    // Thousands step: 0 under 1000, 1 for K, 2 for M, ... capped at the last letter.
    private static int letterStep(double v) {
        int step = 0;
        while (Math.abs(v) >= 1000 && step < letters.length) {
            v /= 1000;
            step++;
        }
        return step;
    }

    public static double reduceByLetterNumber(double v) {
        return v / Math.pow(1000, letterStep(v));
    }

    // "" under 1000, so the letter can always be appended.
    public static String reduceByLetterLetter(double v) {
        int step = letterStep(v);
        return step == 0 ? "" : letters[step - 1];
    }

    // Number with at most two decimals followed by its letter, e.g. 12500 gives "12.5K".
    public static String reduceByLetterComplete(double v) {
        double n = Math.floor(reduceByLetterNumber(v) * 100) / 100;
        String number = n == Math.floor(n) ? String.valueOf((long) n) : String.valueOf(n);
        return number + reduceByLetterLetter(v);
    }

    public static float maxFloat(float a, float b) {
        return Math.max(a, b);
    }

    public static float minFloat(float a, float b) {
        return Math.min(a, b);
    }

    // Angle of (x, y) from the x axis, counter-clockwise, in [0, 2PI).
    public static float angleOfVectorInRadians(float x, float y) {
        double a = Math.atan2(y, x);
        if (a < 0) a += 2 * Math.PI;
        return (float) a;
    }

    // Same angle in degrees, in [0, 360).
    public static float angleOfVectorInAngles(float x, float y) {
        return (float) Math.toDegrees(angleOfVectorInRadians(x, y));
    }

    public static float radiansToVectorX(double r) {
        return (float) Math.cos(r);
    }

    public static float radiansToVectorY(double r) {
        return (float) Math.sin(r);
    }

    public static float angleToRadians(float deg) {
        return (float) Math.toRadians(deg);
    }

    public static float cosf(float r) {
        return (float) Math.cos(r);
    }

    public static float sinf(float r) {
        return (float) Math.sin(r);
    }

    public static double elevarNumeroA(double base, double exp) {
        return Math.pow(base, exp);
    }

    public static float elevarNumeroAf(double base, double exp) {
        return (float) Math.pow(base, exp);
    }

    public static boolean isHorizontal(float width, float height) {
        return width > height;
    }

    // Appends count new points from "from" to "to" swinging sideways on a sine wave of "periods"
    // cycles; the swing goes from amplitudeStart to amplitudeEnd, side 1 starts to the right.
    public static void waveSinePoints(AGArrayList<AG2DPoint> points, AG2DPoint from, AG2DPoint to, float amplitudeStart, float periods, float side, float amplitudeEnd, int count) {
        float ux = AG2DPoint.vectorUnitariXFloats(from.x, from.y, to.x, to.y);
        float uy = AG2DPoint.vectorUnitariYFloats(from.x, from.y, to.x, to.y);
        float px = AG2DPoint.perpendicularDerechaX(ux, uy);
        float py = AG2DPoint.perpendicularDerechaY(ux, uy);
        for (int i = 0; i < count; i++) {
            float t = count > 1 ? (float) i / (count - 1) : 1;
            float amplitude = amplitudeStart + (amplitudeEnd - amplitudeStart) * t;
            float offset = side * amplitude * (float) Math.sin(2 * Math.PI * periods * t);
            points.add(AG2DPoint.AG2DPointMake(from.x + (to.x - from.x) * t + px * offset, from.y + (to.y - from.y) * t + py * offset));
        }
    }
}
