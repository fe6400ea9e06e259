/*
 * Binds the personal-data screen's views onto fields of a PersonalDataActivity and clears them
 * again, implementing butterknife's Unbinder. The constructor looks up fifteen views by resource
 * id under a root view and assigns each to its matching field. unbind later sets every one of
 * those fields to null. No click listeners are attached here, so unbinding only drops field
 * references. Each instance serves one bind/unbind cycle, and unbind may run only once.
 */
package com.cn.melvono.ui.activity.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.melvono.R;

public final class PersonalDataActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields receive the views. It becomes null after unbind, which is how a
     * repeated unbind is detected.
     */
    private PersonalDataActivity target;

    @UiThread
    public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set. Otherwise the required lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalDataActivity_ViewBinding(PersonalDataActivity target,
            View source) {
        this.target = target;

        // Each required lookup throws if the id is absent under source or the view is not the
        // given class, naming the quoted field in the message. A layout that drops or retypes one
        // of these ids therefore fails at bind time rather than on first use.
        target.headerImage = Utils.findRequiredViewAsType(source, R.id.headerImage, "field 'headerImage'",
                ImageView.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'",
                ImageView.class);
        target.photoLayout = Utils.findRequiredViewAsType(source, R.id.photoLayout, "field 'photoLayout'",
                RelativeLayout.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'",
                TextView.class);
        target.nameLayout = Utils.findRequiredViewAsType(source, R.id.nameLayout, "field 'nameLayout'",
                RelativeLayout.class);
        target.tvIndustryAddr = Utils.findRequiredViewAsType(source, R.id.tv_industryAddr, "field 'tvIndustryAddr'",
                TextView.class);
        target.industryAddr = Utils.findRequiredViewAsType(source, R.id.industryAddr, "field 'industryAddr'",
                RelativeLayout.class);
        target.mSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mSex'",
                TextView.class);
        target.sexLayout = Utils.findRequiredViewAsType(source, R.id.sexLayout, "field 'sexLayout'",
                RelativeLayout.class);
        target.education = Utils.findRequiredViewAsType(source, R.id.education, "field 'education'",
                TextView.class);
        target.educationLayout = Utils.findRequiredViewAsType(source, R.id.educationLayout, "field 'educationLayout'",
                RelativeLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'",
                TextView.class);
        target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'",
                RelativeLayout.class);
        target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_userInfo, "field 'tvUserInfo'",
                TextView.class);
        target.userInfo = Utils.findRequiredViewAsType(source, R.id.userInfo, "field 'userInfo'",
                RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PersonalDataActivity target = this.target;
        // target is cleared before the fields, so a second unbind hits this check and throws
        // instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerImage = null;
        target.more = null;
        target.photoLayout = null;
        target.name = null;
        target.nameLayout = null;
        target.tvIndustryAddr = null;
        target.industryAddr = null;
        target.mSex = null;
        target.sexLayout = null;
        target.education = null;
        target.educationLayout = null;
        target.tvPhone = null;
        target.layoutPhone = null;
        target.tvUserInfo = null;
        target.userInfo = null;
    }
}
