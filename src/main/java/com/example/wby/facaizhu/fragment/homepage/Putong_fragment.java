/*
 * Inflates the putong_fragment layout with no parent and binds it with ButterKnife before
 * returning it as the fragment's view; setup after creation does nothing.
 */
package com.example.wby.facaizhu.fragment.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.fragment.BaseFragment;

public class Putong_fragment extends BaseFragment {


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.putong_fragment, null);
        // Binding here, before the view is returned, means any annotated view fields are set
        // before the caller receives the view.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
    }


}
