/*
 * Pages through a list of image URLs in a ViewPager, creating one PhotoView per page, loading it
 * with Glide and closing the host activity when any page is tapped. Each page's view is its own
 * key object, which is why isViewFromObject compares by identity and destroyItem can cast the key
 * back to a View. A separate static helper writes a Bitmap as a JPEG to external storage and asks
 * the media scanner to index it.
 */
package com.tencent.qcloud.tim.uikit.component.photoview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class MyImageAdapter extends PagerAdapter {
    public static final String TAG = MyImageAdapter.class.getSimpleName();
    private AppCompatActivity activity;

    private List<String> imageUrls;//图片

    /**
     * 构造方法
     *
     * @param imageUrls 图片url集合
     */
    public MyImageAdapter(List<String> imageUrls, AppCompatActivity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The ViewPager asks only for positions below getCount(), so a null list never reaches
        // this line, because getCount then returns 0.
        String imageUrl = imageUrls.get(position);//图片路径
        PhotoView photoView = new PhotoView(activity);//新建photoview
        Glide.with(activity).load(imageUrl).into(photoView);//Glide加载图片

        container.addView(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: ");
                activity.finish();
            }
        });

        return photoView;
    }

    /**
     * 这里是返回需要滑动的图片数量
     */
    @Override
    public int getCount() {
        return imageUrls != null ? imageUrls.size() : 0;
    }

    /**
     * 来判断显示的是否是同一张图片，这里我们将两个参数相比较返回即可
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * 相当于onDestroy()
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "savedimages";
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            // mkdir creates only the final directory level; if it fails, opening the stream below
            // throws and the method returns false.
            appDir.mkdir();
        }
        // Naming by the current millisecond gives each save its own file, unless two saves land in
        // the same millisecond and the later one overwrites the earlier.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();

            // 最后通知图库更新
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            // The result reflects only compress at quality 60; a failed encode still sends the
            // scan broadcast but returns false.
            return isSuccess == true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 主要是notifyDataSetChanged的时候会回调这里，这里全部返回POSITION_NONE，强制重新刷新
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every page be destroyed and rebuilt on notifyDataSetChanged, so
        // changes to imageUrls appear, at the cost of reloading each visible image.
        return POSITION_NONE; // 默认会刷新，如果不需要刷新就返回POSITION_UNCHANGED
    }
}
