/*
 * Shows a QR card either for the current user (type 1) or for a group (any other type), both
 * chosen by the launch extras. quotations fetches the QR image from the server for the type and
 * number. The header comes from a shop-detail request in the user case or an IM group-info lookup
 * in the group case. These requests run independently and each fills its own views when it
 * returns. A long press on the QR layout captures that layout as a bitmap and saves it to the
 * gallery.
 */
package com.example.fiveseasons.activity.Im.msg;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.fiveseasons.R;
import com.example.fiveseasons.adapter.MyImageAdapter;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.ShopDetailInfo;
import com.example.fiveseasons.utils.AppSharedPreferences;
import com.example.fiveseasons.utils.GlideRoundTransform;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

public class QrViewActivity extends AppActivity {

    /**
     * 1 selects the personal card; the default of 0 when the extra is absent selects the group
     * card.
     */
    private int mType;
    /**
     * Sent with the QR request, and in group mode also used as the group ID; empty when the extra
     * is absent.
     */
    private String mtonumber;
    @BindView(R.id.qr_view)
    ImageView qrview;

    @BindView(R.id.head_view)
    ImageView headView;
    @BindView(R.id.companyname)
    TextView companyname;
    @BindView(R.id.label_view_1)
    TextView label_view_1;
    @BindView(R.id.label_view_2)
    TextView label_view_2;
    @BindView(R.id.label_view_3)
    TextView label_view_3;
    @BindView(R.id.hint_view)
    TextView hintView;
    @BindView(R.id.label_view_layout)
    LinearLayout labelViewLayout;
    @BindView(R.id.qr_layout)
    LinearLayout qrLayout;


    @Override
    protected int getContentView() {
        return R.layout.activity_qr_view;
    }

    @Override
    protected void init(Bundle savedInstanceState) {


        // getExtras returns null when the intent carries no extras, so the reads below need the
        // launcher to put at least one extra.
        Bundle bundle = getIntent().getExtras();

        mType = bundle.getInt("type", 0);
        mtonumber = bundle.getString("tonumber", "");

        // The QR request is issued in both modes, before the mode-specific header request.
        quotations();
        if (mType == 1) {
            setTopTitle("我的二维码", true);
            getShopDetail();
            hintView.setText("扫一扫上面的二维码图案，加我农信");
        } else {
            setTopTitle("群二维码名片", true);
            loadGroupPublicInfo(mtonumber);
            // Group mode hides the role and industry labels, which only the user's shop details
            // fill in.
            labelViewLayout.setVisibility(View.GONE);
            hintView.setText("扫一扫上面的二维码图案，加入群聊");
        }
        setFinishBtn();
        setTopBlackGrey(true);

        //长按保存图片
        qrLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                screenShot();
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }

    private void quotations() {

        // Posts the type and number. On a response, onSure parses the body as DataBean and, when
        // error is 0, loads result as the QR image URL.
        ContentV1Api.erweima(
                mContext,
                mType,
                mtonumber, new StringCallbacks() {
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

                        DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                        // A non-zero error shows the server message as a toast and leaves the QR
                        // image empty.
                        if (dataBean.getError() == 0) {

                            // Glide is not started for a destroyed activity, since the response
                            // can arrive after the screen closes.
                            if (!QrViewActivity.this.isDestroyed()) {
                                Glide.with((Activity) mContext).load(dataBean.getResult()).error(R.mipmap.touxiang2).into(qrview);
                            }

                        } else {
                            shortToast(dataBean.getMsg());
                        }
                        return null;
                    }
                });
    }

    /**
     * 获取我的详情
     */
    private void getShopDetail() {
        // Looks up the logged-in user's shop details by the user ID stored in shared preferences.
        ContentV1Api.getShopDetail(mContext, AppSharedPreferences.getInstance(mContext).getUserId(), new StringCallbacks() {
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

                DataBean dataBean = JSONObject.parseObject(data, DataBean.class);

                if (dataBean.getError() == 0) {
                    // The same body is parsed a second time as ShopDetailInfo, but only after
                    // DataBean has confirmed error 0.
                    ShopDetailInfo detailInfo = JSONObject.parseObject(data, ShopDetailInfo.class);

                    if (!QrViewActivity.this.isDestroyed()) {
                        Glide.with((Activity) mContext).load(detailInfo.getResult().getWxheadimgurl()).transform(new GlideRoundTransform(5)).error(R.mipmap.touxiang2).into(headView);
                    }

                    label_view_1.setText(detailInfo.getResult().getComrolename());

                    // Each industry flag shows its label only when it equals 1; any other value,
                    // such as 0 or 2, hides it.
                    int type1 = detailInfo.getResult().getComindustry1();
                    int type2 = detailInfo.getResult().getComindustry2();
                    if (type1 == 1) {
                        label_view_2.setVisibility(View.VISIBLE);
                    } else {
                        label_view_2.setVisibility(View.GONE);
                    }
                    if (type2 == 1) {
                        label_view_3.setVisibility(View.VISIBLE);
                    } else {
                        label_view_3.setVisibility(View.GONE);
                    }

                    companyname.setText(detailInfo.getResult().getComname());
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Requests info for this single group ID. On success, the first result supplies the group
     * name, and the header shows a fixed group avatar image.
     */
    public void loadGroupPublicInfo(String groupID) {
        List<String> list = new ArrayList<>();
        list.add(groupID);
        V2TIMManager.getGroupManager().getGroupsInfo(list, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(final List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                // Skips all updates when no result came back or the screen is finishing or
                // destroyed.
                if (v2TIMGroupInfoResults.size() > 0 && !QrViewActivity.this.isFinishing() && !QrViewActivity.this.isDestroyed()) {
                    V2TIMGroupInfoResult v2TIMGroupInfoResult = v2TIMGroupInfoResults.get(0);
                    companyname.setText(v2TIMGroupInfoResult.getGroupInfo().getGroupName());
                    Glide.with((Activity) mContext).load("https://assets.example/qunimg.png").transform(new GlideRoundTransform(5)).error(R.mipmap.touxiang2).into(headView);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * 截屏
     */

    private void screenShot() {
        View view = qrLayout;
        //开启截图缓存
        view.setDrawingCacheEnabled(true);
        //允许当前窗口保存缓存位图
        view.buildDrawingCache();
        // The drawing cache must be enabled and built before it is read, so the order of these
        // three calls matters. Only qrLayout is captured, not the rest of the screen.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());

        MyImageAdapter.saveImageToGallery(mContext, bitmap);
        // The confirmation toast is shown without checking any result from the save.
        shortToast("已保存");
    }
}
