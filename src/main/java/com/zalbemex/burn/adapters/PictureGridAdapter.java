/*
 * Shows a list of picture Uris as fixed-size square cells in an AbsListView grid, reusing recycled
 * ImageViews. Each time a cell is bound, getView decodes its picture through decode,
 * synchronously, at a reduced sample size so a large photo is not loaded at full resolution.
 * decode is static, so other code can load a scaled Bitmap for any Uri and maxSide the same way.
 */
package com.zalbemex.burn.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.List;

/**
 * Pictures, by Uri, as square thumbnails in a grid.
 */
public class PictureGridAdapter extends BaseAdapter {

    private static final int THUMBNAIL_SIZE = 240;

    private final Context mContext;
    private final List<Uri> mPictures;

    public PictureGridAdapter(Context context, List<Uri> pictures) {
        mContext = context;
        mPictures = pictures;
    }

    @Override
    public int getCount() {
        return mPictures.size();
    }

    @Override
    public Uri getItem(int position) {
        return mPictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(mContext);
            // A new cell is THUMBNAIL_SIZE pixels square, and CENTER_CROP fills it from a
            // non-square picture by cropping the longer side.
            imageView.setLayoutParams(new AbsListView.LayoutParams(THUMBNAIL_SIZE, THUMBNAIL_SIZE));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Rebinding a recycled view replaces its previous bitmap, and a null from decode leaves
        // the cell empty.
        imageView.setImageBitmap(decode(mContext, getItem(position), THUMBNAIL_SIZE));
        return imageView;
    }

    /**
     * The picture at the Uri, scaled down by halves while its longer side stays at least maxSide,
     * or null when it can't be read.
     */
    public static Bitmap decode(Context context, Uri uri, int maxSide) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions and consumes the stream, so the stream is
            // opened a second time for the real decode below.
            options.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = 1;
            // Example: a 4000x3000 picture with maxSide 240 doubles the sample size up to 16,
            // because 4000/16 = 250 is still at least 240 and 4000/32 = 125 is not, giving about
            // 250x187 pixels.
            while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= maxSide) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            in = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            // Any exception while opening or decoding, including an unreadable Uri, ends here as
            // null.
            return null;
        }
    }
}
