/*
 * Loads one sale bill from the server by the id passed in the intent and fills the screen: header
 * text, up to three voucher thumbnails, and one inflated row per goods entry. `init` reads the id,
 * attaches the thumbnail click listener, then starts the asynchronous request. When the response
 * arrives, its parsed form is stored in `mManifeShowInfo`. `goShowImage` reads that stored object
 * when a thumbnail is tapped, so taps before a successful response do nothing.
 */
package com.example.fiveseasons.activity.saleBill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.home.PhotoViewActivity;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.ManifeShowInfo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class SaleBillDetailsActivity extends AppActivity {

    @BindView(R.id.edit_view_1)
    TextView editView1;
    @BindView(R.id.edit_view_2)
    TextView editView2;
    @BindView(R.id.image_view_1)
    ImageView delivoucher1;
    @BindView(R.id.image_view_2)
    ImageView delivoucher2;
    @BindView(R.id.image_view_3)
    ImageView delivoucher3;
    @BindView(R.id.goods_list_layout)
    LinearLayout goodsListLayout;
    @BindView(R.id.saletotalnum)
    TextView saletotalnum;
    @BindView(R.id.saletotal)
    TextView saletotal;

    /**
     * Read from the "manid" intent extra, with an empty string when the key is absent, and sent as
     * the request parameter.
     */
    private String manid;   //订单id
    /**
     * Set only when the response's error code is 0. Until then `goShowImage` returns without
     * opening the viewer.
     */
    private ManifeShowInfo mManifeShowInfo; //获取到的销售单对象；


    @Override
    protected int getContentView() {
        return R.layout.activity_sale_bill_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        manid = getIntent().getExtras().getString("manid", "");
        initView();
        // Runs after `initView` so the bound views and thumbnail listeners are in place before the
        // asynchronous callback writes into them.
        manifeshow();
    }

    private void initView() {
        setTopTitle("销售单详情", true);
        setFinishBtn();
        setTopBlackBg(true);
        delivoucher1.setOnClickListener(onClickListener);
        delivoucher2.setOnClickListener(onClickListener);
        delivoucher3.setOnClickListener(onClickListener);
    }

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
            protected List<String> onSure(String data, String msg) {
                // The response is parsed twice: first into `DataBean` just to read the error code,
                // then into the full `ManifeShowInfo` only when that code is 0. Any other code
                // leaves the screen unchanged.
                DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                int error = dataBean.getError();
                if (error == 0) {
                    ManifeShowInfo manifeShowInfo = JSONObject.parseObject(data, ManifeShowInfo.class);
                    ManifeShowInfo.ResultBean.DataBean dataBean1 = manifeShowInfo.getResult().getData();
                    mManifeShowInfo = manifeShowInfo;
                    editView1.setText(mManifeShowInfo.getResult().getData().getOwners());
                    editView2.setText(String.valueOf(mManifeShowInfo.getResult().getData().getTrainnum()));
                    saletotal.setText(mManifeShowInfo.getResult().getData().getSaletotal()+"元");
                    //如果已有签单凭证，加载出来
                    String[] strings = dataBean1.getSaledocuent().split(",");
                    if (strings.length == 1) {
                        // When loading fails, `R.mipmap.qunongt` is shown in place of the voucher.
                        Glide.with((Activity) mContext).load(strings[0]).error(R.mipmap.qunongt).into(delivoucher1);
                    } else if (strings.length == 2) {
                        Glide.with((Activity) mContext).load(strings[0]).error(R.mipmap.qunongt).into(delivoucher1);
                        Glide.with((Activity) mContext).load(strings[1]).error(R.mipmap.qunongt).into(delivoucher2);
                    } else if (strings.length >= 3) {
                        Glide.with((Activity) mContext).load(strings[0]).error(R.mipmap.qunongt).into(delivoucher1);
                        Glide.with((Activity) mContext).load(strings[1]).error(R.mipmap.qunongt).into(delivoucher2);
                        Glide.with((Activity) mContext).load(strings[2]).error(R.mipmap.qunongt).into(delivoucher3);
                    }

                    //如果已有货物列表，加载出来
                    for (int m = 0; m < dataBean1.getDatagood().size(); m++) {
                        // Inflated with a null parent, so the layout attributes on the item root
                        // are not applied. `addView` then gives the row default `LinearLayout`
                        // parameters.
                        View addDataView = LayoutInflater.from(mContext).inflate(R.layout.item_sale_bill_details, null);
                        TextView textView1 = addDataView.findViewById(R.id.view_1);
                        TextView textView2 = addDataView.findViewById(R.id.view_2);
                        TextView textView3 = addDataView.findViewById(R.id.view_3);
                        TextView textView4 = addDataView.findViewById(R.id.view_4);
                        TextView textView5 = addDataView.findViewById(R.id.view_5);
                        TextView textView6 = addDataView.findViewById(R.id.view_6);

                        textView1.setText(dataBean1.getDatagood().get(m).getMangoodname());
                        textView2.setText(dataBean1.getDatagood().get(m).getMangooddesc());
                        textView3.setText(dataBean1.getDatagood().get(m).getMangoodnum());
                        textView4.setText(dataBean1.getDatagood().get(m).getMangoodunit());
                        // Price and line total get the "元" suffix; name, description, quantity and
                        // unit are shown as they come.
                        textView5.setText(dataBean1.getDatagood().get(m).getMangoodprice()+"元");
                        textView6.setText(dataBean1.getDatagood().get(m).getMangoodtotal()+"元");
                        goodsListLayout.addView(addDataView);
                    }


                }
                return null;
            }
        });
    }
    /**
     * Maps the three thumbnail ids to starting positions 0, 1 and 2 in the full-screen viewer.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.image_view_1:
                    goShowImage(0);
                    break;
                case R.id.image_view_2:
                    goShowImage(1);
                    break;
                case R.id.image_view_3:
                    goShowImage(2);
                    break;
            }
        }
    };

    /**
     * Returns early until a successful response has been stored. It then splits the stored
     * `saledocuent` string again, so the viewer receives every address, including any past the
     * third.
     */
    private void goShowImage(int currentPosition) {
        if (mManifeShowInfo == null) {
            return;
        }
        String[] strings = mManifeShowInfo.getResult().getData().getSaledocuent().split(",");
        List<String> pathList = new ArrayList<>();
        for(int m=0;m<strings.length;m++){
            pathList.add(strings[m]);
        }
        Intent intent = new Intent(mContext, PhotoViewActivity.class);
        intent.putExtra("currentPosition", currentPosition);
        // The cast holds because `pathList` was created as an `ArrayList`. `currentPosition` tells
        // the viewer which entry to show first.
        intent.putStringArrayListExtra("dataBean", (ArrayList<String>)pathList);
        mContext.startActivity(intent);
    }
}
