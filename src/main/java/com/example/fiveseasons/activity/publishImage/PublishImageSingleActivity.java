/*
 * Lets the user publish a single-product image post, or edit an existing one when a non-zero
 * "advId" extra is passed. The form holds a reorderable image grid, a chosen good, a location and
 * a pipe-joined string of weight, length, diameter, packing, date and cycle values. Saving first
 * checks that there are images and a good, then uploads the images through UploadImageUtil, then
 * sends the uploaded URLs and form fields through ContentV1Api.releases. mImageList is shared by
 * the grid adapter, the drag helper, the picker results and the tap handlers. An empty-string
 * entry at its end stands for the "add image" tile, and the code appends one while the list has
 * fewer than nine entries.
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

public class PublishImageSingleActivity extends AppActivity {
    @BindView(R.id.comrole_select_view)
    TextView comroleSelectView;
    @BindView(R.id.goodbak_view)
    EditText goodbakView;
    @BindView(R.id.address_view)
    TextView addressView;
    @BindView(R.id.type_btn_1)
    Button typeBtn1;
    @BindView(R.id.type_btn_2)
    Button typeBtn2;
    @BindView(R.id.type_btn_3)
    Button typeBtn3;
    @BindView(R.id.day_min_view)
    EditText dayMinView;
    @BindView(R.id.day_max_view)
    EditText dayMaxView;
    @BindView(R.id.cycle_min_view)
    EditText cycleMinView;
    @BindView(R.id.cycle_max_view)
    EditText cycleMaxView;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.address_iamge)
    ImageView addressIamge;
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
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    /**
     * Only index 0 is read when posting. The list is replaced by the good picker's result, or
     * filled with one bean built from the fetched ad in edit mode.
     */
    private List<GoodListInfo.ResultBean.Datano2Bean> mGoodsList;
    private String mAddress;
    /**
     * mX holds the latitude and mY the longitude, both as strings; addAdver sends them under those
     * names.
     */
    private String mX;
    private String mY;
    /**
     * Holds local file paths for a new post, or server URLs when editing. A trailing "" entry is
     * the add tile, not an image.
     */
    private List<String> mImageList = new ArrayList<>();
    /**
     * Request code for the good picker. The image picker uses 8, the map picker 2 and the location
     * settings screen 887; onActivityResult has no branch for 887.
     */
    private static final int REQUEST_TWO = 0x03;
    private ItemTouchHelper mItemTouchHelper;
    private PublishAdapter mPublishAdapter;
    /**
     * Stays empty until a pack button is pressed or a saved value is restored; it becomes the
     * seventh field of the content string.
     */
    private String packing = "";
    /**
     * 0 means a new post; any other value is the id of the ad being edited and is sent as the
     * advid.
     */
    private int mAdvId = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_publish_image_single;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        // Must run after initView and before setListener, because it creates mPublishAdapter,
        // which setListener registers handlers on.
        getIntentValue();
        setListener();
    }

    private void initView() {
        setTopTitle("拍单品", true);
        setFinishBtn();
        setTopBlackBg(true);
        mGoodsList = new ArrayList<>();
        //拖拽
        mItemTouchHelper = new ItemTouchHelper(new MyItemTouchHelper());
        mItemTouchHelper.attachToRecyclerView(rvView);

        saveBtn.setOnClickListener(onClickListener);
        typeBtn1.setOnClickListener(onClickListener);
        typeBtn2.setOnClickListener(onClickListener);
        typeBtn3.setOnClickListener(onClickListener);
        comroleSelectView.setOnClickListener(onClickListener);
        addressView.setOnClickListener(onClickListener);
        // Prefills the location from the static last fix held by MainActivity, so the user can
        // post without opening the map picker.
        if (MainActivity.mAMapLocation != null) {
            addressIamge.setBackgroundResource(R.mipmap.dw1);
            mAddress = MainActivity.mAMapLocation.getAddress();
            mX = MainActivity.mAMapLocation.getLatitude() + "";
            mY = MainActivity.mAMapLocation.getLongitude() + "";
            addressView.setText(mAddress);
        }
    }

    private void getIntentValue() {
        // A missing "advId" defaults to 0, which selects a new post.
        mAdvId = getIntent().getExtras().getInt("advId",0);
        if(mAdvId != 0){
            advershow();
        }else {
            // For example, three paths from the caller get a "" appended, giving four grid cells;
            // nine paths get no add tile.
            mImageList = getIntent().getExtras().getStringArrayList("imagePaths");
            if (mImageList.size() < 9) {
                mImageList.add("");
            }
        }
        // In edit mode the adapter starts on the still-empty list, and advershow fills that same
        // list when its response arrives.
        rvView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPublishAdapter = new PublishAdapter(R.layout.item_published_grida, null);
        rvView.setAdapter(mPublishAdapter);
        mPublishAdapter.setNewData(mImageList);

    }

    /**
     * Filled only by the uploader callback and read by getAdverimglist, so it reflects the most
     * recent successful upload.
     */
    private List<LoadImageInfo> loadList = new ArrayList<>();

    /**
     * 上传商品到服务器
     */
    private void savaReleases() {
        // A list holding only the add tile counts as having no images.
        if (mImageList.size() == 0 || (mImageList.size() == 1 && mImageList.get(0).equals(""))) {
            shortToast("请选择广告图片");
            return;
        }
        if (mGoodsList.size() == 0) {
            shortToast("请选择货品");
            return;
        }
        UploadImageUtil uploadImageUtil = new UploadImageUtil(mContext, mImageList, new UploadImageUtil.ConfirmInterface() {
            @Override
            public void backConfirm(int type, List<LoadImageInfo> loadImageInfoList) {
                // Type 0 from the uploader means failure; otherwise its result replaces loadList
                // before the entry is posted.
                if (type == 0) {
                    shortToast("上传图片失败，请重试");
                    closeDialog();
                } else {
                    loadList.clear();
                    loadList.addAll(loadImageInfoList);
                    addAdver();
                }
            }
        });
        // The dialog stays up across the upload and the post; the failure branch above or the
        // releases callback closes it.
        showDialog("");
        uploadImageUtil.getOssSign();
    }

    private void addAdver() {
        //mAdvId为0发布
        int advid = mAdvId;
        //type=7拍单品
        int type = 7;
        //发布图片中间,分割
        String adverimglist = getAdverimglist();
        String advervideo = "";
        String advervideoImg = "";
        String productlink = "";
        String advercontentstring =  getAdvercontentstring();
        String advercontent = "";
        // Safe to index because savaReleases returns early when mGoodsList is empty.
        String goodid = mGoodsList.get(0).getId()+"";
        String goodbak = goodbakView.getText().toString();
        String address = mAddress;
        String longitude = mY;
        String latitude = mX;
        // An advid of 0 creates a post, while the fetched ad's id updates it; type 7 marks this
        // single-product kind.
        ContentV1Api.releases(mContext,advid,1,type,adverimglist,advervideo,advervideoImg,productlink,advercontentstring,
                goodid,goodbak,advercontent,address,longitude,latitude,new StringCallbacks() {
                    @Override
                    protected List<String> onSure(String value, String otherData) {
                        // An error value of 0 means success. A new post then opens
                        // OrdinaryPublishActivity before finishing, while an edit just finishes.
                        // Any other error shows the server message and keeps the form open.
                        DataBean dataBean = JSONObject.parseObject(value,DataBean.class);
                        if (dataBean.getError() == 0) {
                            shortToast("发布成功");
                            if(mAdvId == 0){
                                goActivity(OrdinaryPublishActivity.class);
                            }
                            finish();
                        } else {
                            shortToast(dataBean.getMsg());
                        }
                        closeDialog();
                        return null;
                    }
                });
    }
    /*
        重量|重量|长度|长度|直径|直径|包装方式|结售日期|结售日期|周期|周期
     */
    private String getAdvercontentstring() {
        // Empty inputs still leave their slot. For example, weight 1–2 with everything else blank
        // gives "1|2|||||||||", which is eleven fields, so advershow's split with -1 restores each
        // value by position.
        return weightMinView.getText().toString() + "|"
                + weightMaxView.getText().toString() + "|"
                + lengthMinView.getText().toString() + "|"
                + lengthMaxView.getText().toString() + "|"
                + diameterMinView.getText().toString() + "|"
                + diameterMaxView.getText().toString() + "|"
                + packing + "|"
                + dayMinView.getText().toString() + "|"
                + dayMaxView.getText().toString() + "|"
                + cycleMinView.getText().toString() + "|"
                + cycleMaxView.getText().toString();
    }

    private String getAdverimglist() {
        // Joins each uploaded URL with a trailing comma, then drops the last character. For
        // example, URLs a and b give "a,b," and then "a,b".
        String adverimglist = "";
        for (int i = 0; i < loadList.size(); i++) {
            adverimglist = adverimglist + loadList.get(i).getUrlStr() + ",";
        }
        return adverimglist.substring(0, adverimglist.length() - 1);
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the branches that start another screen fill this in.
            Intent intent = null;
            switch (v.getId()) {
                //提交
                case R.id.save_btn:
                    // Ignores a quick second tap so the upload and post are not started twice.
                    if (!ButtonUtils.isFastDoubleClick2(R.id.save_btn)) {
                        savaReleases();
                    }
                    break;
                //通用
                case R.id.type_btn_1:
                    packing = "通用";
                    // Resets all three buttons before highlighting the chosen one, so only one
                    // packing option appears selected.
                    cleanBtn();
                    typeBtn1.setTextColor(getResources().getColor(R.color.white));
                    typeBtn1.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                    break;
                //散装
                case R.id.type_btn_2:
                    packing = "散装";
                    cleanBtn();
                    typeBtn2.setTextColor(getResources().getColor(R.color.white));
                    typeBtn2.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                    break;
                //可定装
                case R.id.type_btn_3:
                    packing = "可定装";
                    cleanBtn();
                    typeBtn3.setTextColor(getResources().getColor(R.color.white));
                    typeBtn3.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                    break;
                //选择货品
                case R.id.comrole_select_view:
                    intent = new Intent(mContext, SelectItemActivity.class);
                    intent.putExtra("title", "什么货？");
                    // Single selection; the chosen goods come back under "dataList" and are
                    // handled in the REQUEST_TWO branch.
                    intent.putExtra("selecMultiple", false);
                    startActivityForResult(intent, REQUEST_TWO);
                    break;
                //地址
                case R.id.address_view:
                    // Without a location fix the user is sent to the system location settings;
                    // with one, the map picker returns address, latitude and longitude under
                    // request code 2.
                    if (MainActivity.mAMapLocation == null) {
                        shortToast("请开启定位,获取位置信息");
                        intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 887);
                    } else {
                        intent = new Intent(App.instance(), GdMapOptActivity.class);
                        startActivityForResult(intent, 2);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the image picker started by addGoodsImage with request code 8.
        if (requestCode == 8 && data != null) {
            List<String> list = data.getStringArrayListExtra("selectItems");
            // An empty pick leaves the grid untouched.
            if (list.size() == 0) {
                return;
            }
            if(mImageList.size() != 0) {
                // Removes the add tile first so new images are appended before it. For example,
                // [a, b, ""] plus picks c and d becomes [a, b, c, d, ""].
                if (mImageList.get(mImageList.size() - 1).equals("")) {
                    mImageList.remove(mImageList.size() - 1);
                }
            }
            for (int i = 0; i < list.size(); i++) {
                // Paths that no longer exist on disk are skipped with a toast rather than added.
                if (Utils.isPathExist(list.get(i))) {
                    mImageList.add(list.get(i));
                }else {
                   shortToast("无效图片,请重新选择");
                }
            }
            if (mImageList.size() < 9) {
                // The contains check keeps a second tile from being added.
                if(!mImageList.contains("")) {
                    mImageList.add("");
                }
            }
            rvView.setVisibility(View.VISIBLE);
            mPublishAdapter.setNewData(mImageList);
        } else if (requestCode == REQUEST_TWO && data != null) {
            // Replaces the whole goods list with the picker's result; the label shows the first
            // good's name.
            mGoodsList = (ArrayList<GoodListInfo.ResultBean.Datano2Bean>) data.getSerializableExtra("dataList");
            if (mGoodsList.size() != 0) {
                comroleSelectView.setText(mGoodsList.get(0).getGoodname());
            }
        } else if (requestCode == 2 && data != null) {
            mAddress = data.getStringExtra("address");
            mX = data.getStringExtra("latitude");
            mY = data.getStringExtra("longitude");
            addressView.setText(mAddress);
            addressIamge.setBackgroundResource(R.mipmap.dw1);
        }
    }

    private AdvershowInfo mAdvershowInfo;
    /**
     * Loads the ad being edited and fills every part of the form from it, including location,
     * images, good, note and the pipe-joined content fields. A non-zero error only shows the
     * server message.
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
            protected List<String> onSure(String value, String otherData) {
                DataBean dataBean = JSONObject.parseObject(value,DataBean.class);
                if (dataBean.getError() == 0) {
                    mAdvershowInfo = JSONObject.parseObject(value,AdvershowInfo.class);
                    // The ad's own address and coordinates replace the current location prefilled in init.
                    mAddress = mAdvershowInfo.getResult().getAddress();
                    mX = mAdvershowInfo.getResult().getAddressx();
                    mY = mAdvershowInfo.getResult().getAddressy();
                    addressView.setText(mAddress);
                    // The server keeps the images as one comma-joined string. They are appended to
                    // mImageList, and the add tile follows if there are fewer than nine.
                    String[] mImageArray = mAdvershowInfo.getResult().getAdverimglist().split(",");
                    for (int i = 0; i < mImageArray.length; i++) {
                       mImageList.add(mImageArray[i]);
                    }
                    if (mImageList.size() < 9) {
                        mImageList.add("");
                    }
                    mPublishAdapter.setNewData(mImageList);
                    // Builds a minimal good from the ad's id and name so that savaReleases' goods
                    // check passes and addAdver can read the id without reopening the picker.
                    GoodListInfo.ResultBean.Datano2Bean datano2Bean = new GoodListInfo.ResultBean.Datano2Bean();
                    datano2Bean.setId(Integer.parseInt(mAdvershowInfo.getResult().getGoodid()));
                    datano2Bean.setGoodname(mAdvershowInfo.getResult().getGoodname());
                    mGoodsList.add(datano2Bean);
                    comroleSelectView.setText(mAdvershowInfo.getResult().getGoodname());
                    goodbakView.setText(mAdvershowInfo.getResult().getGoodbak());
                    // 保留末尾的空字段，保证各项下标对应
                    String[] temp = mAdvershowInfo.getResult().getAdvercontentstring().split("\\|", -1);
                    // With fewer than eleven fields none of the size, packing, date or cycle
                    // inputs are restored.
                    if(temp.length >= 11) {
                        weightMinView.setText(temp[0]);
                        weightMaxView.setText(temp[1]);
                        lengthMinView.setText(temp[2]);
                        lengthMaxView.setText(temp[3]);
                        diameterMinView.setText(temp[4]);
                        diameterMaxView.setText(temp[5]);
                        // Only the three known labels select a button. Any other value leaves
                        // packing as it was and no button highlighted.
                        String packType = temp[6];
                        if(packType.equals("通用")){
                            packing = "通用";
                            typeBtn1.setTextColor(getResources().getColor(R.color.white));
                            typeBtn1.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                        }else if(packType.equals("散装")){
                            packing = "散装";
                            typeBtn2.setTextColor(getResources().getColor(R.color.white));
                            typeBtn2.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));

                        }else if(packType.equals("可定装")){
                            packing = "可定装";
                            typeBtn3.setTextColor(getResources().getColor(R.color.white));
                            typeBtn3.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                        }
                        dayMinView.setText(temp[7]);
                        dayMaxView.setText(temp[8]);
                        cycleMinView.setText(temp[9]);
                        cycleMaxView.setText(temp[10]);
                    }
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Puts all three packing buttons back in their unselected look: white background and
     * theme-colored text.
     */
    private void cleanBtn() {
        typeBtn1.setBackground(getResources().getDrawable(R.drawable.bg_theme_white_20dp));
        typeBtn2.setBackground(getResources().getDrawable(R.drawable.bg_theme_white_20dp));
        typeBtn3.setBackground(getResources().getDrawable(R.drawable.bg_theme_white_20dp));
        typeBtn1.setTextColor(getResources().getColor(R.color.theme_color));
        typeBtn2.setTextColor(getResources().getColor(R.color.theme_color));
        typeBtn3.setTextColor(getResources().getColor(R.color.theme_color));
    }

    private void setListener() {
        //点击删除图片事件
        mPublishAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon removes an image. A tile is re-added if none is present, so
                // nine images without a tile drop to eight plus the tile.
                if (view.getId() == R.id.video_cloer_view) {
                    mImageList.remove(position);
                    if (!mImageList.contains("")) {
                        mImageList.add("");
                    }
                    mPublishAdapter.setNewData(mImageList);
                }
            }
        });
        //点击图片事件
        mPublishAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the add tile opens the picker; tapping an image opens a full-screen
                // preview.
                if (mImageList.get(position).equals("")) {
                    addGoodsImage();
                } else {
                    // The preview list omits the tile. The tile is kept last, so the tapped
                    // position is also the image's index in temList.
                    List<String> temList = new ArrayList<>();
                    for (int i = 0; i < mImageList.size(); i++) {
                        if (!mImageList.get(i).equals("")) {
                            temList.add(mImageList.get(i));
                        }
                    }
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putExtra("currentPosition", position);
                    intent.putStringArrayListExtra("dataBean", (ArrayList<String>) temList);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 添加商品图片
     */
    private void addGoodsImage() {
        // The list size includes the tile, so 10 minus the size is what still fits under nine
        // images. For example, [a, b, ""] allows seven more; an empty list allows nine.
        int maxCount = 9;
        if (mImageList.size() != 0) {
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
                .start(mContext, 8);
    }

    /**
     * Long-press drag reorders mImageList in place and moves the grid cell to match. Swiping is
     * off because the swipe flags are 0.
     */
    public class MyItemTouchHelper extends ItemTouchHelper.Callback {

        /********************针对recyclerView在同一布局的管理*******************/
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // A grid allows drags in all four directions; any other layout allows only up and
            // down.
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;

            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {

                return makeMovementFlags(dragFlags, 0);
            } else {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);

            }
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Adapter positions index straight into mImageList because the adapter was given that
            // list.
            int from = viewHolder.getAdapterPosition();
            int to = target.getAdapterPosition();
            // The "" add tile neither moves nor is passed, so it stays last.
            if (mImageList.get(from).equals("") || mImageList.get(to).equals("")) {
                return false;
            }
            //调用adapter的notifyitemmoved()来移动数据
            if (from < to) {
                for (int i = from; i < to; i++) {
                    Collections.swap(mImageList, i, i + 1);
                }
            } else {
                for (int i = from; i > to; i--) {
                    Collections.swap(mImageList, i, i - 1);

                }
            }
            mPublishAdapter.notifyItemMoved(from, to);
            return true;
        }

        /**
         * Never called, since getMovementFlags enables no swipe directions.
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        //按住状态的处理
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

            //item按住状态下的背景颜色处理
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                // Gives the held cell a gray background while it is being dragged; clearView sets
                // it back to white on release.
                viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        //释放拖动,这里对应的就是在手指释放的时候,重新更改一下当前item的背景颜色
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setBackgroundColor(getColor(R.color.white));
        }

    }
}
