/*
 * Inflates a subclass's layout, binds its ButterKnife fields and, when asked, registers it with
 * EventBus, then calls initData once the view exists; onDestroyView undoes the registration and
 * the binding. Subclasses supply only the layout id and initData, and get helpers for toasts and
 * the "user" store.
 */
package com.welvorix.buding.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected Activity mActivity;
    private Unbinder unbinder;

    protected abstract int getLayoutID();

    protected abstract void initData();

    protected boolean isRegisterEvent() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mContext is the hosting activity, set again on every view creation; both fields stay
        // null before onCreateView.
        mActivity = getActivity();
        mContext = mActivity;
        View view = inflater.inflate(getLayoutID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // This register is paired with the unregister in onDestroyView, so isRegisterEvent must
        // give the same answer at both points, or the registration leaks or is made twice.
        if (isRegisterEvent()) EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isRegisterEvent()) EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    protected void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    protected void putUser(String key, int value) {
        SPUtils.getInstance("user").put(key, value);
    }

    protected void removeUser(String key) {
        SPUtils.getInstance("user").remove(key);
    }
}
