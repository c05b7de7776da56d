/*
 * Stand-in for XPage's XPageFragment (XPage is not served on Maven Central): only the members this
 * app calls. A page is an androidx Fragment; openNewPage shows the next page over the activity's
 * content with a back stack entry, so popToBack and the back key return.
 */
package com.xuexiang.xpage.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.xuexiang.xpage.annotation.Page;

public abstract class XPageFragment extends Fragment {

    public View getRootView() {
        return getView();
    }

    public View findViewById(int id) {
        return getView().findViewById(id);
    }

    public String getPageTitle() {
        return getClass().getAnnotation(Page.class).name();
    }

    public void openNewPage(Class<? extends XPageFragment> page, String key, int value) {
        Bundle arguments = new Bundle();
        arguments.putInt(key, value);
        Fragment fragment = getParentFragmentManager().getFragmentFactory()
                .instantiate(requireContext().getClassLoader(), page.getName());
        fragment.setArguments(arguments);
        requireActivity().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .addToBackStack(page.getName())
                .commit();
    }

    public void popToBack() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * The host hands key presses here first; true means the page used the key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
