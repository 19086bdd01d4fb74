/*
 * Shows seven buttons for video posts and labels them from a template list fetched through
 * ContentV1Api.releatemps with argument 1. Tapping a button opens PublishVideoStartActivity with
 * that button's zero-based index. FragmentPublishVideo_ViewBinding fills btn_1 to btn_7 from the
 * layout that getLayoutId names. initView attaches the shared listener, and initData sends the
 * request. Its callback stores the parsed list in mReleatempsInfo and labels the buttons only
 * while they are still bound.
 */
package com.example.fiveseasons.fragment.tab_publish;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.publishVideo.PublishVideoStartActivity;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppFragment;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.newEntity.ReleatempsInfo;
import com.example.fiveseasons.view.PublishButton;

import java.util.List;

public class FragmentPublishVideo extends AppFragment {
    @BindView(R.id.btn_1)
    PublishButton btn_1;
    @BindView(R.id.btn_2)
    PublishButton btn_2;
    @BindView(R.id.btn_3)
    PublishButton btn_3;
    @BindView(R.id.btn_4)
    PublishButton btn_4;
    @BindView(R.id.btn_5)
    PublishButton btn_5;
    @BindView(R.id.btn_6)
    PublishButton btn_6;
    @BindView(R.id.btn_7)
    PublishButton btn_7;


    /**
     * Holds the last parsed template response. It is written whenever the error code is 0, even
     * when the buttons are no longer bound.
     */
    private ReleatempsInfo mReleatempsInfo;

    @Override
    protected void initView(View itemView, Bundle savedInstanceState) {
        // Calls the private overload that attaches the listener, which needs every button field to
        // be bound first.
        initView();
    }

    @Override
    protected void initData() {
        // The request runs asynchronously, so its callback may arrive after the views have been
        // unbound.
        releatemps();
    }

    private void initView() {
        btn_1.setOnClickListener(onClickListener);
        btn_2.setOnClickListener(onClickListener);
        btn_3.setOnClickListener(onClickListener);
        btn_4.setOnClickListener(onClickListener);
        btn_5.setOnClickListener(onClickListener);
        btn_6.setOnClickListener(onClickListener);
        btn_7.setOnClickListener(onClickListener);
    }


    /**
     * All seven buttons share this listener, which maps each view id to its index. An unlisted id
     * hits no case and does nothing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_1:
                    goStartActivity(0);
                    break;
                case R.id.btn_2:
                    goStartActivity(1);
                    break;

                case R.id.btn_3:
                    goStartActivity(2);
                    break;

                case R.id.btn_4:
                    goStartActivity(3);
                    break;

                case R.id.btn_5:
                    goStartActivity(4);
                    break;

                case R.id.btn_6:
                    goStartActivity(5);
                    break;


                case R.id.btn_7:
                    goStartActivity(6);
                    break;


            }
        }
    };


    /**
     * Bundles the index under the key "index" for PublishVideoStartActivity. For example, tapping
     * btn_2 sends 1 and tapping btn_7 sends 6.
     */
    private void goStartActivity(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        goActivity(PublishVideoStartActivity.class, bundle);

    }

    private void releatemps() {

        ContentV1Api.releatemps(getContext(), 1, new StringCallbacks() {
            @Override
            protected List<String> onSure(String data, String msg) {
                // The same response text is parsed first as DataBean, to check the error code and
                // message, and then as ReleatempsInfo for the list.
                DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                if (dataBean.getError() == 0) {
                    ReleatempsInfo releatempsinfo = JSONObject.parseObject(data, ReleatempsInfo.class);
                    mReleatempsInfo = releatempsinfo;

                    // Skip updating the buttons once the views have been unbound
                    if (btn_1 != null) {
                        // Only btn_1 is tested here, and the binding's unbind nulls all seven
                        // fields in one call, so a non-null btn_1 stands for the whole set being
                        // bound.
                        for (int i = 0; i < mReleatempsInfo.getResult().size(); i++) {
                            // Each entry is matched by exact name. An unmatched name changes
                            // nothing, and a repeated name lets the later entry's call on that
                            // button run last.
                            ReleatempsInfo.ResultBean bean = mReleatempsInfo.getResult().get(i);
                            if (bean.getTempname().equals("拍单品")) {
                                btn_1.setTextView(getActivity(), bean.getTempvodimg(), "拍单品");
                            } else if (bean.getTempname().equals("地头看货")) {
                                btn_2.setTextView(getActivity(), bean.getTempvodimg(), "地头看货");
                            } else if (bean.getTempname().equals("发货装车")) {
                                btn_3.setTextView(getActivity(), bean.getTempvodimg(), "发货装车");
                            } else if (bean.getTempname().equals("场地实拍")) {
                                btn_4.setTextView(getActivity(), bean.getTempvodimg(), "场地实拍");
                            } else if (bean.getTempname().equals("档口实力")) {
                                btn_5.setTextView(getActivity(), bean.getTempvodimg(), "档口实力");
                            } else if (bean.getTempname().equals("市场情报")) {
                                btn_6.setTextView(getActivity(), bean.getTempvodimg(), "市场情报");
                            } else if (bean.getTempname().equals("随手拍")) {
                                btn_7.setTextView(getActivity(), bean.getTempvodimg(), "随手拍");
                            }
                        }
                    }
                } else {
                    // A non-zero error code shows the response's message as a toast and leaves the
                    // buttons and mReleatempsInfo as they were.
                    shortToast(dataBean.getMsg());
                }
                // Null is returned on every path, so the callback acts only through the fields and
                // views it sets.
                return null;
            }

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_publish_video;
    }

}
