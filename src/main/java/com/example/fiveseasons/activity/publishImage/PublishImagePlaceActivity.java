/*
 * Screen for publishing a place photo post, or for editing one when an advId extra is nonzero. The
 * grid's backing list holds chosen image paths, or URLs loaded for editing, plus at most one
 * empty-string cell at the end that opens the image picker. The grid keeps at most nine images. On
 * save, the images are uploaded first. The returned URLs are joined with commas and sent, together
 * with the text and the location, by ContentV1Api.releases. Location comes from MainActivity's
 * last fix, the map picker result, or the loaded post. Latitude is always stored in mX and
 * longitude in mY.
 */
package com.example.fiveseasons.activity.publishImage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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

public class PublishImagePlaceActivity extends AppActivity {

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
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Entries are paths or URLs. The "" entry is the add-image cell, and add, delete and drag code
     * all keep it as the last entry.
     */
    private List<String> mImageList = new ArrayList<>();

    private String mAddress, mX, mY;
    /**
     * Upload results for the current images. Only their URLs are read, by getAdverimglist.
     */
    private List<LoadImageInfo> loadList = new ArrayList<>();


    /**
     * 0 means a new post. A nonzero value comes from the intent and means an existing post is
     * loaded and edited.
     */
    private int mAdvId = 0;
    private AdvershowInfo mAdvershowInfo;

    @Override
    protected int getContentView() {
        return R.layout.activity_publish_image_place;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // Runs before setListener because listeners attach to mPublishAdapter, which is created in
        // getIntentValue.
        initView();
        getIntentValue();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initView() {

        setTopTitle("产地实拍", true);
        setFinishBtn();
        setTopBlackBg(true);
        // Prefills the address from the last known location. It stays empty until the map picker
        // or a loaded post sets it.
        if (MainActivity.mAMapLocation != null) {
            addressIamge.setBackgroundResource(R.mipmap.dw1);
            mAddress = MainActivity.mAMapLocation.getAddress();
            mX = MainActivity.mAMapLocation.getLatitude() + "";
            mY = MainActivity.mAMapLocation.getLongitude() + "";
            addressView.setText(mAddress);

        }
        mItemTouchHelper = new ItemTouchHelper(new MyItemTouchHelper());
        mItemTouchHelper.attachToRecyclerView(rvView);
        saveBtn.setOnClickListener(onClickListener);
        addressView.setOnClickListener(onClickListener);

    }

    private void getIntentValue() {
        // For editing, the images and text arrive later from advershow's callback. For a new post,
        // the paths come from the caller.
        mAdvId = getIntent().getExtras().getInt("advId", 0);
        if (mAdvId != 0) {
            advershow();
        } else {
            mImageList = getIntent().getExtras().getStringArrayList("imagePaths");
            // Adds the add-image cell only while fewer than nine entries exist. With three paths,
            // for example, the list becomes the three paths plus "".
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
                switch (view.getId()) {
                    case R.id.video_cloer_view:
                        // After a delete, the add-image cell is restored if it was missing. This
                        // happens when the grid was full with nine images: removing one leaves
                        // eight images plus "".
                        mImageList.remove(position);
                        if (!mImageList.contains("")) {
                            mImageList.add("");
                        }

                        mPublishAdapter.setNewData(mImageList);
                        break;
                }
            }
        });


        mPublishAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The "" cell opens the picker. Any other cell opens the full-screen viewer.
                if (mImageList.get(position).equals("")) {
                    addGoodsImage();
                } else {
                    // The viewer gets only real images. Because "" is always last, the clicked
                    // position is still the right index in this filtered list.
                    List list = new ArrayList<>();
                    for (int i = 0; i < mImageList.size(); i++) {
                        if (!mImageList.get(i).equals("")) {
                            list.add(mImageList.get(i));
                        }
                    }
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putExtra("currentPosition", position);
                    intent.putStringArrayListExtra("dataBean", (ArrayList<String>) list);
                    startActivity(intent);
                }
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.save_btn:  //保存

                    // Ignores a quick repeated tap, so a save cannot start a second upload while
                    // one is running.
                    if (!ButtonUtils.isFastDoubleClick2(R.id.save_btn)) {
                        savaReleases();
                    }

                    break;

                case R.id.address_view: //地址、切换
                    // Without a location fix, the user is sent to the system location settings.
                    // Otherwise the map picker opens, and its result returns under request code 2.
                    if (MainActivity.mAMapLocation == null) {
                        shortToast("请开启定位,获取位置信息");
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 887);
                    } else {
                        Intent intent = new Intent(App.instance(), GdMapOptActivity.class);
                        startActivityForResult(intent, 2);
                    }

                    break;
            }
        }
    };


    private void savaReleases() {
        // Shows this message when no image is chosen: the list is empty or holds only the "" cell.
        if (mImageList.size() == 0 || (mImageList.size() == 1 && mImageList.get(0).equals(""))) {
            shortToast("请选择广告图片");
            return;
        }
        // Type 0 means the upload failed: the progress dialog is closed and nothing is sent. Any
        // other type stores the returned list and sends the post.
        UploadImageUtil uploadImageUtil = new UploadImageUtil(mContext, mImageList, new UploadImageUtil.ConfirmInterface() {
            @Override
            public void backConfirm(int type, List<LoadImageInfo> list) {
                if (type == 0) {
                    shortToast("上传图片失败，请重试");
                    closeDialog();

                } else {
                    loadList.clear();
                    loadList.addAll(list);
                    addAdver();
                }

            }
        });

        // The dialog opened here is closed either by the failure branch above or by addAdver's
        // response handler.
        showDialog("");
        uploadImageUtil.getOssSign();
    }


    private void addAdver() {
        // advid is 0 for a new post and the loaded id for an edit. The other fixed numbers are
        // sent unchanged.
        int advid = mAdvId;
        int advtype = 1;
        int couadvtype = 4;
        String couadvimglist = getAdverimglist();
        String coutitle = "";
        String cousubtitle = "";
        String cousellcontent = advercontentView.getText().toString();
        String couparam1 = "";
        String couparam2 = "";
        String couparam3 = "";
        String couparam4 = "";
        String couparam5 = mAddress;
        // Longitude (mY) is sent before latitude (mX).
        String couparam6 = mY;
        String couparam7 = mX;
        ContentV1Api.releases(mContext, advid, advtype, couadvtype, couadvimglist, coutitle, cousubtitle, cousellcontent, couparam1, couparam2, couparam3
                , couparam4, couparam5, couparam6, couparam7, new StringCallbacks() {
                    @Override
                    protected List<String> onSure(String content, String msg) {
                        DataBean bean = JSONObject.parseObject(content, DataBean.class);
                        if (bean.getError() == 0) {
                            shortToast("发布成功");
                            // Only a new post opens OrdinaryPublishActivity. An edit simply closes
                            // this screen.
                            if (mAdvId == 0) {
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

    /**
     * Joins the uploaded URLs with commas and cuts the trailing comma. For example, u1 and u2 give
     * "u1,u2,", which becomes "u1,u2". This is the same format advershow splits on.
     */
    private String getAdverimglist() {
        String imageStr = "";

        for (int i = 0; i < loadList.size(); i++) {
            imageStr += loadList.get(i).getUrlStr() + ",";
        }
        return imageStr.substring(0, imageStr.length() - 1);
    }

    private void addGoodsImage() {
        // Limits the picker so the grid holds no more than nine images. The list size counts the
        // "" cell, so with three images plus "" (size 4) the picker allows 10 - 4 = 6 more. An
        // empty list allows nine.
        int maxCount = 10;
        if (mImageList.size() == 0) {
            maxCount = 9;
        } else {
            maxCount = 10 - mImageList.size();
        }
        ImagePicker.getInstance()
                .setTitle("图片")//设置标题
                .showCamera(true)//设置是否显示拍照按钮
                .showImage(true)//设置是否展示图片
                .showVideo(false)//设置是否展示视频
                .setSingleType(true)//设置图片视频不能同时选择
                .setMaxCount(maxCount)//设置最大选择图片数目
                .setImageLoader(new GlideLoaderOther())//设置自定义图片加载器
                .start(mContext, 8);//8为选择图片的requestCode
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8 && data != null) {
            // Request code 8 is the picker's result, and its selected paths are read from
            // "selectItems".
            List<String> photos = data.getStringArrayListExtra("selectItems");
            if (photos.size() == 0) {
                return;
            }

            // Removes the trailing add-image cell so new paths are appended after the existing
            // images. It is re-added below if room remains. For example, [a, b, ""] plus c and d
            // gives [a, b, c, d, ""].
            if (mImageList.size() != 0 && mImageList.get(mImageList.size() - 1).equals("")) {
                mImageList.remove(mImageList.size() - 1);
            }
            for (int i = 0; i < photos.size(); i++) {
                // Skips paths that do not exist on disk, showing a toast for each one.
                if (Utils.isPathExist(photos.get(i))) {
                    mImageList.add(photos.get(i));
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
        } else if (requestCode == 2 && data != null) {
            // Map picker result: the address text and coordinates replace the current ones.
            mAddress = data.getStringExtra("address");
            mX = data.getStringExtra("latitude");
            mY = data.getStringExtra("longitude");
            addressView.setText(mAddress);
            addressIamge.setBackgroundResource(R.mipmap.dw1);
        }
    }

    /**
     * 拖拽
     */
    public class MyItemTouchHelper extends ItemTouchHelper.Callback {
        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {

            // Highlights the held cell while it is dragged. clearView turns it back to white when
            // the drag ends.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        //重写拖拽可用
        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        //初始化拖拽方向
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            //返回int表示是否监听该方向
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                // This screen uses a grid, so cells may be dragged in all four directions. The
                // swipe flags are 0, so onSwiped is never used.
                int drags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
                return makeMovementFlags(drags, 0);
            } else {
                int drags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                return makeMovementFlags(drags, 0);
            }
        }

        /*
         * 根据条目移动，data对应位置的项目也要同位置的移动
         * */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
            int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
            // Refuses any move onto or off the "" cell, so the add-image cell always stays last.
            if (mImageList.get(fromPosition).equals("") || mImageList.get(toPosition).equals("")) {
                return false;
            }
            // Shifts the item by swapping neighbours, so the cells in between move up by one
            // place. For example, moving 0 to 2 swaps (0,1) and then (1,2): [a, b, c] becomes [b,
            // c, a].
            if (fromPosition < toPosition) {
                //分别把中间所有的item的位置重新交换
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mImageList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mImageList, i, i - 1);
                }
            }
            // Tells the adapter about the move only after the list has changed, so the grid and
            // mImageList stay in the same order.
            mPublishAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setBackgroundColor(getColor(R.color.white));
        }
    }


    /**
     * Loads an existing post for editing. It fills the address, coordinates, text and images from
     * the response.
     */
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
            protected List<String> onSure(String content, String msg) {
                DataBean bean = JSONObject.parseObject(content, DataBean.class);
                if (bean.getError() == 0) {
                    mAdvershowInfo = JSONObject.parseObject(content, AdvershowInfo.class);
                    // The ad's own address and coordinates replace the current location prefilled in init.
                    mAddress = mAdvershowInfo.getResult().getAddress();
                    mX = mAdvershowInfo.getResult().getAddressx();
                    mY = mAdvershowInfo.getResult().getAddressy();
                    addressView.setText(mAddress);
                    // The stored images arrive as one comma-joined string. It is split into one
                    // grid entry per URL, and the add-image cell is appended while fewer than nine
                    // entries exist.
                    String[] array = mAdvershowInfo.getResult().getAdverimglist().split(",");
                    for (int i = 0; i < array.length; i++) {
                        mImageList.add(array[i]);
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
