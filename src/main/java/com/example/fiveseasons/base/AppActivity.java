/*
 * Gives each subclass screen a shared frame. onCreate shows the app_activity frame, inflates the
 * subclass layout into its app_content container, binds Butter Knife, then calls init. Title-bar
 * helpers change the frame's title, back button, delete button and colors. showDialog and
 * closeDialog track one loading dialog at a time in mLoadingDialog, which onDestroy closes before
 * unbinding. goActivity and goActivityForResult start another screen, adding extras only when a
 * bundle is given.
 */
package com.example.fiveseasons.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.example.fiveseasons.R;
import com.example.fiveseasons.utils.Utils;
import com.zyao89.view.zloading.ZLoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: a title bar above the layout that getContentView() names, Butter
 * Knife bound over both, then init(Bundle).
 */
public abstract class AppActivity extends AppCompatActivity {
    public Activity mContext;
    private Unbinder mUnbinder;
    private ZLoadingDialog mLoadingDialog;

    protected abstract int getContentView();

    protected abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.app_activity);
        // Attaches the subclass layout inside app_content, so it must run after setContentView has
        // made that container findable.
        LayoutInflater.from(this).inflate(getContentView(), findViewById(R.id.app_content), true);
        // Binding comes after both inflations so Butter Knife fields can point at views of the
        // frame and of the subclass layout; init runs last and can rely on them.
        mUnbinder = ButterKnife.bind(this);
        init(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        closeDialog();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * With show false the whole bar is hidden; a later setFinishBtn makes it visible again, so
     * call order decides what is shown.
     */
    public void setTopTitle(String title, boolean show) {
        ((TextView) findViewById(R.id.app_top_title)).setText(title);
        findViewById(R.id.app_top_bar).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the back button and forces the bar visible; pressing the button finishes this screen.
     */
    public void setFinishBtn() {
        View finishBtn = findViewById(R.id.app_finish_btn);
        finishBtn.setVisibility(View.VISIBLE);
        findViewById(R.id.app_top_bar).setVisibility(View.VISIBLE);
        finishBtn.setOnClickListener(v -> finish());
    }

    public void setTopBlackBg(boolean black) {
        setTopBarColors(black ? Color.BLACK : getResources().getColor(R.color.app_top_bar), Color.WHITE);
    }

    public void setTopBlack2Bg(boolean black) {
        setTopBarColors(black ? Color.parseColor("#222222") : getResources().getColor(R.color.app_top_bar), Color.WHITE);
    }

    /**
     * grey gives a light background with black text, otherwise the app's bar color with white
     * text; the other two setters always use white text.
     */
    public void setTopBlackGrey(boolean grey) {
        setTopBarColors(grey ? Color.parseColor("#F2F2F2") : getResources().getColor(R.color.app_top_bar),
                grey ? Color.BLACK : Color.WHITE);
    }

    /**
     * Expects app_finish_btn and app_del_btn to be TextViews in the frame layout, or the casts
     * throw.
     */
    private void setTopBarColors(int background, int text) {
        findViewById(R.id.app_top_bar).setBackgroundColor(background);
        ((TextView) findViewById(R.id.app_top_title)).setTextColor(text);
        ((TextView) findViewById(R.id.app_finish_btn)).setTextColor(text);
        ((TextView) findViewById(R.id.app_del_btn)).setTextColor(text);
    }

    public void setDelBtn(String text, View.OnClickListener listener) {
        TextView delBtn = findViewById(R.id.app_del_btn);
        delBtn.setText(text);
        delBtn.setVisibility(View.VISIBLE);
        delBtn.setOnClickListener(listener);
    }

    public void shortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showDialog(String text) {
        // Closing first keeps only one loading dialog referenced, so a second showDialog replaces
        // the first instead of leaving it open untracked.
        closeDialog();
        mLoadingDialog = Utils.createLoadingDialog(this, text);
    }

    public void closeDialog() {
        Utils.closeLoadingDialog(mLoadingDialog);
        mLoadingDialog = null;
    }

    public void goActivity(Class<?> cls) {
        goActivity(cls, null);
    }

    public void goActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void goActivityForResult(Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public <T extends View> T findView(int id) {
        return findViewById(id);
    }
}
