// Stand-in for lcw ImagePicker: collects the picker's options and starts ImagePickerActivity,
// which returns the chosen paths as the string list extra "selectItems".
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lcw.library.imagepicker.utils.ImageLoader;

public class ImagePicker {
    private static final ImagePicker INSTANCE = new ImagePicker();

    private String mTitle = "";
    private boolean mShowImage = true;
    private boolean mShowVideo = true;
    private boolean mSingleType;
    private int mMaxCount = 1;
    private ImageLoader mImageLoader;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePicker setTitle(String title) {
        mTitle = title;
        return this;
    }

    /** The camera is a device that this stand-in does not drive: the picker lists stored images only. */
    public ImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        mShowImage = showImage;
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        mShowVideo = showVideo;
        return this;
    }

    public ImagePicker setSingleType(boolean singleType) {
        mSingleType = singleType;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        mMaxCount = maxCount;
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public void start(Context activity, int requestCode) {
        Intent intent = new Intent(activity, ImagePickerActivity.class)
                .putExtra(ImagePickerActivity.EXTRA_TITLE, mTitle)
                .putExtra(ImagePickerActivity.EXTRA_SHOW_IMAGE, mShowImage)
                .putExtra(ImagePickerActivity.EXTRA_SHOW_VIDEO, mShowVideo)
                .putExtra(ImagePickerActivity.EXTRA_SINGLE_TYPE, mSingleType)
                .putExtra(ImagePickerActivity.EXTRA_MAX_COUNT, mMaxCount);
        ((Activity) activity).startActivityForResult(intent, requestCode);
    }
}
