/*
 * Drives the app from a script: it launches the game through AppTest.startGame, then for each line
 * advances the main looper, clicks a dialog button, or calls the public static PluginAPI method
 * matched by reflection. After each step it runs posted work and prints the new log lines, so the
 * output interleaves the echoed call, its return value, callback prints and the app's logs.
 */
package com.quavoto.plugins;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Vibrator;

import com.quavoto.plugins.callbacks.BooleanResultCB;
import com.quavoto.plugins.callbacks.StringResultCB;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Starts the app and plays the game engine: each line of the file named by -Dcalls is a PluginAPI
 * call, "method arg ...", where "cb" stands for a callback that prints what it gets. "press
 * confirm" / "press cancel" press a button of the dialog on screen; "wait N" lets N seconds pass.
 */
public class AppStart extends AppTest {
    /**
     * Index of the next log entry to print; it keeps advancing across the whole run, so each entry
     * prints once.
     */
    private int printed;

    @Test
    public void run() throws Exception {
        startGame();
        printLog();
        // Without -Dcalls, calls.txt in the working directory is read.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "calls.txt")))) {
            String[] words = line.trim().split("\\s+");
            // A blank line splits into one empty word, so blank lines are skipped here along with
            // # comments.
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            if (words[0].equals("wait")) {
                // Advances the looper clock N seconds, firing delayed posts such as waitForSeconds
                // callbacks.
                idle(Integer.parseInt(words[1]));
            } else if (words[0].equals("press")) {
                // Takes the most recent dialog; any word other than confirm presses the negative
                // button.
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                dialog.getButton(words[1].equals("confirm") ? DialogInterface.BUTTON_POSITIVE
                        : DialogInterface.BUTTON_NEGATIVE).performClick();
                // Runs what the click posted without moving the clock.
                idle(0);
                System.out.println("  dialog showing: " + dialog.isShowing()
                        + ", process killed: " + ShadowProcess.wasKilled(android.os.Process.myPid()));
            } else {
                System.out.println("  returned: " + call(words));
                idle(0);
                if (words[0].equals("vibrate")) {
                    Vibrator vibrator = RuntimeEnvironment.getApplication().getSystemService(Vibrator.class);
                    System.out.println("  vibrating: " + shadowOf(vibrator).isVibrating());
                } else if (words[0].equals("exitGame")) {
                    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                    System.out.println("  dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
                }
            }
            printLog();
        }
    }

    private static Object call(String[] words) throws Exception {
        for (Method method : PluginAPI.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            // Methods match by name and argument count only, so among overloads with equal counts
            // the first one getMethods yields is called, and that order is not fixed.
            if (!method.getName().equals(words[0]) || types.length != words.length - 1) {
                continue;
            }
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                String word = words[i + 1];
                // Only int is parsed; any other plain parameter gets the raw word, so "vibrate
                // 200" passes 200 and "sendEvent levelUp {\"lv\":3}" passes two strings, and no
                // argument can hold a space.
                if (types[i] == int.class) {
                    args[i] = Integer.parseInt(word);
                } else if (types[i] == BooleanResultCB.class) {
                    args[i] = (BooleanResultCB) state -> System.out.println("  cb: " + state);
                } else if (types[i] == StringResultCB.class) {
                    args[i] = (StringResultCB) result -> System.out.println("  cb: \"" + result + "\"");
                } else {
                    args[i] = word;
                }
            }
            // Null receiver, so only static methods work; an exception inside the method arrives
            // wrapped in InvocationTargetException and ends the run.
            return method.invoke(null, args);
        }
        throw new NoSuchMethodException(String.join(" ", words));
    }

    /** Prints the app's log lines written since the last call. */
    private void printLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; printed < logs.size(); printed++) {
            ShadowLog.LogItem item = logs.get(printed);
            System.out.println("  log " + item.tag + ": " + item.msg);
        }
    }
}
