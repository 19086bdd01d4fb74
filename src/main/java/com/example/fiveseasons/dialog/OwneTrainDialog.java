/*
 * Shows a list of strings along the bottom of the screen, with one row marked as chosen, and hands
 * the chosen string back to the caller on save. The caller supplies the strings and a
 * ConfirmInterface through the constructor. onCreate sizes the window, and initView binds the list
 * to OwneTrainAdapter. Tapping a row stores its position in mIndex and redraws every row, and the
 * adapter marks the row whose position equals mIndex. The save button reads mDataList at mIndex,
 * passes it to backConfirm and closes the dialog.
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;

import java.util.ArrayList;
import java.util.List;

/*
 * 从列表中选择一项
 * */
public class OwneTrainDialog extends Dialog {

    private Context mContext;
    private RecyclerView rvView;
    private OwneTrainAdapter mAdapter;
    private Button openBtn;
    private List<String> mDataList = new ArrayList<>();
    /**
     * Position of the chosen row. Starting at 0 means the first item shows as chosen and is what
     * save returns if the user taps nothing.
     */
    private int mIndex = 0;
    private ConfirmInterface mConfirmInterface;


    public OwneTrainDialog(@NonNull Context context, List<String> dataList, ConfirmInterface confirmInterface) {
        super(context, R.style.dialog_style);
        this.mContext = context;
        this.mDataList = dataList;
        this.mConfirmInterface = confirmInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_owne_train);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // 设置窗口的相关属性
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();

        // Full width and content height, together with bottom gravity, place the dialog as a strip
        // along the bottom edge.
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        initView();
    }

    private void initView() {
        rvView = (RecyclerView) findViewById(R.id.rv_view);
        openBtn = (Button) findViewById(R.id.save_btn);
        openBtn.setOnClickListener(onClickListener);
        rvView.setLayoutManager(new GridLayoutManager(mContext, 1));
        mAdapter = new OwneTrainAdapter(R.layout.item_owne_train, null);
        rvView.setAdapter(mAdapter);
        mAdapter.setNewData(mDataList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mIndex = position;
                // A full refresh is needed because both the old and the new chosen row must rebind
                // to swap their icons.
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.save_btn:
                    // The list must hold at least one item here, since mIndex is 0 even when
                    // nothing was tapped.
                    mConfirmInterface.backConfirm(mDataList.get(mIndex));
                    dismiss();
                    break;
            }
        }
    };

    public class OwneTrainAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public OwneTrainAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            helper.setText(R.id.name_view, "" + item);
            // Rows are matched by adapter position against mIndex, so row 2 gets the xz background
            // only while mIndex is 2, and every other row gets wx.
            if (helper.getAdapterPosition() == mIndex) {
                helper.setBackgroundRes(R.id.image,R.mipmap.xz);
            } else {
                helper.setBackgroundRes(R.id.image,R.mipmap.wx);
            }

        }
    }

    public interface ConfirmInterface {
        void backConfirm(String transaction);
    }

}
