/*
 * Edits an existing car bill. init reads the manid extra and sets up the form, then manifeshow
 * loads the bill and fills the ten text fields, the consignment toggle and the voucher image grid.
 * mImageList backs the grid and keeps an empty-string entry at its end as the add-image cell
 * whenever it holds fewer than three images; the picker, delete and preview handlers all rely on
 * that trailing entry. Saving validates the required fields and uploads the images through
 * UploadImageUtil. It then sends every field, the uploaded URLs, saleusernumber and manid to
 * ContentV1Api.deliverin, and closes the screen on success.
 */
package com.example.fiveseasons.activity.carBill;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.example.fiveseasons.utils.ButtonUtils;
import com.example.fiveseasons.utils.UploadImageUtil;
import com.example.fiveseasons.utils.Utils;
import com.example.fiveseasons.view.GlideLoaderOther;
import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑走车单
 */
public class EditCarBillActivity extends AppActivity {
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.edit_view_1)
    EditText editView1;
    @BindView(R.id.edit_view_2)
    EditText editView2;
    @BindView(R.id.edit_view_3)
    EditText editView3;
    @BindView(R.id.edit_view_4)
    EditText editView4;
    @BindView(R.id.edit_view_5)
    EditText editView5;
    @BindView(R.id.edit_view_6)
    EditText editView6;
    @BindView(R.id.edit_view_7)
    EditText editView7;
    @BindView(R.id.edit_view_8)
    EditText editView8;
    @BindView(R.id.edit_view_9)
    EditText editView9;
    @BindView(R.id.edit_view_10)
    EditText editView10;
    @BindView(R.id.isconsig)
    ImageView isconsigView;

    @BindView(R.id.add_btn)
    Button addBtn;

    /**
     * Consignment flag sent to deliverin as "0" or "1". It is set from the loaded bill and flipped
     * by tapping the isconsig image, which also swaps the image's drawable.
     */
    private int isconsig = 0;

    /**
     * Id of the bill being edited, taken from the manid extra and used both to load the bill and
     * to save it back.
     */
    private String manid;

    /**
     * Taken from the loaded bill and sent back unchanged on save; it stays null until manifeshow
     * succeeds.
     */
    private String saleusernumber;

    //添加图片
    private PublishAdapter mPublishAdapter;
    /**
     * Uploaded image entries filled by UploadImageUtil's callback; their URLs are joined into the
     * adverimglist sent on save.
     */
    private List<LoadImageInfo> loadList = new ArrayList<>();
    /**
     * Grid contents: local paths or stored URLs, plus the trailing empty-string add cell.
     */
    private List<String> mImageList = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {

        manid = getIntent().getExtras().getString("manid","");
        initView();
        setListener();
        manifeshow();
    }

    private void initView() {
        setTopTitle("编辑走车单",true);
        setFinishBtn();
        setTopBlackBg(true);

        // Three columns, so the three-image maximum fits in one row.
        rvView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPublishAdapter = new PublishAdapter(R.layout.item_published_grida, null);
        rvView.setAdapter(mPublishAdapter);

        addBtn.setOnClickListener(onClickListener);
        isconsigView.setOnClickListener(onClickListener);
    }

    private void setListener() {
        mPublishAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.video_cloer_view) {
                    // Removing an image brings back the add cell if it was gone. For example,
                    // three images [a, b, c] with b deleted become [a, c, ""].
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
                // The empty entry is the add cell and opens the picker.
                if (mImageList.get(position).equals("")) {
                    addGoodsImage();
                } else {
                    // The add cell is always last, so dropping it leaves the tapped position valid
                    // in the filtered list handed to PhotoViewActivity.
                    List<String> dataBean = new ArrayList<>();
                    for (int i = 0; i < mImageList.size(); i++) {
                        if (!mImageList.get(i).equals("")) {
                            dataBean.add(mImageList.get(i));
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


    /**
     * 提交校验判断
     */
    private void savaReleases() {
        String consig = editView1.getText().toString();
        String consigTel = editView2.getText().toString();
        String owners = editView3.getText().toString();
        String ownersTel = editView4.getText().toString();
        String licensePl = editView5.getText().toString();
        String driverTel = editView6.getText().toString();
        String freights = editView7.getText().toString();
        String placeOrigin = editView8.getText().toString();
        String goods = editView9.getText().toString();
        String trainNum = editView10.getText().toString();

        // A list holding only the add cell means no voucher image has been chosen.
        if (mImageList.size() == 1 && mImageList.get(0).equals("")) {
            shortToast("请选择走车单凭证");
            return;
        }

        // Only owner name and phone, plate, driver phone, goods and train number are required; the
        // consignee fields, freight and origin may be empty.
        if (TextUtils.isEmpty(owners)) {
            shortToast("请输入货主姓名");
            return;
        }
        if (TextUtils.isEmpty(ownersTel)) {
            shortToast("请输入货主电话");
            return;
        }
        if (TextUtils.isEmpty(licensePl)) {
            shortToast("请输入车牌号");
            return;
        }
        if (TextUtils.isEmpty(driverTel)) {
            shortToast("请输入司机电话");
            return;
        }
        if (TextUtils.isEmpty(goods)) {
            shortToast("请输入货品名称");
            return;
        }
        if (TextUtils.isEmpty(trainNum)) {
            shortToast("请输入车次");
            return;
        }

        // type 0 means the upload failed. Any other value replaces loadList with the uploaded URLs
        // and then saves.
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
        // The progress dialog stays up until either the upload fails or deliverin's response
        // arrives, and both of those paths call closeDialog.
        showDialog("");
        // Starts the upload with the "manifest" argument; the result arrives through backConfirm
        // above.
        util.getOssSign("manifest");
    }

    private void deliverin() {
        // The fields are read again here, when the upload finishes, rather than reused from the
        // validation step.
        String consig = editView1.getText().toString();
        String consigTel = editView2.getText().toString();
        String owners = editView3.getText().toString();
        String ownersTel = editView4.getText().toString();
        String licensePl = editView5.getText().toString();
        String driverTel = editView6.getText().toString();
        String freights = editView7.getText().toString();
        String placeOrigin = editView8.getText().toString();
        String goods = editView9.getText().toString();
        String trainNum = editView10.getText().toString();

        // Built from loadList, which the upload callback has just refilled.
        String adverimglist = getAdverimglist();



        // manid identifies the bill being saved, and isconsig is sent as a string.
        ContentV1Api.deliverin(mContext, consig, consigTel, "" + isconsig, owners, ownersTel, licensePl, driverTel, freights, placeOrigin, goods, trainNum, adverimglist,saleusernumber,manid, new StringCallbacks() {
            @Override
            protected List<String> onSure(String body, String result) {
                DataBean dataBean = JSONObject.parseObject(body, DataBean.class);
                // On success the screen closes. Otherwise the server's message is shown and the
                // form stays open for another try.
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
     * Joins the uploaded URLs with commas and cuts off the trailing one; for example, URLs u1 and
     * u2 give "u1,u2," and then "u1,u2".
     */
    private String getAdverimglist() {
        String finalStr = "";
        for (int i = 0; i < loadList.size(); i++) {
            finalStr += loadList.get(i).getUrlStr() + ",";
        }
        return finalStr.substring(0, finalStr.length() - 1);
    }


    /**
     * 添加图片
     */
    private void addGoodsImage() {
        //在相册中选择图片
        int num = 3;
        // The picker limit fills the grid up to three images, counting the add cell in size. An
        // empty list allows 3, and [a, ""] allows 4 - 2 = 2.
        if (mImageList.size() == 0) {
            num = 3;
        } else {
            num = 4 - mImageList.size();
        }

        // Request code 8 is the code onActivityResult checks for the picked paths.
        ImagePicker.getInstance()
                .setTitle("图片")
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)
                .setMaxCount(num)
                .setImageLoader(new GlideLoaderOther())
                .start(mContext, 8);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the picker started with request code 8 are handled; the chosen paths
        // are read from the selectItems list.
        if (requestCode == 8) {
            if (data != null) {
                List<String> images = data.getStringArrayListExtra("selectItems");
                if (images.size() == 0) {
                    return;
                }
                if (mImageList.size() != 0) {//存在原图片
                    // The trailing add cell is taken off first so that new images go before it; it
                    // is put back below if room remains.
                    if (mImageList.get(mImageList.size() - 1).equals("")) {
                        mImageList.remove(mImageList.size() - 1);
                    }
                }

                for (int i = 0; i < images.size(); i++) {
                    // Paths that Utils.isPathExist rejects are skipped with a toast instead of
                    // being added.
                    if (Utils.isPathExist(images.get(i))) {
                        mImageList.add(images.get(i));
                    } else {
                        shortToast("无效图片,请重新选择");
                    }
                }

                // For example, [a, ""] plus one pick becomes [a, b], then gains the add cell as
                // [a, b, ""]. With three images, no add cell is kept.
                if (mImageList.size() < 3) {
                    if (!mImageList.contains("")) {
                        mImageList.add("");
                    }
                }

                rvView.setVisibility(View.VISIBLE);
                mPublishAdapter.setNewData(mImageList);
            }

        }

    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.add_btn:
                    // Saves only when ButtonUtils.isFastDoubleClick2 returns false for this button
                    // id.
                    if (!ButtonUtils.isFastDoubleClick2(R.id.add_btn)) {
                        savaReleases();
                    }

                    break;

                case R.id.isconsig:
                    // Each tap flips the flag between 0 and 1 and shows the matching drawable.
                    if (isconsig == 0) {
                        isconsig = 1;
                        isconsigView.setBackground(getResources().getDrawable(R.mipmap.xsan));
                    } else {
                        isconsig = 0;
                        isconsigView.setBackground(getResources().getDrawable(R.mipmap.ycan));
                    }
                    break;

            }

        }
    };


    /**
     * Loads the bill by manid and fills the form. A response with a non-zero error leaves the form
     * and the grid empty.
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
            protected List<String> onSure(String body, String result) {
                DataBean dataBean = JSONObject.parseObject(body, DataBean.class);
                if (dataBean.getError() == 0) {
                    ManifeShowInfo manifeShowInfo = JSONObject.parseObject(body, ManifeShowInfo.class);
                    ManifeShowInfo.ResultBean.DataBean bean = manifeShowInfo.getResult().getData();

                    saleusernumber = bean.getSaleusernumber();

                    editView1.setText(bean.getConsig());
                    editView2.setText(bean.getConsigtel());
                    editView3.setText(bean.getOwners());
                    editView4.setText(bean.getOwnerstel());
                    editView5.setText(bean.getLicensepl());
                    editView6.setText(bean.getDrivertel());
                    // Concatenating with an empty string turns these values into text for setText.
                    editView7.setText(""+bean.getFreights());
                    editView8.setText(bean.getPlaceorigin());
                    editView9.setText(bean.getGoods());
                    editView10.setText(""+bean.getTrainnum());

                    // delivoucher holds the stored image URLs separated by commas. Each URL
                    // becomes a grid entry, and the add cell follows only if fewer than three were
                    // stored.
                    String[] airs = bean.getDelivoucher().split(",");
                    for (int i = 0; i < airs.length; i++) {
                        mImageList.add(airs[i]);
                    }
                    if (mImageList.size() < 3) {
                        mImageList.add("");
                    }
                    mPublishAdapter.setNewData(mImageList);

                    // The loaded flag sets both the value sent on save and the toggle's drawable.
                    if (bean.getIsconsig().intValue() == 0) {
                        isconsig = 0;
                        isconsigView.setBackground(getResources().getDrawable(R.mipmap.ycan));
                    } else {
                        isconsig = 1;
                        isconsigView.setBackground(getResources().getDrawable(R.mipmap.xsan));
                    }

                }

                return null;
            }
        });
    }

    @Override
    protected int getContentView() {
        // Uses the add form's layout, activity_add_car_bill.
        return R.layout.activity_add_car_bill;
    }
}
