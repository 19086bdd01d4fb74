/*
 * Lets the user compose a new stall ad, or edit an existing one when a nonzero advId extra is
 * given, from a grid of images, a text and an address, then uploads the images and publishes the
 * ad. init must call getIntentValue before setListener, since the adapter is only created in
 * getIntentValue. mImageList backs the grid and is changed by dragging, deleting, picking and
 * loading; below nine entries it usually ends with an "" entry whose click opens the image picker.
 * Saving uploads the images, keeps the results in loadList and then sends their URLs, joined by
 * commas, through ContentV1Api.releases.
 */
package com.example.fiveseasons.activity.publishImage;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fiveseasons.App;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.MainActivity;
import com.example.fiveseasons.activity.home.GdMapOptActivity;
import com.example.fiveseasons.activity.home.PhotoViewActivity;
import com.example.fiveseasons.activity.user.OrdinaryPublishActivity;
import com.example.fiveseasons.adapter.PublishAdapter;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.LoadImageInfo;
import com.example.fiveseasons.newEntity.AdvershowInfo;
import com.example.fiveseasons.utils.ButtonUtils;
import com.example.fiveseasons.utils.UploadImageUtil;
import com.example.fiveseasons.utils.Utils;
import com.example.fiveseasons.view.GlideLoaderOther;
import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PublishImageStallActivity extends AppActivity {

    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.address_view)
    TextView addressView;
    @BindView(R.id.address_iamge)
    ImageView addressIamge;

    @BindView(R.id.advercontent_view)
    EditText advercontentView;
    @BindView(R.id.save_btn)
    Button saveBtn;

    private PublishAdapter mPublishAdapter;
    /**
     * Image paths or URLs shown in the grid, with an "" entry standing for the add tile while
     * there is room for more images.
     */
    private List<String> mImageList = new ArrayList<>();

    private ItemTouchHelper mItemTouchHelper;
    /**
     * Upload results from the latest successful upload, whose URLs getAdverimglist joins; it is
     * cleared before each refill, so a retried save does not append duplicates.
     */
    private List<LoadImageInfo> loadList = new ArrayList<>();
    /**
     * 0 means a new ad; any other value, read from the intent, makes the screen load that ad and
     * resubmit it under the same id.
     */
    private int mAdvId = 0;
    private AdvershowInfo mAdvershowInfo;
    private String mAddress;
    /**
     * mX is filled with the latitude and mY with the longitude when they come from the current
     * location or the map picker; a loaded ad fills them from its addressx and addressy.
     */
    private String mX;
    private String mY;

    @Override
    protected int getContentView() {
        return R.layout.activity_publish_image_stall;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        getIntentValue();
        setListener();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    private void initView() {
        setTopTitle("档口实力",true);
        setFinishBtn();
        setTopBlackBg(true);
        // Prefills the address from the last location stored on MainActivity; if there is none
        // yet, the address fields stay null until the user picks an address.
        if (MainActivity.mAMapLocation != null){
            addressIamge.setBackgroundResource(R.mipmap.dw1);
            mAddress = MainActivity.mAMapLocation.getAddress();
            mX = MainActivity.mAMapLocation.getLatitude()+ "";
            mY = MainActivity.mAMapLocation.getLongitude()+ "";
            addressView.setText(mAddress);
        }

        // Long-press drag reorders the grid through MyItemTouchHelper; the one click listener
        // serves both the save button and the address text.
        mItemTouchHelper = new ItemTouchHelper(new MyItemTouchHelper());
        mItemTouchHelper.attachToRecyclerView(rvView);
        saveBtn.setOnClickListener(onClickListener);
        addressView.setOnClickListener(onClickListener);
    }
    public class MyItemTouchHelper extends ItemTouchHelper.Callback {


        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                // 15 combines ItemTouchHelper's up, down, left and right flags, since grid cells
                // can move in any direction; 3 allows up and down only. The swipe flags are 0, so
                // swiping is off.
                return makeMovementFlags(15, 0);
            } else {
                return makeMovementFlags(3, 0);
            }
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // The "" add tile neither moves nor is passed, so it stays last.
            if (mImageList.get(fromPosition).equals("") || mImageList.get(toPosition).equals("")) {
                return false;
            }

            // The model is shifted by adjacent swaps so every item between the two positions moves
            // one step, matching notifyItemMoved: dragging from 0 to 2 in [a, b, c] swaps 0 and 1,
            // then 1 and 2, giving [b, c, a].
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mImageList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mImageList, i, i - 1);
                }
            }
            mPublishAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        //左右滑动事件
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Grays the cell while it is being dragged; clearView restores white when the gesture
            // ends.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setBackgroundColor(0xFFCCCCCC);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setBackgroundColor(getColor(R.color.white));
        }

    }

    private void getIntentValue() {
        // getExtras() is used without a null check, so the starting intent must carry extras. In
        // new-ad mode the "imagePaths" list replaces mImageList and gets the add tile if it has
        // fewer than nine entries.
        mAdvId = getIntent().getExtras().getInt("advId",0);
        if (mAdvId != 0){
            // advershow only starts the request; the ad's images are added to mImageList later, in
            // its callback.
            advershow();
        }else {
            mImageList = getIntent().getExtras().getStringArrayList("imagePaths");
            if (mImageList.size() < 9) {
                mImageList.add("");
            }
        }
        rvView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPublishAdapter = new PublishAdapter(R.layout.item_published_grida, null);
        rvView.setAdapter(mPublishAdapter);
        mPublishAdapter.setNewData(mImageList);
    }

    private void setListener() {
        mPublishAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // Deleting an image makes room again, so the add tile is appended if the list had
                // reached nine images without one.
                if (viewId == R.id.video_cloer_view) {
                    mImageList.remove(position);
                    if (!mImageList.contains("")) {
                        mImageList.add("");
                    }
                    mPublishAdapter.setNewData(mImageList);
                }
            }
        });
        mPublishAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Grid positions match mImageList and the add tile sits last, so the position
                // handed to the viewer also indexes the filtered list of real images.
                if (mImageList.get(position).equals("")) {
                    addGoodsImage();
                } else {
                    List<String> dataBean = new ArrayList<>();
                    for (int j = 0; j < mImageList.size(); j++) {
                        if (!mImageList.get(j).equals("")) {
                            dataBean.add(mImageList.get(j));
                        }
                    }
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putExtra("currentPosition", position);
                    intent.putStringArrayListExtra("dataBean", (ArrayList<String>) dataBean);
                    startActivity(intent);
                }
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.save_btn) {
                if (!ButtonUtils.isFastDoubleClick2(R.id.save_btn)) {
                    savaReleases();
                }
            } else if (i == R.id.address_view) {
                // Without a stored location the user is sent to the system location settings;
                // otherwise the map picker opens, and its result comes back under request code 2.
                if (MainActivity.mAMapLocation == null) {
                    shortToast("请开启定位,获取位置信息");
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 887);
                } else {
                    Intent intent = new Intent(App.instance(), GdMapOptActivity.class);
                    startActivityForResult(intent, 2);
                }
            }
        }
    };

    private void savaReleases() {
        List<String> paths = new ArrayList<>();
        for (String p : mImageList) {
            if (!p.equals("")) {
                paths.add(p);
            }
        }
        // The "" add tile is left out of paths; with no real image the save stops before any
        // dialog or upload starts.
        if (paths.size() == 0) {
            shortToast("请选择广告图片");
            return;
        }
        UploadImageUtil pictureUtil = new UploadImageUtil(mContext, paths, new UploadImageUtil.ConfirmInterface() {
            @Override
            public void backConfirm(int result, List<LoadImageInfo> list) {
                // Result 0 means the upload failed; any other value carries the uploaded entries,
                // which replace loadList before publishing.
                if (result == 0) {
                    shortToast("上传图片失败，请重试");
                    closeDialog();
                } else {
                    loadList.clear();
                    loadList.addAll(list);
                    addAdver();
                }
            }
        });
        // This dialog is closed either on upload failure in backConfirm or after the publish
        // response in addAdver.
        showDialog("");
        pictureUtil.getOssSign();
    }
    private void addAdver() {

        int advid = mAdvId;
        String adverimglist = getAdverimglist();
        String advercontent = advercontentView.getText().toString();
        String address = mAddress;
        // The request takes x from mY and y from mX, so for a location picked on this screen x
        // carries the longitude and y the latitude.
        String x = mY;
        String y = mX;

        ContentV1Api.releases(mContext, advid, 1, 3, adverimglist, "", "", advercontent, "", "", "", "", address, x, y, new StringCallbacks() {
            @Override
            protected List<String> onSure(String bodyResult, String msgResult) {
                DataBean bean = JSONObject.parseObject(bodyResult, DataBean.class);
                // error 0 is success: a new ad then leads on to OrdinaryPublishActivity, while an
                // edited one just closes. On failure the server's message is shown and the screen
                // stays open.
                if (bean.getError() == 0) {
                    shortToast("发布成功");
                    if (mAdvId == 0){
                        goActivity(OrdinaryPublishActivity.class);
                    }
                    finish();
                } else {
                    shortToast(bean.getMsg());
                }
                closeDialog();
                return null;
            }
        });
    }

    private String getAdverimglist() {
        String urls = "";
        for (int i = 0; i < loadList.size(); i++) {
            urls += loadList.get(i).getUrlStr() + ",";
        }
        // Each URL is followed by a comma and the last comma is then cut off: URLs u1 and u2
        // become "u1,u2," and then "u1,u2".
        String url = urls.substring(0, urls.length() - 1);
        return url;
    }

    private void addGoodsImage() {
        // maxSize counts the add tile too, so 10 - maxSize is how many more images fit under nine:
        // with three images and the tile, maxSize is 4 and the picker allows 6. An empty list
        // allows 9.
        int maxSize = mImageList.size();
        int position = 0;
        if (maxSize == 0) {
            position = 9;
        } else {
            position = 10 - maxSize;
        }
        ImagePicker.getInstance().setTitle("图片")
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)
                .setMaxCount(position)
                .setImageLoader(new GlideLoaderOther())
                .start(mContext, 8);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8 && data != null) {
            List<String> images = data.getStringArrayListExtra("selectItems");
            // An empty selection leaves the grid untouched.
            if (images.size() == 0) {
                return;
            }
            // The trailing add tile is removed first so that new images go after the existing
            // ones; it is put back at the end if fewer than nine entries remain.
            if (mImageList.size() != 0) {
                if (mImageList.get(mImageList.size() - 1).equals("")) {
                    mImageList.remove(mImageList.size() - 1);
                }
            }
            for (int i = 0; i < images.size(); i++) {
                // Each picked path is checked on disk; missing files are skipped with a toast,
                // while the rest are still added.
                boolean pathExist = Utils.isPathExist(images.get(i));
                if (pathExist) {
                    mImageList.add(images.get(i));
                } else {
                    shortToast("无效图片,请重新选择");
                }
            }
            if (mImageList.size() < 9) {
                if (!mImageList.contains("")) {
                    mImageList.add("");
                }
            }
            rvView.setVisibility(View.VISIBLE);
            mPublishAdapter.setNewData(mImageList);
        }  else if (requestCode == 2 && data != null) {
            // The map picker returns latitude and longitude as strings, kept in mX and mY like the
            // location prefilled in initView.
            mAddress = data.getStringExtra("address");
            mX = data.getStringExtra("latitude");
            mY = data.getStringExtra("longitude");
            addressView.setText(mAddress);
            addressIamge.setBackgroundResource(R.mipmap.dw1);
        }
    }

    private void advershow() {

        ContentV1Api.advershow(mContext, mAdvId, new StringCallbacks() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
            @Override
            protected List<String> onSure(String bodyResult, String msgResult) {
                // The body is parsed twice: first as DataBean to read the error code, then as
                // AdvershowInfo for the ad itself.
                DataBean bean = JSONObject.parseObject(bodyResult, DataBean.class);
                if (bean.getError() == 0) {
                    mAdvershowInfo = JSONObject.parseObject(bodyResult, AdvershowInfo.class);
                    // The ad's own address and coordinates replace the current location prefilled in init.
                    mAddress = mAdvershowInfo.getResult().getAddress();
                    mX = mAdvershowInfo.getResult().getAddressx();
                    mY = mAdvershowInfo.getResult().getAddressy();
                    addressView.setText(mAddress);

                    // The ad's stored image list is a comma-separated URL string; each part
                    // becomes a grid entry, followed by the add tile when there are fewer than
                    // nine.
                    String[] split = mAdvershowInfo.getResult().getAdverimglist().split(",");
                    for (int i = 0; i < split.length; i++) {
                        mImageList.add(split[i]);
                    }
                    if (mImageList.size() < 9) {
                        mImageList.add("");
                    }
                    mPublishAdapter.setNewData(mImageList);
                    advercontentView.setText(mAdvershowInfo.getResult().getAdvercontent());
                } else {
                    shortToast(bean.getMsg());
                }
                return null;
            }
        });
    }
}
