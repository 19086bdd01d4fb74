/*
 * Lets the user build and publish a goods-delivery post from a grid of up to nine images, a
 * destination picked on a province/city/district wheel, goods chosen on a separate screen, a
 * departure address with coordinates, and free text. init wires the views, reads the intent, then
 * attaches adapter listeners. A non-zero advId extra fetches an existing post to prefill the form,
 * and otherwise the passed image paths seed the grid. mImageList is shared by the adapter, the
 * drag callback and the result handlers, and keeps a trailing "" entry as the add tile while under
 * nine images. Saving validates, uploads the images, then sends the release with their URLs.
 */
package com.example.fiveseasons.activity.publishImage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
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
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PublishImageDeliverGoodsActivity extends AppActivity {

    @BindView(R.id.address_iamge)
    ImageView addressIamge;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.advercontent_view)
    EditText advercontentView;
    @BindView(R.id.save_btn)
    Button saveBtn;

    @BindView(R.id.comrole_select_view)
    TextView comroleSelectView;
    @BindView(R.id.address_select_view)
    TextView addressSelectView;

    /**
     * Image paths or URLs in display order. A "" entry is the add tile; the drag callback and the
     * result handlers keep it at the end.
     */
    private List<String> mImageList = new ArrayList<>();
    private PublishAdapter mPublishAdapter;
    private CityPickerView mPicker = new CityPickerView();
    private String mToaddress;
    /**
     * Request code for the goods selection screen. The image picker uses 8 and the map picker 2,
     * and all three are handled in onActivityResult.
     */
    private static final int REQUEST_TWO = 3;
    /**
     * Goods chosen for the post. It is replaced wholesale by the selection screen's result or
     * filled from the fetched post in edit mode, and its ids are joined into goodid on save.
     */
    private List<GoodListInfo.ResultBean.Datano2Bean> mGoodsList;
    /**
     * Results of the last successful upload, refilled each time. Their URLs form the adverimglist
     * sent on release.
     */
    private List<LoadImageInfo> loadList = new ArrayList<>();
    /**
     * Id of the post being edited. 0 means a new post, which selects the image-path branch in
     * getIntentValue and the jump to OrdinaryPublishActivity after publishing.
     */
    private int mAdvId = 0;
    @BindView(R.id.address_view)
    TextView addressView;
    private String mAddress;
    /**
     * mX holds latitude and mY longitude, as both the location prefill and the map result assign
     * them; addAdver maps them back to lat and lng.
     */
    private String mX;
    private String mY;

    private AdvershowInfo mAdvershowInfo;



    @Override
    protected int getContentView() {
        return R.layout.activity_publish_image_deliver_goods;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Order matters: getIntentValue creates mPublishAdapter, which setListener then attaches
        // listeners to.
        initView();
        getIntentValue();
        setListener();
    }

    private void initView() {
        mPicker.init(mContext);
        mGoodsList = new ArrayList<>();
        setTopTitle("发货装车", true);
        setFinishBtn();
        setTopBlackBg(true);
        // Prefills the departure address and coordinates from the location held by MainActivity.
        // Without one they stay null until the map picker returns.
        if (MainActivity.mAMapLocation!=null){
            addressIamge.setBackgroundResource(R.mipmap.dw1);
            mAddress = MainActivity.mAMapLocation.getAddress();
            mX = MainActivity.mAMapLocation.getLatitude() + "";
            mY = MainActivity.mAMapLocation.getLongitude() +"";
            addressView.setText(mAddress);
        }
        // Long-press drag reorders grid tiles through MyItemTouchHelper, which swaps entries in
        // mImageList directly.
        mItemTouchHelper = new ItemTouchHelper(new MyItemTouchHelper());
        mItemTouchHelper.attachToRecyclerView(rvView);
        saveBtn.setOnClickListener(onClickListener);
        addressSelectView.setOnClickListener(onClickListener);
        comroleSelectView.setOnClickListener(onClickListener);
        addressView.setOnClickListener(onClickListener);
    }

    private void getIntentValue() {
        // advId defaults to 0 when the extra is absent, which is the new-post path.
        mAdvId = getIntent().getExtras().getInt("advId", 0);
        if (mAdvId!=0){
            advershow();
        }else {
            mImageList = getIntent().getExtras().getStringArrayList("imagePaths");
            // Appends the add tile only while there is room, so nine passed-in paths leave no
            // tile.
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
                        // Deletes the tapped image and restores the add tile if the list was full
                        // and had none, e.g. nine images become eight plus the tile.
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
                // Tapping the add tile opens the picker. Tapping an image opens the viewer with
                // the tile filtered out; position is passed unchanged and still matches, since the
                // tile sits at the end.
                if (mImageList.get(position).equals("")) {
                    addGoodsImage();
                } else {
                    List<String> dataBeen = new ArrayList<>();
                    for (int i = 0; i < mImageList.size(); i++) {
                        if (!mImageList.get(i).equals("")) {
                            dataBeen.add(mImageList.get(i));
                        }
                    }
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putExtra("currentPosition", position);
                    intent.putStringArrayListExtra("dataBean", (ArrayList<String>) dataBeen);
                    startActivity(intent);
                }
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.save_btn:
                    // Ignores a second tap in quick succession, so one press does not start two
                    // uploads.
                    if (!ButtonUtils.isFastDoubleClick2(R.id.save_btn)){
                        savaReleases();
                    }

                    break;
                case R.id.address_select_view:
                    selectSendInfo();
                    break;
                case R.id.comrole_select_view:
                    // Opens the multi-select goods screen, whose serializable dataList result
                    // arrives under REQUEST_TWO.
                    Intent intent = new Intent(mContext, SelectItemActivity.class);
                    intent.putExtra("title","什么货？");
                    intent.putExtra("selecMultiple",true);
                    startActivityForResult(intent,REQUEST_TWO);
                    break;
                case R.id.address_view:
                    // Without a location fix, sends the user to system location settings.
                    // Otherwise it opens the map picker, whose result comes back under request
                    // code 2.
                    if (MainActivity.mAMapLocation==null){
                        shortToast("请开启定位,获取位置信息");
                        Intent intent3 = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent3, 887);
                    }else {
                        Intent intent1 = new Intent(App.instance(), GdMapOptActivity.class);
                        startActivityForResult(intent1, 2);
                    }
                    break;

            }
        }
    };

    private void savaReleases() {
        // A list holding only the add tile counts as having no images.
        if (mImageList.size()==0 || (mImageList.size()==1 && mImageList.contains(""))){
            shortToast("请选择广告图片");
            return;
        }
        if (TextUtils.isEmpty(mToaddress)){
            shortToast("请选择目的地");
            return;
        }

        if (mGoodsList.size()==0){
            shortToast("请选择货品");
            return;
        }
        // Upload runs asynchronously. The callback reports conf 0 on failure; otherwise the
        // uploaded entries are copied into loadList before addAdver runs.
        UploadImageUtil util = new UploadImageUtil(mContext, mImageList, new UploadImageUtil.ConfirmInterface() {
            @Override
            public void backConfirm(int conf, List<LoadImageInfo> imagePath) {
                if (conf == 0) {
                    shortToast("上传图片失败，请重试");
                    closeDialog();
                } else {
                    loadList.clear();
                    loadList.addAll(imagePath);
                    addAdver();
                }
            }
        });
        // This progress dialog is closed either on upload failure or when the release response
        // arrives in addAdver.
        showDialog("");
        util.getOssSign();
    }

    private void addAdver() {
        int advid = mAdvId;
        //广告图片
        String adverimglist = getAdverimglist();
        //广告语
        String advercontent = advercontentView.getText().toString();

        String toaddress =mToaddress;
        String address = mAddress;
        String lng = mY;
        String lat = mX;

        // Fixed post type and version for this screen. advid2, goodname, wendu and adverfile are
        // sent as empty strings.
        int advtype = 5;

        String advid2 = "";
        //货品id 多个
        String goodid ="";
        // Joins goods ids with commas and drops the trailing one, e.g. ids 4 and 7 give "4,7". An
        // empty goods list gives "".
        for (int i = 0; i < mGoodsList.size(); i++) {
            goodid += mGoodsList.get(i).getId()+",";
        }
        if (goodid.length()>0){
            goodid = goodid.substring(0,goodid.length()-1);
        }

        String goodname = "";
        String wendu = "";
        String adverfile = "";

        int version =1;
        // On error 0 the screen finishes, first opening OrdinaryPublishActivity when this was a
        // new post. Otherwise the server message is shown, and the dialog closes either way.
        ContentV1Api.releases(mContext, advid, version, advtype, adverimglist, advid2, goodname, advercontent, wendu, goodid, adverfile, toaddress, address, lng, lat,new StringCallbacks() {
            @Override
            protected List<String> onSure(String json, String orginJson) {
                DataBean dataBean = JSONObject.parseObject(json, DataBean.class);
                if (dataBean.getError() == 0) {
                    shortToast("发布成功");
                    if (mAdvId==0){
                        goActivity(OrdinaryPublishActivity.class);
                    }
                    finish();
                }else {
                    shortToast(dataBean.getMsg());
                }
                closeDialog();
                return null;
            }
        });
    }

    private String getAdverimglist() {
        // Joins uploaded URLs with commas and trims the last comma, e.g. two uploads give "u1,u2".
        String string = "";
        for (int i = 0; i < loadList.size(); i++) {
            string += loadList.get(i).getUrlStr() + ",";
        }
        string = string.substring(0, string.length() - 1);
        return string;
    }

    private void selectSendInfo() {
        //三级联动效果
        CityConfig cityConfig = new CityConfig.Builder()
                //可见item数量
                .visibleItemsCount(8)
                .build();
        mPicker.setConfig(cityConfig);
        cityConfig.setConfirmTextColorStr("#69BB65");
        // Each opening rebuilds the config and replaces the listener, so the latest confirmed
        // choice overwrites mToaddress.
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The destination is the three names concatenated with no separator, and the same
                // text is shown in the field.
                mToaddress = province.getName()+city.getName()+district.getName();
                addressSelectView.setText(province.getName()+city.getName()+district.getName());
            }

            @Override
            public void onCancel() {

            }
        });

        //显示
        mPicker.showCityPicker();
    }

    private void addGoodsImage() {
        // Caps the picker so the grid tops out at nine images. The size includes the add tile, so
        // four images plus the tile (size 5) give 10 - 5 = 5 more.
        int num = 0;
        if (mImageList.size() == 0) {
            num = 9;
        } else {
            num = 10 - mImageList.size();
        }
        ImagePicker.getInstance()
                .setTitle("图片")//设置标题
                .showCamera(true)//设置是否显示拍照按钮
                .showImage(true)//设置是否展示图片
                .showVideo(false)//设置是否展示视频
                .setSingleType(true)//设置图片视频不能同时选择
                .setMaxCount(num)//设置最大选择图片数目
                .setImageLoader(new GlideLoaderOther())//设置自定义图片加载器
                .start(mContext, 8);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String selectGoodsName = "";
        // Drops the trailing add tile, appends only picked paths that exist, then restores the
        // tile if under nine. E.g. with seven images plus the tile and two picked, the tile is
        // removed, nine images result and no tile returns.
        if (requestCode == 8 && null != data) {
            ArrayList<String> images = data.getStringArrayListExtra("selectItems");
            if (images.size() == 0) {
                return;
            }
            if (mImageList.size() != 0) {
                if (mImageList.get(mImageList.size() - 1).equals("")) {
                    mImageList.remove(mImageList.size() - 1);
                }
            }
            for (int i = 0; i < images.size(); i++) {
                if (Utils.isPathExist(images.get(i))){
                    mImageList.add(images.get(i));
                }else {
                    shortToast("无效图片,请重新选择");
                }
            }
            if (mImageList.size() < 9) {
                if (!mImageList.contains("")){
                    mImageList.add("");
                }
            }
            rvView.setVisibility(View.VISIBLE);
            mPublishAdapter.setNewData(mImageList);

        }else if (requestCode == REQUEST_TWO && null != data){
            // Replaces the goods list with the selection and shows their names joined by commas.
            mGoodsList = (List<GoodListInfo.ResultBean.Datano2Bean>)
                    data.getSerializableExtra("dataList");
            for (int i = 0; i < mGoodsList.size(); i++) {
                selectGoodsName += mGoodsList.get(i).getGoodname()+",";
            }
            if (selectGoodsName.length()>0){
                selectGoodsName = selectGoodsName.substring(0,selectGoodsName.length()-1);
            }

            comroleSelectView.setText(selectGoodsName);
        }else if (requestCode==2&&null!=data){
            mAddress = data.getStringExtra("address");
            mX = data.getStringExtra("latitude");
            mY = data.getStringExtra("longitude");
            addressView.setText(mAddress);
            addressIamge.setBackgroundResource(R.mipmap.dw1);
        }
    }


    /**
     * Edit mode: fetches the post and prefills images, destination, goods, address and text from
     * it.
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
            protected List<String> onSure(String json, String orginJson) {
                DataBean dataBean = JSONObject.parseObject(json, DataBean.class);
                if (dataBean.getError() == 0) {
                    mAdvershowInfo = JSONObject.parseObject(json, AdvershowInfo.class);
                    // The ad's own address and coordinates replace the current location prefilled in init.
                    mAddress = mAdvershowInfo.getResult().getAddress();
                    mX = mAdvershowInfo.getResult().getAddressx();
                    mY = mAdvershowInfo.getResult().getAddressy();
                    addressView.setText(mAddress);
                    // Stored image URLs are comma-separated. They go straight into the grid,
                    // followed by the add tile if there are fewer than nine.
                    String[] split = mAdvershowInfo.getResult().getAdverimglist()
                            .split(",");
                    for (int i = 0; i < split.length; i++) {
                        mImageList.add(split[i]);
                    }
                    if (mImageList.size()<9){
                        mImageList.add("");
                    }
                    mPublishAdapter.setNewData(mImageList);
                    mToaddress = mAdvershowInfo.getResult().getToaddress();
                    addressSelectView.setText(mToaddress);

                    // Ids are split on commas and names on "、", then paired by index into goods
                    // entries, so a later save resends the same ids.
                    String[] goodId = mAdvershowInfo.getResult().getGoodid().split(",");
                    String[] goodName = mAdvershowInfo.getResult().getGoodname().split("、");
                    for (int i = 0; i < goodId.length; i++) {
                        GoodListInfo.ResultBean.Datano2Bean datano2Bean = new GoodListInfo.ResultBean.Datano2Bean();
                        datano2Bean.setId(Integer.parseInt(goodId[i]));
                        datano2Bean.setGoodname(goodName[i]);
                        mGoodsList.add(datano2Bean);
                    }
                    comroleSelectView.setText(mAdvershowInfo.getResult().getGoodname());
                    advercontentView.setText(mAdvershowInfo.getResult().getAdvercontent());
                }else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }









    /**
     * Drag-only callback: grid layouts allow moves in four directions and other layouts only
     * vertical ones, while swiping is off.
     */
    public class MyItemTouchHelper extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            final int swipeFlags = 0;
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, swipeFlags);
            } else {
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                return makeMovementFlags(dragFlags, swipeFlags);
            }
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            int fromPosition = source.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // The "" add tile neither moves nor is passed, so it stays last.
            if (mImageList.get(fromPosition).equals("") || mImageList.get(toPosition).equals("")) {
                return false;
            }
            // Swaps neighbour by neighbour, so the dragged item lands at toPosition and the items
            // between shift one place, e.g. A,B,C dragged from 0 to 2 gives B,C,A.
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

            // Reports only the move, since the list was already reordered to match.
            mPublishAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Greys the tile while it is dragged, and clearView restores white afterwards.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setBackgroundColor(getColor(R.color.white));
        }
    }

    /**
     * Created in initView and attached to rvView.
     */
    private ItemTouchHelper mItemTouchHelper;


}
