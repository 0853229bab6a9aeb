/*
 * Robolectric tests of the referral, guest pass, photo gallery and picture crop screens, run
 * against the backend with device data the test supplies. RowsProvider is registered under a
 * content authority, so the app's contact and media queries read rows the test puts in.
 * Permissions are granted or denied through the shadow application before a screen asks for them.
 * Each test signs in, moves between screens by clicks or open(), and lets the looper and
 * background requests settle. It then checks views, alert messages, started intents, or the
 * backend's lists and outbox.
 */
package com.zalbemex.burn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.isseiaoki.simplecropview.CropImageView;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.fragments.NativeGalleryFragment;
import com.zalbemex.burn.fragments.PhotoCropFragment;
import com.zalbemex.burn.fragments.PhotoGalleryFragment;
import com.zalbemex.burn.fragments.ProfileFragment;
import com.zalbemex.burn.fragments.ReferFriendFragment;
import com.zalbemex.burn.fragments.SendGuestPassFragment;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Refer a friend, guest passes, the photo galleries and the crop of the profile picture.
 */
public class GalleryTest extends AppTestCase {

    /** A phone's contacts or pictures: the rows, in the order of the projection asked for. */
    public static class RowsProvider extends ContentProvider {
        /**
         * The list stays live after setup, so a test can add rows later and the next query returns
         * them.
         */
        final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Selection, arguments and sort order are ignored, so every query returns all rows. The
         * columns are named by the caller's projection, so each row's values must follow the order
         * in which the app asks for columns. A row whose length differs from the projection makes
         * addRow throw.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Robolectric creates the provider and binds it to the authority, so content resolver queries
     * for that authority reach it. With no rows passed, it returns an empty cursor.
     */
    private static RowsProvider provide(String authority, Object[]... rows) {
        RowsProvider provider = Robolectric.setupContentProvider(RowsProvider.class, authority);
        provider.rows.addAll(Arrays.asList(rows));
        return provider;
    }

    /**
     * The grant lives on the shadow application, so later permission checks by any screen see it
     * as granted.
     */
    private static void grant(String permission) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
    }

    /**
     * The fragment's class simple name serves as its back-stack tag. settle() lets loads started
     * while the view is created reach the screen before the caller asserts.
     */
    private static <T extends Fragment> T open(DashboardActivity activity, T fragment) {
        Utility.navigateDashBoardFragment(fragment, fragment.getClass().getSimpleName(), null, activity);
        settle();
        return fragment;
    }

    /** Clicks the view and runs what the click posted (ButterKnife re-enables clicks by a post). */
    private static void click(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static int visibility(Fragment fragment, int id) {
        return fragment.getView().findViewById(id).getVisibility();
    }

    /**
     * Returns null when no alert dialog has been shown yet, so waits written as an expected
     * string's equals keep looping instead of throwing.
     */
    private static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /** The names the contact list shows, top down. */
    private static List<String> shownNames(Fragment fragment) {
        // Advancing the looper clock by 100 ms runs work posted with a delay up to that long
        // before the children are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = fragment.getView().findViewById(R.id.rv_contacts);
        List<String> names = new ArrayList<>();
        // Only attached children are read, so the result lists the rows laid out in the
        // RecyclerView.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private static Bitmap shownBitmap(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @After
    public void forgetProfilePicture() {
        // PROFILE_PIC_URI is static, so a picture set by the crop test would otherwise still be
        // set in later tests in the same process.
        Constants.PROFILE_PIC_URI = null;
    }

    @Test
    public void contactsAreListedAndNarrowedBySearch() {
        // The permission is granted before the dashboard starts, so the referral screen reads
        // contacts without asking.
        grant(Manifest.permission.READ_CONTACTS);
        // The values follow the projection the app is expected to request: the display name first,
        // then the number.
        provide(ContactsContract.AUTHORITY, new Object[]{"Cara Cole", "555-0301"}, new Object[]{"Dev Diaz", "555-0302"});
        DashboardActivity activity = startSignedIn("1001");
        click(shown(activity), R.id.btn_refer_friend);
        ReferFriendFragment refer = shown(activity);
        settle();
        assertEquals(Arrays.asList("Cara Cole", "Dev Diaz"), shownNames(refer));
        assertEquals(View.GONE, visibility(refer, R.id.tv_no_contacts));

        ((TextView) refer.getView().findViewById(R.id.edt_search)).setText("dev");
        settle();
        assertEquals(Arrays.asList("Dev Diaz"), shownNames(refer));

        ((TextView) refer.getView().findViewById(R.id.edt_search)).setText("zed");
        settle();
        assertEquals(0, shownNames(refer).size());
        assertEquals(View.VISIBLE, visibility(refer, R.id.tv_no_contacts));
    }

    @Test
    public void contactsWaitForThePermission() {
        provide(ContactsContract.AUTHORITY, new Object[]{"Cara Cole", "555-0301"});
        DashboardActivity activity = startSignedIn("1001");
        SendGuestPassFragment guestPass = open(activity, new SendGuestPassFragment());
        // Without a grant, opening the guest pass screen must ask for the permission and list no
        // contacts until the result arrives.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Only the low 16 bits are compared, because a request made on a fragment's behalf can
        // carry other bits above the fragment's own code.
        assertEquals(Constants.CONTACT_PERMISSION_GUEST_PASS, request.requestCode & 0xffff);
        assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS), Arrays.asList(request.requestedPermissions));
        assertEquals(0, shownNames(guestPass).size());
        grant(Manifest.permission.READ_CONTACTS);
        // The unmasked request code is passed back as the system would pass it, so the activity
        // can route the result to the fragment that asked.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Arrays.asList("Cara Cole"), shownNames(guestPass));

        // After the permission is revoked, the refer screen asks again. The denied result must
        // leave the list empty and show the permission message in the no-contacts view.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
        ReferFriendFragment refer = open(activity, new ReferFriendFragment());
        request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Constants.CONTACT_PERMISSION_REFER_FRIEND, request.requestCode & 0xffff);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.contacts_permission_needed), text(refer, R.id.tv_no_contacts));
        assertEquals(View.VISIBLE, visibility(refer, R.id.tv_no_contacts));
        assertEquals(0, shownNames(refer).size());
    }

    @Test
    public void referralTextIsShared() {
        grant(Manifest.permission.READ_CONTACTS);
        DashboardActivity activity = startSignedIn("1001");
        ReferFriendFragment refer = open(activity, new ReferFriendFragment());
        String referText = "Come and train with me at Burn! Your first class is on me.";
        assertEquals(referText, text(refer, R.id.tv_message));

        click(refer, R.id.tv_share);
        // Share wraps the plain-text send in a chooser, so the referral text sits in the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(referText, shared.getStringExtra(Intent.EXTRA_TEXT));

        click(refer, R.id.tv_facebook_icon);
        // No activity is installed for that button's target app, so nothing starts and an alert
        // explains why.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Facebook is not installed on this phone.", dialogMessage());

        // Registering an activity in this package that handles SEND of text/plain lets the package
        // manager resolve it, so the tap starts an intent aimed at that package with the referral
        // text.
        ComponentName instagram = new ComponentName("com.instagram.android", "com.instagram.android.ShareActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("text/plain");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(instagram);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(instagram, filter);
        click(refer, R.id.tv_insta_gram_icon);
        Intent toInstagram = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.instagram.android", toInstagram.getPackage());
        assertEquals(referText, toInstagram.getStringExtra(Intent.EXTRA_TEXT));

        click(refer, R.id.iv_add_icon);
        // The add icon starts the contacts app's insert screen.
        assertEquals(ContactsContract.Intents.Insert.ACTION, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void guestPassIsSentUntilTheMonthlyLimit() {
        grant(Manifest.permission.READ_CONTACTS);
        provide(ContactsContract.AUTHORITY, new Object[]{"Cara Cole", "555-0301"});
        // A pass the same member sent today counts against this month's limit of two, so the
        // screen starts at 1 of 2.
        JsonObject earlier = new JsonObject();
        earlier.addProperty("profileid", "1001");
        earlier.addProperty("phone", "555-0999");
        earlier.addProperty("date", LocalDate.now().toString());
        backend.data().list("guestpasses").add(earlier);
        DashboardActivity activity = startSignedIn("1001");
        SendGuestPassFragment guestPass = open(activity, new SendGuestPassFragment());
        waitUntil(() -> text(guestPass, R.id.tv_you_have_sent_guest).equals("You have sent 1 of 2 guest passes"));

        click(guestPass, R.id.btn_refer);
        // Sending with no contact chosen only shows a prompt to choose one.
        assertEquals(activity.getString(R.string.choose_guest_contact), dialogMessage());

        RecyclerView contacts = guestPass.getView().findViewById(R.id.rv_contacts);
        // Tapping the first row selects the contact, and the idle runs the posted work before the
        // send.
        contacts.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(guestPass, R.id.btn_refer);
        waitUntil(() -> "Your guest pass is on its way to Cara Cole.".equals(dialogMessage()));
        assertEquals("You have sent 2 of 2 guest passes", text(guestPass, R.id.tv_you_have_sent_guest));
        assertEquals(2, backend.data().list("guestpasses").size());
        // The send also puts one message in the backend outbox, addressed to the chosen contact's
        // number.
        assertEquals("555-0301", backend.data().outbox().get(0).getAsJsonObject().get("to").getAsString());

        // A third send at the limit is refused with the limit message and adds no pass.
        click(guestPass, R.id.btn_refer);
        waitUntil(() -> "You have sent all 2 guest passes of this month.".equals(dialogMessage()));
        assertEquals(2, backend.data().list("guestpasses").size());
    }

    @Test
    public void takenPictureIsRotatedCroppedAndShownOnTheProfile() {
        grant(Manifest.permission.CAMERA);
        DashboardActivity activity = startSignedIn("1001");
        activity.findViewById(R.id.ll_profile).performClick();
        click(shown(activity), R.id.txt_profile_camera);
        PhotoGalleryFragment gallery = shown(activity);
        click(gallery, R.id.iv_camera);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A 40 by 30 bitmap is returned in the data extra, the thumbnail form of an image capture
        // result.
        Bitmap taken = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", taken));
        settle();

        PhotoCropFragment crop = shown(activity);
        CropImageView cropView = crop.getView().findViewById(R.id.iv_crop);
        assertEquals(40, shownBitmap(cropView).getWidth());
        // A quarter turn swaps the sides, so 40 by 30 becomes 30 wide and 40 high.
        click(crop, R.id.iv_rotate);
        assertEquals(30, shownBitmap(cropView).getWidth());
        assertEquals(40, shownBitmap(cropView).getHeight());

        // The crop result is expected to be square, with a 30 pixel side equal to the shorter side
        // of the rotated 30 by 40 image.
        click(crop, R.id.btn_crop);
        waitUntil(() -> shown(activity) instanceof ProfileFragment);
        Bitmap profilePicture = shownBitmap(shown(activity).getView().findViewById(R.id.iv_profile_pic));
        assertEquals(30, profilePicture.getWidth());
        assertEquals(30, profilePicture.getHeight());
        // The backend member gains a picture string, so the crop is sent to the server as well as
        // shown.
        assertTrue(backend.data().member("1001").get("picture").getAsString().startsWith("/9j/"));

        // The kept picture appears as the single item in the app's own gallery, and the
        // empty-state view is hidden.
        PhotoGalleryFragment kept = open(activity, new PhotoGalleryFragment());
        assertEquals(1, ((GridView) kept.getView().findViewById(R.id.gv_album)).getAdapter().getCount());
        assertEquals(View.GONE, visibility(kept, R.id.ll_no_data));
    }

    @Test
    public void galleriesShowWhenEmptyAndAPickedPictureGoesToTheCrop() {
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        // The media provider starts with no rows, so both galleries open in their empty state.
        RowsProvider media = provide(MediaStore.AUTHORITY);
        DashboardActivity activity = startSignedIn("1001");
        PhotoGalleryFragment gallery = open(activity, new PhotoGalleryFragment());
        assertEquals(View.VISIBLE, visibility(gallery, R.id.ll_no_data));

        click(gallery, R.id.img_device_scan_icon);
        NativeGalleryFragment phone = shown(activity);
        assertEquals(0, ((GridView) phone.getView().findViewById(R.id.gv_album)).getAdapter().getCount());
        assertEquals(View.VISIBLE, visibility(phone, R.id.tv_no_Data));
        click(phone, R.id.iv_tool_back);
        assertTrue(shown(activity) instanceof PhotoGalleryFragment);

        // A row holding only id 7 is added. The app is expected to build the image URI ending in 7
        // from it, so a 50 by 20 JPEG is registered as that URI's stream.
        media.rows.add(new Object[]{7L});
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(50, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(
                Uri.parse("content://media/external/images/media/7"), () -> new ByteArrayInputStream(jpeg.toByteArray()));
        // The phone gallery is opened again so it queries the provider anew and sees the added
        // row.
        click(shown(activity), R.id.img_device_scan_icon);
        phone = shown(activity);
        GridView pictures = phone.getView().findViewById(R.id.gv_album);
        assertEquals(View.GONE, visibility(phone, R.id.tv_no_Data));
        // Clicking position 0 decodes that JPEG into the crop view, whose bitmap keeps the 50
        // pixel width.
        pictures.performItemClick(null, 0, 0);
        PhotoCropFragment crop = shown(activity);
        assertNotNull(crop);
        assertEquals(50, shownBitmap(crop.getView().findViewById(R.id.iv_crop)).getWidth());
    }
}
