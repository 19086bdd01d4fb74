/*
 * Screen for finding and adding contacts. It shows the user's registered mobile number, read from
 * shared preferences, and offers three ways onward. A keyboard search sends the trimmed text to
 * the search screen, together with zero industry values and an empty role id string. The first row
 * opens the contacts screen, asking for READ_CONTACTS first where needed, and leaves this screen
 * open. The second row opens the identity-choice screen and closes this one, as the search does.
 */
package com.example.fiveseasons.activity.Im;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.Im.nyk.NykAddCustomerMailActivity;
import com.example.fiveseasons.activity.Im.nyk.NykChooseIdentityActivity;
import com.example.fiveseasons.activity.Im.nyk.NykNySearchActivity;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.utils.AppSharedPreferences;
import com.example.fiveseasons.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AddFriendsActivity extends AppActivity {

    /**
     * These fields are filled by the binding class. initView dereferences them, so binding must
     * have run before init.
     */
    @BindView(R.id.user_name_view)
    TextView userNameView;
    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.add_layout_1)
    RelativeLayout addLayout1;
    @BindView(R.id.add_layout_2)
    RelativeLayout addLayout2;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_friends;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTopTitle("添加农友", true);
        setFinishBtn();
        setTopBlackGrey(true);
        initView();
    }

    private void initView() {
        // Both rows share one listener, which picks the action by view id.
        addLayout1.setOnClickListener(onClickListener);
        addLayout2.setOnClickListener(onClickListener);
        userNameView.setText("我的注册手机号：" + AppSharedPreferences.getInstance(mContext).getUserMobli());
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. The method returns false even then, so the
                // event is not marked as consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Example: typing "  tea " sends searchkey "tea"; an input of only spaces
                    // sends "".
                    String key = getSearchStr();
                    Bundle bundle = new Bundle();
                    bundle.putInt("industry1", 0);
                    bundle.putInt("industry2", 0);
                    bundle.putString("roleids", "");
                    bundle.putString("searchkey", key);
                    goActivity(NykNySearchActivity.class, bundle);
                    finish();
                    Utils.goneForced(mContext, searchView);
                }
                return false;
            }
        });
    }

    /**
     * Returns false only when a permission request was sent. On API 23+ with the permission
     * already granted, it opens the contacts screen. Below 23 it opens the contacts screen and returns true.
     */
    private boolean addCustomer(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> needRequestPermissionList = new ArrayList<>();
            // When the permission is already granted, navigation happens here and the list stays
            // empty, so the request below is skipped and true is returned.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS)!= PackageManager.PERMISSION_GRANTED){
                needRequestPermissionList.add(Manifest.permission.READ_CONTACTS);
            }else{
                goActivity(NykAddCustomerMailActivity.class);
            }
            if (needRequestPermissionList.size()!=0) {
                // The list holds at most one permission, so the one-element array is filled
                // exactly. 256 is the request code that marks this request.
                ActivityCompat.requestPermissions(activity,needRequestPermissionList.toArray(new String[1]),256);
                return false;
            }
        } else {
            goActivity(NykAddCustomerMailActivity.class);
        }
        return true;
    }

    /**
     * The input is trimmed only when it is non-empty; an empty field gives "" directly.
     */
    private String getSearchStr(){
        String inputName = searchView.getText().toString();
        if(!TextUtils.isEmpty(inputName))
            inputName = inputName.trim();
        else
            inputName = "";
        return inputName;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.add_layout_1:
                    // The boolean result is ignored here. mContext is passed as the Activity that
                    // issues the permission request.
                    addCustomer(mContext);
                    break;
                case R.id.add_layout_2:
                    // Unlike the contacts route, this route closes the current screen after
                    // navigating.
                    goActivity(NykChooseIdentityActivity.class);
                    finish();
                    break;
            }
        }
    };
}
