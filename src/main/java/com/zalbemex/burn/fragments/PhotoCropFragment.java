/*
 * Shows a picture in a crop view, where the member can rotate and crop it, then saves the crop as
 * a JPEG in the app's private pictures folder and uploads it as the profile picture. The source
 * picture comes through the fragment arguments; PhotoGalleryFragment's camera path puts a bitmap
 * there. cropOrSaveImage records the saved file in mPictureUri before it starts the upload.
 * onComplete then publishes that Uri through Constants.PROFILE_PIC_URI, which ProfileFragment
 * reads when it builds its view. getPicturesDir is also the folder the gallery screen lists.
 */
package com.zalbemex.burn.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.isseiaoki.simplecropview.CropImageView;
import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.PictureGridAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.ForgotParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoCropFragment extends Fragment implements IAsyncCaller {
    public static String TAG = "PhotoCropFragment";
    /**
     * The side limit handed to PictureGridAdapter.decode for gallery pictures; camera bitmaps are
     * used at the size they arrive.
     */
    private static final int MAX_PICTURE_SIDE = 1024;

    TextView tv_toolbar_title;
    ImageView iv_tool_back;
    ImageView iv_image;
    ImageView iv_rotate;
    CropImageView iv_crop;
    Button btn_crop;

    /**
     * Set just before the upload starts and read in onComplete; it holds only the latest crop's
     * file.
     */
    private Uri mPictureUri;

    /** Where the app keeps the profile pictures it made. */
    public static File getPicturesDir(Context context) {
        // mkdirs creates the folder on first use and does nothing if it already exists. The File
        // is returned either way.
        File dir = new File(context.getFilesDir(), "pictures");
        dir.mkdirs();
        return dir;
    }

    /**
     * The picture comes as a bitmap from the camera (INTENT_PROFILE_PIC_CAMERA_KEY) or as a Uri
     * from the phone's gallery (INTENT_PROFILE_PIC_GALLERY_KEY).
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_crop, container, false);
        ButterKnife.bind(this, view);
        // An empty bundle replaces missing arguments, so both lookups give null instead of
        // throwing.
        Bundle bundle = getArguments() == null ? new Bundle() : getArguments();
        Bitmap picture = bundle.getParcelable(Constants.INTENT_PROFILE_PIC_CAMERA_KEY);
        // A camera bitmap wins, and the gallery Uri string is decoded only when no bitmap was
        // passed. If neither is present, the crop view gets null.
        if (picture == null && bundle.getString(Constants.INTENT_PROFILE_PIC_GALLERY_KEY) != null) {
            picture = PictureGridAdapter.decode(getActivity(), Uri.parse(bundle.getString(Constants.INTENT_PROFILE_PIC_GALLERY_KEY)), MAX_PICTURE_SIDE);
        }
        iv_crop.setImageBitmap(picture);
        return view;
    }

    void onBackPress() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    void rotateImage() {
        iv_crop.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
    }

    /** Keeps the cropped picture in the app and sends it to the backend as the profile picture. */
    void cropOrSaveImage() {
        Bitmap cropped = iv_crop.getCroppedBitmap();
        // When the crop view gives no bitmap, the action stops silently.
        if (cropped == null) {
            return;
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // One JPEG encoding at quality 90 feeds both the saved file and the upload, so the server
        // gets the same bytes that are stored.
        cropped.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The current millisecond time makes each name new, so every crop adds a file rather than
        // replacing the last one, and the gallery screen lists all of them.
        File file = new File(getPicturesDir(getActivity()), "profile_" + System.currentTimeMillis() + ".jpg");
        JSONObject body = new JSONObject();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg.toByteArray());
            // NO_WRAP keeps the Base64 text on a single line inside the JSON string.
            body.put("image", Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP));
        } catch (IOException | JSONException e) {
            Utility.showCustomOKOnlyDialog(getActivity(), getString(R.string.gallery_request_failed));
            return;
        }
        mPictureUri = Uri.fromFile(file);
        // The URL is HOME_URL + APP_ID + "profile/" + the stored profile id + "/picture". The body
        // is POSTed, and ForgotParser parses the answer, of which only success and message are
        // read.
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/"
                + Utility.getSharedPrefStringData(getActivity(), Constants.PROFILE_ID) + "/picture";
        Utility.execute(new ServerJSONAsyncTask(getActivity(), getString(R.string.please_wait), true, url, body,
                APIConstants.REQUEST_TYPE.POST, this, new ForgotParser()));
    }

    @Override
    public void onComplete(Model model) {
        // The answer can arrive after the member has left, and getActivity would then be null in
        // the calls below.
        if (!isAdded()) {
            return;
        }
        if (model != null && model.isSuccess()) {
            // Only a successful upload changes the shared picture Uri that ProfileFragment shows.
            Constants.PROFILE_PIC_URI = mPictureUri;
            ((DashboardActivity) getActivity()).showTab(new ProfileFragment(), ProfileFragment.TAG);
        } else {
            // A null model gives the generic failure text; otherwise the server's own message is
            // shown.
            Utility.showCustomOKOnlyDialog(getActivity(), model == null ? getString(R.string.gallery_request_failed) : model.getMessage());
        }
    }
}
