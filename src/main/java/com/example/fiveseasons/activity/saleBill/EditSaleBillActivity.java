/*
 * Loads an existing sales bill by its manid, fills in the owner, train number, voucher images,
 * goods rows and eight fee fields, lets the user edit them, and submits the result. Voucher images
 * live in mImageList, where an empty string marks a trailing "add" tile shown by PublishAdapter.
 * Goods rows are inflated views kept in mGoodListView and read back at submit time. Submitting
 * runs salein() to validate, then uploads the images through UploadImageUtil. Only the upload's
 * success callback runs deliverin(), which joins the uploaded URLs and posts everything with
 * ContentV1Api.salein.
 */
package com.example.fiveseasons.activity.saleBill;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.home.PhotoViewActivity;
import com.example.fiveseasons.adapter.PublishAdapter;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.LoadImageInfo;
import com.example.fiveseasons.entity.ManifeShowInfo;
import com.example.fiveseasons.entity.NoImportPhoneBase;
import com.example.fiveseasons.entity.SaveSaleinInfo;
import com.example.fiveseasons.utils.UploadImageUtil;
import com.example.fiveseasons.utils.Utils;
import com.example.fiveseasons.view.GlideLoaderOther;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 编辑销售单
 */
public class EditSaleBillActivity extends AppActivity {


    /**
     * Holds each goods row view; it must stay in step with mGoodListView, which is what submission
     * actually reads.
     */
    @BindView(R.id.list_layout)
    LinearLayout listLayout;
    @BindView(R.id.add_goods_view)
    TextView addGoodsView;
    @BindView(R.id.owners_view)
    TextView ownersView;
    @BindView(R.id.trainnum_view)
    TextView trainnumView;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.add_btn)
    Button addBtn;
    /**
     * Grid adapter over mImageList; after every change the same list instance is passed back in
     * through setNewData.
     */
    private PublishAdapter mPublishAdapter;

    /**
     * Results of the latest successful upload; the upload callback clears and refills it, and
     * getAdverimglist reads it.
     */
    private List<LoadImageInfo> loadList = new ArrayList<>();
    /**
     * Voucher image paths or URLs, up to three, followed by an empty-string placeholder tile while
     * fewer than three are present; the placeholder is always kept last.
     */
    private List<String> mImageList = new ArrayList<>();

    /**
     * Goods row views in display order; salein and deliverin find their EditTexts by id inside
     * each of these, so every row must be added here and to listLayout together.
     */
    private List<View> mGoodListView = new ArrayList<>();
    @BindView(R.id.image_hint_1)
    ImageView imageHint1;
    @BindView(R.id.image_hint_2)
    ImageView imageHint2;

    //其他费用--1
    @BindView(R.id.other_edit_1)
    EditText otherEdit1;
    // 2
    @BindView(R.id.other_edit_2)
    EditText otherEdit2;
    // 3
    @BindView(R.id.other_edit_3)
    EditText otherEdit3;
    // 4
    @BindView(R.id.other_edit_4)
    EditText otherEdit4;
    // 5
    @BindView(R.id.other_edit_5)
    EditText otherEdit5;
    // 6
    @BindView(R.id.other_edit_6)
    EditText otherEdit6;
    // 7
    @BindView(R.id.other_edit_7)
    EditText otherEdit7;
    // 8
    @BindView(R.id.other_edit_8)
    EditText otherEdit8;



    /**
     * Set from the owner picker result in onActivityResult; salein and deliverin read the view
     * text instead.
     */
    private String owners;
    private String trainnum;

    /**
     * Reuses the add-bill layout; what makes this an edit screen is the data loaded in init.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_add_sale_bill;
    }

    /**
     * The order matters: manid must be read before manifeshow sends it, and initView must create
     * the adapter before setListener attaches to it and before the loaded images are pushed into
     * it. With no extras, manid stays null.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            manid = bundle.getString("manid", "");
        }


        initView();
        setListener();
        manifeshow();
    }

    private void initView() {
        setTopTitle("编辑销售单", true);
        setFinishBtn();
        setTopBlackBg(true);

        rvView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPublishAdapter = new PublishAdapter(R.layout.item_published_grida, null);
        rvView.setAdapter(mPublishAdapter);

        // The image hint icons from the shared layout are hidden on this screen.
        imageHint1.setVisibility(View.GONE);
        imageHint2.setVisibility(View.GONE);

        // All four views share one listener, but its switch acts only on add_goods_view and
        // add_btn.
        addBtn.setOnClickListener(onClickListener);
        addGoodsView.setOnClickListener(onClickListener);
        ownersView.setOnClickListener(onClickListener);
        trainnumView.setOnClickListener(onClickListener);
    }


    private void setListener() {
        mPublishAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Close icon on a thumbnail: the entry is removed and the placeholder is
                    // re-added if none is left, e.g. three images with no placeholder become two
                    // images plus "".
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
                // Tapping the placeholder opens the picker; tapping a real image opens the
                // full-screen viewer.
                if (mImageList.get(position).equals("")) {
                    addGoodsImage();
                } else {
                    // The viewer gets only real images. Because the placeholder is always last,
                    // position still points at the same image in this filtered list.
                    List<String> strings = new ArrayList<>();
                    for (int i = 0; i < mImageList.size(); i++) {
                        if (!mImageList.get(i).equals("")) {
                            strings.add(mImageList.get(i));
                        }
                    }



                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putExtra("currentPosition", position);

                    ArrayList<String> arrayList = new ArrayList<String>();
                    arrayList.addAll(strings);
                    intent.putStringArrayListExtra("dataBean", arrayList);
                    startActivity(intent);

                }
            }
        });
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.add_goods_view:

                    // Each added goods row is a new inflated view. Its delete button captures this
                    // exact view, so deleteListLayout can find it by identity.
                    View refreshView = LayoutInflater.from(mContext).inflate(R.layout.item_add_sale_bill, null);

                    LinearLayout delView = refreshView.findViewById(R.id.del_view);
                    delView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deleteListLayout(refreshView);

                        }
                    });

                    listLayout.addView(refreshView);
                    mGoodListView.add(refreshView);

                    break;

                case R.id.add_btn:
                    salein();

                    break;
            }
        }
    };


    /*
     * 销售单编辑
     *
     * @manid 单号
     *
     * */
    private String manid;

    /**
     * Validates the form and then starts the image upload; the bill itself is sent later by
     * deliverin. Each failed check shows a toast and returns before any upload starts.
     */
    private void salein() {
        String owners = ownersView.getText().toString();//货主
        String trainnum = trainnumView.getText().toString();//车次

        if (TextUtils.isEmpty(owners)) {
            shortToast("请选择货主");
            return;
        }
        if (TextUtils.isEmpty(trainnum)) {
            shortToast("请选择车次");
            return;
        }

        // Only a list holding nothing but the placeholder counts as no voucher chosen.
        if (mImageList.size() == 1 && mImageList.get(0).equals("")) {
            shortToast("请选择凭证");
            return;
        }

        // Snapshot of every row's fields, used here only for validation.
        List<SaveSaleinInfo> cacheList = new ArrayList<>();
        for (int i = 0; i < mGoodListView.size(); i++) {
            View view = mGoodListView.get(i);

            EditText editText1 = view.findViewById(R.id.edit_view_1);//货品名称
            EditText editText2 = view.findViewById(R.id.edit_view_2);//货品描述
            EditText editText3 = view.findViewById(R.id.edit_view_3);//出货数量
            EditText editText4 = view.findViewById(R.id.edit_view_4);//均价
            EditText editText5 = view.findViewById(R.id.edit_view_5);//总金额
            EditText editText6 = view.findViewById(R.id.edit_view_6);//单位

            String goodname = editText1.getText().toString();
            String gooddesc = editText2.getText().toString();
            String goodnum = editText3.getText().toString();
            String goodprice = editText4.getText().toString();
            String goodtotal = editText5.getText().toString();
            String goodunit = editText6.getText().toString();

            SaveSaleinInfo saveSaleinInfo = new SaveSaleinInfo();
            saveSaleinInfo.setGoodname(goodname);
            saveSaleinInfo.setGooddesc(gooddesc);
            saveSaleinInfo.setGoodnum(goodnum);
            saveSaleinInfo.setGoodprice(goodprice);
            saveSaleinInfo.setGoodtotal(goodtotal);
            saveSaleinInfo.setGoodunit(goodunit);
            cacheList.add(saveSaleinInfo);
        }

        //货品名称
        boolean goodnameBool = true;
        //单位
        boolean goodunitBool = true;
        //出货数量
        boolean goodnumBool = true;
        //均价
        boolean goodpriceBool = true;
        //总金额
        boolean goodtotalBool = true;
        // Each flag is cleared if any row leaves that field empty. With no rows, every flag stays
        // true and the check passes.
        for (int i = 0; i < cacheList.size(); i++) {
            if (TextUtils.isEmpty(cacheList.get(i).getGoodname())) {
                goodnameBool = false;
            }
            if (TextUtils.isEmpty(cacheList.get(i).getGoodnum())) {
                goodnumBool = false;
            }
            if (TextUtils.isEmpty(cacheList.get(i).getGoodprice())) {
                goodpriceBool = false;
            }
            if (TextUtils.isEmpty(cacheList.get(i).getGoodtotal())) {
                goodtotalBool = false;
            }
            if (TextUtils.isEmpty(cacheList.get(i).getGoodunit())) {
                goodunitBool = false;
            }
        }

        // The flags are checked in a fixed order (name, quantity, unit, price, total), so only the
        // first kind of missing field is reported.
        if (goodnameBool == false) {
            shortToast("请输入货品名称");
            return;
        }

        if (goodnumBool == false) {
            shortToast("请输入出货数量");
            return;
        }
        if (goodunitBool == false) {
            shortToast("请输入货品单位");
            return;
        }

        if (goodpriceBool == false) {
            shortToast("请输入均价");
            return;
        }

        if (goodtotalBool == false) {
            shortToast("请输入总金额");
            return;
        }






        // Images are uploaded first. The bill is submitted only after the upload succeeds, so
        // deliverin() always sees the uploaded URLs in loadList.
        UploadImageUtil uploadImageUtil = new UploadImageUtil(mContext, mImageList, new UploadImageUtil.ConfirmInterface() {
            @Override
            public void backConfirm(int state, List<LoadImageInfo> loadImageInfos) {
                // State 0 means the upload failed: the dialog opened below is closed and nothing
                // is submitted.
                if (state == 0) {
                    shortToast("上传图片失败，请重试");
                    closeDialog();
                } else {
                    // The list is cleared before it is filled, so a second successful upload does
                    // not keep URLs from the first.
                    loadList.clear();
                    loadList.addAll(loadImageInfos);
                    deliverin();
                }
            }
        });
        // The loading dialog opens before the upload starts. It is closed in the failure branch
        // above or in deliverin's response handler.
        showDialog("");
        uploadImageUtil.getOssSign("manifest");
    }

    /**
     * Reads the form again instead of reusing salein's snapshot, so it sends the field values as
     * they are when the upload finishes.
     */
    private void deliverin() {
        String owners = ownersView.getText().toString();//货主
        String trainnum = trainnumView.getText().toString();//车次

        //上传图片集合
        String saleDocuent = getAdverimglist();

        List<SaveSaleinInfo> goodslist = new ArrayList<>();
        for (int i = 0; i < mGoodListView.size(); i++) {
            View view = mGoodListView.get(i);

            EditText editText1 = view.findViewById(R.id.edit_view_1);//货品名称
            EditText editText2 = view.findViewById(R.id.edit_view_2);//货品描述
            EditText editText3 = view.findViewById(R.id.edit_view_3);//出货数量
            EditText editText4 = view.findViewById(R.id.edit_view_4);//均价
            EditText editText5 = view.findViewById(R.id.edit_view_5);//总金额
            EditText editText6 = view.findViewById(R.id.edit_view_6);//单位

            String goodname = editText1.getText().toString();
            String gooddesc = editText2.getText().toString();
            String goodnum = editText3.getText().toString();
            String goodprice = editText4.getText().toString();
            String goodtotal = editText5.getText().toString();
            String goodunit = editText6.getText().toString();

            SaveSaleinInfo saveSaleinInfo = new SaveSaleinInfo();
            saveSaleinInfo.setGoodname(goodname);
            saveSaleinInfo.setGooddesc(gooddesc);
            saveSaleinInfo.setGoodnum(goodnum);
            saveSaleinInfo.setGoodprice(goodprice);
            saveSaleinInfo.setGoodtotal(goodtotal);
            saveSaleinInfo.setGoodunit(goodunit);
            goodslist.add(saveSaleinInfo);

        }

        // The goods rows are turned into one JSON string and sent as a single parameter.
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.create();
        Type type = new TypeToken<List<NoImportPhoneBase>>() {
        }.getType();
        String goodslist_str = gson.toJson(goodslist, type);



        // The fee fields are sent exactly as typed, empty strings included; none of them is
        // validated.
        String agentcost = otherEdit1.getText().toString();//劳务人工费
        String marketcost = otherEdit2.getText().toString();//摊位费
        String entdorcost = otherEdit3.getText().toString();//商会费
        String parkicost = otherEdit4.getText().toString();//搬运停车费
        String admincost = otherEdit5.getText().toString();//管理费
        String weighcost = otherEdit6.getText().toString();//称重费
        String coldcost = otherEdit7.getText().toString();//冷藏费
        String othercost = otherEdit8.getText().toString();//其他费

        ContentV1Api.salein(mContext, owners, trainnum, saleDocuent, goodslist_str,
                agentcost, marketcost, entdorcost, parkicost, admincost, weighcost, coldcost, othercost,
                new StringCallbacks() {
                    @Override
                    protected List<String> onSure(String data, String state) {
                        // An error code of 0 means the save worked and the screen closes;
                        // otherwise the server message is shown and the form stays open for
                        // another try. The dialog is closed in both cases.
                        DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                        if (dataBean.getError() == 0) {
                            shortToast("已保存");
                            finish();
                        } else {
                            shortToast(dataBean.getMsg());
                        }
                        closeDialog();
                        return null;
                    }
                });
    }


    /**
     * Joins the uploaded URLs with commas and cuts the trailing comma, e.g. [u1, u2] builds
     * "u1,u2," and returns "u1,u2".
     */
    private String getAdverimglist() {
        String adverimg_list = "";
        for (int i = 0; i < loadList.size(); i++) {
            adverimg_list = adverimg_list + loadList.get(i).getUrlStr() + ",";
        }
        adverimg_list = adverimg_list.substring(0, adverimg_list.length() - 1);
        return adverimg_list;
    }


    /**
     * Limits the picker to the free slots out of three. The list holds the images plus the
     * placeholder, so a size of 2 (one image and "") gives 4 - 2 = 2. An empty list gives 3.
     */
    private void addGoodsImage() {
        int clonenum;
        if (mImageList.size() == 0) {
            clonenum = 3;
        } else {
            clonenum = 4 - mImageList.size();
        }
        // Request code 8 here is the code that onActivityResult matches to handle the picked
        // images.
        ImagePicker.getInstance()
                .setTitle("图片")//设置标题
                .showCamera(true)//设置是否显示拍照按钮
                .showImage(true)//设置是否展示图片
                .showVideo(false)//设置是否展示视频
                .setSingleType(true)//设置图片视频不能同时选择
                .setMaxCount(clonenum)//设置最大选择图片数目
                .setImageLoader(new GlideLoaderOther())//设置自定义图片加载器
                .start(mContext, 8);


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Owner picker result: the returned nickname becomes the owner, and the train number is
        // cleared so it must be chosen again.
        if (requestCode == 1 && data != null) {
            data.getStringExtra("usernumber");
            String couserName = data.getStringExtra("nickname");
            this.owners = couserName;
            this.ownersView.setText(owners);
            trainnumView.setText("");

        } else if (requestCode == 8 && data != null) {//返回的图片路径数组

            ArrayList<String> selectItems = data.getStringArrayListExtra("selectItems");
            if (selectItems.size() == 0) {
                return;
            }
            // The placeholder is removed first so new images go in front of it, then re-added at
            // the end if there is room. For example, ["a",""] plus picks b and c gives
            // ["a","b","c"] with no placeholder.
            if (mImageList.size() != 0) {
                if (mImageList.get(mImageList.size() - 1).equals("")) {
                    mImageList.remove(mImageList.size() - 1);
                }
            }
            for (int i = 0; i < selectItems.size(); i++) {
                // Paths that fail Utils.isPathExist are skipped with a toast; the other picks are
                // still added.
                if (Utils.isPathExist(selectItems.get(i))) {
                    mImageList.add(selectItems.get(i));
                } else {
                    shortToast("无效图片,请重新选择");
                }
            }
            if (mImageList.size() < 3) {
                if (!mImageList.contains("")) {
                    mImageList.add("");
                }
            }
            rvView.setVisibility(View.VISIBLE);
            mPublishAdapter.setNewData(mImageList);
        }
    }


    /**
     * Fetches the bill and fills every field from it. If the response carries a non-zero error
     * code, the form is left as it is.
     */
    private void manifeshow() {
        ContentV1Api.manifeshow(mContext, manid, new StringCallbacks() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            protected List<String> onSure(String data, String state) {
                // The response is parsed once as DataBean to check the error code, then again as
                // ManifeShowInfo to read the payload.
                DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                if (dataBean.getError() == 0) {
                    ManifeShowInfo manifeShowInfoModel = JSONObject.parseObject(data, ManifeShowInfo.class);

                    ManifeShowInfo.ResultBean.DataBean manifeShowInfoBean = manifeShowInfoModel.getResult().getData();


                    ownersView.setText(manifeShowInfoBean.getOwners());
                    trainnumView.setText(manifeShowInfoBean.getTrainnum() + "");

                    // Stored vouchers come as one comma-separated string; empty parts, such as one
                    // after a trailing comma, are skipped.
                    String[] saledocuentNum = manifeShowInfoBean.getSaledocuent().split(",");

                    for (int i = 0; i < saledocuentNum.length; i++) {
                        if (!TextUtils.isEmpty(saledocuentNum[i])) {
                            mImageList.add(saledocuentNum[i]);
                        }
                    }
                    // A placeholder is added only while there are fewer than three images, the
                    // same rule used in onActivityResult.
                    if (mImageList.size() < 3) {
                        mImageList.add("");
                    }

                    mPublishAdapter.setNewData(mImageList);



                    for (int i = 0; i < manifeShowInfoBean.getDatagood().size(); i++) {
                        // Loaded rows get the same delete wiring and list registration as rows
                        // added through add_goods_view, so submission treats both kinds alike.
                        View refreshView = LayoutInflater.from(mContext).inflate(R.layout.item_add_sale_bill, null);


                        EditText editText1 = refreshView.findViewById(R.id.edit_view_1);//货品名称
                        EditText editText2 = refreshView.findViewById(R.id.edit_view_2);//货品描述
                        EditText editText3 = refreshView.findViewById(R.id.edit_view_3);//出货数量
                        EditText editText4 = refreshView.findViewById(R.id.edit_view_4);//均价
                        EditText editText5 = refreshView.findViewById(R.id.edit_view_5);//总金额

                        EditText editText6 = refreshView.findViewById(R.id.edit_view_6);//单位
                        editText1.setText(manifeShowInfoBean.getDatagood().get(i).getMangoodname());
                        editText2.setText(manifeShowInfoBean.getDatagood().get(i).getMangooddesc());
                        editText3.setText(manifeShowInfoBean.getDatagood().get(i).getMangoodnum());
                        editText6.setText(manifeShowInfoBean.getDatagood().get(i).getMangoodunit());
                        editText4.setText(manifeShowInfoBean.getDatagood().get(i).getMangoodprice());
                        editText5.setText(manifeShowInfoBean.getDatagood().get(i).getMangoodtotal());

                        LinearLayout delView = refreshView.findViewById(R.id.del_view);
                        delView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                deleteListLayout(refreshView);
                            }
                        });


                        mGoodListView.add(refreshView);
                        listLayout.addView(refreshView);
                    }

                    //劳务人工费
                    otherEdit1.setText(manifeShowInfoModel.getResult().getData().getAgentcost() + "");
                    //摊位费
                    otherEdit2.setText(manifeShowInfoModel.getResult().getData().getMarketcost());
                    //商会费
                    otherEdit3.setText(manifeShowInfoModel.getResult().getData().getEntdorcost());
                    //搬运停车费
                    otherEdit4.setText(manifeShowInfoModel.getResult().getData().getParkicost());
                    //管理费
                    otherEdit5.setText(manifeShowInfoModel.getResult().getData().getAdmincost());
                    //称重费
                    otherEdit6.setText(manifeShowInfoModel.getResult().getData().getWeighcost());
                    //冷藏费
                    otherEdit7.setText(manifeShowInfoModel.getResult().getData().getColdcost());
                    //其他费
                    otherEdit8.setText(manifeShowInfoModel.getResult().getData().getOthercost());

                }
                return null;
            }
        });
    }



    /**
     * Removes the row from the screen and, matching by reference, from mGoodListView, so its
     * fields are no longer read at submit.
     */
    private void deleteListLayout(View view) {
        listLayout.removeView(view);


        for (int i = 0; i < mGoodListView.size(); i++) {
            View view1 = mGoodListView.get(i);
            if (view1 == view) {
                mGoodListView.remove(i);
            }
        }

    }


}
