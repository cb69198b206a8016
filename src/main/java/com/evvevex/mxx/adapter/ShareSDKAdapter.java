/*
 * Replaces the title bar of the third-party authorization screen with the app's own header. When
 * the screen is created, every existing title child is hidden. The app's base header layout is
 * then inflated, labelled with the app name, given a back button that closes the screen, and added
 * to the title layout.
 */
package com.evvevex.mxx.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.sharesdk.framework.TitleLayout;
import cn.sharesdk.framework.authorize.AuthorizeAdapter;

import com.evvevex.mxx.R;

public class ShareSDKAdapter extends AuthorizeAdapter {

    @Override
    public void onCreate() {
        super.onCreate();

        TitleLayout llTitle = getTitleLayout();

        int childCount = llTitle.getChildCount();
        for (int i = 0; i < childCount; i++) {
            llTitle.getChildAt(i).setVisibility(View.GONE);
        }

        View mPopupWindowView = View.inflate(getActivity(), R.layout.activity_base, null);
        TextView tvTitle = mPopupWindowView.findViewById(R.id.tv_title);
        ImageButton backBtn = mPopupWindowView.findViewById(R.id.back_btn);

        tvTitle.setText(getActivity().getString(R.string.app_name));
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // The header is added only after the hiding loop, so it is the one visible child.
        llTitle.addView(mPopupWindowView);
    }


    @Override
    public void onDestroy() {
        System.out.println("> ShareSDKUIShell will be destroyed.");
    }
}
