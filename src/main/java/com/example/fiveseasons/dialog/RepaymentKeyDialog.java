/*
 * Shows a bottom keypad dialog where the user types the amount actually received against the
 * amount owed, mNum, and can choose to use a prepaid balance. onCreate builds the views first and
 * then calls getAdvance, whose callback fills in the balance row, so the views must exist before
 * the response arrives. AddKeyBoardView writes digits into amountView and calls onClickBtn on
 * confirm. Once the checks pass, the amount text and useAdvance (0 or 1) go to
 * HomeStateInterface.homeStateBack and the dialog closes. The balance row is hidden when the
 * advance is 0, so useAdvance can become 1 only through a tap on that row.
 */
package com.example.fiveseasons.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.R;
import com.example.fiveseasons.api.ContentApi;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.entity.AdvanceInfo;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.utils.Utils;
import com.example.fiveseasons.view.AddKeyBoardView;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 收款的键盘
 *
 */
public class RepaymentKeyDialog extends Dialog {

    private Context mContext;
    /**
     * mNum is the amount owed as a string and must parse as a float; mLinkUserId is the id sent to
     * getAdvance.
     */
    private String mNum, mLinkUserId;
    private HomeStateInterface mHomeStateInterface;

    private TextView amountView; //金额
    private ImageView mCloseView; //关闭
    private AddKeyBoardView mAddKeyBoardView; //键盘布局
    private LinearLayout surplusLayout; //使用预付款的布局
    private TextView surplusView; //使用预付款Textview
    private ImageView selectTyleView; //使用预付款选中状态
    private TextView goodsNameView;
    /**
     * Starts unselected like useAdvance, so the first tap on surplus_layout sets useAdvance to 1.
     */
    private boolean isSelect = false;
    /**
     * Holds the parsed advance response; it is set only when the request returns error 0.
     */
    private AdvanceInfo mAdvanceInfo;
    private int useAdvance = 0; //是否使用  0 不使用 1 使用

    /**
     * Receives the entered amount as typed text, together with the useAdvance flag, when the user
     * confirms.
     */
    public interface HomeStateInterface{
        void homeStateBack(String money, int advance);
    }


    public RepaymentKeyDialog(@NonNull Context context, String num, String linkUserId, HomeStateInterface stateInterface) {
        super(context, R.style.dialog_style_other);
        this.mContext = context;
        this.mNum = num;
        this.mLinkUserId = linkUserId;
        this.mHomeStateInterface = stateInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_repayment_key);
        // Back press and outside touches both close the dialog without calling homeStateBack.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        ViewGroup.LayoutParams params = window.getAttributes();
        params.width = ActionBar.LayoutParams.MATCH_PARENT;
        params.height = ActionBar.LayoutParams.WRAP_CONTENT;
        window.setAttributes((WindowManager.LayoutParams) params);
        initView();
        getAdvance();
    }


    private void initView() {
        amountView = findViewById(R.id.amount_view);
        mCloseView = findViewById(R.id.close_view); //关闭
        mAddKeyBoardView = findViewById(R.id.cash_register_view);
        surplusLayout = findViewById(R.id.surplus_layout);//使用预付款的布局
        surplusView = findViewById(R.id.surplus_view); //使用预付款Textview
        selectTyleView = findViewById(R.id.select_tyle_view);
        goodsNameView = findViewById(R.id.goods_name_view);

        // The keypad writes into amountView, which is read again when confirm fires.
        mAddKeyBoardView.setTextView(amountView);
        mAddKeyBoardView.setInterface(new AddKeyBoardView.CashRegisterInterface() {
            @Override
            public void onClickBtn(int type) {

                // The type argument is not used; any confirm press runs the same checks.
                if (TextUtils.isEmpty(amountView.getText().toString())) {
                    Utils.shortToast("请输入实收金额");
                    return;
                }
                // Amounts compare as floats, so with mNum "100" an entry of "120" is rejected with
                // a toast, while "100" or "99.5" passes.
                float nums = Float.parseFloat(mNum);
                if (Float.parseFloat(amountView.getText().toString()) > nums) {
                    Utils.shortToast("实收不允许收超出欠款金额");
                    return;
                }

                // The callback gets the raw text rather than the parsed float, and it runs before
                // dismiss.
                mHomeStateInterface.homeStateBack(amountView.getText().toString(), useAdvance);
                dismiss();
            }
        });

        goodsNameView.setText("应收金额："+mNum+"元");

        mCloseView.setOnClickListener(onClickListener);
        surplusLayout.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.close_view:
                    dismiss();
                    break;
                case R.id.surplus_layout: //使用预付款
                    // Toggles isSelect and useAdvance together and swaps the checkbox image, so
                    // the flag sent on confirm matches what is shown.
                    if (isSelect){
                        isSelect = false;
                        useAdvance = 0;
                        selectTyleView.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_unselected_1));
                    }else {
                        isSelect = true;
                        useAdvance = 1;
                        selectTyleView.setBackground(mContext.getResources().getDrawable(R.mipmap.xz));
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * 获取预付款信息
     */
    private void getAdvance(){
        // Loaded when the dialog opens; if the request fails or returns a nonzero error, the
        // balance row stays as inflated and mAdvanceInfo stays null.
        ContentApi.getAdvance(mContext, mLinkUserId, new StringCallbacks() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            protected List<String> onSure(String body, String tag) {
                DataBean bean = JSONObject.parseObject(body, DataBean.class);
                if (bean.getError() == 0) {
                    mAdvanceInfo = JSONObject.parseObject(body, AdvanceInfo.class);

                    // A zero balance hides the row, and a nonzero one shows it with the balance in
                    // the label; both branches reset useAdvance to 0, so no advance is applied
                    // until the user taps the row.
                    if (mAdvanceInfo.getResult().getAdvance() == 0 ){
                        surplusLayout.setVisibility(View.GONE);
                        useAdvance = 0;
                    }else {
                        surplusView.setText("使用预付款 (余额"+mAdvanceInfo.getResult().getAdvance()+")");
                        surplusLayout.setVisibility(View.VISIBLE);
                        useAdvance = 0;
                    }


                }
                return null;
            }
        });
    }
}
