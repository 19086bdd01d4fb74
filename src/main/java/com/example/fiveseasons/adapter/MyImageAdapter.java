/*
 * A ViewPager adapter that shows each image URL as a zoomable PhotoView loaded by Glide. Tapping a
 * page finishes the host activity. A long press opens SaveImageDialog: choice 0 saves the
 * currently displayed bitmap with saveImageToGallery, and choice 2 opens ShareChatActivity with
 * the image URL. Each page view is its own key object, so the view added in instantiateItem is the
 * one removed in destroyItem.
 */
package com.example.fiveseasons.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.example.fiveseasons.activity.Im.msg.ShareChatActivity;
import com.example.fiveseasons.dialog.SaveImageDialog;
import com.tencent.qcloud.tim.uikit.component.photoview.PhotoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class MyImageAdapter extends PagerAdapter {

    private List<String> imageUrls;
    public static final String TAG = MyImageAdapter.class.getSimpleName();
    private AppCompatActivity activity;

    public MyImageAdapter(List<String> imageUrls, AppCompatActivity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the PhotoView itself as the page key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final String url = imageUrls.get(position);

        final PhotoView photoView = new PhotoView(activity);
        Glide.with(activity)
                .load(url)
                .into(photoView);

        // The pager requires the page to be added to the container before it is returned.
        container.addView(photoView);

        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "onClick: ");
                activity.finish();
            }
        });

        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (activity != null) {
                    new SaveImageDialog(activity, "保存图片到相册", new SaveImageDialog.HomeStateInterface() {
                        @Override
                        public void homeStateBack(int type) {
                            if (type == 0) {//保存到相册
                                // Only a BitmapDrawable yields a bitmap. Any other drawable, or
                                // none while Glide is still loading, leaves null and shows the
                                // failure toast.
                                Bitmap bitmap = photoView.getDrawable() instanceof BitmapDrawable
                                        ? ((BitmapDrawable) photoView.getDrawable()).getBitmap() : null;
                                if (bitmap != null && saveImageToGallery(activity, bitmap)) {
                                    Toast.makeText(activity, "已保存到相册", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
                                }
                            } else if (type == 2) {//转发给好友
                                //跳转到选择转发给好友的界面
                                Intent intent = new Intent(activity, ShareChatActivity.class);
                                //type 1分享图片
                                intent.putExtra("type", 1);
                                // The original URL is forwarded rather than the bitmap, so the
                                // chat screen works from the address.
                                intent.putExtra("adurl", url);
                                activity.startActivity(intent);
                            }
                        }
                    }).show();
                }
                return false;
            }
        });

        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 保存图片
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "dearxy";
        File appDir = new File(storePath);
        // mkdir creates only this last level. If the folder still does not exist, opening the
        // stream throws an IOException and the method returns false.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The current time in milliseconds names the file, so each save gets a new name and
        // earlier images are not overwritten.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            // The stream is flushed and closed before the scan broadcast so the scanner reads a
            // complete file.
            fos.flush();
            fos.close();

            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(file);
            // The media scanner broadcast is sent whether or not compression succeeded, so the
            // gallery picks up the file.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            // The result is the compress outcome for JPEG quality 60.
            if (isSuccess) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            // Any IOException from opening, writing or closing falls through to return false.
            e.printStackTrace();
        }
        return false;
    }

    /*
     * 刷新时让所有页面重新创建
     */
    @Override
    public int getItemPosition(Object object) {

        return POSITION_NONE;
    }
}
