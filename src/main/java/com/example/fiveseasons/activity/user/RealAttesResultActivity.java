/*
 * Shows the outcome of a real-name check. The masked name and ID number arrive as intent extras
 * together with a status code. The status picks the hint text, its colour and whether the resubmit
 * button appears. Pressing that button replaces this screen with the submission form.
 */
package com.example.fiveseasons.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.example.fiveseasons.R;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.utils.CodeUtils;

public class RealAttesResultActivity extends AppActivity {
    @BindView(R.id.idcername)
    TextView idcerNameView;
    @BindView(R.id.idcernumber)
    TextView idcerNumberView;
    @BindView(R.id.hint_view)
    TextView hintView;
    @BindView(R.id.send_btn)
    Button sendBtn;

    private String idcername;
    private String idcernumber;
    private String reasons;
    private int isidcer;
    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // A missing status falls back to -1, which matches no case in the switch below.
        isidcer = bundle.getInt("isidcer",-1);
        idcername = bundle.getString("idcername");
        idcernumber = bundle.getString("idcernumber");
        reasons = bundle.getString("reasons");

        initView();
    }

    private void initView(){
        setTopTitle("实名认证", true);
        setFinishBtn();
        idcerNameView.setText(CodeUtils.nameMask(idcername));
        idcerNumberView.setText(CodeUtils.idCardMask(idcernumber));

        // Statuses 1 and 3 colour the hint red, and 2 keeps the layout's colour. Only 3 shows the
        // resubmit button, and it puts the server's reason after a line break. A value outside 1
        // to 3, such as the -1 default, leaves the hint as the layout defines it.
        switch (isidcer) {
            case 1:
                hintView.setText("正在审核中...");
                hintView.setTextColor(getResources().getColor(R.color.red_ef0000));
                break;
            case 2:
                hintView.setText("您已通过实名认证！");
                break;
            case 3:
                hintView.setText("未通过实名认证！\n " + reasons);
                hintView.setTextColor(getResources().getColor(R.color.red_ef0000));
                sendBtn.setVisibility(View.VISIBLE);
                break;
        }

        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivity(RealAttestationActivity.class);
                // Because this screen finishes, pressing back from the form does not return to
                // this outdated result.
                finish();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_real_attes_result;
    }
}
