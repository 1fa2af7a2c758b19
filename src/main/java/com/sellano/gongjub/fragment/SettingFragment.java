/*
 * Settings screen that opens the privacy and policy pages and the feedback screen, and toggles the
 * personalized recommendation flag kept by AdPermissionHelper. The toggle icon is drawn from that
 * flag when the view is built and redrawn on each tap, so the icon and the stored value stay
 * matched.
 */
package com.sellano.gongjub.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellano.gongjub.R;
import com.sellano.gongjub.activty.FeedbackActivity;
import com.sellano.gongjub.activty.PrivacyActivity;
import com.sellano.gongjub.ad.AdPermissionHelper;
import com.sellano.gongjub.base.BaseFragment;

public class SettingFragment extends BaseFragment {


    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        // The flag is read on every initView, so returning to this screen shows it as stored, not
        // as last drawn.
        if (AdPermissionHelper.isPersonalizedOn()) {
            qib_user_notice.setImageResource(com.sellano.gongjub.R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
    }

    @OnClick({R.id.layoutPrivacy, R.id.qib_user_notice, R.id.feedback, R.id.policy})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.layoutPrivacy:
                // The same activity serves both pages, with 0 passed for layoutPrivacy and 1 for
                // policy.
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.qib_user_notice:
                // Reads the current flag, then sets the icon, stores the opposite value and shows
                // a toast, so one tap turns on to off or off to on.
                if (AdPermissionHelper.isPersonalizedOn()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdPermissionHelper.setPersonalizedOn(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdPermissionHelper.setPersonalizedOn(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                break;
        }
    }


}
