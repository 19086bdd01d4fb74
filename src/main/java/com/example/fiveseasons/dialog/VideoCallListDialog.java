/*
 * Bottom sheet that lists UsercalllistBean rows in a RecyclerView, each showing its avatar image,
 * comname and newtime. The list given to the constructor is handed to the adapter unchanged, and
 * the close view dismisses the sheet.
 */
package com.example.fiveseasons.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.entity.NewVideoInfo;
import com.example.fiveseasons.utils.GlideRoundTransform;

import java.util.List;

/**
 * Bottom sheet listing the users who looked at a video poster's phone number, with when they did.
 */
public class VideoCallListDialog extends Dialog {
    /**
     * Kept by reference and handed to the adapter; no copy is made here.
     */
    private final List<NewVideoInfo.ResultBean.VideolistBean.UsercalllistBean> mDataList;

    public VideoCallListDialog(Context context, List<NewVideoInfo.ResultBean.VideolistBean.UsercalllistBean> dataList) {
        super(context, R.style.dialog_style);
        mDataList = dataList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_video_call_list);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        findViewById(R.id.close_view).setOnClickListener(v -> dismiss());
        RecyclerView rvView = findViewById(R.id.rv_view);
        // Rows stack in a single vertical column, one per list item.
        rvView.setLayoutManager(new LinearLayoutManager(getContext()));
        rvView.setAdapter(new BaseQuickAdapter<NewVideoInfo.ResultBean.VideolistBean.UsercalllistBean, BaseViewHolder>(R.layout.item_video_call_list, mDataList) {
            @Override
            protected void convert(BaseViewHolder helper, NewVideoInfo.ResultBean.VideolistBean.UsercalllistBean item) {
                // The avatar URL is loaded through Glide with GlideRoundTransform(5); if loading
                // fails, the touxiang2 mipmap shows instead.
                Glide.with(getContext()).load(item.getWxheadimgurl()).error(R.mipmap.touxiang2)
                        .transform(new GlideRoundTransform(5)).into((ImageView) helper.getView(R.id.head_view));
                // comname and newtime go into their text views as given, with no formatting.
                helper.setText(R.id.comname_view, item.getComname());
                helper.setText(R.id.time_view, item.getNewtime());
            }
        });
    }
}
