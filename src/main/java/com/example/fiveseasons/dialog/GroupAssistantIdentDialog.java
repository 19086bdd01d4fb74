/*
 * Presents a centred, full-width picker for a message-receiving category. It holds fifteen
 * IdentityBtn options labelled in initView, two independent toggles for greens and fruits, a close
 * icon and a confirm button. Every clickable view shares one listener that branches on view id.
 * The greens and fruits flags keep the toggle state in memory and swap each indicator's background
 * between R.mipmap.yx when the flag is true and R.mipmap.wx when it is false. Greens starts true
 * and fruits false, and both the close icon and the confirm button simply dismiss the dialog.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.fiveseasons.R;
import com.example.fiveseasons.view.IdentityBtn;

/**
 * 请选择群组类型
 */

public class GroupAssistantIdentDialog extends Dialog {


    private Context mContext;
    /**
     * btn1 to btn15 map in order to identity_btn_1 to identity_btn_15, and each gets its label by
     * the same number below.
     */
    private IdentityBtn btn1,btn2,btn3,btn4,btn5,btn6,btn7,btn8,btn9,btn10,btn11,btn12,btn13,btn14,btn15;
    private ImageView greensView,fruitsView;
    private LinearLayout greensLay,fruitsLay;
    private ImageView closeView;
    private Button nextBtn;
    private TextView titleView;
    /**
     * Starting true means the first tap on greens_layout turns greens off and shows the wx image.
     */
    private boolean selectGrees = true;//默认选中
    private boolean selectFruits = false;

    public GroupAssistantIdentDialog(Context paramContext) {
        super(paramContext, R.style.dialog_style);
        mContext = paramContext;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_identity);
        setCancelable(false);
        // Passing true here makes the platform Dialog cancelable again, so the back key and
        // outside taps also close it.
        setCanceledOnTouchOutside(true);
        Window w = getWindow();
        w.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = -1;
        // MATCH_PARENT width with WRAP_CONTENT height.
        lp.height = -2;
        w.setAttributes(lp);
        initView();
    }

    private void initView() {
        greensView = findViewById(R.id.greens_view);
        fruitsView = findViewById(R.id.fruits_view);
        greensLay = findViewById(R.id.greens_layout);
        fruitsLay = findViewById(R.id.fruits_layout);
        closeView = findViewById(R.id.close_view);
        nextBtn = findViewById(R.id.next_btn);
        titleView = findViewById(R.id.title_view);
        btn1 = findViewById(R.id.identity_btn_1);
        btn2 = findViewById(R.id.identity_btn_2);
        btn3 = findViewById(R.id.identity_btn_3);
        btn4 = findViewById(R.id.identity_btn_4);
        btn5 = findViewById(R.id.identity_btn_5);
        btn6 = findViewById(R.id.identity_btn_6);
        btn7 = findViewById(R.id.identity_btn_7);
        btn8 = findViewById(R.id.identity_btn_8);
        btn9 = findViewById(R.id.identity_btn_9);
        btn10 = findViewById(R.id.identity_btn_10);
        btn11 = findViewById(R.id.identity_btn_11);
        btn12 = findViewById(R.id.identity_btn_12);
        btn13 = findViewById(R.id.identity_btn_13);
        btn14 = findViewById(R.id.identity_btn_14);
        btn15 = findViewById(R.id.identity_btn_15);
        // Title and button labels are set in code rather than taken from the layout, so changing
        // them happens here.
        titleView.setText("选择收信分类");
        nextBtn.setText("确认选择");
        // The label order must stay aligned with the id order above; for example, btn5
        // (identity_btn_5) reads "种植户".
        btn1.setBtnText("个人代收点");
        btn2.setBtnText("产地市场代办");
        btn3.setBtnText("加工企业");
        btn4.setBtnText("合作社");
        btn5.setBtnText("种植户");
        btn6.setBtnText("种植企业");
        btn7.setBtnText("市场批发商");
        btn8.setBtnText("货主");
        btn9.setBtnText("电商");
        btn10.setBtnText("果蔬配送中心");
        btn11.setBtnText("社区团购");
        btn12.setBtnText("超市");
        btn13.setBtnText("企业采购");
        btn14.setBtnText("食堂");
        btn15.setBtnText("连锁餐饮");
        // All options, both toggle rows, the close icon and the next button route to the one
        // shared listener, so their handling lives in a single switch.
        btn1.setOnClickListener(onClickListener);
        btn2.setOnClickListener(onClickListener);
        btn3.setOnClickListener(onClickListener);
        btn4.setOnClickListener(onClickListener);
        btn5.setOnClickListener(onClickListener);
        btn6.setOnClickListener(onClickListener);
        btn7.setOnClickListener(onClickListener);
        btn8.setOnClickListener(onClickListener);
        btn9.setOnClickListener(onClickListener);
        btn10.setOnClickListener(onClickListener);
        btn11.setOnClickListener(onClickListener);
        btn12.setOnClickListener(onClickListener);
        btn13.setOnClickListener(onClickListener);
        btn14.setOnClickListener(onClickListener);
        btn15.setOnClickListener(onClickListener);
        greensLay.setOnClickListener(onClickListener);
        fruitsLay.setOnClickListener(onClickListener);
        closeView.setOnClickListener(onClickListener);
        nextBtn.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.greens_layout:
                    // The greens toggle flips the flag and swaps the image. Trace: selectGrees
                    // true, tap gives false with wx, and tapping again gives true with yx.
                    if(selectGrees){
                        selectGrees = false;
                        greensView.setBackground(mContext.getResources().getDrawable(R.mipmap.wx));
                    }else{
                        selectGrees = true;
                        greensView.setBackground(mContext.getResources().getDrawable(R.mipmap.yx));
                    }
                    break;
                case R.id.fruits_layout:
                    // Fruits toggles on its own, independent of greens, so both can be on at once.
                    // Because it starts false, the first tap sets it true and shows yx.
                    if(selectFruits){
                        selectFruits = false;
                        fruitsView.setBackground(mContext.getResources().getDrawable(R.mipmap.wx));
                    }else{
                        selectFruits = true;
                        fruitsView.setBackground(mContext.getResources().getDrawable(R.mipmap.yx));
                    }
                    break;
                // Closing and confirming behave the same. Both only dismiss, and the flags exist
                // only in this instance, so they are lost once it is gone.
                case R.id.close_view:
                    dismiss();
                    break;
                case R.id.next_btn:
                    dismiss();
                    break;
            }
        }
    };

    private void clearSelectBtn() {
        btn1.setBtnSelect(mContext,false);
        btn2.setBtnSelect(mContext,false);
        btn3.setBtnSelect(mContext,false);
        btn4.setBtnSelect(mContext,false);
        btn5.setBtnSelect(mContext,false);
        btn6.setBtnSelect(mContext,false);
        btn7.setBtnSelect(mContext,false);
        btn8.setBtnSelect(mContext,false);
        btn9.setBtnSelect(mContext,false);
        btn10.setBtnSelect(mContext,false);
        btn11.setBtnSelect(mContext,false);
        btn12.setBtnSelect(mContext,false);
        btn13.setBtnSelect(mContext,false);
        btn14.setBtnSelect(mContext,false);
        btn15.setBtnSelect(mContext,false);
    }
}
