/*
 * Shows a bottom sheet that lists membership plans in a horizontal RecyclerView and hands the
 * chosen plan back through ConfirmInterface. onCreate builds the views first and then calls
 * viptype(). That request fills mDataList with the plans whose isstate is 1, marks the first one
 * selected and writes its price on the open button. An item tap leaves exactly one entry selected
 * and relabels the button, and the open button passes the selected entry to the caller and then
 * dismisses. Selection state lives only in the select flag of each entry in mDataList, which the
 * adapter renders and the open button reads.
 */
package com.example.fiveseasons.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.newEntity.VipTypeInfo;
import com.example.fiveseasons.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通会员弹框
 */

public class OpenVipDialog extends Dialog {

    private Context mContext;
    private ImageView closeView;
    private Button openBtn;
    private RecyclerView rvView;
    private OpenVipAdapter mAdapter;
    /**
     * Holds only the plans that passed the isstate filter. Positions here match adapter positions
     * after setNewData.
     */
    private List<VipTypeInfo.ResultBean> mDataList = new ArrayList<>();

    private ConfirmInterface mConfirmInterface;

    public OpenVipDialog(Context paramContext,ConfirmInterface confirmInterface) {
        super(paramContext, R.style.dialog_style);
        mContext = paramContext;
        mConfirmInterface = confirmInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_vip);
        // The back key and outside taps both close the sheet, and neither exit calls backConfirm.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window w = getWindow();
        // Bottom gravity combined with MATCH_PARENT width makes the dialog sit as a full-width
        // bottom sheet.
        w.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = -1;
        lp.height = -2;
        w.setAttributes(lp);
        // initView must run before viptype(), because the response handler writes to openBtn and
        // mAdapter.
        initView();
        viptype();
    }

    private void initView() {
        rvView = findViewById(R.id.rv_view);
        closeView = findViewById(R.id.close_view);
        openBtn = findViewById(R.id.open_btn);
        openBtn.setOnClickListener(onClickListener);
        closeView.setOnClickListener(onClickListener);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvView.setLayoutManager(manager);
        // The adapter starts with no rows; they appear only when the viptype() response calls
        // setNewData.
        mAdapter = new OpenVipAdapter(R.layout.item_dialog_open_vip,null);
        rvView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Trace with three plans and a tap on position 2: items 0 and 1 are cleared and
                // item 2 is set. The button then reads item 2's vipprice1 followed by "元立即开通", and
                // setNewData redraws every card with the new highlight.
                for(int i=0;i<mDataList.size();i++){
                    mDataList.get(i).setSelect(false);
                }
                mDataList.get(position).setSelect(true);
                openBtn.setText(mDataList.get(position).getVipprice1() + "元立即开通");
                mAdapter.setNewData(mDataList);
            }
        });
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.close_view:
                    dismiss();
                    break;
                case R.id.open_btn:
                    // The search starts from a fresh empty bean and keeps the last selected entry
                    // found. If the list is empty or nothing is selected, the caller receives that
                    // empty bean.
                    VipTypeInfo.ResultBean bean = new VipTypeInfo.ResultBean();
                    for(int j=0;j<mDataList.size();j++){
                        if(mDataList.get(j).isSelect()){
                            bean = mDataList.get(j);
                        }
                    }
                    // The callback runs before dismiss(), while the sheet is still showing.
                    mConfirmInterface.backConfirm(bean);
                    dismiss();
                    break;
            }
        }
    };

    public  interface ConfirmInterface{
        void backConfirm(VipTypeInfo.ResultBean bean);
    }

    /**
     * Renders one plan card showing the name, the current price, and the original price prefixed
     * with "原价" together with its line view.
     */
    public class OpenVipAdapter extends BaseQuickAdapter<VipTypeInfo.ResultBean, BaseViewHolder> {

        public OpenVipAdapter(int layoutResId, List<VipTypeInfo.ResultBean> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(BaseViewHolder helper,  VipTypeInfo.ResultBean item) {
            TextView mName = helper.getView(R.id.vipname1);
            TextView mDay = helper.getView(R.id.vipprice1);
            TextView mPriceOrig = helper.getView(R.id.origvipprice1);
            View  mPriceLine = helper.getView(R.id.origvipprice1_line);
            RelativeLayout layoutView = helper.getView(R.id.layout);
            mName.setText(item.getVipname());
            mDay.setText(item.getVipprice1() + "");
            mPriceOrig.setText("原价" + item.getOrigvipprice1());
            // Selected cards use color_yellow_2 and the theme background, while others use
            // color_999999 and a white outlined background. Each branch sets all three views, so a
            // recycled row never keeps the previous card's styling.
            if(item.isSelect()){
                mPriceOrig.setTextColor(mContext.getResources().getColor(R.color.color_yellow_2));
                mPriceLine.setBackgroundResource(R.color.color_yellow_2);
                layoutView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_theme_theme_5dp));
            }else{
                mPriceOrig.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                mPriceLine.setBackgroundResource(R.color.color_999999);
                layoutView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_line_7dp));
            }
        }
    }

    /**获取会员类型**/
    private void viptype(){
        ContentV1Api.viptype(mContext,new StringCallbacks() {
            @Override
            protected List<String> onSure(String result, String extra) {
                // The response is first parsed as DataBean only to read error and msg. The same
                // JSON is parsed again as VipTypeInfo to get the plan list.
                DataBean mBean = JSONObject.parseObject(result, DataBean.class);
                if (mBean.getError() == 0) {
                    // Clearing first means a repeated response replaces the list instead of
                    // appending duplicates.
                    mDataList.clear();
                    VipTypeInfo mTypeInfo = JSONObject.parseObject(result, VipTypeInfo.class);
                    List<VipTypeInfo.ResultBean> listMarket = mTypeInfo.getResult();
                    for(int i=0;i<listMarket.size();i++){
                        // Only entries with isstate == 1 are kept; for example, if the server
                        // returns four plans and two have isstate 1, two cards are shown.
                        if(listMarket.get(i).getIsstate() == 1){
                            mDataList.add(listMarket.get(i));
                        }
                    }
                    // With no usable plans, nothing is selected and the button keeps its layout
                    // text.
                    if(mDataList.size()!=0){
                        mDataList.get(0).setSelect(true);
                        openBtn.setText(mDataList.get(0).getVipprice1() + "元立即开通");
                    }
                    mAdapter.setNewData(mDataList);
                }else{
                    // A nonzero error shows the server's msg as a short toast and leaves the
                    // current list and button unchanged.
                    Utils.shortToast(mBean.getMsg());
                }
                return null;
            }
        });
    }

}
