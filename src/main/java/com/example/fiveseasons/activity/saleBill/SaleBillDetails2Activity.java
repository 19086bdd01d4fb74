/*
 * Shows one sale bill's details, fetched from the server using the "manid" extra of the launching
 * intent. init reads manid, attaches one shared click listener and calls manifeshow. The success
 * callback of manifeshow parses the response into ManifeShowInfo, stores it in mManifeShowInfo,
 * and fills the text fields, up to three thumbnails for each comma-separated image list, one row
 * per goods entry, and the cost fields. The image handlers and the add button read
 * mManifeShowInfo, so they depend on that load having finished. The share button picks a user
 * through SelectSaleUserActivity, and onActivityResult passes the chosen user number to
 * manifeshare.
 */
package com.example.fiveseasons.activity.saleBill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.example.fiveseasons.activity.carBill.SelectSaleUserActivity;
import com.example.fiveseasons.activity.home.PhotoViewActivity;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.ManifeShowInfo;
import com.example.fiveseasons.utils.AppSharedPreferences;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only detail screen: every bound view is filled from the server response, and the only
 * actions are viewing images, adding a sale bill and sharing.
 */
public class SaleBillDetails2Activity extends AppActivity {

    /**
     * Hidden by onSure when the bill's isconsig value is 0; otherwise it keeps the visibility set
     * in the layout.
     */
    @BindView(R.id.consig_layout)//代收货款
    LinearLayout consigLayout;
    @BindView(R.id.edit_view_1)//收货人
            TextView editView1;
    @BindView(R.id.edit_view_2)//收货人电话
            TextView editView2;
    @BindView(R.id.edit_view_3)//货主
            TextView editView3;
    @BindView(R.id.edit_view_4)//货主电话
            TextView editView4;
    @BindView(R.id.edit_view_5)//车牌号
            TextView editView5;
    @BindView(R.id.edit_view_6)//司机电话
            TextView editView6;
    @BindView(R.id.edit_view_7)//总运费
            TextView editView7;
    @BindView(R.id.edit_view_8)//始发地
            TextView editView8;
    @BindView(R.id.edit_view_9)//货物
            TextView editView9;
    @BindView(R.id.edit_view_10)//车次
            TextView editView10;
    /**
     * First of three thumbnails for the comma-separated delivoucher URL list; tapping
     * image_view_1, 2 or 3 opens the whole list in PhotoViewActivity at index 0, 1 or 2.
     */
    @BindView(R.id.image_view_1)
    ImageView delivoucher1;

    @BindView(R.id.image_view_2)
    ImageView delivoucher2;

    @BindView(R.id.image_view_3)
    ImageView delivoucher3;
    /**
     * Same three-slot pattern as the delivoucher views, but fed from the saledocuent URL list and
     * opened through goShowImage2.
     */
    @BindView(R.id.saledocuent_1)
    ImageView saledocuent1;
    @BindView(R.id.saledocuent_2)
    ImageView saledocuent2;
    @BindView(R.id.saledocuent_3)
    ImageView saledocuent3;
    /**
     * Visible only when the bill has no goods rows and the locally stored IM number equals the
     * bill's saleusernumber; tapping it opens AddSaleBillActivity and closes this screen.
     */
    @BindView(R.id.add_xsd_btn_1)
    Button addXsdBtn1;
    @BindView(R.id.share_btn_1)
    Button shareBtn1;
    @BindView(R.id.xsd_layout)//运货清单
    LinearLayout xsdLayout;
    /**
     * Holds one inflated item_sale_bill_details row per datagood entry, appended in the order the
     * server returns them.
     */
    @BindView(R.id.goods_list_layout)
    LinearLayout goodsListLayout;
    @BindView(R.id.saletotalnum)//销售数量
            TextView saletotalnum;
    @BindView(R.id.cost_layout)//其他费用布局
            LinearLayout costLayout;
    @BindView(R.id.saletotal)//销售总计
            TextView saletotal;
    /**
     * The eight cost fields are filled in this order from agentcost, marketcost, entdorcost,
     * parkicost, admincost, weighcost, coldcost and othercost; costLayout is hidden when all of
     * them are "0".
     */
    @BindView(R.id.other_edit_1)
    TextView otherEdit1;
    @BindView(R.id.other_edit_2)
    TextView otherEdit2;
    @BindView(R.id.other_edit_3)
    TextView otherEdit3;
    @BindView(R.id.other_edit_4)
    TextView otherEdit4;
    @BindView(R.id.other_edit_5)
    TextView otherEdit5;
    @BindView(R.id.other_edit_6)
    TextView otherEdit6;
    @BindView(R.id.other_edit_7)
    TextView otherEdit7;
    @BindView(R.id.other_edit_8)
    TextView otherEdit8;

    /**
     * Bill id taken from the intent in init. It is sent to manifeshow and manifeshare and
     * forwarded to AddSaleBillActivity.
     */
    private String manid;
    /**
     * Null until the first manifeshow response with error 0 arrives; goShowImage and goShowImage2
     * return early while it is null.
     */
    private ManifeShowInfo mManifeShowInfo;

    /**
     * One listener shared by every clickable view, which branches on the clicked view's id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.add_xsd_btn_1:
                    // Forwards manid, owners and trainnum (a number turned into text with + "") to
                    // the add screen, then finishes this activity after starting it.
                    Bundle bundle = new Bundle();
                    bundle.putString("manid", manid);
                    bundle.putString("owners",mManifeShowInfo.getResult().getData().getOwners());
                    bundle.putString("trainnum",mManifeShowInfo.getResult().getData().getTrainnum()+"");
                    goActivity(AddSaleBillActivity.class, bundle);
                    finish();
                    break;
                // The fixed positions 0 to 2 become the starting index in the photo viewer, not a
                // filter; the viewer always receives the full URL list.
                case R.id.image_view_1:
                    goShowImage(0);
                    break;
                case R.id.image_view_2:
                    goShowImage(1);
                    break;
                case R.id.image_view_3:
                    goShowImage(2);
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
                case R.id.share_btn_1:
                    // Opens the user picker with type 2 under request code 3; the picked user
                    // number comes back through onActivityResult.
                    Bundle extra = new Bundle();
                    extra.putInt("type",2);
                    goActivityForResult(SelectSaleUserActivity.class, 3, extra);
                    break;
            }
        }
    };


    /**
     * Layout resource handed to the AppActivity base for this screen.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_car_bill_details;
    }

    /**
     * Order matters: manid must be set before manifeshow sends it. Listeners are attached before
     * the data arrives, so an early image tap reaches the null check in goShowImage.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        // Uses an empty string when the extras have no "manid" entry.
        manid = getIntent().getExtras().getString("manid", "");
        initView();
        manifeshow();
    }

    /**
     * Sets the top bar (title, finish button, dark background) and attaches the shared listener to
     * the eight tappable views.
     */
    private void initView() {
        setTopTitle("销售单详情", true);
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
     * Requests the bill by manid. Only a response whose error code is 0 changes the screen; other
     * codes leave every view as it was.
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
            protected List<String> onSure(String s, String des) {
                // The body is parsed once as DataBean just to read the error code, then parsed a
                // second time as the full ManifeShowInfo only when that code is 0.
                DataBean dataBean = JSONObject.parseObject(s, DataBean.class);
                if (dataBean.getError() == 0) {
                    ManifeShowInfo manifeShowInfo = JSONObject.parseObject(s, ManifeShowInfo.class);
                    ManifeShowInfo.ResultBean.DataBean data = manifeShowInfo.getResult().getData();
                    // Kept in the field so that the click handlers and showCostLayout can read the
                    // same response later.
                    mManifeShowInfo = manifeShowInfo;

                    editView1.setText(data.getConsig());
                    editView2.setText(data.getConsigtel());
                    editView3.setText(data.getOwners());
                    editView4.setText(data.getOwnerstel());
                    editView5.setText(data.getLicensepl());
                    editView6.setText(data.getDrivertel());
                    // Numeric freights and trainnum are turned into text by concatenating them
                    // with "".
                    editView7.setText(data.getFreights()+"");
                    editView8.setText(data.getPlaceorigin());
                    editView9.setText(data.getGoods());
                    editView10.setText(data.getTrainnum()+"");


                    saletotal.setText(mManifeShowInfo.getResult().getData().getSaletotal()+"元");
                    // Split into URLs on commas; only the first three are loaded. For example,
                    // "a,b,c,d" puts a, b and c into the three views and drops d, while "a,b"
                    // fills two views and leaves the third as the layout defines it. A failing
                    // load shows the qunongt mipmap instead.
                    String[] delivoucher = data.getDelivoucher().split(",");
                    if (delivoucher.length == 1) {
                        Glide.with((Activity) mContext)
                                .load(delivoucher[0])
                                .error(R.mipmap.qunongt)
                                .into(delivoucher1);
                    } else if (delivoucher.length == 2) {
                        Glide.with((Activity) mContext)
                                .load(delivoucher[0])
                                .error(R.mipmap.qunongt)
                                .into(delivoucher1);
                        Glide.with((Activity) mContext)
                                .load(delivoucher[1])
                                .error(R.mipmap.qunongt)
                                .into(delivoucher2);
                    } else if (delivoucher.length >= 3) {
                        Glide.with((Activity) mContext)
                                .load(delivoucher[0])
                                .error(R.mipmap.qunongt)
                                .into(delivoucher1);
                        Glide.with((Activity) mContext)
                                .load(delivoucher[1])
                                .error(R.mipmap.qunongt)
                                .into(delivoucher2);
                        Glide.with((Activity) mContext)
                                .load(delivoucher[2])
                                .error(R.mipmap.qunongt)
                                .into(delivoucher3);
                    }

                    // Uses the same 1, 2 or 3-plus branching as the delivoucher list, this time
                    // for the saledocuent thumbnails.
                    String[] saledocuent = data.getSaledocuent().split(",");
                    if (saledocuent.length == 1) {
                        Glide.with((Activity) mContext)
                                .load(saledocuent[0])
                                .error(R.mipmap.qunongt)
                                .into(saledocuent1);
                    } else if (saledocuent.length == 2) {
                        Glide.with((Activity) mContext)
                                .load(saledocuent[0])
                                .error(R.mipmap.qunongt)
                                .into(saledocuent1);
                        Glide.with((Activity) mContext)
                                .load(saledocuent[1])
                                .error(R.mipmap.qunongt)
                                .into(saledocuent2);
                    } else if (saledocuent.length >= 3) {
                        Glide.with((Activity) mContext)
                                .load(saledocuent[0])
                                .error(R.mipmap.qunongt)
                                .into(saledocuent1);
                        Glide.with((Activity) mContext)
                                .load(saledocuent[1])
                                .error(R.mipmap.qunongt)
                                .into(saledocuent2);
                        Glide.with((Activity) mContext)
                                .load(saledocuent[2])
                                .error(R.mipmap.qunongt)
                                .into(saledocuent3);
                    }

                    if (data.getIsconsig()==0){
                        consigLayout.setVisibility(View.GONE);
                    }

                    // With no goods rows the add button is shown and the goods section is hidden;
                    // otherwise the reverse. The seller check below can still hide the button.
                    if (data.getDatagood().size() == 0) {
                        addXsdBtn1.setVisibility(View.VISIBLE);
                        xsdLayout.setVisibility(View.GONE);
                    } else {
                        addXsdBtn1.setVisibility(View.GONE);
                        xsdLayout.setVisibility(View.VISIBLE);
                    }

                    // Each row is inflated with no parent, its six fields are filled, and it is
                    // appended to goodsListLayout. Price and total get a 元 suffix; name,
                    // description, count and unit are shown as received.
                    for (int i = 0; i < data.getDatagood().size(); i++) {
                        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_sale_bill_details, null);
                        TextView view1 = (TextView) inflate.findViewById(R.id.view_1);
                        TextView view2 = (TextView) inflate.findViewById(R.id.view_2);
                        TextView view3 = (TextView) inflate.findViewById(R.id.view_3);
                        TextView view4 = (TextView) inflate.findViewById(R.id.view_4);
                        TextView view5 = (TextView) inflate.findViewById(R.id.view_5);
                        TextView view6 = (TextView) inflate.findViewById(R.id.view_6);
                        view1.setText(data.getDatagood().get(i).getMangoodname());
                        view2.setText(data.getDatagood().get(i).getMangooddesc());
                        view3.setText(data.getDatagood().get(i).getMangoodnum());
                        view4.setText(data.getDatagood().get(i).getMangoodunit());
                        view5.setText(data.getDatagood().get(i).getMangoodprice()+"元");
                        view6.setText(data.getDatagood().get(i).getMangoodtotal()+"元");
                        goodsListLayout.addView(inflate);
                    }

                    // The bill's saleusernumber is compared further down with the IM number stored
                    // on the device to decide whether the add button stays.
                    String saleusernumber = mManifeShowInfo.getResult().getData().getSaleusernumber();
                    String imNum= AppSharedPreferences.getInstance(mContext).getImNum();

                    // agentcost is concatenated with "", while the other seven costs are passed to
                    // setText directly.
                    otherEdit1.setText(mManifeShowInfo.getResult().getData().getAgentcost()+"");
                    otherEdit2.setText(mManifeShowInfo.getResult().getData().getMarketcost());
                    otherEdit3.setText(mManifeShowInfo.getResult().getData().getEntdorcost());
                    otherEdit4.setText(mManifeShowInfo.getResult().getData().getParkicost());
                    otherEdit5.setText(mManifeShowInfo.getResult().getData().getAdmincost());
                    otherEdit6.setText(mManifeShowInfo.getResult().getData().getWeighcost());
                    otherEdit7.setText(mManifeShowInfo.getResult().getData().getColdcost());
                    otherEdit8.setText(mManifeShowInfo.getResult().getData().getOthercost());

                    // Must run after the fields above are filled; it only toggles the container,
                    // based on the same eight values.
                    showCostLayout(mManifeShowInfo);

                    // only the seller may add a sale bill
                    if (!saleusernumber.equals(imNum)){
                        addXsdBtn1.setVisibility(View.GONE);
                    }

                }
                // Returns null in every case; no list is supplied back to the callback.
                return null;
            }
        });
    }

    /**
     * Sends the bill identified by manid to the chosen user with the given report type. It shows a
     * short 已发送 toast only when the error code is 0 and stays silent otherwise.
     */
    private void manifeshare(String usernumber, String manid, String reportype) {
        ContentV1Api.manifeshare(mContext, usernumber, manid, reportype, new StringCallbacks() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            protected List<String> onSure(String s, String des) {
                DataBean dataBean = JSONObject.parseObject(s, DataBean.class);
                if (dataBean.getError() == 0) {
                    shortToast("已发送");
                }
                return null;
            }
        });
    }

    /**
     * Rebuilds the full delivoucher URL list and opens PhotoViewActivity at position. For example,
     * tapping image_view_2 when the value is "a,b,c" opens the viewer on b with all three URLs
     * available. It does nothing before the bill has loaded.
     */
    private void goShowImage(int position) {
        if (mManifeShowInfo == null) {
            return;
        }
        String[] delivoucher = mManifeShowInfo.getResult().getData().getDelivoucher().split(",");
        List<String> dataBeans = new ArrayList<>();
        for (int i = 0; i < delivoucher.length; i++) {
            dataBeans.add(delivoucher[i]);
        }
        Intent intent = new Intent(mContext, PhotoViewActivity.class);
        intent.putExtra("currentPosition", position);
        // The cast holds because dataBeans was created as an ArrayList just above.
        intent.putStringArrayListExtra("dataBean", (ArrayList<String>) dataBeans);
        mContext.startActivity(intent);
    }

    /**
     * Same as goShowImage, but it opens the saledocuent URL list.
     */
    private void goShowImage2(int position) {
        if (mManifeShowInfo == null) {
            return;
        }
        String[] delivoucher = mManifeShowInfo.getResult().getData().getSaledocuent().split(",");
        List<String> dataBeans = new ArrayList<>();
        for (int i = 0; i < delivoucher.length; i++) {
            dataBeans.add(delivoucher[i]);
        }
        Intent intent = new Intent(mContext, PhotoViewActivity.class);
        intent.putExtra("currentPosition", position);
        intent.putStringArrayListExtra("dataBean", (ArrayList<String>) dataBeans);
        mContext.startActivity(intent);
    }

    /**
     * Acts only on request code 3 with a non-null result intent; resultCode is not checked. The
     * returned "usernumber" is shared with manid and report type "2".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && data != null) {
            String usernumber = data.getStringExtra("usernumber");
            manifeshare(usernumber, manid, "2");
        }
    }

    /**
     * Hides costLayout only when all eight cost strings are exactly "0" under String.equals; a
     * value such as "0.0" counts as non-zero and keeps the section visible.
     */
    private void showCostLayout(ManifeShowInfo mManifeShowInfo) {
        if (mManifeShowInfo.getResult().getData().getAgentcost().equals("0")
                &&mManifeShowInfo.getResult().getData().getMarketcost().equals("0")
                &&mManifeShowInfo.getResult().getData().getEntdorcost().equals("0")
                &&mManifeShowInfo.getResult().getData().getParkicost().equals("0")
                &&mManifeShowInfo.getResult().getData().getAdmincost().equals("0")
                &&mManifeShowInfo.getResult().getData().getWeighcost().equals("0")
                &&mManifeShowInfo.getResult().getData().getColdcost().equals("0")
                &&mManifeShowInfo.getResult().getData().getOthercost().equals("0")){
            costLayout.setVisibility(View.GONE);
        }else {
            costLayout.setVisibility(View.VISIBLE);
        }
    }
}
