/*
 * Lists the automatic release times of one item, identified by the adid given to the constructor,
 * in a dialog that has a single close icon. initView builds an empty adapter and immediately
 * requests the list through ContentV1Api.autolist. The response is parsed twice with fastjson:
 * first as DataBean to read the error code, then as ReleaseTimeInfo for the rows. On error code 0
 * the rows are appended to mDataList and handed to the adapter, and the null-data view appears
 * when no rows came back. Any other code shows the server message as a toast.
 */
package com.example.fiveseasons.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.example.fiveseasons.entity.ReleaseTimeInfo;
import com.example.fiveseasons.utils.DateUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class AutoreleaseLogDialog extends Dialog {
    private RecyclerView rvView;
    private Context mContext;
    private String mAdid;
    private View mEmpty;
    /**
     * Backing list shared with the adapter through setNewData. It only grows, so each autolist
     * response adds to whatever is already shown.
     */
    private List<ReleaseTimeInfo.ResultBean> mDataList = new ArrayList<>();
    private LogAdapter mAdapter;
    private TextView nullView;
    private ImageView cloreView;

    public AutoreleaseLogDialog(Context context, String adid) {
        super(context, R.style.dialog_style);
        this.mContext = context;
        this.mAdid = adid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_autorelease_log);
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        initView();
    }

    private void initView() {
        rvView = findViewById(R.id.rv_view);
        nullView = findViewById(R.id.null_data_view);
        cloreView = findViewById(R.id.clore_view);
        cloreView.setOnClickListener(onClickListener);
        mEmpty = LayoutInflater.from(getContext()).inflate(R.layout.empty_list_layout, null);
        // A grid with one span lays the items out as a single vertical column.
        rvView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // The adapter starts with no data; rows arrive only from the callback in getAutorelease.
        mAdapter = new LogAdapter(R.layout.item_autorelease_log, null);
        rvView.setAdapter(mAdapter);
        getAutorelease(mAdid);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.clore_view:
                    dismiss();
                    break;
            }
        }
    };

    public class LogAdapter extends BaseQuickAdapter<ReleaseTimeInfo.ResultBean, BaseViewHolder> {

        public LogAdapter(int layoutResId, @Nullable List<ReleaseTimeInfo.ResultBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReleaseTimeInfo.ResultBean item) {
            // Each row shows only the uptime, formatted by DateUtils.getStrTime6.
            helper.setText(R.id.release_time_view, DateUtils.getStrTime6(item.getUptime()));
        }
    }

    private void getAutorelease(String adid) {
        ContentV1Api.autolist(mContext, adid, new StringCallbacks() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            protected List<String> onSure(String s, String msg) {
                // The first parse reads only the shared error and msg fields, so the full
                // ReleaseTimeInfo parse happens only when the call succeeded.
                DataBean baseBean = JSONObject.parseObject(s, DataBean.class);
                if (baseBean.getError() == 0) {
                    ReleaseTimeInfo releaseTimeInfo = JSONObject.parseObject(s, ReleaseTimeInfo.class);
                    mDataList.addAll(releaseTimeInfo.getResult());
                    mAdapter.setNewData(mDataList);
                    // The check runs after the add, so it reflects every row received so far. This
                    // class never hides nullView again once it is shown.
                    if (mDataList.size() == 0) {
                        nullView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(mContext, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                return null;
            }
        });
    }

}
