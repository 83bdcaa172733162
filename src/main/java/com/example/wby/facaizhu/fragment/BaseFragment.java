/*
 * Abstract base for the app's fragments: onCreateView and then onViewCreated hand off to the
 * subclass's createView and initViews, so initViews receives the view that createView returned.
 * The hidden state is written to the saved Bundle and re-applied through a fragment transaction
 * when the fragment is recreated. Every OkHttp Call placed in activeCalls is cancelled whenever
 * the fragment pauses.
 */
package com.example.wby.facaizhu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.wby.facaizhu.util.Logger;

import java.util.ArrayList;

import okhttp3.Call;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public abstract class BaseFragment extends Fragment {
    /**
     * Static, so one instance is shared by every subclass and outlives any single fragment;
     * nothing in this class assigns it.
     */
    public static SwipeRefreshLayout refreshLayout;

    public abstract void initViews(View view, Bundle savedInstanceState);


    /**
     * Calls placed here are cancelled in onPause; this class never adds entries to the list or
     * removes them.
     */
    public ArrayList<Call> activeCalls = new ArrayList<>();

    public BaseFragment() {
        // Stub class reference that keeps this class from being pre-verified
        if (System.lineSeparator() == null) {
            Class<STuBCLaSS> stubClass = STuBCLaSS.class;
        }
    }


    public abstract View createView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews(view, savedInstanceState);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate under the same key, so the two key strings must stay identical.
        outState.putBoolean("STATE_SAVE_IS_HIDDEN", isHidden());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on re-creation, because a first launch has no Bundle. A Bundle without the key
        // yields false, so the fragment is shown.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean("STATE_SAVE_IS_HIDDEN");
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Every stored call is passed to cancel() on each pause. The list keeps its entries afterwards.
        for (Call call : activeCalls) {
            Logger.info("wby","cancel");
            call.cancel();
        }
    }
}
