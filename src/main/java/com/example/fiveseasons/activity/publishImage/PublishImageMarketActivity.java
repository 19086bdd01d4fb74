/*
 * Runs the form screen for publishing or editing a market-information post: an image grid, a goods
 * choice, five packaging toggles, two text fields, a price range and a location. With an "advId"
 * extra of 0 the form starts from the "imagePaths" extra; with a non-zero id, advershow loads the
 * post and fills the same fields. On save, savaReleases checks that images and goods are chosen,
 * uploads the images through UploadImageUtil, and passes the results to addAdver, which submits
 * everything through ContentV1Api.releases. mImageList is shared by the grid adapter, the drag
 * helper, the picker result and the upload, and its "" entry stands for the add tile.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 发布市场情报
 */
public class PublishImageMarketActivity extends AppActivity {

    /**
     * Holds the first segment of the '|'-joined content string; advershow refills it from segment
     * 0.
     */
    @BindView(R.id.edit_view_1)
    EditText editText1;
    /**
     * Holds the second content segment; advershow refills it from segment 1.
     */
    @BindView(R.id.edit_view_2)
    EditText editText2;
    /**
     * The minimum and maximum prices are the fourth and fifth content segments, indexes 3 and 4
     * when parsed back.
     */
    @BindView(R.id.price_min_view)
    EditText priceMinView;
    @BindView(R.id.price_max_view)
    EditText priceMaxView;
    /**
     * The five packaging toggles pair with mType1..mType5; a selected button has white text on the
     * theme background.
     */
    @BindView(R.id.type_btn_1)
    Button typeBtn1;
    @BindView(R.id.type_btn_2)
    Button typeBtn2;
    @BindView(R.id.type_btn_3)
    Button typeBtn3;
    @BindView(R.id.type_btn_4)
    Button typeBtn4;
    @BindView(R.id.type_btn_5)
    Button typeBtn5;
    /**
     * Gets the location icon once an address is known, from the current fix, the map picker or the
     * loaded post.
     */
    @BindView(R.id.address_iamge)
    ImageView addressIamge;
    @BindView(R.id.address_view)
    TextView addressView;
    /**
     * Opens the single-choice goods picker and then shows the chosen goods name.
     */
    @BindView(R.id.comrole_select_view)
    TextView comroleSelectView;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.save_btn)
    Button saveBtn;

    /**
     * Besides image paths or URLs, it holds a "" entry for the add tile, which is kept last while
     * there are fewer than 9 images.
     */
    private List<String> mImageList = new ArrayList<>();         //显示图片列表
    /**
     * Filled only by the upload callback and read by getAdverimglist; it is cleared first so that
     * a second save does not append to an earlier result.
     */
    private List<LoadImageInfo> loadList = new ArrayList<>();   //上传后的图片信息
    private ItemTouchHelper mItemTouchHelper;
    private PublishAdapter mPublishAdapter;
    /**
     * Only element 0 is used: its id is sent as the goods id and its name is shown.
     */
    private List<GoodListInfo.ResultBean.Datano2Bean> mGoodsList;
    private String mAddress;
    /**
     * mX holds latitude and mY longitude; releases receives them in the order mY, mX.
     */
    private String mX;
    private String mY;

    /**
     * Each flag is 0 or 1 and decides whether its packaging label is written into the content
     * string.
     */
    private int mType1 = 0;
    private int mType2 = 0;
    private int mType3 = 0;
    private int mType4 = 0;
    private int mType5 = 0;

    private int mAdvId = 0;         //0为发布，非0为要修改的广告id
    private AdvershowInfo mAdvershowInfo;
    /**
     * setListener must run after getIntentValue, because mPublishAdapter is created there.
     */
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

    @Override
    protected int getContentView() {
        return R.layout.activity_publish_image_market;
    }

    private void initView() {
        setTopTitle("市场情报", true);
        setFinishBtn();
        setTopBlackBg(true);
        mGoodsList = new ArrayList<>();
        mItemTouchHelper = new ItemTouchHelper(new MyItemTouchHelper());
        mItemTouchHelper.attachToRecyclerView(rvView);
        saveBtn.setOnClickListener(onClickListener);
        typeBtn1.setOnClickListener(onClickListener);
        typeBtn2.setOnClickListener(onClickListener);
        typeBtn3.setOnClickListener(onClickListener);
        typeBtn4.setOnClickListener(onClickListener);
        typeBtn5.setOnClickListener(onClickListener);

        comroleSelectView.setOnClickListener(onClickListener);
        addressView.setOnClickListener(onClickListener);
        // Prefills the address from the shared location fix; in edit mode advershow overwrites
        // these values with the post's own.
        if (MainActivity.mAMapLocation!=null){
            addressIamge.setBackgroundResource(R.mipmap.dw1);
            mAddress = MainActivity.mAMapLocation.getAddress();
            mX = MainActivity.mAMapLocation.getLatitude()+"";
            mY = MainActivity.mAMapLocation.getLongitude()+"";
            addressView.setText(mAddress);
        }
    }

    private void getIntentValue() {
        // A missing "advId" extra gives 0, which means a new post.
        mAdvId = getIntent().getExtras().getInt("advId",0);
        if (mAdvId!=0){                                                       //修改时回显已有内容
            // The response callback appends the post's images to mImageList, the list that is
            // handed to the adapter below.
            advershow();
        }else {
            // For example, 3 paths become 4 entries with the add tile; 9 paths get no tile, so no
            // more can be added.
            mImageList = getIntent().getExtras().getStringArrayList("imagePaths");   //图片路径
            if (mImageList.size() < 9) {
                mImageList.add("");                                              //添加图片的占位项
            }
        }
        // Shows three tiles per row.
        rvView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPublishAdapter = new PublishAdapter(R.layout.item_published_grida, null);
        rvView.setAdapter(mPublishAdapter);
        // mImageList is the adapter's data; later changes are shown by passing it to setNewData
        // again.
        mPublishAdapter.setNewData(mImageList);
    }

    private void setListener() {
        mPublishAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Removing an image frees a slot. For example, 9 images and no tile, after one
                    // delete, become 8 images plus the tile.
                    case R.id.video_cloer_view:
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
                // Tapping the add tile opens the picker; tapping an image opens the preview.
                if (mImageList.get(position).equals("")) {
                    addGoodsImage();
                } else {
                    // The preview list leaves out the "" tile. Because the tile is last, the grid
                    // position still points at the same image in this list.
                    List<String> mNewList = new ArrayList<>();
                    for (int i = 0; i < mImageList.size(); i++) {
                        if (!mImageList.get(i).equals("")) {
                            mNewList.add(mImageList.get(i));
                        }
                    }
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putExtra("currentPosition", position);
                    intent.putStringArrayListExtra("dataBean", (ArrayList<String>) mNewList);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * One listener serves the save button, the goods and address views and all five packaging
     * toggles, and dispatches on the view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.save_btn:
                    // Ignores a rapid second tap so that one save does not start two uploads.
                    if (!ButtonUtils.isFastDoubleClick2(R.id.save_btn))
                        savaReleases();
                    break;
                case R.id.comrole_select_view:
                    // The chosen goods come back in onActivityResult under REQUEST_TWO.
                    Intent intent = new Intent(mContext, SelectItemActivity.class);
                    intent.putExtra("title", "什么货？");
                    intent.putExtra("selecMultiple", false);
                    startActivityForResult(intent, REQUEST_TWO);

                    break;
                case R.id.address_view:
                    // With no location fix, it opens the system location settings under request
                    // code 887. onActivityResult has no branch for that code, so returning only
                    // shows the form again.
                    if (MainActivity.mAMapLocation == null) {     // 如果定位为空
                        shortToast("请开启定位,获取位置信息");
                        // 跳转到 系统设置中打开定位
                        Intent gpsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(gpsIntent, 887); // 设置完成后返回到原来的界面

                    } else {
                        // The picked address and coordinates come back under request code 2.
                        Intent intent1 = new Intent(App.instance(), GdMapOptActivity.class);
                        startActivityForResult(intent1, 2);
                    }
                    break;
                // Each toggle flips its flag between 0 and 1 and swaps the button between the
                // selected and unselected styles; advershow sets the same selected style when it
                // loads a post.
                case R.id.type_btn_1:
                    if (mType1 == 0) {
                        mType1 = 1;
                        typeBtn1.setTextColor(getResources().getColor(R.color.white));
                        typeBtn1.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                    } else {
                        mType1 = 0;
                        typeBtn1.setTextColor(getResources().getColor(R.color.theme_color));
                        typeBtn1.setBackground(getResources().getDrawable(R.drawable.bg_theme_white_20dp));
                    }

                    break;
                case R.id.type_btn_2:
                    if (mType2 == 0) {
                        mType2 = 1;
                        typeBtn2.setTextColor(getResources().getColor(R.color.white));
                        typeBtn2.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                    } else {
                        mType2 = 0;
                        typeBtn2.setTextColor(getResources().getColor(R.color.theme_color));
                        typeBtn2.setBackground(getResources().getDrawable(R.drawable.bg_theme_white_20dp));
                    }

                    break;
                case R.id.type_btn_3:
                    if (mType3 == 0) {
                        mType3 = 1;
                        typeBtn3.setTextColor(getResources().getColor(R.color.white));
                        typeBtn3.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                    } else {
                        mType3 = 0;
                        typeBtn3.setTextColor(getResources().getColor(R.color.theme_color));
                        typeBtn3.setBackground(getResources().getDrawable(R.drawable.bg_theme_white_20dp));
                    }

                    break;
                case R.id.type_btn_4:
                    if (mType4 == 0) {
                        mType4 = 1;
                        typeBtn4.setTextColor(getResources().getColor(R.color.white));
                        typeBtn4.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                    } else {
                        mType4 = 0;
                        typeBtn4.setTextColor(getResources().getColor(R.color.theme_color));
                        typeBtn4.setBackground(getResources().getDrawable(R.drawable.bg_theme_white_20dp));
                    }

                    break;
                case R.id.type_btn_5:
                    if (mType5 == 0) {
                        mType5 = 1;
                        typeBtn5.setTextColor(getResources().getColor(R.color.white));
                        typeBtn5.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                    } else {
                        mType5 = 0;
                        typeBtn5.setTextColor(getResources().getColor(R.color.theme_color));
                        typeBtn5.setBackground(getResources().getDrawable(R.drawable.bg_theme_white_20dp));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * advId 0 creates a post and a non-zero advId updates that post. On success it shows a toast,
     * opens OrdinaryPublishActivity only for a new post, and finishes. An error shows the server
     * message. The dialog opened in savaReleases is closed in both cases.
     */
    private void addAdver(){
        int advId = mAdvId;
        String adverimglist = getAdverimglist();             //上传后的图片链接
        String advercontentstring = getAdvercontentstring();
        // savaReleases has already checked that the list is not empty, and edit mode seeds it from
        // the loaded post.
        String goodid = mGoodsList.get(0).getId() +"";
        ContentV1Api.releases(mContext, advId, 1, 2, adverimglist, "", "", "",
                advercontentstring, goodid, "", "", mAddress, mY, mX,
                new StringCallbacks() {
                    @Override
                    protected List<String> onSure(String responString, String ids) {
                        DataBean bean = JSONObject.parseObject(responString, DataBean.class);
                        if (bean.getError() == 0) {
                            shortToast("发布成功");
                            if (mAdvId==0){
                                goActivity(OrdinaryPublishActivity.class);
                            }
                            finish();
                        }else {
                            shortToast(bean.getMsg());
                        }
                        closeDialog();
                        return null;
                    }
                });
    }


    /**
     * 拼接广告内容，各项以"|"分隔
     * @return
     */
    private String getAdvercontentstring() {
        // Example: with texts "a" and "b", the first and third toggles on, and prices 10 and 20,
        // the result is "a|b|袋装,纸箱装|10|20".
        String str1 = editText1.getText().toString();
        String str2 = editText2.getText().toString();
        String str3 = "";
        String str4 = priceMinView.getText().toString();
        String str5 = priceMaxView.getText().toString();

        if (mType1==1){
            str3 = str3+"袋装,";
        }
        if (mType2==1){
            str3 = str3+"散装,";
        }
        if (mType3==1){
            str3 = str3+"纸箱装,";
        }
        if (mType4==1){
            str3 = str3+"框装,";
        }
        if (mType5==1){
            str3 = str3+"泡沫箱,";
        }
        // Removes the trailing comma left by the loop. With no toggles on, the segment stays
        // empty, as in "a|b||10|20".
        if (str3.length()!=0){
            str3 = str3.substring(0,str3.length() - 1);
        }

        // advershow parses the segments back by position (0 to 4), so their order must match
        // there.
        return str1+"|"+str2+"|"+str3+"|"+str4+"|"+str5;
    }

    /**
     * 拼接已上传图片的链接，以","分隔
     * @return
     */
    private String getAdverimglist() {
        // Example: URLs u1 and u2 build "u1,u2,", and the last character is cut to give "u1,u2";
        // advershow splits this back on ",".
        String str = "";
        for (int i = 0;i < loadList.size();i++){
            str = str+loadList.get(i).getUrlStr()+",";
        }
        return str.substring(0, str.length()-1);
    }


    /**
     * 发布
     */
    private void savaReleases() {
        // The list can hold the "" add tile; a list of only that tile means no image is chosen.
        if (mImageList.size() == 0 || (mImageList.size() == 1 && mImageList.get(0).equals(""))) {
            shortToast("请选择广告图片");
            return;
        }
        // Required because addAdver reads mGoodsList.get(0).
        if (mGoodsList.size() == 0) {
            shortToast("请选择货品");
            return;
        }

        // 上传图片
        UploadImageUtil uploadImageUtil = new UploadImageUtil(mContext, mImageList, new UploadImageUtil.ConfirmInterface() {
            @Override
            public void backConfirm(int id, List<LoadImageInfo> infoList) {
                if (id == 0) {
                    shortToast("上传图片失败，请重试");
                    closeDialog();
                } else {
                    loadList.clear();
                    loadList.addAll(infoList);
                    addAdver();
                }
            }
        });
        // The dialog stays open until the upload fails here or addAdver's response closes it.
        showDialog("");
        uploadImageUtil.getOssSign();


    }


    //选择图片
    private void addGoodsImage() {
        // The count includes the add tile, so 10 minus the size gives the free slots. For example,
        // 3 images plus the tile is size 4, giving 6 more and 9 in all.
        int maxNum = 0;
        if (mImageList.size() == 0) {
            maxNum = 9;
        } else {
            maxNum = (10 - mImageList.size());
        }
        ImagePicker.getInstance()
                .setTitle("图片")
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)
                .setMaxCount(maxNum)
                .setImageLoader(new GlideLoaderOther())
                .start(mContext, REQUEST_ONE);
    }

    /**
     * The map picker uses 2, so the three result codes handled in onActivityResult are all
     * different.
     */
    private final static int REQUEST_ONE = 8;//获取图片回调
    private final static int REQUEST_TWO = 3;//选择货品回调

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
//        最多发9张图片
        if (requestCode == REQUEST_ONE && data != null) {                        //图片选择
            List<String> listDate = data.getStringArrayListExtra("selectItems");
            if (listDate.size() == 0) {       //未选择图片
                return;
            }
            // Takes off the tile so that new images go before it; it is added again below if there
            // is still room.
            if (mImageList.size() != 0) {                                 //去掉末尾的占位项
                if ((mImageList.get(mImageList.size() - 1)).equals("")) {
                    mImageList.remove(mImageList.size() - 1);
                }
            }

            for (int i = 0; i < listDate.size(); i++) {
                // Paths that do not exist on the device are skipped with a toast, and the valid
                // ones are kept.
                if (Utils.isPathExist(listDate.get(i))) {
                    mImageList.add(listDate.get(i));
                } else {
                    shortToast("无效图片,请重新选择");
                }
            }
            if (mImageList.size() < 9 && !mImageList.contains("")) {
                mImageList.add("");
            }
            rvView.setVisibility(View.VISIBLE);
            mPublishAdapter.setNewData(mImageList);

        } else if (requestCode == REQUEST_TWO && data != null) {                      //什么货

            // The picker's list replaces the previous choice; only its first item is shown.
            mGoodsList = (ArrayList<GoodListInfo.ResultBean.Datano2Bean>) data.getSerializableExtra("dataList");
            if (mGoodsList.size() != 0) {
                comroleSelectView.setText(mGoodsList.get(0).getGoodname());
            }
        }else if (requestCode == 2 && data != null) {    //选择位置

            // The picker's latitude goes into mX and its longitude into mY, the same as in
            // initView.
            mAddress = data.getStringExtra("address");
            mX = data.getStringExtra("latitude");
            mY = data.getStringExtra("longitude");
            addressView.setText(mAddress);
            addressIamge.setBackgroundResource(R.mipmap.dw1);


        }

    }


    //重写拖动效果
    public class MyItemTouchHelper extends ItemTouchHelper.Callback {
        //是否可以拖拽
        @Override
        public boolean isLongPressDragEnabled() {
            // A long press on any tile starts a drag; onMove then refuses moves that involve the
            // add tile.
            return true;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // A grid allows dragging in all four directions. The swipe flags are 0, so onSwiped is
            // never used.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            } else {
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            //得到当拖拽的viewHolder的Position
            int fromPosition = source.getAdapterPosition();
            //拿到拖拽到的目标位置
            int toPosition = target.getAdapterPosition();
            // The "" add tile neither moves nor is passed, so it stays last.
            if (mImageList.get(fromPosition).equals("") || mImageList.get(toPosition).equals("")) {
                return false;
            }
            // Swapping each neighbouring pair moves one item and shifts the ones between it and
            // the target. For example, moving 0 to 2 turns [a,b,c] into [b,a,c] and then into
            // [b,c,a].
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
            //通知适配器移动，无需刷新整个数据集
            mPublishAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Greys the tile while it is being dragged; clearView sets it back to white when the
            // drag ends.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                //这里是拖拽中时背景色的更改
                viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            //这里和上面一样只不过背景的颜色变成白色
            viewHolder.itemView.setBackgroundColor(getColor(R.color.white));
        }
    }

    /**
     * Loads the post by mAdvId and fills every part of the form. If the response has an error,
     * only the server message is shown.
     */
    private void advershow(){
        ContentV1Api.advershow(mContext, mAdvId, new StringCallbacks() {
            @Override
            protected List<String> onSure(String responString, String ids) {
                DataBean bean = JSONObject.parseObject(responString, DataBean.class);
                if (bean.getError() == 0) {
                    mAdvershowInfo = JSONObject.parseObject(responString, AdvershowInfo.class);
                    // The ad's own address and coordinates replace the current location prefilled in init.
                    mAddress = mAdvershowInfo.getResult().getAddress();
                    mX = mAdvershowInfo.getResult().getAddressx();
                    mY = mAdvershowInfo.getResult().getAddressy();
                    addressView.setText(mAddress);
                    // Splits on ",", the same separator getAdverimglist joins with. The entries
                    // are the stored image links and are appended after any items already in
                    // mImageList.
                    String[] split = mAdvershowInfo.getResult().getAdverimglist().split(",");
                    for (int i = 0;i < split.length; i++){
                        mImageList.add(split[i]);            //图片回显
                    }
                    if (mImageList.size() < 9) {
                        mImageList.add("");
                    }
                    mPublishAdapter.setNewData(mImageList);
                    // Builds a goods entry from the post, with the id parsed to int, so that save
                    // works without opening the goods picker.
                    GoodListInfo.ResultBean.Datano2Bean datano2Bean = new GoodListInfo.ResultBean.Datano2Bean();
                    datano2Bean.setId(Integer.parseInt(mAdvershowInfo.getResult().getGoodid()));
                    datano2Bean.setGoodname(mAdvershowInfo.getResult().getGoodname());
                    mGoodsList.add(datano2Bean);
                    comroleSelectView.setText(mAdvershowInfo.getResult().getGoodname());

                    // Example: "a|b|||" split with -1 gives five parts with three empty ones.
                    // Without -1 it gives ["a","b"], which would fail the length check below.
                    String[] split1 = mAdvershowInfo.getResult().getAdvercontentstring().split("\\|", -1);  //具体内容，保留末尾空项
                    if (split1.length >= 5) {
                        editText1.setText(split1[0]);
                        editText2.setText(split1[1]);
                        priceMinView.setText(split1[3]);
                        priceMaxView.setText(split1[4]);
                        // An empty packaging segment splits to [""], which matches no label, so
                        // every toggle stays off. Labels that are not recognised are ignored.
                        String[] split2 = split1[2].split(",");
                        for (int i = 0;i < split2.length; i++){
                            if (split2[i].equals("袋装")){
                                mType1 = 1;
                                typeBtn1.setTextColor(getResources().getColor(R.color.white));
                                typeBtn1.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                            }else if (split2[i].equals("散装")){
                                mType2 = 1;
                                typeBtn2.setTextColor(getResources().getColor(R.color.white));
                                typeBtn2.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                            }else if (split2[i].equals("纸箱装")){
                                mType3 = 1;
                                typeBtn3.setTextColor(getResources().getColor(R.color.white));
                                typeBtn3.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                            }else if (split2[i].equals("框装")){
                                mType4 = 1;
                                typeBtn4.setTextColor(getResources().getColor(R.color.white));
                                typeBtn4.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                            }else if (split2[i].equals("泡沫箱")){
                                mType5 = 1;
                                typeBtn5.setTextColor(getResources().getColor(R.color.white));
                                typeBtn5.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                            }

                        }

                    }

                } else {
                    shortToast(bean.getMsg());
                }
                return null;
            }
        });
    }
}
