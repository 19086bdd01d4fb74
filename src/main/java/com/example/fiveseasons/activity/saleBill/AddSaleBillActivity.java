/*
 * Builds and submits a sales bill. The user picks an owner and a train number, fills one or more
 * goods rows, attaches up to three photos and eight extra text fields, then submits. Control runs
 * from the add button through salein, which checks the form and uploads the photos, to deliverin,
 * which reads the form again and posts it with the uploaded URLs. mImageList drives the photo grid
 * and keeps a "" entry as the add cell, while mGoodListView holds the goods rows in screen order.
 * When the launching intent carries a manid, the owner and train come fixed from the intent and
 * their pickers do nothing.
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
import com.example.fiveseasons.dialog.OwneTrainDialog;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.LoadImageInfo;
import com.example.fiveseasons.entity.NoImportPhoneBase;
import com.example.fiveseasons.entity.OwnetrainnumInfo;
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

public class AddSaleBillActivity extends AppActivity {


    @BindView(R.id.list_layout)
    LinearLayout listLayout;
    @BindView(R.id.add_goods_view)
    TextView addGoodsView;
    @BindView(R.id.image_hint_1)
    ImageView imageHint1;
    @BindView(R.id.image_hint_2)
    ImageView imageHint2;
    @BindView(R.id.owners_view)
    TextView ownersView;
    @BindView(R.id.trainnum_view)
    TextView trainnumView;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.add_btn)
    Button addBtn;
    @BindView(R.id.other_edit_1)
    EditText otherEdit1;
    @BindView(R.id.other_edit_2)
    EditText otherEdit2;
    @BindView(R.id.other_edit_3)
    EditText otherEdit3;
    @BindView(R.id.other_edit_4)
    EditText otherEdit4;
    @BindView(R.id.other_edit_5)
    EditText otherEdit5;
    @BindView(R.id.other_edit_6)
    EditText otherEdit6;
    @BindView(R.id.other_edit_7)
    EditText otherEdit7;
    @BindView(R.id.other_edit_8)
    EditText otherEdit8;

    private PublishAdapter mPublishAdapter;
    /**
     * Info for the photos already uploaded. It is replaced on each successful upload and read by
     * getAdverimglist to build the comma-separated URL string.
     */
    private List<LoadImageInfo> loadList = new ArrayList<>();
    /**
     * Local paths of the chosen photos shown in the grid. A "" entry at the end stands for the add
     * cell, so a list holding only "" means no photo is chosen.
     */
    private List<String> mImageList = new ArrayList<>();
    /**
     * Inflated goods row views, in the order they were added. salein and deliverin read each row's
     * six edit fields from these views, so a row removed from the layout must also leave this
     * list.
     */
    private List<View> mGoodListView = new ArrayList<>();
    /**
     * When manid is non-empty, the owner and train number arrive from the intent and cannot be
     * changed on this screen.
     */
    private String manid,owners,trainnum;
    /**
     * Choices for the owner dialog, filled by getOwnetrainnum when it is called with no owner.
     */
    private List<String> mOwnes = new ArrayList<>();
    /**
     * Choices for the train number dialog, filled by getOwnetrainnum for the selected owner.
     */
    private List<String> mTrainnums = new ArrayList<>();


    @Override
    protected int getContentView() {
        return R.layout.activity_add_sale_bill;
    }

    @Override
    protected void init(final Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "" defaults apply only when the bundle exists. With no extras all three fields
            // stay null, which TextUtils.isEmpty also treats as empty.
            manid = bundle.getString("manid","");
            owners = bundle.getString("owners","");
            trainnum = bundle.getString("trainnum","");
        }
        // initView must run before setListener, because setListener attaches to mPublishAdapter
        // and initView is what creates it.
        initView();
        setListener();

        //获取货主和车次
        if (TextUtils.isEmpty(manid)){
            // With an empty owner argument the reply fills mOwnes. Train numbers are loaded later,
            // once an owner is picked in the dialog.
            getOwnetrainnum(manid,owners);
        }

    }


    private void initView(){
        setTopTitle("新建销售单",true);
        setFinishBtn();
        setTopBlackBg(true);
        // For a fixed owner and train, hide the picker hint icons and show the values that were
        // passed in.
        if (!TextUtils.isEmpty(manid)){
            imageHint1.setVisibility(View.GONE);
            imageHint2.setVisibility(View.GONE);
            ownersView.setText(owners);
            trainnumView.setText(trainnum);
        }
        // The first goods row is added here. Further rows come from the add_goods_view click, and
        // each row's delete area removes that same view.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_sale_bill, null);
        LinearLayout removView = view.findViewById(R.id.del_view);
        removView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteListLayout(view);
            }
        });
        listLayout.addView(view);
        mGoodListView.add(view);
        // Seeds the grid with the single add cell, so the user can start choosing photos.
        mImageList.add("");
        rvView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPublishAdapter = new PublishAdapter(R.layout.item_published_grida, null);
        rvView.setAdapter(mPublishAdapter);
        mPublishAdapter.setNewData(mImageList);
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
                    case R.id.video_cloer_view:
                        // If the grid was full with three photos and no add cell, removing one
                        // puts the add cell back at the end. For example, [a, b, c] minus b
                        // becomes [a, c, ""].
                        mImageList.remove(position);
                        if (!mImageList.contains("")) {
                            mImageList.add("");
                        }
                        mPublishAdapter.setNewData(mImageList);
                        break;
                    default:
                        break;
                }
            }
        });

        mPublishAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the add cell opens the picker, and tapping a photo opens the viewer.
                // Because "" is only ever kept at the end, the tapped position also indexes the
                // filtered list passed to the viewer.
                if (mImageList.get(position).equals("")) {
                    addGoodsImage();
                } else {
                    List<String> images = new ArrayList<>();
                    for (int i = 0; i < mImageList.size(); i++) {
                        if (!mImageList.get(i).equals("")) {
                            images.add(mImageList.get(i));
                        }
                    }
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putExtra("currentPosition", position);
                    intent.putStringArrayListExtra("dataBean", (ArrayList<String>) images);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Shared click handler for four actions: adding a goods row, submitting, and opening the owner
     * and train pickers.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.add_goods_view:
                    final View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_sale_bill, null);
                    LinearLayout removView = view.findViewById(R.id.del_view);
                    removView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteListLayout(view);
                        }
                    });
                    listLayout.addView(view);
                    mGoodListView.add(view);
                    break;
                case R.id.add_btn:
                    salein();
                    break;
                case R.id.owners_view:
                    // The picker acts only when the owner and train are not fixed by manid.
                    if (TextUtils.isEmpty(manid)){
                        if (mOwnes.size()==0){
                            shortToast("暂无货主");
                        }else {
                            OwneTrainDialog dialog = new OwneTrainDialog(mContext, mOwnes, new OwneTrainDialog.ConfirmInterface() {
                                @Override
                                public void backConfirm(String selectStr) {
                                    ownersView.setText(selectStr);
                                    // Picking an owner loads that owner's train numbers into
                                    // mTrainnums. It also clears any earlier train choice, which
                                    // may belong to a different owner.
                                    getOwnetrainnum("",selectStr);
                                    trainnumView.setText("");
                                }
                            });
                            dialog.show();
                        }

                    }
                    break;
                case R.id.trainnum_view:
                    if (TextUtils.isEmpty(manid)){
                        if (mTrainnums.size()==0){
                            shortToast("暂无车次");
                        }else {
                            OwneTrainDialog dialog = new OwneTrainDialog(mContext, mTrainnums, new OwneTrainDialog.ConfirmInterface() {
                                @Override
                                public void backConfirm(String selectStr) {
                                    trainnumView.setText(selectStr);

                                }
                            });
                            dialog.show();
                        }
                    }

                    break;
            }
        }
    };

    //销售单
    private void salein() {
        // Checks the form in a fixed order and stops at the first failure with a toast: owner,
        // train number, at least one photo, then the goods fields. Photos are uploaded only after
        // all checks pass.
        String owners = ownersView.getText().toString();
        String trainbum = trainnumView.getText().toString();
        if (TextUtils.isEmpty(owners)) {
            shortToast("请选择货主");
            return;
        }

        if (TextUtils.isEmpty(trainbum)) {
            shortToast("请选择车次");
            return;
        }
        // A list holding only the add cell means no photo was chosen.
        if (mImageList.size() == 1 && mImageList.get(0).equals("")) {
            shortToast("请选择凭证");
            return;
        }

        List<SaveSaleinInfo> list = new ArrayList<>();
        for (int i = 0; i < mGoodListView.size(); i++) {
            View view = mGoodListView.get(i);
            EditText goodnameEdit = view.findViewById(R.id.edit_view_1);
            EditText gooddescEdit = view.findViewById(R.id.edit_view_2);
            EditText goodnumEdit = view.findViewById(R.id.edit_view_3);
            EditText goodpriceEdit = view.findViewById(R.id.edit_view_4);
            EditText goodtotalEdit = view.findViewById(R.id.edit_view_5);
            EditText goodunitEdit = view.findViewById(R.id.edit_view_6);
            SaveSaleinInfo info = new SaveSaleinInfo();
            info.setGoodname(goodnameEdit.getText().toString());
            info.setGooddesc(gooddescEdit.getText().toString());
            info.setGoodnum(goodnumEdit.getText().toString());
            info.setGoodprice(goodpriceEdit.getText().toString());
            info.setGoodtotal(goodtotalEdit.getText().toString());
            info.setGoodunit(goodunitEdit.getText().toString());
            list.add(info);
        }

        // Each flag turns false if its field is empty in any row, so one empty cell anywhere
        // blocks submission. The description field is not checked.
        boolean isname = true;
        boolean isnum = true;
        boolean isunit = true;
        boolean isprice = true;
        boolean istotal = true;
        for (int j = 0; j < list.size(); j++) {
            if (TextUtils.isEmpty(list.get(j).getGoodname())) {
                isname = false;
            }
            if (TextUtils.isEmpty(list.get(j).getGoodnum())) {
                isnum = false;
            }
            if (TextUtils.isEmpty(list.get(j).getGoodprice())) {
                isprice = false;
            }
            if (TextUtils.isEmpty(list.get(j).getGoodtotal())) {
                istotal = false;
            }
            if (TextUtils.isEmpty(list.get(j).getGoodunit())) {
                isunit = false;
            }
        }
        if (isname==false){
            shortToast("请输入货品名称");
            return;
        }
        if (isnum==false){
            shortToast("请输入出货数量");
            return;
        }
        if (isunit==false){
            shortToast("请输入货品单位");
            return;
        }
        if (isprice==false){
            shortToast("请输入均价");
            return;
        }
        if (istotal==false){
            shortToast("请输入总金额");
            return;
        }

        // Type 0 means the upload failed, so the progress dialog is closed here. Otherwise the
        // uploaded entries replace loadList and the form is submitted.
        UploadImageUtil util = new UploadImageUtil(mContext, mImageList, new UploadImageUtil.ConfirmInterface() {
            @Override
            public void backConfirm(int type, List<LoadImageInfo> list) {
                if (type == 0) {
                    shortToast("上传图片失败，请重试");
                    closeDialog();
                } else {
                    loadList.clear();
                    loadList.addAll(list);
                    deliverin();
                }
            }
        });
        // The progress dialog stays open through both upload and submission. It is closed either
        // by the upload failure above or by deliverin's reply.
        showDialog("");
        util.getOssSign("manifest");
    }


    //确认提交表单
    private void deliverin() {
        // Reads the form again instead of reusing salein's list, because this method runs later,
        // from the upload callback.
        String owners = ownersView.getText().toString();
        String trainbum = trainnumView.getText().toString();
        String imglist = getAdverimglist();


        //拼接货品信息
        List<SaveSaleinInfo> list = new ArrayList<>();
        for (int i = 0; i < mGoodListView.size(); i++) {
            View view = mGoodListView.get(i);
            EditText goodnameEdit = view.findViewById(R.id.edit_view_1);
            EditText gooddescEdit = view.findViewById(R.id.edit_view_2);
            EditText goodnumEdit = view.findViewById(R.id.edit_view_3);
            EditText goodpriceEdit = view.findViewById(R.id.edit_view_4);
            EditText goodtotalEdit = view.findViewById(R.id.edit_view_5);
            EditText goodunitEdit = view.findViewById(R.id.edit_view_6);
            SaveSaleinInfo info = new SaveSaleinInfo();
            info.setGoodname(goodnameEdit.getText().toString());
            info.setGooddesc(gooddescEdit.getText().toString());
            info.setGoodnum(goodnumEdit.getText().toString());
            info.setGoodprice(goodpriceEdit.getText().toString());
            info.setGoodtotal(goodtotalEdit.getText().toString());
            info.setGoodunit(goodunitEdit.getText().toString());
            list.add(info);
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        Type type1 = new TypeToken<List<NoImportPhoneBase>>() {}.getType();
        // Serializes the rows into a JSON array string, which is sent as one form value.
        String goodsjson = gson.toJson(list, type1);

        String field1 = otherEdit1.getText().toString();
        String field2 = otherEdit2.getText().toString();
        String field3 = otherEdit3.getText().toString();
        String field4 = otherEdit4.getText().toString();
        String field5 = otherEdit5.getText().toString();
        String field6 = otherEdit6.getText().toString();
        String field7 = otherEdit7.getText().toString();
        String field8 = otherEdit8.getText().toString();

        // Sends the owner, train, photo URLs, goods JSON and the eight extra fields, in that
        // order.
        ContentV1Api.salein(mContext, owners, trainbum, imglist, goodsjson, field1
                , field2, field3, field4, field5, field6,
                field7, field8, new StringCallbacks() {
                    @Override
                    protected List<String> onSure(String response, String Info) {
                        DataBean dm = JSONObject.parseObject(response, DataBean.class);
                        // Error 0 means the bill was saved, and the screen closes. Otherwise the
                        // server's message is shown and the form stays open for another try.
                        if (dm.getError() == 0) {
                            shortToast("已保存");

                            AddSaleBillActivity.this.finish();
                        } else {
                            shortToast(dm.getMsg());
                        }
                        closeDialog();
                        return null;
                    }
                });
    }


    //拼接已上传图片的地址，逗号分隔
    private String getAdverimglist() {
        // Appends each URL followed by a comma, then drops the last character. For example, "u1"
        // and "u2" give "u1,u2," and then "u1,u2".
        String result = "";
        for (int i = 0; i < loadList.size(); i++) {
            result = result + loadList.get(i).getUrlStr() + ",";
        }
        result = result.substring(0, result.length() - 1);
        return result;
    }

    private void addGoodsImage() {
        //再次打开图片选择，剩余空格数 = 4-实际选择数
        int selectCount;
        // The count includes the add cell, so this cap keeps the total at three photos or fewer.
        // For example, [""] allows 3 picks, [a, ""] allows 2, and [a, b, ""] allows 1.
        if (mImageList.size() == 0) {
            selectCount = 3;
        } else {
            selectCount = 4 - mImageList.size();
        }
        // Request code 8 sends the picker result to the photo branch of onActivityResult.
        ImagePicker.getInstance()
                .setTitle("图片")
                .showCamera(true)                      // 显示拍照按钮
                .showImage(true)                       // 显示图片
                .showVideo(false)                       // 不显示视频
                .setSingleType(true)                   // 设置图片视频不能同时选择
                .setMaxCount(selectCount)     // 最大选择图片数量
                .setImageLoader(new GlideLoaderOther())            // 设置自定义图片加载器
                .start(mContext, 8); // 8为选取图片的requestCode
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 takes an owner picked on another screen, shows its nickname and clears
        // the train choice.
        if (requestCode == 1 && data != null) {//返回选中的货主
            data.getStringExtra("usernumber");
            owners = data.getStringExtra("nickname");
            ownersView.setText(owners);
            trainnumView.setText("");
        }else if (requestCode == 8 && data != null) {  //选取图片
            List<String> images = data.getStringArrayListExtra("selectItems");
            if (images.size() == 0) return;
            // The add cell is removed before new paths are appended, so that it can be put back as
            // the last entry.
            if (mImageList.size() != 0 && mImageList.get(mImageList.size() - 1).equals("")) {
                mImageList.remove(mImageList.size() - 1);
            }
            for (int i = 0; i < images.size(); i++) {
                // Paths that no longer exist on disk are skipped with a toast; the others are
                // appended.
                if (Utils.isPathExist(images.get(i))) {
                    mImageList.add(images.get(i));
                } else {
                    shortToast("无效图片,请重新选择");
                }

            }
            // The add cell returns only while fewer than three photos are held. For example,
            // picking two photos onto [a, ""] gives [a, b, c] with no add cell.
            if (mImageList.size() < 3 && !mImageList.contains("")) {
                mImageList.add("");
            }
            rvView.setVisibility(View.VISIBLE);
            mPublishAdapter.setNewData(mImageList);
        }
    }

    //获取货主和车次的信息
    private void getOwnetrainnum(String manid, final String owners) {
        // Asks the server for either owners or train numbers. Which list the result fills depends
        // on whether owners is empty.
        ContentV1Api.ownetrainnum(mContext, manid, owners, new StringCallbacks() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            protected List<String> onSure(String response, String Info) {
                DataBean baseMode = JSONObject.parseObject(response, DataBean.class);
                // The lists are replaced only when error is 0. On any other reply the earlier
                // choices stay.
                if (baseMode.getError()==0){
                    OwnetrainnumInfo info = JSONObject.parseObject(response, OwnetrainnumInfo.class);
                    if (TextUtils.isEmpty(owners)){
                        mOwnes = info.getResult();
                    }else {
                        mTrainnums = info.getResult();
                    }
                }

                return null;
            }
        });
    }



    /**
     * Removes the row from the screen and from mGoodListView, so it is no longer read on submit.
     */
    private void deleteListLayout(View view){
        listLayout.removeView(view);
        for (int i = 0; i < mGoodListView.size(); i++){
            if (mGoodListView.get(i)==view){
                mGoodListView.remove(i);
            }
        }
    }
}
