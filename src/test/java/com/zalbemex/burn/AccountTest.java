/*
 * Robolectric tests of the account screens. Each test adds a member object to the backend's data,
 * signs in as that member and opens the account details fragment. It then drives the fragment with
 * clicks, typing and chooser picks, and checks both the views and the same JSON object the backend
 * changed. openAccount must run first in each test because it sets the dashboard field that every
 * view helper reads. Saves are judged by the message of the next dialog, which
 * SignInTest.dialogAfter captures.
 */
package com.zalbemex.burn;

import static com.zalbemex.burn.SignInTest.dialogAfter;
import static com.zalbemex.burn.SignInTest.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.LoginActivity;
import com.zalbemex.burn.fragments.AccountDetailsFragment;
import com.zalbemex.burn.utils.Utility;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** The account screens on members put into the backend stand-in. */
public class AccountTest extends AppTestCase {

    /**
     * Every optional field is filled, so every account row and the card summary appear. The tests
     * expect home location 101 to show as Downtown.
     */
    private static final String FULL = "{profileid:'2001',firstname:'Dana',lastname:'Doe',email:'dana@example.com',"
            + "username:'danadoe',password:'Secret123',homelocationid:'101',hasLogin:true,mobile:'555-0123',"
            + "address1:'9 Oak Lane',city:'Springfield',state:'IL',zip:'62704',country:'United States',hrid:'HR-77',"
            + "birthday:'04/05/1990',weight:'140',gender:'Female',shoesize:'8',nickname:'Dee',emergencyname:'Sam Doe',"
            + "emergencyphone:'555-0124',cardlast4:'1111',cardexpiry:'09/2030'}";
    /**
     * Only the required fields are set, so the tests expect each optional row and the card details
     * to be hidden, the add-card link shown, and location 102 shown as Riverside.
     */
    private static final String SPARSE = "{profileid:'2002',firstname:'Eli',lastname:'Ek',email:'eli@example.com',"
            + "password:'Secret123',homelocationid:'102',hasLogin:true}";

    private DashboardActivity dashboard;

    /**
     * Returns the same object that was added to the backend, so asserts on it see the backend's
     * later writes. The wait for an @ in the email row marks the point where the profile answer
     * has reached the view.
     */
    private JsonObject openAccount(String memberJson) {
        JsonObject member = new JsonParser().parse(memberJson).getAsJsonObject();
        backend.data().members().add(member);
        dashboard = startSignedIn(member.get("profileid").getAsString());
        Utility.navigateDashBoardFragment(new AccountDetailsFragment(), AccountDetailsFragment.TAG, null, dashboard);
        waitUntil(() -> text(R.id.tv_personal_email).contains("@"));
        return member;
    }

    private View view(int id) {
        return dashboard.findViewById(id);
    }

    /** Bound clicks are debounced until the main looper runs again. */
    private void click(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        view(id).performClick();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    /**
     * Opens the field's chooser and picks the item at that position. For example, item 0 of the
     * state list turns IL into AL in the address checked later.
     */
    private void pick(int field, int item) {
        click(field);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    /** Opens an edit screen from the account screen and waits until the profile fills it. */
    private void edit(int opener, int field) {
        click(opener);
        // view(field) is null until the edit screen's layout is attached, and the null check comes
        // first so text() is never called on a missing view.
        waitUntil(() -> view(field) != null && !text(field).isEmpty());
    }

    /**
     * Returns the message of the dialog that follows the click, whether it is a local validation
     * message or the server's answer.
     */
    private String save(int button) {
        return dialogAfter(() -> click(button));
    }

    @Test
    public void accountShowsAFullAndASparseProfile() {
        openAccount(FULL);
        assertEquals("Dana Doe", text(R.id.tv_personal_name));
        assertEquals("555-0123", text(R.id.tv_personal_mobile));
        assertEquals("9 Oak Lane, Springfield, IL 62704, United States", text(R.id.tv_personal_address));
        assertEquals("HR-77", text(R.id.tv_heart_rate_monitor_id_value));
        assertEquals("Sam Doe 555-0124", text(R.id.tv_emergency_contact_value));
        assertEquals("Downtown", text(R.id.edt_profile_home_location));
        assertEquals("Ending in 1111", text(R.id.tv_ending));
        assertEquals("Expires 09/2030", text(R.id.tv_expires));
        assertEquals(View.GONE, view(R.id.tv_add_card).getVisibility());

        // A second call replaces the dashboard field with a new activity signed in as the sparse
        // member, so later reads see only that member's screen.
        openAccount(SPARSE);
        assertEquals("Eli Ek", text(R.id.tv_personal_name));
        // These rows and the card layout are expected to be hidden when their fields are absent,
        // not shown empty.
        for (int row : new int[]{R.id.lly_profile_hrt, R.id.lly_profile_dob, R.id.lly_profile_weight, R.id.lly_profile_nickname,
                R.id.lly_profile_shoe_size, R.id.lly_profile_emer_contact, R.id.ll_card_details_layout}) {
            assertEquals(View.GONE, view(row).getVisibility());
        }
        assertEquals(View.VISIBLE, view(R.id.tv_add_card).getVisibility());
        assertEquals("Riverside", text(R.id.edt_profile_home_location));
    }

    @Test
    public void changeTheHomeLocation() {
        // The member object is kept so the test can check that the backend stored the new home
        // location id.
        JsonObject member = openAccount(FULL);
        click(R.id.edt_profile_home_location);
        // The answer's dialog comes after the picker's, which is open when the wait begins.
        assertEquals("Your home location is now Riverside.",
                dialogAfter(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)));
        assertEquals("Riverside", text(R.id.edt_profile_home_location));
        // The new id is also written to KEY_MULTILOCATION_ID, which UrlValidation.getEndLocationId
        // reads, so later requests use location 102.
        assertEquals("102", Utility.getSharedPrefStringData(dashboard, "KEY_MULTILOCATION_ID"));
        assertEquals("Riverside", Utility.getSharedPrefStringData(dashboard, "KEY_MULTILOCATION_NAME"));
        assertEquals("102", member.get("homelocationid").getAsString());
    }

    @Test
    public void editsAreCheckedSavedAndShown() {
        JsonObject member = openAccount(FULL);
        edit(R.id.rl_personal_info_layout, R.id.et_email);
        // The test expects a single space to count as no first name.
        type(R.id.et_first_name, " ");
        assertEquals("Please enter your first name.", save(R.id.btn_update));
        type(R.id.et_first_name, "Dana");
        type(R.id.et_email, "dana@example");
        // The test expects an address with no dot after the domain part to fail the format check.
        assertEquals("Please enter a valid email.", save(R.id.btn_update));
        type(R.id.et_email, "ann@example.com");
        // This address passes the format check, and the backend refuses it because another member
        // in the sample data already has it.
        assertEquals("Another member has the email ann@example.com.", save(R.id.btn_update));
        type(R.id.et_email, "dana.doe@example.com");
        type(R.id.et_phone_number, "555-0999");
        pick(R.id.et_state, 0);
        assertEquals("Your personal information is saved.", save(R.id.btn_update));
        ok();
        // The account screen refills asynchronously after ok(), so the test waits for the new
        // phone before it reads the other rows.
        waitUntil(() -> text(R.id.tv_personal_mobile).equals("555-0999"));
        assertEquals("dana.doe@example.com", text(R.id.tv_personal_email));
        assertEquals("9 Oak Lane, Springfield, AL 62704, United States", text(R.id.tv_personal_address));

        edit(R.id.rl_additional_info_layout, R.id.edt_screen_name);
        type(R.id.edt_screen_name, "DD");
        // Item 2 of the shoe size list is expected to show as 6.
        pick(R.id.edt_select_shoe_size, 2);
        click(R.id.edt_select_bday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero based, so 0 is January and appears as 01 in the date shown
        // below.
        date.updateDate(1991, 0, 2);
        date.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ((Switch) view(R.id.sw_shoes)).setChecked(true);
        assertEquals("Your additional information is saved.", save(R.id.btn_update));
        ok();
        waitUntil(() -> text(R.id.tv_nickname_value).equals("DD"));
        assertEquals("01/02/1991", text(R.id.tv_date_of_birth_value));
        assertEquals("6", text(R.id.tv_shoe_size_value));
        // FULL has no shoes key, so this value exists only because the save wrote it.
        assertTrue(member.get("shoes").getAsBoolean());
    }

    @Test
    public void changeThePassword() {
        JsonObject member = openAccount(FULL);
        click(R.id.tv_change_password);
        waitUntil(() -> view(R.id.et_new_password) != null);
        type(R.id.et_new_password, "short");
        // The strength hints update while the new password is typed. The short sample fails the
        // length rule but already shows a lower-case letter.
        assertEquals("1", text(R.id.tv_one));
        assertEquals("At least 8 characters: not yet", text(R.id.tv_one_message));
        assertEquals("A lower-case letter: yes", text(R.id.tv_third_message));
        // With the current password and the confirmation empty, the missing-fields message comes
        // before any match or correctness check.
        assertEquals("Please enter your current password, a new password and its confirmation.", save(R.id.btn_update));
        type(R.id.et_current_password, "Secret123");
        type(R.id.et_new_password, "Better#2024");
        type(R.id.et_confirm_password, "Better#2025");
        assertEquals("The new password and its confirmation do not match.", save(R.id.btn_update));
        type(R.id.et_confirm_password, "Better#2024");
        // Only the current password is wrong now, so this message comes from comparing it with the
        // stored password.
        type(R.id.et_current_password, "Secret124");
        assertEquals("The current password is not correct.", save(R.id.btn_update));
        type(R.id.et_current_password, "Secret123");
        assertEquals("No spaces: yes", text(R.id.tv_sixth_message));
        assertEquals("A special character, such as ! or #: yes", text(R.id.tv_fifth_message));
        assertEquals("Your password is changed.", save(R.id.btn_update));
        // The backend member's stored password is replaced by the new one.
        assertEquals("Better#2024", member.get("password").getAsString());
    }

    @Test
    public void saveACard() {
        JsonObject member = openAccount(SPARSE);
        click(R.id.tv_add_card);
        waitUntil(() -> view(R.id.edt_card_number) != null);
        // Submitting the empty form gives the fill-in message before any card request.
        assertEquals("Please fill in the card and billing address fields.", save(R.id.btn_submit));
        type(R.id.edt_card_number, "4242 4242 4242 4242");
        type(R.id.edt_card_holders_name, "Eli Ek");
        // Item 7 of the month list is expected to give 08, and item 3 of the year list the current
        // year plus three, as the Expires check below computes.
        pick(R.id.edt_expiration_month, 7);
        pick(R.id.edt_expiration_year, 3);
        type(R.id.edt_billing_address_one, "3 Pine Road");
        type(R.id.edt_city, "Springfield");
        pick(R.id.edt_state, 13);
        type(R.id.edt_zipcode, "62702");
        pick(R.id.edt_country, 0);
        assertEquals("Your card ending in 4242 is saved. No payment was taken.", save(R.id.btn_submit));
        ok();
        waitUntil(() -> text(R.id.tv_ending).equals("Ending in 4242"));
        assertEquals("Expires 08/" + (Calendar.getInstance().get(Calendar.YEAR) + 3), text(R.id.tv_expires));
        assertEquals(View.GONE, view(R.id.tv_add_card).getVisibility());
        // The stored member must not contain the spaced full number. Only the last four digits
        // reach the screen.
        assertFalse(member.toString().contains("4242 4242"));
    }

    @Test
    public void deleteTheAccountThenFailToLogIn() {
        openAccount(FULL);
        click(R.id.tv_delete_account);
        // The confirm button is clicked directly, without the looper idle that click() runs first.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        LoginActivity login = SignInTest.start(LoginActivity.class, SignInTest.started(dashboard));
        assertNull(backend.data().member("2001"));
        // The stored profile id is expected to be cleared to an empty string.
        assertEquals("", Utility.getSharedPrefStringData(login, "PROFILE_ID"));
        // Logging in with the deleted member's credentials fails because the backend no longer has
        // member 2001.
        assertEquals("Login failed. Please try again.", SignInTest.logIn(login, "danadoe", "Secret123"));
    }
}
