/*
 * Walks the app as a user starting it would see it, one screen at a time. It builds each activity
 * from the intent the previous one started, prints the visible text of those still open, and moves
 * on until no further activity is started.
 */
package com.velvador.xg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the server replacement, then the app from its manifest's launcher activity in Robolectric;
 * prints what the screen shows. Run: bash build.sh test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Harness.startServer();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            Harness.waitFor(() -> true);
            if (!activity.isFinishing()) {
                System.out.println("== " + activity.getClass().getSimpleName());
                print(activity.getWindow().getDecorView());
            }
            // Only the first started intent is followed, and null ends the loop; screens that
            // finished during setup are not printed, but their started intent is still followed.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /**
     * Prints depth-first, and a view that is not VISIBLE hides its whole subtree. An empty
     * EditText prints its hint in brackets, for example "[name]", or "[null]" when it has no hint.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText) {
                text = "[" + ((EditText) view).getHint() + "]";
            }
            if (text != null && text.length() > 0) {
                System.out.println(text);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
