/*
 * Gives each page a shared lifecycle: onCreateView inflates the subclass layout, binds Butter
 * Knife to it, then calls initView and initData, in that order, every time the view is created.
 * onAttach keeps the host activity for toasts, dialogs and starting screens; onDestroyView closes
 * the loading dialog and unbinds.
 */
package com.example.fiveseasons.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.fiveseasons.utils.Utils;
import com.zyao89.view.zloading.ZLoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's pages: inflates getLayoutId(), binds Butter Knife over it, then runs
 * initView(View, Bundle) and initData().
 */
public abstract class AppFragment extends Fragment {
    public Activity mActivity;
    private View mRootView;
    private Unbinder mUnbinder;
    private ZLoadingDialog mLoadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void initData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        initView(mRootView, savedInstanceState);
        initData();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        closeDialog();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Nulled so a repeated onDestroyView cannot unbind the same binding twice.
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    public <T extends View> T findView(int id) {
        // Uses the root from onCreateView, so it only works once that has run; before then
        // mRootView is null.
        return mRootView.findViewById(id);
    }

    public void shortToast(String text) {
        Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
    }

    public void showDialog(String text) {
        // As in the activity base, the previous loading dialog is closed before a new one is
        // stored.
        closeDialog();
        mLoadingDialog = Utils.createLoadingDialog(mActivity, text);
    }

    public void closeDialog() {
        Utils.closeLoadingDialog(mLoadingDialog);
        mLoadingDialog = null;
    }

    public void goActivity(Class<?> cls) {
        goActivity(cls, null);
    }

    public void goActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
