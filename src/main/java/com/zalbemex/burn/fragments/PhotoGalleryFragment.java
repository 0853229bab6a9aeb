/*
 * Lists the profile pictures the app has saved, newest first, in a grid with an empty-state view,
 * and leads to new pictures: the gallery action opens NativeGalleryFragment and the camera action
 * takes a photo. takePicture asks for the camera permission when it is missing and runs again once
 * the permission is granted. The camera result arrives in onActivityResult, which passes the
 * bitmap to PhotoCropFragment under the camera key.
 */
package com.zalbemex.burn.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.PictureGridAdapter;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class PhotoGalleryFragment extends Fragment {
    public static String TAG = "PhotoGalleryFragment";
    /**
     * The request code that ties the camera intent to its result in onActivityResult.
     */
    private static final int TAKE_PICTURE = 1;

    ImageView img_device_scan_icon;
    ImageView iv_toolbar_left_icon;
    ImageView iv_camera;
    TextView tv_toolbar_title;
    GridView gv_album;
    LinearLayout ll_no_data;
    TextView tv_no_data;
    View view_line;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_gallery, container, false);
        ButterKnife.bind(this, view);
        // Reads the folder PhotoCropFragment saves into, so each saved crop appears here.
        File[] files = PhotoCropFragment.getPicturesDir(getActivity()).listFiles();
        // Second is compared with first, which gives descending order: files modified at 200 and
        // 100 come out as 200, then 100.
        Arrays.sort(files, (first, second) -> Long.compare(second.lastModified(), first.lastModified()));
        ArrayList<Uri> pictures = new ArrayList<>();
        for (File file : files) {
            pictures.add(Uri.fromFile(file));
        }
        gv_album.setAdapter(new PictureGridAdapter(getActivity(), pictures));
        // The placeholder shows only when the folder has no files.
        ll_no_data.setVisibility(pictures.isEmpty() ? View.VISIBLE : View.GONE);
        return view;
    }

    void photoGallery() {
        Utility.navigateDashBoardFragment(new NativeGalleryFragment(), NativeGalleryFragment.TAG, null, (DashboardActivity) getActivity());
    }

    void backNavigation() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    void takePicture() {
        // Without the permission, the request goes out, and the camera is started from
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PICTURE);
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, Constants.CAMERA_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result, as from a cancelled request, or a denial does nothing. A grant runs
        // takePicture again, and its check now passes.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePicture();
        }
    }

    /** The camera app's picture (its small copy in the result's "data") goes to the crop screen. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, a cancelled capture or a result without extras end here.
        if (requestCode != TAKE_PICTURE || resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        Bitmap picture = (Bitmap) data.getExtras().get("data");
        if (picture != null) {
            Bundle bundle = new Bundle();
            // PhotoCropFragment reads this key before the gallery key, so this bitmap is the
            // picture it shows.
            bundle.putParcelable(Constants.INTENT_PROFILE_PIC_CAMERA_KEY, picture);
            Utility.navigateDashBoardFragment(new PhotoCropFragment(), PhotoCropFragment.TAG, bundle, (DashboardActivity) getActivity());
        }
    }
}
