package com.meldedex.xueyajilu.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * A page with a view binding. Once its view exists the hooks run in this order: createTitleBar,
 * inject, initData, initListeners.
 */
public abstract class BaseFragment<B extends ViewBinding> extends XPageFragment {

    protected B binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createTitleBar();
        inject();
        initData();
        initListeners();
    }

    @NonNull
    protected abstract B createBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * Adds the page's title bar, or returns null for none.
     */
    protected abstract TitleBar createTitleBar();

    /**
     * Fills the page's @AutoWired fields from its arguments.
     */
    protected void inject() {
    }

    protected abstract void initData();

    protected void initListeners() {
    }
}
