/*
 * Edits a complaint's text and images, keeping both in static fields on ComplaintActivity
 * (complcontent and mImageList) so they last after this dialog is dismissed. The image grid shows
 * mImageList directly, and an empty-string entry stands for the add slot. Confirming saves the
 * text, calls backConfirm and closes. Adding images saves the text, starts ImagePicker on the host
 * activity with request code 8 and dismisses, so the host activity receives the picker result.
 */
package com.example.fiveseasons.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.Im.ComplaintActivity;
import com.example.fiveseasons.activity.home.PhotoViewActivity;
import com.example.fiveseasons.adapter.PublishAdapter;
import com.example.fiveseasons.utils.Utils;
import com.example.fiveseasons.view.GlideLoaderOther;
import com.lcw.library.imagepicker.ImagePicker;

import java.util.ArrayList;
import java.util.List;

public class ComplaintDialog extends Dialog {

    private Context mContext;

    private RecyclerView rvView;

    private EditText compview;

    private TextView addBtn;

    private PublishAdapter mPublishAdapter;

    private ConfirmInterface confirmInterface;

    public ComplaintDialog(Context context, ConfirmInterface confirm) {
        super(context, R.style.dialog_style);
        mContext = context;
        confirmInterface = confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_complaint);
        setCancelable(false);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initView();
    }

    private void initView() {
        rvView = findViewById(R.id.rv_view);
        compview = findViewById(R.id.comp_view);
        // Restores text typed earlier, which addGoodsImage saved before it dismissed the dialog.
        compview.setText(ComplaintActivity.complcontent);
        rvView.setLayoutManager(new GridLayoutManager(mContext,3));
        mPublishAdapter = new PublishAdapter(R.layout.item_published_grida,null);
        rvView.setAdapter(mPublishAdapter);
        // The adapter shows ComplaintActivity.mImageList itself, so edits to that list appear
        // after setNewData.
        mPublishAdapter.setNewData(ComplaintActivity.mImageList);
        addBtn = findViewById(R.id.add_btn);
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text shows a toast and keeps the dialog open.
                if (TextUtils.isEmpty(compview.getText().toString())) {
                    Utils.shortToast("请输入投诉内容");
                }else {
                    ComplaintActivity.complcontent = compview.getText().toString();
                    confirmInterface.backConfirm();
                    dismiss();
                }
            }
        });
        mPublishAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The empty-string entry is the add slot and opens the picker. Any other entry
                // opens a preview.
                if (ComplaintActivity.mImageList.get(position).equals("")) {
                    addGoodsImage();
                } else {
                    //图片预览
                    List<String> dataBean = new ArrayList<>();
                    for (int i = 0; i < ComplaintActivity.mImageList.size(); i++) {
                        if (!ComplaintActivity.mImageList.get(i).equals("")) {
                            dataBean.add(ComplaintActivity.mImageList.get(i));
                        }
                    }
                    Intent imageIntent = new Intent(mContext, PhotoViewActivity.class);
                    imageIntent.putExtra("currentPosition", position);
                    // The cast works only because dataBean was created as an ArrayList.
                    imageIntent.putStringArrayListExtra("dataBean", (ArrayList<String>) dataBean);
                    mContext.startActivity(imageIntent);
                }
            }
        });
        mPublishAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.video_cloer_view) {
                    // Removes the tapped image. If no add slot is left, one is appended so images
                    // can be added again.
                    ComplaintActivity.mImageList.remove(position);
                    if (!ComplaintActivity.mImageList.contains("")) {
                        ComplaintActivity.mImageList.add("");
                    }
                    mPublishAdapter.setNewData(ComplaintActivity.mImageList);
                }
            }
        });
    }

    private void addGoodsImage() {
        // Works out how many images the picker may return. An empty list allows 3. Otherwise the
        // limit is 4 minus the size, and the add slot counts in the size. For example, [""] allows
        // 3 and ["a", ""] allows 2.
        int maxNum = 0;
        if (ComplaintActivity.mImageList.size() == 0) {
            maxNum = 3;
        } else {
            maxNum = 4 - ComplaintActivity.mImageList.size();
        }
        // Saves the typed text before dismissing so initView can restore it when the dialog opens
        // again.
        ComplaintActivity.complcontent = compview.getText().toString();
        ImagePicker.getInstance()
                .setTitle("图片")//设置标题
                .showCamera(true)//设置是否显示拍照按钮
                .showImage(true)//设置是否展示图片
                .showVideo(false)//设置是否展示视频
                .setSingleType(true)
                .setMaxCount(maxNum)//设置最大选择图片数目
                .setImageLoader(new GlideLoaderOther())//设置自定义图片加载器
                .start((Activity) mContext, 8);
        dismiss();
    }

    public interface ConfirmInterface {
        void backConfirm();
    }
}
