package net.AddiktiveGames.androidengine;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import android.content.Intent;
import android.content.SharedPreferences;

import ElveVik.ElveVik_2;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the game under Robolectric and lets a user act on it. Commands (stdin when started by main, or the
 * system property game.script with ';' between commands): tap x y | drag x1 y1 x2 y2 | back | pause | resume | frames N | show | buttons | quit.
 * Coordinates are screen pixels, y down. After each command it prints the activities started and what the screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost
{
    public static void main(String[] args)
    {
        // Only main reads stdin: under surefire (mvn test -Dtest=GameHost) stdin belongs to the runner.
        System.setProperty("game.stdin", "true");
        Result r = JUnitCore.runClasses(GameHost.class);
        for (Failure f : r.getFailures()) System.out.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception
    {
        // game.prefs ("key=value;..."): the saved data the game starts from, as a returning player's.
        // Values: 45L a long, 2 an int, true/false a boolean, 1.5f a float, 1.5d a double (as AGInformationManager keeps it), else text.
        SharedPreferences.Editor prefs = RuntimeEnvironment.getApplication().getSharedPreferences(ElveVik_2.PREFS_NAME, 0).edit();
        for (String kv : System.getProperty("game.prefs", "").split(";"))
        {
            if (!kv.contains("=")) continue;
            String k = kv.substring(0, kv.indexOf('=')).trim(), v = kv.substring(kv.indexOf('=') + 1).trim();
            if (v.matches("-?\\d+L")) prefs.putLong(k, Long.parseLong(v.substring(0, v.length() - 1)));
            else if (v.matches("-?\\d+")) prefs.putInt(k, Integer.parseInt(v));
            else if (v.equals("true") || v.equals("false")) prefs.putBoolean(k, Boolean.parseBoolean(v));
            else if (v.matches("-?[\\d.]+f")) prefs.putFloat(k, Float.parseFloat(v));
            else if (v.matches("-?[\\d.]+d")) prefs.putLong(k, Double.doubleToRawLongBits(Double.parseDouble(v)));
            else prefs.putString(k, v);
        }
        prefs.commit();
        GameHarness g = new GameHarness().start();
        System.out.println("started: " + g.describe());
        System.out.println(g.runUntilLoaded(2000) ? "loaded: " + g.describe() : "still loading: " + g.describe());

        String script = System.getProperty("game.script", Boolean.getBoolean("game.stdin") ? null : "");
        BufferedReader in = script == null ? new BufferedReader(new InputStreamReader(System.in)) : null;
        String[] lines = script == null ? null : script.split("[;\n]");
        int next = 0;
        while (true)
        {
            String line;
            if (in != null)
            {
                System.out.print("> ");
                System.out.flush();
                line = in.readLine();
            }
            else line = next < lines.length ? lines[next++] : null;
            if (line == null) break;
            String[] w = line.trim().split("\\s+");
            if (w[0].isEmpty()) continue;
            if (in == null) System.out.println("> " + line.trim());
            try
            {
                switch (w[0])
                {
                    case "tap": g.tap(f(w[1]), f(w[2])); break;
                    case "drag": g.drag(f(w[1]), f(w[2]), f(w[3]), f(w[4])); break;
                    case "back": g.back(); break;
                    case "pause": g.pause(); break;
                    case "resume": g.resume(); break;
                    case "frames": g.frames(Integer.parseInt(w[1])); break;
                    case "show": break;
                    case "buttons": System.out.print(g.buttons()); break;
                    case "quit": return;
                    default: System.out.println("commands: tap x y | drag x1 y1 x2 y2 | back | pause | resume | frames N | show | buttons | quit");
                }
            }
            catch (ArrayIndexOutOfBoundsException | NumberFormatException e)
            {
                System.out.println("bad arguments: " + line.trim());
            }
            g.frames(5);
            for (Intent i; (i = shadowOf(g.activity).getNextStartedActivity()) != null; ) System.out.println("started activity: " + i.toUri(0));
            System.out.println(g.describe());
        }
    }

    static float f(String s) { return Float.parseFloat(s); }
}
