/*
 * Base for Robolectric tests that drive the app from LoginActivity through its screens against a
 * server object started before each test. startHost resets that server and the app-wide static
 * state, grants permissions, feeds a GPS fix and mounts storage, so screens behave as they would
 * on a device. stopHost cancels queued Volley requests. The helpers poll the main looper until a
 * condition holds (waitFor), build the activity the app last asked for (follow), read toasts and
 * alert dialogs, and find or tap views by their visible text.
 */
package com.ralrarix;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.RequestQueue;
import com.norvalia.AppController;
import com.ralrarix.standin.StandInServer;
import com.squareup.picasso.PicassoProvider;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app as a user would, from the launcher, against the stand-in server. The device's part
 * (permissions granted, a location fix, Picasso's content provider) is set up as a phone would have it.
 */
public abstract class AppTestBase {
    /**
     * Set anew in startHost before each test; tests read member records from it to check what a
     * request changed.
     */
    protected StandInServer server;

    @Before
    public void startHost() throws ReflectiveOperationException {
        server = StandInServer.start();
        // a fresh process: the local broadcast manager holds no receiver of an earlier test's screens
        java.lang.reflect.Field lbm = LocalBroadcastManager.class.getDeclaredField("mInstance");
        lbm.setAccessible(true);
        lbm.set(null, null);
        server.reset();
        // a fresh process: the one-time start-up sync runs again
        BaseActivity.required = BaseActivity.required1 = true;
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, so no screen stops to ask for them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.POST_NOTIFICATIONS);
        ShadowLocationManager lm = shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE));
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.6139);
        fix.setLongitude(77.2090);
        fix.setAccuracy(12f);
        fix.setTime(System.currentTimeMillis());
        // The fix becomes the GPS provider's latest location, with 12 metres accuracy and stamped
        // with the current time.
        lm.simulateLocation(fix);
        Robolectric.setupContentProvider(PicassoProvider.class);
        // a device with its shared storage mounted (the pictures folder under DCIM)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Starts the test with no toast recorded, so the first toast check sees only this test's
        // toasts.
        ShadowToast.reset();
    }

    /** Answers still on their way belong to this test: cancelled, so that they do not reach the next one. */
    @After
    public void stopHost() {
        // The controller is null if no request was ever made; the filter matches every request, so
        // all pending ones are cancelled.
        if (AppController.getInstance() != null) AppController.getInstance().getRequestQueue().cancelAll((RequestQueue.RequestFilter) r -> true);
    }

    public static void waitFor(String what, BooleanSupplier done) {
        // Polls up to 750 times with a 20 ms sleep, about 15 seconds plus idling time, running
        // posted main-thread work each round. A final idle and check follow, so a condition met on
        // the last round still passes.
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Starts the activity the app asked for last, checking its class. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Class<T> cls) {
        // A one-element array lets the lambda keep the intent it finds.
        Intent[] next = new Intent[1];
        waitFor(cls.getSimpleName() + " to start", () -> {
            Intent i;
            // Drains every started-activity intent and keeps the last one for this class, so older
            // intents for other screens are discarded as well.
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) next[0] = i;
            }
            return next[0] != null;
        });
        // setup runs create, start and resume, so the views exist when the test reads them.
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    public static LoginActivity launch() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Types the user id and password on the login screen and taps the login button. */
    public static void submitLogin(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.etusername)).setText(user);
        ((EditText) login.findViewById(R.id.edtpassword)).setText(password);
        ShadowToast.reset();
        login.findViewById(R.id.btn).performClick();
    }

    /** From the launcher to the home page; the OTP asked after the first login is read as the SMS would carry it. */
    public HomePage loginToHome(String mobile, String password) {
        LoginActivity login = launch();
        submitLogin(login, mobile, password);
        // Either the OTP dialog fragment appears or an activity start is queued; peek leaves the
        // intent in place for follow to take.
        waitFor("the login answer", () -> login.getFragmentManager().findFragmentByTag("dialog") != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        LoginOTP otp = (LoginOTP) login.getFragmentManager().findFragmentByTag("dialog");
        // With no dialog, no OTP was asked and the login went straight to an activity start.
        if (otp != null) {
            ((EditText) otp.getDialog().findViewById(R.id.otp)).setText(server.lastOtp(mobile));
            otp.getDialog().findViewById(R.id.btnAccept).performClick();
        }
        HomePage home = follow(HomePage.class);
        awaitAnswers();
        return home;
    }

    /** Waits until every request the app has sent through Volley is answered and handled (e.g. the start-up sync). */
    public static void awaitAnswers() {
        waitFor("the answers", () -> {
            int[] pending = {0};
            // cancelAll only visits each queued request here: the filter counts it and returns
            // false, so nothing is cancelled, and a count of zero means every answer has been
            // handled.
            AppController.getInstance().getRequestQueue().cancelAll((RequestQueue.RequestFilter) r -> pending[0]++ < 0);
            return pending[0] == 0;
        });
    }

    public static String toast() {
        // Null when no toast has been shown since the last reset.
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    public static void waitForToast(String what) {
        waitFor(what, () -> toast() != null);
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Runs the action (a tap) and waits for the AlertDialog it brings up; returns the dialog's message. */
    public static String alertAfter(String what, Runnable action) {
        ShadowAlertDialog.reset();
        ShadowToast.reset();
        action.run();
        // Stops on either an alert or a toast, so an unexpected toast fails at once with its text
        // in the message instead of timing out.
        waitFor(what, () -> ShadowAlertDialog.getLatestAlertDialog() != null || toast() != null);
        assertNotNull("toast instead of " + what + ": " + toast(), ShadowAlertDialog.getLatestAlertDialog());
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Opens the settings sheet of the home page (the "more" image) and taps the tile with this label. */
    public static void tapSetting(HomePage home, String label) {
        home.findViewById(R.id.more).performClick();
        Dialog sheet = latestDialog();
        // Idling lets the sheet lay out its tiles before the label is searched.
        shadowOf(Looper.getMainLooper()).idle();
        tap(sheet.getWindow().getDecorView(), label);
    }

    /** Every text shown in a view tree, in order. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // Hidden views and their children are skipped; each non-empty TextView text is added with
        // a newline, a parent's before its children's.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    /** Taps the visible view showing this text (a home tile's label, a button). */
    public static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows \"" + text + "\"", v);
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        // contentEquals matches the whole text exactly; the first match in depth-first order wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }
}
