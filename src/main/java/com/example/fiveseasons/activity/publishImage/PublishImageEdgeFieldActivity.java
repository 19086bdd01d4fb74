/*
 * Builds and submits an image advert: the user arranges up to nine images in a draggable grid and
 * picks one goods item, a location and a packing type. The user also fills min/max range fields.
 * init sets up the views and reads the intent: a non-zero advId loads an existing advert from the
 * server for editing, otherwise image paths from the intent fill the grid. Saving checks the
 * images and goods, uploads the images, and only in the upload callback posts the advert, with the
 * returned URLs joined by commas and the form fields joined by "|". The image list, goods list,
 * address and packing fields are shared state, written by the pickers in onActivityResult and read
 * at submit.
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

import androidx.annotation.NonNull;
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
import com.example.fiveseasons.newEntity.GoodListInfo;
import com.example.fiveseasons.utils.ButtonUtils;
import com.example.fiveseasons.utils.UploadImageUtil;
import com.example.fiveseasons.utils.Utils;
import com.example.fiveseasons.view.GlideLoaderOther;
import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PublishImageEdgeFieldActivity extends AppActivity {
    /**
     * Request code for the goods picker, whose result sets mGoodsList in onActivityResult; the
     * image picker uses 8 and the map picker uses 2.
     */
    private static final int REQUEST_TWO = 3;
    @BindView(R.id.address_iamge)
    ImageView addressIamge;
    @BindView(R.id.address_view)
    TextView addressView;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.comrole_select_view)
    TextView comroleSelectView;
    @BindView(R.id.goodbak_view)
    EditText goodbakView;
    @BindView(R.id.weight_min_view)
    EditText weightMinView;
    @BindView(R.id.weight_max_view)
    EditText weightMaxView;
    @BindView(R.id.length_min_view)
    EditText lengthMinView;
    @BindView(R.id.length_max_view)
    EditText lengthMaxView;
    @BindView(R.id.diameter_min_view)
    EditText diameterMinView;
    @BindView(R.id.diameter_max_view)
    EditText diameterMaxView;
    @BindView(R.id.type_btn_1)
    Button typeBtn1;
    @BindView(R.id.type_btn_2)
    Button typeBtn2;
    @BindView(R.id.type_btn_3)
    Button typeBtn3;
    @BindView(R.id.day_max_view)
    EditText dayMaxView;
    @BindView(R.id.day_min_view)
    EditText dayMinView;
    @BindView(R.id.cycle_min_view)
    EditText cycleMinView;
    @BindView(R.id.cycle_max_view)
    EditText cycleMaxView;
    private PublishAdapter mPublishAdapter;
    /**
     * Stays empty until a type button is tapped or a loaded advert sets it, and is sent as field 6
     * of the content string.
     */
    private String packing = "";
    /**
     * Filled only in the upload callback and read by getAdverimglist, so it holds the URLs of the
     * latest successful upload.
     */
    private List<LoadImageInfo> loadList = new ArrayList<>();
    /**
     * Local paths or server URLs, plus at most one empty string at the end that the grid shows as
     * the add tile; with nine images there is no placeholder, and every edit of the list restores
     * this shape before setNewData.
     */
    private List<String> mImageList = new ArrayList<>();
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Only index 0 is used; submit refuses to run while this list is empty.
     */
    private List<GoodListInfo.ResultBean.Datano2Bean> mGoodsList;
    private AdvershowInfo mAdvershowInfo;
    /**
     * Zero means a new advert; a non-zero id from the intent makes getIntentValue load that
     * advert, and addAdver sends it back as advid.
     */
    private int mAdvId = 0;
    /**
     * mX holds the latitude and mY the longitude, both as strings; addAdver maps them to lat and
     * lng.
     */
    private String mAddress, mX, mY;

    @Override
    protected int getContentView() {
        return R.layout.activity_publish_image_single;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // getIntentValue must run before setListener because it creates mPublishAdapter, which
        // setListener attaches its listeners to.
        initView();
        getIntentValue();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        setTopTitle("地头看货", true);
        setFinishBtn();
        setTopBlackBg(true);
        mGoodsList = new ArrayList<>();
        // The last known location prefills the address. Without it the address stays empty until
        // the user picks one on the map or an edited ad's own address loads.
        if (MainActivity.mAMapLocation != null) {
            addressIamge.setBackgroundResource(R.mipmap.dw1);
            mAddress = MainActivity.mAMapLocation.getAddress();
            mX = MainActivity.mAMapLocation.getLatitude() + "";
            mY = MainActivity.mAMapLocation.getLongitude() + "";
            addressView.setText(mAddress);
        }
        // Long-press drag reorders the grid through MyItemTouchHelper, which edits mImageList in
        // place.
        mItemTouchHelper = new ItemTouchHelper(new MyItemTouchHelper());
        mItemTouchHelper.attachToRecyclerView(rvView);
        addressView.setOnClickListener(onClickListener);
        saveBtn.setOnClickListener(onClickListener);
        typeBtn1.setOnClickListener(onClickListener);
        typeBtn2.setOnClickListener(onClickListener);
        typeBtn3.setOnClickListener(onClickListener);
        comroleSelectView.setOnClickListener(onClickListener);
    }

    /*
     *接收传递值
     */
    private void getIntentValue() {
        mAdvId = getIntent().getExtras().getInt("advId", 0);
        if (mAdvId != 0) {//发布过的广告
            advershow();
        } else {//没有发布过的广告，第一次发布
            // Example: three paths give [a, b, c, ""], while nine paths get no placeholder, so the
            // grid never shows more than nine tiles.
            mImageList = getIntent().getExtras().getStringArrayList("imagePaths");
            if (mImageList.size() < 9) {
                mImageList.add("");
            }
        }
        // In edit mode mImageList is still empty here; the advershow callback later fills this
        // same list and calls setNewData again.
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
                        // Removing from a full list of nine drops the placeholder count to zero,
                        // so it is added back: nine images minus one gives eight images plus the
                        // add tile.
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
                // The empty string marks the add tile, so tapping it opens the picker instead of
                // the preview.
                if (mImageList.get(position).equals("")) {
                    addGoodsImage();
                } else {
                    // The placeholder stays last, because drags cannot move it or land on it, so
                    // filtering it out keeps every real image at its index and position still
                    // points at the tapped image.
                    List<String> dataBeanList = new ArrayList<>();
                    for (int i = 0; i < mImageList.size(); i++) {
                        if (!mImageList.get(i).equals("")) {
                            dataBeanList.add(mImageList.get(i));
                        }
                    }
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putExtra("currentPosition", position);
                    intent.putStringArrayListExtra("dataBean", (ArrayList<String>) dataBeanList);
                    startActivity(intent);
                }
            }
        });
    }

    /*
     *发布，上传图片 获取oss上传签名
     */
    private void savaReleases() {
        // The list may hold only the placeholder, so size 1 with an empty first entry counts as no
        // images.
        if (mImageList.size() == 0 || (mImageList.size() == 1 && mImageList.get(0).equals(""))) {
            shortToast("请选择广告图片");
            return ;
        }
        if (mGoodsList.size() == 0) {
            shortToast("请选择货品");
            return ;
        }
        // Images are uploaded first. The advert is only sent from the callback once the server
        // URLs are in loadList, which replaces any earlier upload result.
        UploadImageUtil uploadImageUtil = new UploadImageUtil(mContext, mImageList, new UploadImageUtil.ConfirmInterface() {
            @Override
            public void backConfirm(int state, List<LoadImageInfo> loadList) {
                if (state == 0) {
                    shortToast("上传图片失败，请重试");
                    closeDialog();
                } else {
                    PublishImageEdgeFieldActivity.this.loadList.clear();
                    PublishImageEdgeFieldActivity.this.loadList.addAll(loadList);
                    addAdver();
                }
            }
        });
        showDialog("");
        uploadImageUtil.getOssSign();
    }

    /*
     *上传商品数据
     */
    private void addAdver() {
        // Zero creates a new advert; the loaded advId is sent back when editing.
        int advid = mAdvId;
        int adverservice = 1;
        int adverwaytype = 6;
        String adverimglist = getAdverimglist();
        String advervideo = "";
        String advernote = "";
        String advershare = "";
        String advercontentstring = getAdvercontentstring();
        // Only the first selected goods item is sent, matching the single-selection picker.
        String goodid = mGoodsList.get(0).getId() + "";
        String goodbak = goodbakView.getText().toString();
        String userofareaid = "";
        String useraddress = mAddress;
        // mY holds the longitude and mX the latitude, as set by initView, the map picker and
        // advershow.
        String lng = mY;
        String lat = mX ;
        ContentV1Api.releases(mContext, advid, adverservice, adverwaytype, adverimglist, advervideo, advernote, advershare, advercontentstring, goodid, goodbak, userofareaid, useraddress, lng, lat, new StringCallbacks() {
            @Override
            protected List<String> onSure(String data, String extra) {
                DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                if (dataBean.getError() == 0) {
                    shortToast("发布成功");
                    // Only a new advert moves on to OrdinaryPublishActivity; an edited one just
                    // closes this screen.
                    if (mAdvId == 0) {
                        goActivity(OrdinaryPublishActivity.class);
                    }
                    finish();
                } else {
                    shortToast(dataBean.getMsg());
                }
                // This closes the dialog opened in savaReleases on both outcomes; an upload
                // failure closes it in the upload callback instead.
                closeDialog();
                return null;
            }
        });
    }

    /*
     * 获取广告内容文字
     */
    private String getAdvercontentstring() {
        // Builds eleven fields in a fixed order that advershow reads back by index, with packing
        // at index 6. Example: weights 1 and 2, packing 散装 and every other field empty give
        // "1|2|||||散装||||", which has ten separators.
        StringBuilder stringBuilder = new StringBuilder();
        String weightMin = weightMinView.getText().toString();
        String weightMax = weightMaxView.getText().toString();
        String lengthMin = lengthMinView.getText().toString();
        String lengthMax = lengthMaxView.getText().toString();
        String diameterMin = diameterMinView.getText().toString();
        String diameterMax = diameterMaxView.getText().toString();
        String dayMin = dayMinView.getText().toString();
        String dayMax = dayMaxView.getText().toString();
        String cycleMin = cycleMinView.getText().toString();
        String cycleMax = cycleMaxView.getText().toString();
        stringBuilder.append(weightMin).append("|")
                .append(weightMax).append("|")
                .append(lengthMin).append("|")
                .append(lengthMax).append("|")
                .append(diameterMin).append("|")
                .append(diameterMax).append("|")
                .append(packing).append("|")
                .append(dayMin).append("|")
                .append(dayMax).append("|")
                .append(cycleMin).append("|")
                .append(cycleMax);
        return stringBuilder.toString();
    }

    /*
     * 上传图片后 获取服务器图片路径
     */
    private String getAdverimglist() {
        // Joins the uploaded URLs with commas and then cuts the trailing comma, so two uploads u1
        // and u2 give "u1,u2".
        String image = "";
        for (int i = 0; i < loadList.size(); i++) {
            image = image + loadList.get(i).getUrlStr() + ",";
        }
        image = image.substring(0, image.length() - 1);//去掉最后一个逗号
        return image;
    }

    /*
     *选择货品图片
     */
    private void addGoodsImage() {
        // The list size counts the placeholder, so 10 minus size is the room left up to nine.
        // Example: three images plus the add tile give size 4 and allow 6 more, and an empty list
        // allows the full 9.
        int size = 0;
        if (mImageList.size() == 0) {
            size = 9;
        } else {
            size = 10 - mImageList.size();
        }
        ImagePicker.getInstance()
                .setTitle("图片")//设置标题
                .showCamera(true)//设置是否显示拍照按钮
                .showImage(true)//设置是否展示图片
                .showVideo(false)//设置是否展示视频
                .setSingleType(true)//设置图片视频不能同时选择
                .setMaxCount(size)//设置最大选择图片数目
                .setImageLoader(new GlideLoaderOther())//设置自定义图片加载器
                .start(mContext, 8);   //8为Intent调用的requestCode
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 8 matches the start call in addGoodsImage; a cancelled picker with null data is
        // ignored.
        if (requestCode == 8 && data != null) {
            List<String> stringList = data.getStringArrayListExtra("selectItems");
            if (stringList.size() == 0) {//选择图片没有就直接返回
                return;
            }
            // Drops the add tile first so new images are appended after the real ones and the
            // placeholder can be re-added at the end.
            if (mImageList.size() != 0 && mImageList.get(mImageList.size() - 1).equals("")) {
                mImageList.remove(mImageList.size() - 1);
            }
            for (int i = 0; i < stringList.size(); i++) {
                // Paths that no longer exist are skipped with a toast, and the rest are appended
                // in picker order.
                if (Utils.isPathExist(stringList.get(i))) {
                    mImageList.add(stringList.get(i));
                } else {
                    shortToast("无效图片,请重新选择");
                }
            }
            // Restores the add tile only while there is room, keeping at most one placeholder.
            if(mImageList.size()<9&&!mImageList.contains("")){
                mImageList.add("");
            }
            rvView.setVisibility(View.VISIBLE);
            mPublishAdapter.setNewData(mImageList);
        } else if (requestCode == REQUEST_TWO && data != null) {//选择类型返回
            // The picker returns a list, but only its first entry is shown and later submitted.
            mGoodsList = (ArrayList<GoodListInfo.ResultBean.Datano2Bean>) data.getSerializableExtra("dataList");
            if (mGoodsList.size() != 0)
                comroleSelectView.setText(mGoodsList.get(0).getGoodname());
        } else if (requestCode == 2 && data != null) {
            // Map picker result from request code 2: the chosen address and coordinates overwrite
            // the location prefilled from MainActivity.
            mAddress = data.getStringExtra("address");
            mX = data.getStringExtra("latitude");
            mY = data.getStringExtra("longitude");
            addressView.setText(mAddress);
            addressIamge.setBackgroundResource(R.mipmap.dw1);
        }
    }

    /*
     *查询广告
     */
    private void advershow() {
        // Loads the advert being edited and fills the whole form from it, including images, goods,
        // remark, range fields and packing.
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
            protected List<String> onSure(String data, String extra) {
                DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                if (dataBean.getError() == 0) {
                    mAdvershowInfo = JSONObject.parseObject(data, AdvershowInfo.class);
                    // The ad's own address and coordinates replace the current location prefilled in init.
                    mAddress = mAdvershowInfo.getResult().getAddress();
                    mX = mAdvershowInfo.getResult().getAddressx();
                    mY = mAdvershowInfo.getResult().getAddressy();
                    addressView.setText(mAddress);
                    // The stored URLs are comma-joined, as getAdverimglist writes them, and are
                    // appended to the list, which is empty in edit mode, with the add tile added
                    // while under nine.
                    String str = mAdvershowInfo.getResult().getAdverimglist();
                    String[] strs = str.split(",");
                    for (int i = 0; i < strs.length; i++) {
                        mImageList.add(strs[i]);
                    }
                    if (mImageList.size() < 9) {
                        mImageList.add("");
                    }
                    mPublishAdapter.setNewData(mImageList);
                    // Rebuilds a goods entry from the stored id and name so that submit passes the
                    // goods check without picking again.
                    GoodListInfo.ResultBean.Datano2Bean datano2Bean = new GoodListInfo.ResultBean.Datano2Bean();
                    datano2Bean.setId(Integer.parseInt(mAdvershowInfo.getResult().getGoodid()));
                    datano2Bean.setGoodname(mAdvershowInfo.getResult().getGoodname());
                    mGoodsList.add(datano2Bean);
                    comroleSelectView.setText(mAdvershowInfo.getResult().getGoodname());
                    goodbakView.setText(mAdvershowInfo.getResult().getGoodbak());
                    String advercontentstring = mAdvershowInfo.getResult().getAdvercontentstring();
                    // keep trailing empty fields so every index is present
                    String[] advercontentstrings = advercontentstring.split("\\|", -1);
                    // With fewer than eleven fields the method returns early; images, goods and
                    // remark are already filled, but the range fields and packing stay blank.
                    if (advercontentstrings.length < 11) return null;
                    weightMinView.setText(advercontentstrings[0]);
                    weightMaxView.setText(advercontentstrings[1]);
                    lengthMinView.setText(advercontentstrings[2]);
                    lengthMaxView.setText(advercontentstrings[3]);
                    diameterMinView.setText(advercontentstrings[4]);
                    diameterMaxView.setText(advercontentstrings[5]);
                    // Only the three known packing values select a button and set packing; any
                    // other value leaves packing empty.
                    String strType = advercontentstrings[6];//包装方式
                    if (strType.equals("通用")) {
                        packing = "通用";
                        typeBtn1.setTextColor(getResources().getColor(R.color.white));
                        typeBtn1.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                    } else if (strType.equals("散装")) {
                        packing = "散装";
                        typeBtn2.setTextColor(getResources().getColor(R.color.white));
                        typeBtn2.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                    } else if (strType.equals("可定装")) {
                        packing = "可定装";
                        typeBtn3.setTextColor(getResources().getColor(R.color.white));
                        typeBtn3.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                    }
                    dayMinView.setText(advercontentstrings[7]);
                    dayMaxView.setText(advercontentstrings[8]);
                    cycleMinView.setText(advercontentstrings[9]);
                    cycleMaxView.setText(advercontentstrings[10]);
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Drag callback for the image grid that keeps the add tile fixed at the end while real images
     * are reordered in mImageList.
     */
    public class MyItemTouchHelper extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int position = viewHolder.getAdapterPosition();
            // The add tile returns no flags, so it can never be picked up.
            if (position != RecyclerView.NO_POSITION && mImageList.get(position).equals("")) {
                return makeMovementFlags(0, 0);
            }
            // The grid allows dragging in all four directions, other layouts only vertically, and
            // swiping is off in both cases, so onSwiped is never used.
            if (layoutManager instanceof GridLayoutManager) {
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            } else {
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }
        }

        @Override
        public boolean onMove(@NonNull RecyclerView
                                      recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // Refusing the placeholder as a target keeps it last, which the add-tile and preview
            // logic relies on.
            if (mImageList.get(toPosition).equals("")) {
                return false;
            }
            // Adjacent swaps shift the items between the two positions. Example: moving 0 to 2
            // swaps (0,1) and then (1,2), so the dragged image ends at 2 and the old 1 and 2 move
            // down to 0 and 1.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mImageList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mImageList, i, i - 1);
                }
            }
            // The list is already reordered, so the adapter only animates the move instead of
            // rebinding all the data.
            mPublishAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            // When idle the view holder can be null, so the grey highlight is only set during a
            // drag.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder
                viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Restores the white background set aside in onSelectedChanged once the drag ends.
            viewHolder.itemView.setBackgroundColor(getColor(R.color.white));
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }
    }

    /**
     * Resets all three packing buttons to the unselected look so that, after a tap, only the
     * tapped button shows as selected.
     */
    private void cleanBtn() {
        typeBtn1.setBackground(getResources().getDrawable(R.drawable.bg_theme_white_20dp));
        typeBtn2.setBackground(getResources().getDrawable(R.drawable.bg_theme_white_20dp));
        typeBtn3.setBackground(getResources().getDrawable(R.drawable.bg_theme_white_20dp));
        typeBtn1.setTextColor(getResources().getColor(R.color.theme_color));
        typeBtn2.setTextColor(getResources().getColor(R.color.theme_color));
        typeBtn3.setTextColor(getResources().getColor(R.color.theme_color));
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The type buttons set packing and the highlight together, so the value sent always
            // matches the visible choice.
            switch (v.getId()) {
                case R.id.type_btn_1:
                    packing = "通用";
                    cleanBtn();
                    typeBtn1.setTextColor(getResources().getColor(R.color.white));
                    typeBtn1.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                    break;
                case R.id.type_btn_2:
                    packing = "散装";
                    cleanBtn();
                    typeBtn2.setTextColor(getResources().getColor(R.color.white));
                    typeBtn2.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                    break;
                case R.id.type_btn_3:
                    packing = "可定装";
                    cleanBtn();
                    typeBtn3.setTextColor(getResources().getColor(R.color.white));
                    typeBtn3.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                    break;
                case R.id.address_view://选择地址
                    // Without a known location the map picker is not opened; the system location
                    // settings open instead, and that result is not handled in onActivityResult.
                    if (MainActivity.mAMapLocation == null) {
                        shortToast("请开启定位,获取位置信息");
                        Intent intentGps = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        //这里跳转到定位界面
                        startActivityForResult(intentGps, 887);
                        return;
                    } else {
                        Intent intent = new Intent(App.instance(), GdMapOptActivity.class);
                        startActivityForResult(intent, 2);
                    }
                    break;
                case R.id.comrole_select_view://选择货品
                    // Single selection with request code REQUEST_TWO; the chosen list comes back
                    // as dataList.
                    Intent intent = new Intent(mContext, SelectItemActivity.class);
                    intent.putExtra("title", "什么货？");
                    intent.putExtra("selecMultiple", false);
                    startActivityForResult(intent, REQUEST_TWO);
                    break;
                case R.id.save_btn://发布
                    // Repeated taps within the double-click window are ignored, so one upload and
                    // one publish call start per tap.
                    if (ButtonUtils.isFastDoubleClick2(R.id.save_btn)) {
                        return;
                    }
                    savaReleases();
                    break;
            }
        }
    };
}
