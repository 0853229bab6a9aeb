/*
 * Lists the device's images from MediaStore in a grid once reading them is permitted, and opens
 * PhotoCropFragment with the content URI of the picture that is tapped. onCreateView shows the
 * grid at once when the permission is already held and asks for it otherwise. A grant in
 * onRequestPermissionsResult leads to the same showPictures call.
 */
package com.zalbemex.burn.fragments;

import android.Manifest;
import android.content.ContentUris;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.PictureGridAdapter;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

public class NativeGalleryFragment extends Fragment {
    public static String TAG = "NativeGalleryFragment";
    private static final int STORAGE_PERMISSION = 1;
    /**
     * From Android 13 (TIRAMISU) on, image access is granted through READ_MEDIA_IMAGES, and
     * earlier versions use READ_EXTERNAL_STORAGE, so this names the permission that the running
     * system checks.
     */
    private static final String READ_PICTURES = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;

    TextView tv_toolbar_title;
    GridView gv_album;
    TextView tv_no_Data;
    ImageView iv_tool_back;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_native_gallery, container, false);
        ButterKnife.bind(this, view);
        if (ContextCompat.checkSelfPermission(getActivity(), READ_PICTURES) == PackageManager.PERMISSION_GRANTED) {
            showPictures();
        } else {
            requestPermissions(new String[]{READ_PICTURES}, STORAGE_PERMISSION);
        }
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only one request is ever made here, so the request code is not checked; a denial leaves
        // the grid without an adapter.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showPictures();
        }
    }

    /** The phone's pictures, newest first; a tap hands one to the crop screen. */
    private void showPictures() {
        final ArrayList<Uri> pictures = new ArrayList<>();
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor is treated like no pictures, so the empty text is shown.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                pictures.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
            }
            cursor.close();
        }
        gv_album.setAdapter(new PictureGridAdapter(getActivity(), pictures));
        tv_no_Data.setVisibility(pictures.isEmpty() ? View.VISIBLE : View.GONE);
        gv_album.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            // The picture is passed as its URI string. The captured list has the same order as the
            // adapter, so grid positions map straight to URIs.
            bundle.putString(Constants.INTENT_PROFILE_PIC_GALLERY_KEY, pictures.get(position).toString());
            Utility.navigateDashBoardFragment(new PhotoCropFragment(), PhotoCropFragment.TAG, bundle, (DashboardActivity) getActivity());
        });
    }

    void onBackPress() {
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
