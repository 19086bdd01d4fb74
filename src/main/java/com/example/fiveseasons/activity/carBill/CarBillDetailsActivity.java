/*
 * Shows one shipment record whose id arrives in the launching intent. init reads that id,
 * registers the click handler on the image views and buttons, then requests the record. The
 * success callback fills the text fields, loads up to three images from each of two
 * comma-separated URL lists and adds one row per goods item. The parsed response is kept in
 * mManifeShowInfo, which the image viewers and the add button read later. The share button starts
 * SelectSaleUserActivity for a result under request code 3, and onActivityResult sends the picked
 * user number to the share request.
 */
package com.example.fiveseasons.activity.carBill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.home.PhotoViewActivity;
import com.example.fiveseasons.activity.saleBill.AddSaleBillActivity;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.ManifeShowInfo;
import com.example.fiveseasons.utils.AppSharedPreferences;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CarBillDetailsActivity extends AppActivity {

    @BindView(R.id.consig_layout)
    LinearLayout consigLayout;
    @BindView(R.id.edit_view_1)
    TextView editView1;
    @BindView(R.id.edit_view_2)
    TextView editView2;
    @BindView(R.id.edit_view_3)
    TextView editView3;
    @BindView(R.id.edit_view_4)
    TextView editView4;
    @BindView(R.id.edit_view_5)
    TextView editView5;
    @BindView(R.id.edit_view_6)
    TextView editView6;
    @BindView(R.id.edit_view_7)
    TextView editView7;
    @BindView(R.id.edit_view_8)
    TextView editView8;
    @BindView(R.id.edit_view_9)
    TextView editView9;
    @BindView(R.id.edit_view_10)
    TextView editView10;
    @BindView(R.id.image_view_1)
    ImageView delivoucher1;
    @BindView(R.id.image_view_2)
    ImageView delivoucher2;
    @BindView(R.id.image_view_3)
    ImageView delivoucher3;
    @BindView(R.id.saledocuent_1)
    ImageView saledocuent1;
    @BindView(R.id.saledocuent_2)
    ImageView saledocuent2;
    @BindView(R.id.saledocuent_3)
    ImageView saledocuent3;
    @BindView(R.id.add_xsd_btn_1)
    Button addXsdBtn1;
    @BindView(R.id.share_btn_1)
    Button shareBtn1;
    @BindView(R.id.xsd_layout)
    LinearLayout xsdLayout;

    /**
     * Record id taken from the "manid" intent extra, or "" when that key is missing; it is sent
     * with both the fetch and the share request and forwarded to AddSaleBillActivity.
     */
    private String manid;
    /**
     * Stays null until a fetch returns error code 0; goShowImage and goShowImage2 return early
     * while it is null.
     */
    private ManifeShowInfo mManifeShowInfo;
    @BindView(R.id.goods_list_layout)
    LinearLayout goodsListLayout;
    @BindView(R.id.saletotalnum)
    TextView saletotalnum;
    @BindView(R.id.saletotal)
    TextView saletotal;

    @Override
    protected int getContentView() {
        return R.layout.activity_car_bill_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // The second argument makes getString return "" instead of null when the extra is absent.
        manid = getIntent().getExtras().getString("manid", "");
        initView();
        // initView runs first so listeners are in place; the request is asynchronous and the
        // fields are filled later in onSure.
        manifeshow();
    }

    private void initView() {

        setTopTitle("走车单详情", true);
        setFinishBtn();
        setTopBlackBg(true);
        delivoucher1.setOnClickListener(onClickListener);
        delivoucher2.setOnClickListener(onClickListener);
        delivoucher3.setOnClickListener(onClickListener);
        addXsdBtn1.setOnClickListener(onClickListener);
        shareBtn1.setOnClickListener(onClickListener);
        saledocuent1.setOnClickListener(onClickListener);
        saledocuent2.setOnClickListener(onClickListener);
        saledocuent3.setOnClickListener(onClickListener);
    }

    /**
     * Fetches the record and fills the screen. onSure parses the body twice: first as DataBean
     * only to read the error code, then as ManifeShowInfo for the data. A nonzero error code
     * leaves every view as the layout declares it, and onSure always returns null.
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
            protected List<String> onSure(String s, String bean) {
                if (JSONObject.parseObject(s, DataBean.class).getError() == 0) {
                    ManifeShowInfo manifeShowInfo = JSONObject.parseObject(s, ManifeShowInfo.class);
                    ManifeShowInfo.ResultBean.DataBean data = manifeShowInfo.getResult().getData();
                    mManifeShowInfo = manifeShowInfo;
                    editView1.setText(data.getConsig());
                    editView2.setText(data.getConsigtel());
                    editView3.setText(data.getOwners());
                    editView4.setText(data.getOwnerstel());
                    editView5.setText(data.getLicensepl());
                    editView6.setText(data.getDrivertel());
                    // Appending "" gives setText a String built from the value, whatever type the
                    // getter returns.
                    editView7.setText(data.getFreights() + "");
                    editView8.setText(data.getPlaceorigin());
                    editView9.setText(data.getGoods());
                    editView10.setText(data.getTrainnum() + "");
                    // The sale total is shown with a "元" suffix; saletotalnum is not written
                    // anywhere in this class.
                    saletotal.setText(mManifeShowInfo.getResult().getData().getSaletotal() + "元");
                    if (data.getDelivoucher() != null && !TextUtils.isEmpty(data.getDelivoucher())) {

                        // URLs are split on commas and at most the first three are loaded, one per
                        // image view; for "a,b,c,d" only a, b and c are shown, and for "a" only
                        // delivoucher1 changes. A failed load shows the qunongt placeholder.
                        String[] split = data.getDelivoucher().split(",");

                        if (split.length == 1) {
                            Glide.with((Activity) mContext).load(split[0]).error(R.mipmap.qunongt).into(delivoucher1);
                        } else if (split.length == 2) {
                            Glide.with((Activity) mContext).load(split[0]).error(R.mipmap.qunongt).into(delivoucher1);
                            Glide.with((Activity) mContext).load(split[1]).error(R.mipmap.qunongt).into(delivoucher2);
                        } else if (split.length >= 3) {
                            Glide.with((Activity) mContext).load(split[0]).error(R.mipmap.qunongt).into(delivoucher1);
                            Glide.with((Activity) mContext).load(split[1]).error(R.mipmap.qunongt).into(delivoucher2);
                            Glide.with((Activity) mContext).load(split[2]).error(R.mipmap.qunongt).into(delivoucher3);
                        }
                    }

                    // Same three-slot rule as above, applied to the sales-document URLs and the
                    // saledocuent image views.
                    if (data.getSaledocuent() != null && !TextUtils.isEmpty(data.getSaledocuent())) {

                        String[] split = data.getSaledocuent().split(",");

                        if (split.length == 1) {
                            Glide.with((Activity) mContext).load(split[0]).error(R.mipmap.qunongt).into(saledocuent1);
                        } else if (split.length == 2) {
                            Glide.with((Activity) mContext).load(split[0]).error(R.mipmap.qunongt).into(saledocuent1);
                            Glide.with((Activity) mContext).load(split[1]).error(R.mipmap.qunongt).into(saledocuent2);
                        } else if (split.length >= 3) {
                            Glide.with((Activity) mContext).load(split[0]).error(R.mipmap.qunongt).into(saledocuent1);
                            Glide.with((Activity) mContext).load(split[1]).error(R.mipmap.qunongt).into(saledocuent2);
                            Glide.with((Activity) mContext).load(split[2]).error(R.mipmap.qunongt).into(saledocuent3);
                        }
                    }
                    // Only a value of 0 hides the consignee block; any other value leaves it
                    // visible as laid out.
                    if (data.getIsconsig() == 0) {
                        consigLayout.setVisibility(View.GONE);
                    }

                    // With no goods the add button is shown and the goods section hidden; with at
                    // least one item it is the other way round.
                    if (data.getDatagood().size() == 0) {

                        addXsdBtn1.setVisibility(View.VISIBLE);
                        xsdLayout.setVisibility(View.GONE);
                    } else {
                        addXsdBtn1.setVisibility(View.GONE);
                        xsdLayout.setVisibility(View.VISIBLE);
                    }

                    for (int i = 0; i < data.getDatagood().size(); i++) {
                        // One row per goods item, filled with name, description, quantity, unit,
                        // unit price and line total, and appended to goodsListLayout in list
                        // order.
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sale_bill_details, null);
                        TextView goodsName = view.findViewById(R.id.view_1);
                        TextView format = view.findViewById(R.id.view_2);
                        TextView number = view.findViewById(R.id.view_3);
                        TextView dw = view.findViewById(R.id.view_4);
                        TextView price = view.findViewById(R.id.view_5);
                        TextView total = view.findViewById(R.id.view_6);
                        goodsName.setText(data.getDatagood().get(i).getMangoodname());
                        format.setText(data.getDatagood().get(i).getMangooddesc());
                        number.setText(data.getDatagood().get(i).getMangoodnum());
                        dw.setText(data.getDatagood().get(i).getMangoodunit());
                        price.setText(data.getDatagood().get(i).getMangoodprice() + "元");
                        total.setText(data.getDatagood().get(i).getMangoodtotal() + "元");
                        goodsListLayout.addView(view);
                    }
                    // Runs after the visibility choice above, so the add button is hidden whenever
                    // the record's sale user number differs from the IM number stored in
                    // preferences, even when the goods list is empty.
                    if(!mManifeShowInfo.getResult().getData().getSaleusernumber().equals(AppSharedPreferences.getInstance(mContext).getImNum())){

                        addXsdBtn1.setVisibility(View.GONE);
                    }
                }
                return null;
            }
        });
    }

    /**
     * Dispatches on the clicked view's id. image_view_1..3 open the delivery images at index 0..2,
     * and saledocuent_1..3 open the sales-document images at index 0..2.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            switch (view.getId()) {

                case R.id.image_view_1:

                    goShowImage(0);
                    break;

                case R.id.image_view_2:

                    goShowImage(1);
                    break;

                case R.id.image_view_3:

                    goShowImage(2);
                    break;

                case R.id.share_btn_1:

                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);

                    // Request code 3 is the value onActivityResult checks before sharing; the
                    // bundle passes type 2 to the picker.
                    goActivityForResult(SelectSaleUserActivity.class, 3, bundle);
                    break;

                case R.id.add_xsd_btn_1:

                    Bundle bundle1 = new Bundle();
                    bundle1.putString("manid", manid);
                    // owners and trainnum come from the loaded record; trainnum is turned into a
                    // String the same way as on screen.
                    bundle1.putString("owners", mManifeShowInfo.getResult().getData().getOwners());
                    bundle1.putString("trainnum", mManifeShowInfo.getResult().getData().getTrainnum() + "");

                    goActivity(AddSaleBillActivity.class, bundle1);
                    // Closes this screen after starting the add screen, so going back from it does
                    // not return here.
                    finish();
                    break;

                case R.id.saledocuent_1:

                    goShowImage2(0);
                    break;

                case R.id.saledocuent_2:

                    goShowImage2(1);
                    break;

                case R.id.saledocuent_3:

                    goShowImage2(2);
                    break;
            }

        }
    };

    /**
     * Sends the share request with the picked user id, the record id and a type string; a "已发送"
     * toast appears only when the response has error code 0, and nothing is shown otherwise.
     */
    private void manifeshare(String id, String manid, String type) {

        ContentV1Api.manifeshare(mContext, id, manid, type, new StringCallbacks() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            protected List<String> onSure(String s, String bean) {
                if (JSONObject.parseObject(s, DataBean.class).getError() == 0) {

                    shortToast("已发送");
                }
                return null;
            }
        });
    }

    /**
     * Opens PhotoViewActivity with every delivery URL, not just the three on screen, and the
     * tapped index as the start. For "a,b" a tap on the second image gives the list [a, b] with
     * currentPosition 1. It does nothing before a successful fetch or when the URL string is
     * empty.
     */
    private void goShowImage(int currentPosition) {

        if (mManifeShowInfo == null || TextUtils.isEmpty(mManifeShowInfo.getResult().getData().getDelivoucher())) {
            return;
        }
        String[] split = mManifeShowInfo.getResult().getData().getDelivoucher().split(",");
        List<String> localMedia = new ArrayList<>();

        for (int i = 0; i < split.length; i++) {
            localMedia.add(split[i]);
        }

        Intent intent = new Intent(mContext, PhotoViewActivity.class);
        intent.putExtra("currentPosition", currentPosition);
        // The cast holds because localMedia was created as an ArrayList just above.
        intent.putStringArrayListExtra("dataBean", (ArrayList<String>) localMedia);
        mContext.startActivity(intent);
    }

    /**
     * Same as goShowImage but over the sales-document URL list.
     */
    private void goShowImage2(int currentPosition) {

        if (mManifeShowInfo == null || TextUtils.isEmpty(mManifeShowInfo.getResult().getData().getSaledocuent())) {
            return;
        }
        String[] split = mManifeShowInfo.getResult().getData().getSaledocuent().split(",");
        List<String> localMedia = new ArrayList<>();

        for (int i = 0; i < split.length; i++) {
            localMedia.add(split[i]);
        }

        Intent intent = new Intent(mContext, PhotoViewActivity.class);
        intent.putExtra("currentPosition", currentPosition);
        intent.putStringArrayListExtra("dataBean", (ArrayList<String>) localMedia);
        mContext.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // data is null when the picker closes without setting a result. Only the request code and
        // a non-null intent are checked; the "usernumber" extra becomes the share target with type
        // "1".
        if (requestCode == 3 && data != null) {

            manifeshare(data.getStringExtra("usernumber"), manid, "1");
        }
    }
}
