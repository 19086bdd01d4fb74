/*
 * Loads publishing templates from the server, shows them in a horizontal strip with the selected
 * template's cover and title, then opens an image picker and forwards the selected image paths
 * that exist on disk to one of seven publish screens. The field mIndex is the shared state that
 * ties this together. It starts from the "index" intent extra and changes when a template is
 * tapped. TemplateAdapter reads it to mark the selected row, and onActivityResult reads it to
 * choose the destination. Request code 8 links the picker launch to its result.
 */
package com.example.fiveseasons.activity.publishImage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.newEntity.ReleatempsInfo;
import com.example.fiveseasons.utils.GlideRoundTransform;
import com.example.fiveseasons.utils.Utils;
import com.example.fiveseasons.view.GlideLoaderOther;
import com.lcw.library.imagepicker.ImagePicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：图文发布入口
 */

public class PublishImageStartActivity extends AppActivity {
    /**
     * 模板列表
     */
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    /**
     * 图片列表
     */
    @BindView(R.id.image_rv_view)
    RecyclerView imageRvView;
    /**
     * 返回
     */
    @BindView(R.id.back_btn)
    ImageView backView;
    /**
     * 标题
     */
    @BindView(R.id.title_view)
    TextView mTitleView;
    /**
     * 去上传按钮
     */
    @BindView(R.id.go_image_btn)
    Button goImageBtn;

    @BindView(R.id.tempgoodname)
    TextView tempgoodname;

    @BindView(R.id.tempgoodcontent)
    TextView tempgoodcontent;

    @BindView(R.id.cover_view)
    ImageView coverView;

    private TemplateAdapter mAdapter;

    private ImageAdapter mImageAdapter;

    /**
     * Position of the selected template in mDataList. Only values 0 to 6 lead to a publish screen.
     */
    private int mIndex;

    private List<String> mImageList = new ArrayList<>();

    /**
     * Filled once from the template response and handed to the template adapter as its data list.
     */
    private List<ReleatempsInfo.ResultBean> mDataList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_publish_image_start;
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Defaults to 0 when the key is absent. It must be read before initView, which scrolls to
        // it, and before releatemps, whose callback indexes mDataList with it.
        mIndex = getIntent().getExtras().getInt("index", 0);
        initView();
        setListener();
        // Runs last because its callback calls mAdapter.setNewData, which needs the adapter
        // created in initView.
        releatemps();
    }

    private void initView() {
        // 模板列表适配器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvView.setLayoutManager(manager);
        // Both adapters start with no data; the template list is supplied later by the releatemps
        // callback.
        mAdapter = new TemplateAdapter(R.layout.item_publish_video_start, null);
        rvView.setAdapter(mAdapter);
        // Three images per grid row.
        imageRvView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mImageAdapter = new ImageAdapter(R.layout.item_published_grida, null);
        imageRvView.setAdapter(mImageAdapter);
        backView.setOnClickListener(onClickListener);
        goImageBtn.setOnClickListener(onClickListener);
        rvView.scrollToPosition(mIndex);
    }

    private void setListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mIndex = position;
                // Re-binds every row so that convert recomputes which item hides its overlay for
                // the new mIndex.
                mAdapter.setNewData(mDataList);
                rvView.scrollToPosition(mIndex);
                mTitleView.setText(mDataList.get(position).getTempname());
                // The image field holds comma-separated URLs and only the first becomes the cover,
                // e.g. "a.jpg,b.jpg" loads "a.jpg".
                String[] np = mDataList.get(position).getTempgoodimg().split(",");
                if (np.length > 0) {
                    Glide.with((Activity) mContext)
                            .load(np[0])
                            .into(coverView);
                }
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves both buttons, told apart by view id.
            switch (v.getId()) {
                case R.id.back_btn:
                    finish();
                    break;
                case R.id.go_image_btn:
                    addGoodsImage();
                    break;
            }
        }
    };

    private void addGoodsImage() {
        // Images only, with a camera entry, up to 9 items. The result comes back to
        // onActivityResult under request code 8.
        ImagePicker.getInstance()
                .setTitle("图片")
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)
                .setMaxCount(9)
                .setImageLoader(new GlideLoaderOther())
                .start(mContext, 8);
    }

    /**
     * 回调函数
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request is handled, and only when it returned an Intent.
        if (requestCode == 8 && data != null) {
            List<String> images = data.getStringArrayListExtra("selectItems");
            List<String> list = new ArrayList<>();
            // Drops paths missing on disk and shows one toast per dropped path. For example, 3
            // selected with 1 missing forwards 2 paths and shows one toast.
            for (int i = 0; i < images.size(); i++) {
                if (!Utils.isPathExist(images.get(i))) {
                    shortToast("无效图片,请重新选择");
                } else {
                    list.add(images.get(i));
                }
            }
            // If every path was invalid, nothing is forwarded and this screen stays open.
            if (list.size() == 0)
                return;
            Bundle bundle = new Bundle();
            // The cast holds because list was created as an ArrayList above.
            bundle.putStringArrayList("imagePaths", (ArrayList<String>) list);
            // Each index from 0 to 6 opens its own publish screen and closes this one. Any other
            // index does nothing and leaves this screen open.
            switch (mIndex) {
                case 0:
                    goActivity(PublishImageSingleActivity.class, bundle);
                    finish();
                    break;
                case 1:
                    goActivity(PublishImageEdgeFieldActivity.class, bundle);
                    finish();
                    break;
                case 2:
                    goActivity(PublishImageDeliverGoodsActivity.class, bundle);
                    finish();
                    break;
                case 3:
                    goActivity(PublishImagePlaceActivity.class, bundle);
                    finish();
                    break;
                case 4:
                    goActivity(PublishImageStallActivity.class, bundle);
                    finish();
                    break;
                case 5:
                    goActivity(PublishImageMarketActivity.class, bundle);
                    finish();
                    break;
                case 6:
                    goActivity(PublishImageCasualActivity.class, bundle);
                    finish();
                    break;

            }
        }
    }


    private void releatemps() {
        ContentV1Api.releatemps(mContext, 2, new StringCallbacks() {
            @Override
            protected List<String> onSure(String result, String resultCode) {
                DataBean dataBean = JSONObject.parseObject(result, DataBean.class);
                // The response is parsed twice: first generically to read the error code and
                // message, then as the template list when the error code is 0.
                if (dataBean.getError() == 0) {
                    ReleatempsInfo info = JSONObject.parseObject(result, ReleatempsInfo.class);
                    // Appends rather than replaces, which is safe here only because this request
                    // is made once, from init.
                    mDataList.addAll(info.getResult());
                    mAdapter.setNewData(mDataList);
                    // Uses mIndex taken from the intent, so it must be smaller than the number of
                    // returned templates or get throws.
                    String[] np = mDataList.get(mIndex).getTempgoodimg().split(",");
                    if (np.length > 0) {
                        Glide.with((Activity) mContext)
                                .load(np[0])
                                .into(coverView);
                    }
                    mTitleView.setText(mDataList.get(mIndex).getTempname());
                } else
                    shortToast(dataBean.getMsg());
                return null;
            }
        });
    }

    /**
     * Inner class so that convert can read the activity's mIndex.
     */
    public class TemplateAdapter extends BaseQuickAdapter<ReleatempsInfo.ResultBean, BaseViewHolder> {
        public TemplateAdapter(int layoutResId, @Nullable List<ReleatempsInfo.ResultBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReleatempsInfo.ResultBean item) {
            ImageView imageView = helper.getView(R.id.image_view);
            ImageView backView = helper.getView(R.id.image_view_other);
            TextView titleView = helper.getView(R.id.title_view);
            titleView.setText(item.getTempname());
            Glide.with(mContext)
                    .load(item.getTempvodimg())
                    .error(R.mipmap.share_nyq)
                    .transform(new GlideRoundTransform(8))
                    .into(imageView);

            // The image_view_other overlay is hidden on the selected template and shown on all
            // others, which marks the current choice.
            if (mIndex == helper.getPosition())
                backView.setVisibility(View.GONE);
            else
                backView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows each path as a grid cell, with a fallback image when loading fails.
     */
    public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ImageAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView coverView = helper.getView(R.id.video_cover_view);
            ImageView cloerView = helper.getView(R.id.video_cloer_view);
            Glide.with(mContext)
                    .load(item)
                    .error(R.mipmap.qunongt)
                    .into(coverView);
            // The video_cloer_view element is hidden for every cell.
            cloerView.setVisibility(View.GONE);
        }
    }
}
