/*
 * Shows seven buttons for image posts and labels them from a template list fetched through
 * ContentV1Api.releatemps with argument 2. Tapping a button opens PublishImageStartActivity with
 * that button's zero-based index. FragmentPublishImage_ViewBinding fills btn_1 to btn_7 from the
 * layout that getLayoutId names. initView wires all seven to one shared listener, and initData
 * starts the request. The request's callback later sets each matching button's image and text and
 * keeps the parsed list in mReleatempsInfo.
 */
package com.example.fiveseasons.fragment.tab_publish;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.publishImage.PublishImageStartActivity;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppFragment;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.newEntity.ReleatempsInfo;
import com.example.fiveseasons.view.PublishButton;

import java.util.List;

public class FragmentPublishImage extends AppFragment {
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
     * Holds the last parsed template response. Only the releatemps callback writes it, and only
     * when the error code is 0.
     */
    private ReleatempsInfo mReleatempsInfo;

    @Override
    protected void initView(View itemView, Bundle savedInstanceState) {
        // Delegates to the private no-argument overload, which calls methods on the bound buttons,
        // so they must already be non-null.
        initView();
    }

    @Override
    protected void initData() {
        // Until a response arrives and a template name matches, each button keeps whatever the
        // layout gave it.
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
     * One listener serves all seven buttons and tells them apart by view id. An id not listed
     * falls through the switch and does nothing.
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
     * Puts the index under the key "index" and passes it with the target class to goActivity. For
     * example, tapping btn_4 sends index 3 and tapping btn_7 sends index 6.
     */
    private void goStartActivity(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        goActivity(PublishImageStartActivity.class, bundle);
    }

    private void releatemps() {

        ContentV1Api.releatemps(getContext(), 2, new StringCallbacks() {

            @Override
            protected List<String> onSure(String data, String msg) {
                // The body is parsed twice. It is read first as DataBean only for the error code
                // and message, then, when the code is 0, again as ReleatempsInfo to get the
                // template list.
                DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                if (dataBean.getError() == 0) {
                    ReleatempsInfo releatempsinfo = JSONObject.parseObject(data, ReleatempsInfo.class);
                    mReleatempsInfo = releatempsinfo;

                    // Match each template from the server to its button by name
                    for (int i = 0; i < mReleatempsInfo.getResult().size(); i++) {
                        // A name that matches none of the seven branches is skipped, and an empty
                        // list changes no button. If two entries share a name, the later one's
                        // setTextView call on that button runs last.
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

                } else {
                    // Any non-zero error code shows the response's message as a toast and leaves
                    // both the buttons and mReleatempsInfo untouched.
                    shortToast(dataBean.getMsg());
                }
                // The return value is null on every path, so the callback has effect only through
                // the fields and views it changes.
                return null;
            }

        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_publish_image;
    }

}
