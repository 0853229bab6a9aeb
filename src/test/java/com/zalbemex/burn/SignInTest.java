/*
 * Drives sign-in, registration and password recovery through the real activities under
 * Robolectric, against the backend object inherited from AppTestCase, whose configuration and
 * member data the tests edit. Each flow moves one screen at a time: a screen is built from the
 * Intent its predecessor started, a button is clicked, and then either the message of the next
 * AlertDialog or the next started Intent is checked. The static helpers share no state, and
 * StartTest and WorkoutsTest keep their own similar helpers. Tests change the configuration before
 * they call startSignedOut for the screen that should see the change.
 */
package com.zalbemex.burn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbemex.burn.activities.BasicInfoActivity;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.ForgotPasswordActivity;
import com.zalbemex.burn.activities.LoginActivity;
import com.zalbemex.burn.activities.OathRegistrationActivity;
import com.zalbemex.burn.fragments.SettingsFragment;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.CreateABCAccountParser;
import com.zalbemex.burn.utils.Utility;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Signing in against the backend stand-in; the sample studio uses ABC Financial ("2"). */
public class SignInTest extends AppTestCase {

    /**
     * A signed-out DashboardActivity finishes itself and starts the login screen. This waits for
     * that finish, then builds LoginActivity from the Intent the dashboard started, and start
     * checks that the Intent really targets it.
     */
    private LoginActivity startSignedOut() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitUntil(dashboard::isFinishing);
        return start(LoginActivity.class, shadowOf(dashboard).getNextStartedActivity());
    }

    private void useSystem(String schedulingSystemId) {
        // Switches the configuration's SCHEDULINGSYSTEMID. Besides the default, these tests use
        // "1" and "11", and each gives the register and forgot-password screens a different flow.
        backend.data().configuration().addProperty("SCHEDULINGSYSTEMID", schedulingSystemId);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Fails with both class names if the Intent targets another screen, before anything is
        // built from it. A null component throws here as well.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the action and returns the message of the dialog that it brings up. */
    static String dialogAfter(Runnable action) {
        // Taken before the action, so that a dialog left over from an earlier step is not mistaken
        // for the new one.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        action.run();
        waitUntil(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // ProgressDialog extends AlertDialog, so without this check a loading spinner shown
            // while a request runs would be returned before the answering dialog appears.
            return dialog != null && dialog != before && !(dialog instanceof ProgressDialog);
        });
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static void ok() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the positive button posted, such as starting the
        // next screen, so the caller can read the started Intent straight away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static Intent started(Activity activity) {
        // peek leaves the Intent queued while the test waits. getNextStartedActivity then removes
        // it, so a second call only sees a later start.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static String logIn(LoginActivity login, String user, String password) {
        type(login, R.id.edt_user_name, user);
        type(login, R.id.edt_password, password);
        // Returns the message of the dialog the login answers with. The tests use it for the
        // failing cases, and logInAs covers success.
        return dialogAfter(() -> login.findViewById(R.id.btn_login).performClick());
    }

    private void logInAs(LoginActivity login, String user, String password, String profileId) {
        type(login, R.id.edt_user_name, user);
        type(login, R.id.edt_password, password);
        login.findViewById(R.id.btn_login).performClick();
        // Success is recognised by a started DashboardActivity plus three saved preferences: the
        // member's profile id, the sign-in marker set to "done", and class reminders switched on.
        assertEquals(DashboardActivity.class.getName(), started(login).getComponent().getClassName());
        assertEquals(profileId, Utility.getSharedPrefStringData(login, "PROFILE_ID"));
        assertEquals("done", Utility.getSharedPrefStringData(login, "iSAppSignInOrSignup"));
        assertTrue(Utility.getSharedPrefBooleanData(login, SettingsFragment.CLASS_REMINDERS));
    }

    @Test
    public void logInChecksTheFieldsAndThePassword() {
        LoginActivity login = startSignedOut();
        assertEquals("Please enter your username.", logIn(login, "", "Secret123"));
        // A username made only of spaces counts as empty, and the same holds for the password on
        // the next line.
        assertEquals("Please enter your username.", logIn(login, "   ", "Secret123"));
        assertEquals("Please enter your password.", logIn(login, "annarcher", "  "));
        // This password differs from the right one only in letter case, so the check is
        // case-sensitive.
        assertEquals("Login failed. Please try again.", logIn(login, "annarcher", "secret123"));
        // None of the four failures starts a screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        logInAs(login, "annarcher", "Secret123", "1001");
    }

    /**
     * Register first asks a question in a dialog, and button picks the answer: btn_cancel for no
     * and btn_register for yes in these tests. Returns the started Intent, or null when the answer
     * shows a dialog instead.
     */
    private Intent answerAbc(LoginActivity login, int button) {
        login.findViewById(R.id.btn_register).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void abcFinancialRegisterAnswerNoFollowsThePlan() {
        // With no ABCPLANID, answering no opens the basic-info form with the username field shown
        // and the configuration passed along as an extra.
        BasicInfoActivity info = start(BasicInfoActivity.class, answerAbc(startSignedOut(), R.id.btn_cancel));
        assertEquals(View.VISIBLE, info.findViewById(R.id.edt_user_name).getVisibility());
        assertTrue(info.getIntent().getSerializableExtra("configuration") != null);

        // A plan id holding a web address turns the no answer into an ACTION_VIEW Intent for that
        // address.
        backend.data().configuration().addProperty("ABCPLANID", "https://example.com/join");
        Intent web = answerAbc(startSignedOut(), R.id.btn_cancel);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.com/join", web.getDataString());

        // An empty plan id starts nothing and tells the member to phone the front desk. The Intent
        // answerAbc returns is ignored here.
        backend.data().configuration().addProperty("ABCPLANID", "");
        LoginActivity login = startSignedOut();
        assertEquals("Please contact the front desk at 555-0199 to register.", dialogAfter(() -> answerAbc(login, R.id.btn_cancel)));

        // A plan id that is not an address behaves the same way.
        backend.data().configuration().addProperty("ABCPLANID", "BASIC");
        backend.data().configuration().addProperty("SHOWREGISTERBUTTON", false);
        LoginActivity closed = startSignedOut();
        // Under the default system the register button stays visible even with SHOWREGISTERBUTTON
        // false. StartTest shows it hidden under system "1".
        assertEquals(View.VISIBLE, closed.findViewById(R.id.btn_register).getVisibility());
        assertEquals("Please contact the front desk at 555-0199 to register.", dialogAfter(() -> answerAbc(closed, R.id.btn_cancel)));
        assertNull(shadowOf(closed).getNextStartedActivity());
    }

    /**
     * Each call clicks register again, so the email is typed into a fresh dialog every time.
     */
    private void submitEmail(LoginActivity login, String email) {
        login.findViewById(R.id.btn_register).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_email)).setText(email);
        dialog.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void motionSoftRegisterChecksTheEmailAndOtherSystemsRegisterAtOnce() {
        // System "11" asks for an email before registering, and what happens next depends on what
        // the backend knows of that address.
        useSystem("11");
        LoginActivity login = startSignedOut();
        submitEmail(login, "");
        assertEquals("Enter email id", ShadowToast.getTextOfLatestToast());
        submitEmail(login, "ben@example.com");
        // The email of a member who has no login leads to OathRegistrationActivity, flagged with
        // isFromMoso and with the email already filled in.
        Intent code1 = started(login);
        assertTrue(code1.getBooleanExtra("isFromMoso", false));
        OathRegistrationActivity oath = start(OathRegistrationActivity.class, code1);
        assertEquals("ben@example.com", ((TextView) oath.findViewById(R.id.edt_email)).getText().toString());
        // An email that already has a login gets a dialog naming the address and asking the member
        // to log in.
        assertEquals("You already have a login for ann@example.com. Please log in.",
                dialogAfter(() -> submitEmail(login, "ann@example.com")));
        submitEmail(login, "new@example.com");
        BasicInfoActivity info = start(BasicInfoActivity.class, started(login));
        // An unknown email opens the basic-info form with the username field hidden, unlike the no
        // answer under the default system.
        assertEquals(View.GONE, info.findViewById(R.id.edt_user_name).getVisibility());
        // Without a kept configuration a member who isn't found may still register.
        Utility.removeSharedPrefData(login, "CONFIGURATION_RESPONSE");
        // Built without an Intent, after the saved configuration has been removed.
        LoginActivity bare = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submitEmail(bare, "new@example.com");
        start(BasicInfoActivity.class, started(bare));

        // System "1" skips both the question and the email dialog, so register opens the form at
        // once.
        useSystem("1");
        LoginActivity mindbody = startSignedOut();
        mindbody.findViewById(R.id.btn_register).performClick();
        start(BasicInfoActivity.class, shadowOf(mindbody).getNextStartedActivity());
    }

    /**
     * The forgot line is a single Spanned text with one ClickableSpan per link. link picks a span
     * by its place in the array that getSpans returns.
     */
    private ForgotPasswordActivity openForgot(LoginActivity login, int link) {
        TextView links = login.findViewById(R.id.tv_forgot_password);
        ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class)[link].onClick(links);
        return start(ForgotPasswordActivity.class, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordAndUsernameFromTheLoginLinks() {
        LoginActivity login = startSignedOut();
        // Link 1 asks for both email and username, with the username frame shown.
        ForgotPasswordActivity forgot = openForgot(login, 1);
        assertEquals(View.VISIBLE, forgot.findViewById(R.id.fl_user_name).getVisibility());
        assertEquals("Please enter your email.", dialogAfter(() -> forgot.findViewById(R.id.btn_retrieve).performClick()));
        // This address fails the format check: its tick stays hidden and retrieve reports it.
        type(forgot, R.id.edt_user_email, "ann@example");
        assertEquals(View.GONE, forgot.findViewById(R.id.iv_tick_user).getVisibility());
        assertEquals("Please enter a valid email.", dialogAfter(() -> forgot.findViewById(R.id.btn_retrieve).performClick()));
        type(forgot, R.id.edt_user_email, "ann@example.com");
        type(forgot, R.id.edt_user_name, "annarcher");
        assertEquals(View.VISIBLE, forgot.findViewById(R.id.iv_tick_user).getVisibility());
        assertEquals(View.VISIBLE, forgot.findViewById(R.id.iv_tick_username).getVisibility());
        String sent = dialogAfter(() -> forgot.findViewById(R.id.btn_retrieve).performClick());
        // Only the start and the end of the message are fixed, and the middle is not checked.
        assertTrue(sent, sent.startsWith("We have sent a temporary password to ann@example.com") && sent.endsWith("at 555-0100."));
        // The password stored in the backend for member 1001 has been replaced.
        assertFalse("Secret123".equals(backend.data().member("1001").get("password").getAsString()));
        ok();
        // Dismissing the sent message returns to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(forgot).getNextStartedActivity().getComponent().getClassName());

        // Link 0 asks for the email only.
        ForgotPasswordActivity username = openForgot(login, 0);
        assertEquals(View.GONE, username.findViewById(R.id.fl_user_name).getVisibility());
        type(username, R.id.edt_user_email, "nobody@example.com");
        assertEquals("We found no member with the email nobody@example.com. Please call the studio at 555-0100.",
                dialogAfter(() -> username.findViewById(R.id.btn_retrieve).performClick()));
        ok();
        // After a not-found answer, confirming the dialog leaves the screen where it is.
        assertNull(shadowOf(username).getNextStartedActivity());
        type(username, R.id.edt_user_email, "ann@example.com");
        assertTrue(dialogAfter(() -> username.findViewById(R.id.btn_retrieve).performClick()).startsWith("We have sent your username"));

        useSystem("11");
        ForgotPasswordActivity barcode = openForgot(startSignedOut(), 0);
        // Under system "11", link 0 asks for a barcode next to the email, reusing the username
        // field with a Barcode hint.
        assertEquals(View.VISIBLE, barcode.findViewById(R.id.fl_user_name).getVisibility());
        assertEquals("Barcode", ((EditText) barcode.findViewById(R.id.edt_user_name)).getHint().toString());
        useSystem("1");
        ForgotPasswordActivity emailOnly = openForgot(startSignedOut(), 0);
        // Under system "1", link 0 starts the password flow, as its FORGOT_TYPE extra shows, and
        // asks for the email only.
        assertEquals("FORGOT_PASSWORD", emailOnly.getIntent().getStringExtra("FORGOT_TYPE"));
        assertEquals(View.GONE, emailOnly.findViewById(R.id.fl_user_name).getVisibility());
    }

    @Test
    public void registerANewMemberThenLogIn() {
        useSystem("1");
        LoginActivity login = startSignedOut();
        login.findViewById(R.id.btn_register).performClick();
        BasicInfoActivity info = start(BasicInfoActivity.class, shadowOf(login).getNextStartedActivity());
        assertEquals("Please enter your first name.", dialogAfter(() -> info.findViewById(R.id.btn_submit).performClick()));
        type(info, R.id.edt_first_name, "Cy");
        type(info, R.id.edt_last_name, "Cole");
        type(info, R.id.edt_email, "ann@example.com");
        // The email is not checked against existing members while a field is missing, so an email
        // that is already used still gets the missing-password message first.
        assertEquals("Please enter your password.", dialogAfter(() -> info.findViewById(R.id.btn_submit).performClick()));
        type(info, R.id.edt_password, "Pass1234");
        assertTrue(dialogAfter(() -> info.findViewById(R.id.btn_submit).performClick()).contains("already exists"));
        type(info, R.id.edt_email, "cy@example.com");
        // The welcome names the first name and the home location, and the email then serves as the
        // username.
        assertEquals("Welcome, Cy! Your account is created, with Downtown as your home location. Log in with cy@example.com.",
                dialogAfter(() -> info.findViewById(R.id.btn_submit).performClick()));
        ok();
        // A JSON answer gives its own status and message.
        Model refused = new CreateABCAccountParser().parseResponse("{\"status\": false, \"message\": \"Closed today.\"}", info);
        assertFalse(refused.isSuccess());
        assertEquals("Closed today.", refused.getMessage());
        LoginActivity again = start(LoginActivity.class, shadowOf(info).getNextStartedActivity());
        // The new member's profile id is read back from the backend, because the test never sets
        // it.
        logInAs(again, "cy@example.com", "Pass1234", backend.data().memberByEmail("cy@example.com").get("profileid").getAsString());
    }

    @Test
    public void createALoginForAnExistingMember() {
        LoginActivity login = startSignedOut();
        // Answering yes to the register question opens OathRegistrationActivity, which creates a
        // login for a member who has none.
        OathRegistrationActivity oath = start(OathRegistrationActivity.class, answerAbc(login, R.id.btn_register));
        assertEquals("Please enter your email.", dialogAfter(() -> oath.findViewById(R.id.btn_submit).performClick()));
        type(oath, R.id.edt_email, "ann@example.com");
        type(oath, R.id.edt_user_name, "benbaker");
        type(oath, R.id.edt_password, "Bread123");
        // An email whose member already has a login is refused, while the typed username and
        // password stay in place for the retry.
        assertTrue(dialogAfter(() -> oath.findViewById(R.id.btn_submit).performClick()).contains("already has a login"));
        type(oath, R.id.edt_email, "ben@example.com");
        assertEquals("Your login is created, Ben. Log in with benbaker.",
                dialogAfter(() -> oath.findViewById(R.id.btn_submit).performClick()));
        ok();
        // The new login works at once and belongs to profile 1002.
        logInAs(start(LoginActivity.class, shadowOf(oath).getNextStartedActivity()), "benbaker", "Bread123", "1002");
    }
}
