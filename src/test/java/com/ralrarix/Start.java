package com.ralrarix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): the stand-in server up, the manifest's launcher started under Robolectric, and
 * what its first screen shows printed. Run with `mvn -B -ntp test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start extends AppTestBase {

    @Test
    public void launcher() {
        LoginActivity first = launch();
        System.out.println("== " + first.getTitle() + " (" + first.getClass().getSimpleName() + ") ==");
        print(first.getWindow().getDecorView());
    }

    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof EditText) {
            System.out.println("[" + v.getClass().getSimpleName() + " " + ((EditText) v).getHint() + "] " + ((EditText) v).getText());
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println((v.isClickable() ? "[" + v.getClass().getSimpleName() + "] " : "") + ((TextView) v).getText());
        } else if (v.hasOnClickListeners()) {
            System.out.println("[" + v.getClass().getSimpleName() + ": " + texts(v).trim().replace('\n', ' ') + "]");
            return;
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
