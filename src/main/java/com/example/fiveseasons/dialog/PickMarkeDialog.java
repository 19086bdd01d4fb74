/*
 * Bottom sheet for picking a market in two steps: a list of provinces and a list of the markets in
 * the selected province. onCreate builds both lists, then getprovince fetches the provinces, marks
 * the first as selected and fetches its markets through getMarkesList. Tapping a province moves
 * the selection flag to it and reloads the market list. Tapping a market passes its name and id to
 * ConfirmInterface and closes the dialog. mProvList and mMarketList are the lists the two adapters
 * display, and both network callbacks write into them.
 */
package com.example.fiveseasons.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.MarkesListInfo;
import com.example.fiveseasons.entity.ProvinceNewInfo;
import com.example.fiveseasons.utils.Utils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/*
 * 按省份选择市场
 * */
public class PickMarkeDialog extends Dialog {

    private Context mContext;
    private RelativeLayout closeBtn;
    private TextView fixBtn;
    private RecyclerView mProvRvView, mMarkeRvView;
    private ProvAdapter mProvAdapter;
    private MarkeAdapter mMarkeAdapter;
    /**
     * Filled by getprovince. The first item after loading, or the tapped item after a tap, has its
     * select flag set and is drawn highlighted.
     */
    private List<ProvinceNewInfo.ResultBean> mProvList = new ArrayList<>();
    /**
     * Cleared and refilled on each market response, so it holds the markets of the most recently
     * answered request.
     */
    private List<MarkesListInfo.ResultBean> mMarketList = new ArrayList<>();
    private ConfirmInterface mConfirmInterface;

    public PickMarkeDialog(@NonNull Context context, ConfirmInterface confirmInterface) {
        super(context, R.style.dialog_style);
        this.mContext = context;
        this.mConfirmInterface = confirmInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pick_marke);
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // 设置窗口的相关属性
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        initView();
        // Runs after initView because the response handler writes into mProvAdapter and
        // mMarkeAdapter, which must already exist.
        getprovince();
    }

    private void initView() {
        closeBtn = (RelativeLayout) findViewById(R.id.close_btn);
        fixBtn = (TextView) findViewById(R.id.fix_btn);
        mProvRvView = (RecyclerView) findViewById(R.id.prov_rv_view);
        mMarkeRvView = (RecyclerView) findViewById(R.id.marke_rv_view);
        fixBtn.setOnClickListener(onClickListener);
        closeBtn.setOnClickListener(onClickListener);
        mProvRvView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mProvAdapter = new ProvAdapter(R.layout.item_pick_marke, null);
        mProvRvView.setAdapter(mProvAdapter);
        mMarkeRvView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mMarkeAdapter = new MarkeAdapter(R.layout.item_pick_marke, null);
        mMarkeRvView.setAdapter(mMarkeAdapter);

        mProvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag first keeps a single province highlighted. For example,
                // tapping row 3 after row 0 leaves only row 3 set.
                for (int i = 0; i < mProvList.size(); i++) {
                    mProvList.get(i).setSelect(false);
                }
                mProvList.get(position).setSelect(true);
                // Handing the same list back to the adapter redraws the rows so the new highlight
                // shows.
                mProvAdapter.setNewData(mProvList);
                getMarkesList(mProvList.get(position).getId());
            }
        });

        mMarkeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The numeric id is turned into text by concatenation, so id 42 reaches the caller
                // as "42".
                mConfirmInterface.backConfirm(mMarketList.get(position).getMarketname(), mMarketList.get(position).getId() + "");
                dismiss();
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Both buttons close without calling backConfirm, so the caller hears back only
                // when a market row is tapped.
                case R.id.close_btn:
                    dismiss();
                    break;
                case R.id.fix_btn:
                    dismiss();
                    break;
            }
        }
    };

    private void getprovince() {
        // The request completes later through the callback. Until onSure runs, both lists show no
        // rows.
        ContentV1Api.provinceList(getContext(), 1, new StringCallbacks() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            protected List<String> onSure(String jsonString, String text) {
                DataBean bean = JSONObject.parseObject(jsonString, DataBean.class);
                if (bean.getError() == 0) {
                    ProvinceNewInfo mInfo = JSONObject.parseObject(jsonString, ProvinceNewInfo.class);
                    mProvList.addAll(mInfo.getResult());
                    // Preselects the first province. The result must be non-empty, since get(0)
                    // throws otherwise.
                    mProvList.get(0).setSelect(true);
                    mProvAdapter.setNewData(mProvList);
                    getMarkesList(mProvList.get(0).getId());
                } else {
                    // On a nonzero error the server message is shown and both lists stay as they
                    // were.
                    Utils.shortToast(bean.getMsg());
                }
                return null;
            }
        });
    }

    private void getMarkesList(int id) {
        ContentV1Api.markesList(mContext, 1, id, new StringCallbacks() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            protected List<String> onSure(String jsonString, String text) {
                DataBean bean = JSONObject.parseObject(jsonString, DataBean.class);
                if (bean.getError() == 0) {
                    MarkesListInfo info = JSONObject.parseObject(jsonString, MarkesListInfo.class);
                    // Clearing before adding replaces the previous province's markets instead of
                    // stacking the new ones after them.
                    mMarketList.clear();
                    mMarketList.addAll(info.getResult());
                    mMarkeAdapter.setNewData(mMarketList);
                } else {
                    Utils.shortToast(bean.getMsg());
                }
                return null;
            }
        });
    }

    public class ProvAdapter extends BaseQuickAdapter<ProvinceNewInfo.ResultBean, BaseViewHolder> {

        public ProvAdapter(int layoutResId, @Nullable List<ProvinceNewInfo.ResultBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ProvinceNewInfo.ResultBean item) {
            TextView mTxView = helper.getView(R.id.tv);
            mTxView.setText(item.getProvince());
            if (item.isSelect()) {
                // The selected province gets theme-colored text on white, and the others get grey
                // text on the line color, so the chosen one stands out.
                mTxView.setTextColor(mContext.getColor(R.color.theme_color));
                mTxView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                mTxView.setTextColor(mContext.getColor(R.color.color_666666));
                mTxView.setBackgroundColor(mContext.getResources().getColor(R.color.color_line));
            }

        }
    }

    public class MarkeAdapter extends BaseQuickAdapter<MarkesListInfo.ResultBean, BaseViewHolder> {

        public MarkeAdapter(int layoutResId, @Nullable List<MarkesListInfo.ResultBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MarkesListInfo.ResultBean item) {
            TextView mTxView = helper.getView(R.id.tv);
            mTxView.setText(item.getMarketname());
            // Market rows change only their text color by isSelect and keep their background.
            if (item.isSelect()) {
                mTxView.setTextColor(mContext.getColor(R.color.theme_color));
            } else {
                mTxView.setTextColor(mContext.getColor(R.color.color_666666));
            }
        }
    }

    public interface ConfirmInterface {
        /**
         * marke is the market name, and marke_id is its id as a string.
         */
        void backConfirm(String marke,String marke_id);
    }
}
